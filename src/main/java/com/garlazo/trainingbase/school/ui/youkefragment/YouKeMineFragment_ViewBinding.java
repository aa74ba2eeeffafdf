/*
 * Connects a YouKeMineFragment's views to that fragment. The constructor looks up three required
 * views and stores them in the fragment's fields. It then looks up three more views and sends all
 * their clicks to the fragment's one onClick method, which must tell them apart by the view it
 * receives. Each click goes through Butterknife's DebouncingOnClickListener, so repeated taps in
 * quick succession collapse into one call. unbind may be called once; it clears the fragment
 * fields and detaches the listeners.
 */
package com.garlazo.trainingbase.school.ui.youkefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class YouKeMineFragment_ViewBinding implements Unbinder {
  private YouKeMineFragment target;

  /**
   * Kept only so unbind can detach this view's listener later; the two fields below serve the same
   * purpose for their views.
   */
  private View view7f0903ea;

  private View view7f0903ec;

  private View view7f0903e8;

  public YouKeMineFragment_ViewBinding(final YouKeMineFragment target, View source) {
    this.target = target;

    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.mineheadiv = Utils.findRequiredViewAsType(source, R.id.mineheadiv, "field 'mineheadiv'", ImageView.class);
    target.mineheadmc = Utils.findRequiredViewAsType(source, R.id.mineheadmc, "field 'mineheadmc'", TextView.class);
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // binding in that error.
    view7f0903ea = Utils.findRequiredView(source, R.id.youkedenglu, "method 'onClick'");
    view7f0903ea.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0903ec = Utils.findRequiredView(source, R.id.yszclayout, "method 'onClick'");
    view7f0903ec.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0903e8 = Utils.findRequiredView(source, R.id.yhxylayout, "method 'onClick'");
    view7f0903e8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YouKeMineFragment target = this.target;
    // A second unbind call fails here rather than reaching the view fields, which are already null
    // at that point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.mineheadiv = null;
    target.mineheadmc = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the fragment.
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
    view7f0903e8.setOnClickListener(null);
    view7f0903e8 = null;
  }
}
