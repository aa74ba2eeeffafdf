/*
 * Connects SheBeiSqPassActivity's annotated fields and its click handler to views in the layout,
 * when ButterKnife.bind in the activity asks for it. The constructor looks up each id under the
 * given root and casts it, throwing when a required view is missing or has the wrong type. It
 * routes the back button and the submit button to the activity's onClick. unbind undoes all of
 * this and may run only once.
 */
package com.garlazo.trainingbase.school.ui.shebei;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class SheBeiSqPassActivity_ViewBinding implements Unbinder {
  private SheBeiSqPassActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View toolbackView;

  private View coursetjbtnView;

  @UiThread
  public SheBeiSqPassActivity_ViewBinding(SheBeiSqPassActivity target) {
    // With no explicit root, views are looked up under the activity's window decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheBeiSqPassActivity_ViewBinding(final SheBeiSqPassActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: it throws if the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has caught up with
    // the previous one. A fast double tap on back or submit therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.sqjs = Utils.findRequiredViewAsType(source, R.id.sqjs, "field 'sqjs'", TextView.class);
    target.sqjyr = Utils.findRequiredViewAsType(source, R.id.sqjyr, "field 'sqjyr'", TextView.class);
    target.sqbanji = Utils.findRequiredViewAsType(source, R.id.sqbanji, "field 'sqbanji'", TextView.class);
    target.sqxh = Utils.findRequiredViewAsType(source, R.id.sqxh, "field 'sqxh'", TextView.class);
    target.sbsqrecyle = Utils.findRequiredViewAsType(source, R.id.sbsqrecyle, "field 'sbsqrecyle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.coursetjbtn, "field 'coursetjbtn' and method 'onClick'");
    target.coursetjbtn = Utils.castView(view, R.id.coursetjbtn, "field 'coursetjbtn'", Button.class);
    coursetjbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sqbanjilayout = Utils.findRequiredViewAsType(source, R.id.sqbanjilayout, "field 'sqbanjilayout'", LinearLayout.class);
    target.sqxuehaolayout = Utils.findRequiredViewAsType(source, R.id.sqxuehaolayout, "field 'sqxuehaolayout'", LinearLayout.class);
    target.sqsm = Utils.findRequiredViewAsType(source, R.id.sqsm, "field 'sqsm'", TextView.class);
    target.yhxxtext = Utils.findRequiredViewAsType(source, R.id.yhxxtext, "field 'yhxxtext'", TextView.class);
    target.bdsbtext = Utils.findRequiredViewAsType(source, R.id.bdsbtext, "field 'bdsbtext'", TextView.class);
    target.sqsmlayout = Utils.findRequiredViewAsType(source, R.id.sqsmlayout, "field 'sqsmlayout'", LinearLayout.class);
    target.nestscroll = Utils.findRequiredViewAsType(source, R.id.nestscroll, "field 'nestscroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SheBeiSqPassActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.sqjs = null;
    target.sqjyr = null;
    target.sqbanji = null;
    target.sqxh = null;
    target.sbsqrecyle = null;
    target.coursetjbtn = null;
    target.sqbanjilayout = null;
    target.sqxuehaolayout = null;
    target.sqsm = null;
    target.yhxxtext = null;
    target.bdsbtext = null;
    target.sqsmlayout = null;
    target.nestscroll = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    coursetjbtnView.setOnClickListener(null);
    coursetjbtnView = null;
  }
}
