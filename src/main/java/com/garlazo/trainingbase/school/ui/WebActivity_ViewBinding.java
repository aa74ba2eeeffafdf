/*
 * Connects WebActivity's annotated fields to the views of its layout and routes clicks on the back
 * button to onViewClicked. The one-argument constructor uses the activity's window decor view as
 * the root. unbind reverses this work and may be called only once.
 */
package com.garlazo.trainingbase.school.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View webXqBackView;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so every bound view
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.web_xq_back, "field 'webXqBack' and method 'onViewClicked'");
    target.webXqBack = Utils.castView(view, R.id.web_xq_back, "field 'webXqBack'", ImageView.class);
    // Kept so unbind can detach the click listener.
    webXqBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webXqTitle = Utils.findRequiredViewAsType(source, R.id.web_xq_title, "field 'webXqTitle'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
    target.weblayout = Utils.findRequiredViewAsType(source, R.id.weblayout, "field 'weblayout'", FrameLayout.class);
    target.xsglFs = Utils.findRequiredViewAsType(source, R.id.xsgl_fs, "field 'xsglFs'", FrameLayout.class);
    target.photoScbox = Utils.findRequiredViewAsType(source, R.id.photo_scbox, "field 'photoScbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webXqBack = null;
    target.webXqTitle = null;
    target.revlayout = null;
    target.webProgress = null;
    target.weblayout = null;
    target.xsglFs = null;
    target.photoScbox = null;

    // Removing the listener drops the reference it holds to the activity.
    webXqBackView.setOnClickListener(null);
    webXqBackView = null;
  }
}
