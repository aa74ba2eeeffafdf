/*
 * Links MainActivity's annotated view fields to the views of its layout and clears them again.
 * Each lookup finds a view by id under the source view and casts it to the field's type. If a view
 * is missing, the lookup fails and the message names the field in quotes.
 */
package com.garlazo.trainingbase.school.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainlayout = Utils.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", FrameLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", RadioButton.class);
    target.jiankong = Utils.findRequiredViewAsType(source, R.id.jiankong, "field 'jiankong'", RadioButton.class);
    target.kecheng = Utils.findRequiredViewAsType(source, R.id.kecheng, "field 'kecheng'", RadioButton.class);
    target.ziyuan = Utils.findRequiredViewAsType(source, R.id.ziyuan, "field 'ziyuan'", RadioButton.class);
    target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", RadioButton.class);
    target.maingroup = Utils.findRequiredViewAsType(source, R.id.maingroup, "field 'maingroup'", RadioGroup.class);
    target.bootTitle = Utils.findRequiredViewAsType(source, R.id.bootTitle, "field 'bootTitle'", TextView.class);
    target.shebei = Utils.findRequiredViewAsType(source, R.id.shebei, "field 'shebei'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds it null and throws at the
    // check above.
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity no longer holds these
    // views.
    target.mainlayout = null;
    target.home = null;
    target.jiankong = null;
    target.kecheng = null;
    target.ziyuan = null;
    target.mine = null;
    target.maingroup = null;
    target.bootTitle = null;
    target.shebei = null;
  }
}
