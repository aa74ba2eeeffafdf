/*
 * Wires the activity's views to its fields and routes clicks on the back icon and the action
 * button to its onClick. Binding runs once at creation, and unbind drops the stored views and
 * listeners.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class StudentCourseActivity_ViewBinding implements Unbinder {
  private StudentCourseActivity target;

  private View toolbackView;

  private View stusxbtnView;

  /**
   * Binds against the window's decor view, so it searches the activity's whole view tree.
   */
  public StudentCourseActivity_ViewBinding(StudentCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentCourseActivity_ViewBinding(final StudentCourseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.stusxrecyle = Utils.findRequiredViewAsType(source, R.id.stusxrecyle, "field 'stusxrecyle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stusxbtn, "field 'stusxbtn' and method 'onClick'");
    target.stusxbtn = Utils.castView(view, R.id.stusxbtn, "field 'stusxbtn'", Button.class);
    stusxbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentCourseActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.stusxrecyle = null;
    target.stusxbtn = null;

    // Listeners are removed from the stored views as well, so the views stop referring back to the
    // activity.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    stusxbtnView.setOnClickListener(null);
    stusxbtnView = null;
  }
}
