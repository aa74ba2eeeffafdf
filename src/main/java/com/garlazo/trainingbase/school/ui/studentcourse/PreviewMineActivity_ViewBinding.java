/*
 * Wires PreviewMineActivity's layout views into its annotated fields by ID, and routes clicks on
 * the back image and the play button to onViewClicked through debounced listeners. The constructor
 * taking only the activity searches from its window's decor view. unbind clears every bound field
 * and detaches both click listeners; a second call throws IllegalStateException because target is
 * already null.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.utils.ViewPagerFixed;

public class PreviewMineActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind.
   */
  private PreviewMineActivity target;

  /**
   * Holds the back image view so unbind can remove its click listener.
   */
  private View view7f0902e3;

  /**
   * Holds the play button so unbind can remove its click listener.
   */
  private View view7f09026b;

  public PreviewMineActivity_ViewBinding(PreviewMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewMineActivity_ViewBinding(final PreviewMineActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click sources are looked up once, cast to the field type and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.shipin_video_xq_back, "field 'shipinVideoXqBack' and method 'onViewClicked'");
    target.shipinVideoXqBack = Utils.castView(view, R.id.shipin_video_xq_back, "field 'shipinVideoXqBack'", ImageView.class);
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.shipinVideoXqSpmc = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_spmc, "field 'shipinVideoXqSpmc'", TextView.class);
    target.shipinVideoXqBackLayout = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_back_layout, "field 'shipinVideoXqBackLayout'", RelativeLayout.class);
    target.photoVp = Utils.findRequiredViewAsType(source, R.id.photo_vp, "field 'photoVp'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn' and method 'onViewClicked'");
    target.playBtn = Utils.castView(view, R.id.playBtn, "field 'playBtn'", ImageButton.class);
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currTime = Utils.findRequiredViewAsType(source, R.id.curr_time, "field 'currTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.countTime = Utils.findRequiredViewAsType(source, R.id.count_time, "field 'countTime'", TextView.class);
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'controlLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PreviewMineActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipinVideoXqBack = null;
    target.shipinVideoXqSpmc = null;
    target.shipinVideoXqBackLayout = null;
    target.photoVp = null;
    target.playBtn = null;
    target.currTime = null;
    target.seekBar = null;
    target.countTime = null;
    target.controlLayout = null;

    // Detaching the listeners stops later clicks from reaching the activity after unbind.
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
  }
}
