/*
 * Looks up four views of a ModelFragment in the root view and stores them in its fields; unbind
 * nulls them again. A missing id or a wrong view type makes construction throw, so no field is
 * left half bound.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ModelFragment_ViewBinding implements Unbinder {
  private ModelFragment target;

  public ModelFragment_ViewBinding(ModelFragment target, View source) {
    this.target = target;

    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.jiankongrecyle = Utils.findRequiredViewAsType(source, R.id.jiankongrecyle, "field 'jiankongrecyle'", RecyclerView.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ModelFragment target = this.target;
    // Throws on a second call, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.revlayout = null;
    target.jiankongrecyle = null;
    target.homeSmart = null;
  }
}
