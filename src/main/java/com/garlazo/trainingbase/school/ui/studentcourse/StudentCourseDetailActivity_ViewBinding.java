/*
 * Looks up StudentCourseDetailActivity's seven views by ID and stores them in its fields, and
 * sends taps on four of them (toolback, tuzhi, bohuibtn, tongyibtn) to the activity's single
 * onClick, passing the tapped view. The constructor fails if any required view is missing. unbind
 * clears all seven fields, then removes and forgets the four listeners, and throws if called
 * twice.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class StudentCourseDetailActivity_ViewBinding implements Unbinder {
  private StudentCourseDetailActivity target;

  /**
   * Each click target has its own field so unbind can remove exactly the listener set on it.
   */
  private View toolbackView;

  private View tuzhiView;

  private View bohuibtnView;

  private View tongyibtnView;

  public StudentCourseDetailActivity_ViewBinding(StudentCourseDetailActivity target) {
    // Binds against the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public StudentCourseDetailActivity_ViewBinding(final StudentCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    // Clickable views use findRequiredView and then castView: the raw view is the click target and
    // the cast view fills the field, and a view of the wrong type in the layout makes the cast
    // fail.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the tapped view, so one onClick method serves all four buttons.
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuzhi, "field 'tuzhi' and method 'onClick'");
    target.tuzhi = Utils.castView(view, R.id.tuzhi, "field 'tuzhi'", ImageView.class);
    tuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Not clickable, so only the typed lookup is needed and no view is saved for unbind.
    target.coursedetailrecyle = Utils.findRequiredViewAsType(source, R.id.coursedetailrecyle, "field 'coursedetailrecyle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bohuibtn, "field 'bohuibtn' and method 'onClick'");
    target.bohuibtn = Utils.castView(view, R.id.bohuibtn, "field 'bohuibtn'", TextView.class);
    bohuibtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongyibtn, "field 'tongyibtn' and method 'onClick'");
    target.tongyibtn = Utils.castView(view, R.id.tongyibtn, "field 'tongyibtn'", TextView.class);
    tongyibtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind hits the check above and
    // throws.
    this.target = null;

    target.revlayout = null;
    target.toolback = null;
    target.titletext = null;
    target.tuzhi = null;
    target.coursedetailrecyle = null;
    target.bohuibtn = null;
    target.tongyibtn = null;

    // The saved click views are fields of this binding, not of the activity, so they are still
    // available here after the activity's fields have been nulled.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    tuzhiView.setOnClickListener(null);
    tuzhiView = null;
    bohuibtnView.setOnClickListener(null);
    bohuibtnView = null;
    tongyibtnView.setOnClickListener(null);
    tongyibtnView = null;
  }
}
