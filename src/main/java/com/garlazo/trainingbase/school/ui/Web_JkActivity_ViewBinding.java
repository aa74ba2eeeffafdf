/*
 * Connects Web_JkActivity's annotated fields to views in its layout and sends clicks on the
 * shipin_video_xq_back view to onViewClicked. The one-argument constructor uses the window decor
 * view as root. unbind clears every bound field and may run only once.
 */
package com.garlazo.trainingbase.school.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class Web_JkActivity_ViewBinding implements Unbinder {
  private Web_JkActivity target;

  private View shipinVideoXqBackView;

  public Web_JkActivity_ViewBinding(Web_JkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Web_JkActivity_ViewBinding(final Web_JkActivity target, View source) {
    this.target = target;

    View view;
    // The view id differs from the field name webXqBack; the description names both, so a missing
    // view fails with a message pointing at that field and method.
    view = Utils.findRequiredView(source, R.id.shipin_video_xq_back, "field 'webXqBack' and method 'onViewClicked'");
    target.webXqBack = Utils.castView(view, R.id.shipin_video_xq_back, "field 'webXqBack'", ImageView.class);
    // Held so unbind can detach the listener.
    shipinVideoXqBackView = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession before onViewClicked runs,
    // and onViewClicked then checks the same id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup fails if the view is missing or has another type.
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
    target.weblayout = Utils.findRequiredViewAsType(source, R.id.weblayout, "field 'weblayout'", FrameLayout.class);
    target.webXqMc = Utils.findRequiredViewAsType(source, R.id.web_xq_mc, "field 'webXqMc'", TextView.class);
    target.webXqBackFullLayout = Utils.findRequiredViewAsType(source, R.id.web_xq_back_full_layout, "field 'webXqBackFullLayout'", LinearLayout.class);
    target.shipinVideoXqSpmc = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_spmc, "field 'shipinVideoXqSpmc'", TextView.class);
    target.shipinVideoXqBackLayout = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_back_layout, "field 'shipinVideoXqBackLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Web_JkActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webXqBack = null;
    target.webProgress = null;
    target.weblayout = null;
    target.webXqMc = null;
    target.webXqBackFullLayout = null;
    target.shipinVideoXqSpmc = null;
    target.shipinVideoXqBackLayout = null;

    // Removing the listener drops its reference to the activity.
    shipinVideoXqBackView.setOnClickListener(null);
    shipinVideoXqBackView = null;
  }
}
