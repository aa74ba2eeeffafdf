/*
 * Links QianDaoListActivity's five views to its fields and sends taps on the back icon to the
 * activity's onClick, using ButterKnife helpers. The constructor looks up each view by ID under a
 * source view and fails if one is missing. unbind clears every field and the listener so the
 * activity is no longer reachable through them, and it can succeed only once.
 */
package com.garlazo.trainingbase.school.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QianDaoListActivity_ViewBinding implements Unbinder {
  private QianDaoListActivity target;

  private View toolbackView;

  public QianDaoListActivity_ViewBinding(QianDaoListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QianDaoListActivity_ViewBinding(final QianDaoListActivity target, View source) {
    this.target = target;

    View view;
    target.recyle = Utils.findRequiredViewAsType(source, R.id.recyle, "field 'recyle'", RecyclerView.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    // Kept as a plain View first, because it is needed both for the typed field and as the click
    // target saved in toolbackView.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // ButterKnife's debouncing listener ignores clicks that come too close together, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QianDaoListActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyle = null;
    target.homeSmart = null;
    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the activity.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
  }
}
