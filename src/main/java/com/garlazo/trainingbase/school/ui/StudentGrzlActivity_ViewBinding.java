/*
 * Ties StudentGrzlActivity's seven view fields to their ids and routes taps on the back icon to
 * its onClick. The constructor looks each view up in the given root and fails on any missing or
 * wrongly typed view. unbind nulls every field and detaches the click listener, and a second
 * unbind throws.
 */
package com.garlazo.trainingbase.school.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class StudentGrzlActivity_ViewBinding implements Unbinder {
  private StudentGrzlActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been nulled.
   */
  private View toolbackView;

  @UiThread
  public StudentGrzlActivity_ViewBinding(StudentGrzlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentGrzlActivity_ViewBinding(final StudentGrzlActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // DebouncingOnClickListener drops further taps until a reset posted to the main thread has
    // run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.studentmc = Utils.findRequiredViewAsType(source, R.id.studentmc, "field 'studentmc'", TextView.class);
    target.studentxuehao = Utils.findRequiredViewAsType(source, R.id.studentxuehao, "field 'studentxuehao'", TextView.class);
    target.studentzhuanye = Utils.findRequiredViewAsType(source, R.id.studentzhuanye, "field 'studentzhuanye'", TextView.class);
    target.studentbanji = Utils.findRequiredViewAsType(source, R.id.studentbanji, "field 'studentbanji'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentGrzlActivity target = this.target;
    // A null target marks the bindings as already cleared and guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.studentmc = null;
    target.studentxuehao = null;
    target.studentzhuanye = null;
    target.studentbanji = null;

    toolbackView.setOnClickListener(null);
    toolbackView = null;
  }
}
