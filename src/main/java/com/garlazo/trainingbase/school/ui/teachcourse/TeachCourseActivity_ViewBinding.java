/*
 * Wires TeachCourseActivity's view fields and back-arrow click to views found by id, and clears
 * them on unbind. Every lookup is required, so a layout without one of these ids fails while
 * binding. The toolback view is kept so unbind can remove its click listener.
 */
package com.garlazo.trainingbase.school.ui.teachcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlazo.trainingbase.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeachCourseActivity_ViewBinding implements Unbinder {
  private TeachCourseActivity target;

  private View toolbackView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public TeachCourseActivity_ViewBinding(TeachCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeachCourseActivity_ViewBinding(final TeachCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // A debounced listener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.teachcourseTab = Utils.findRequiredViewAsType(source, R.id.teachcourse_tab, "field 'teachcourseTab'", SlidingTabLayout.class);
    target.courserecyle = Utils.findRequiredViewAsType(source, R.id.courserecyle, "field 'courserecyle'", RecyclerView.class);
    target.productVp = Utils.findRequiredViewAsType(source, R.id.product_vp, "field 'productVp'", ViewPager.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeachCourseActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.teachcourseTab = null;
    target.courserecyle = null;
    target.productVp = null;
    target.homeSmart = null;

    // Detaching the listener stops the view from keeping a reference back to the activity.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
  }
}
