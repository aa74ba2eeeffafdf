/*
 * Connects SplshActivity's image field to the view with id splshtextiv2 and clears it again. The
 * one-argument constructor searches the activity's decor view, and findRequiredViewAsType fails if
 * the view is missing or of another type. unbind may run only once.
 */
package com.garlazo.trainingbase.school.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class SplshActivity_ViewBinding implements Unbinder {
  private SplshActivity target;

  @UiThread
  public SplshActivity_ViewBinding(SplshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplshActivity_ViewBinding(SplshActivity target, View source) {
    this.target = target;

    target.splshiv = Utils.findRequiredViewAsType(source, R.id.splshtextiv2, "field 'splshiv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splshiv = null;
  }
}
