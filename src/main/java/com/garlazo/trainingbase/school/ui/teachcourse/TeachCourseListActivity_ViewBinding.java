/*
 * Binds the activity's four views and its back-button click, and clears those references again on
 * unbind. The one-argument constructor looks the views up in the window's decor view, and unbind
 * may run only once per binding.
 */
package com.garlazo.trainingbase.school.ui.teachcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class TeachCourseListActivity_ViewBinding implements Unbinder {
  private TeachCourseListActivity target;

  private View toolbackView;

  @UiThread
  public TeachCourseListActivity_ViewBinding(TeachCourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeachCourseListActivity_ViewBinding(final TeachCourseListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this ID, so a layout that lacks the
    // back button fails at bind time.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one before it
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.kclistrecyle = Utils.findRequiredViewAsType(source, R.id.kclistrecyle, "field 'kclistrecyle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachCourseListActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.kclistrecyle = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured through the final target parameter.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
  }
}
