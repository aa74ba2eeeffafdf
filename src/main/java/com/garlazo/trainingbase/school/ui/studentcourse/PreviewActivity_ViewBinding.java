/*
 * Binds PreviewActivity's annotated fields to views found by id and routes clicks on the back icon
 * and the play button to onViewClicked, using debounced listeners. The constructor does all
 * lookups and listener wiring, and unbind later clears every field and listener, which it can do
 * only once.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.utils.ViewPagerFixed;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  private View backView;
  private View playView;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.shipin_video_xq_back, "field 'shipinVideoXqBack' and method 'onViewClicked'");
    target.shipinVideoXqBack = Utils.castView(view, R.id.shipin_video_xq_back, "field 'shipinVideoXqBack'", ImageView.class);
    // The view is kept so unbind can detach its click listener.
    backView = view;
    // The debouncing listener drops clicks that come too close after another click, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast to their field type in one step.
    target.shipinVideoXqSpmc = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_spmc, "field 'shipinVideoXqSpmc'", TextView.class);
    target.shipinVideoXqBackLayout = Utils.findRequiredViewAsType(source, R.id.shipin_video_xq_back_layout, "field 'shipinVideoXqBackLayout'", RelativeLayout.class);
    target.photoVp = Utils.findRequiredViewAsType(source, R.id.photo_vp, "field 'photoVp'", ViewPagerFixed.class);
    target.photoRecyle = Utils.findRequiredViewAsType(source, R.id.photo_recyle, "field 'photoRecyle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.playBtn, "field 'playBtn' and method 'onViewClicked'");
    target.playBtn = Utils.castView(view, R.id.playBtn, "field 'playBtn'", ImageButton.class);
    playView = view;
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
    PreviewActivity target = this.target;
    // A second unbind call fails because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shipinVideoXqBack = null;
    target.shipinVideoXqSpmc = null;
    target.shipinVideoXqBackLayout = null;
    target.photoVp = null;
    target.photoRecyle = null;
    target.playBtn = null;
    target.currTime = null;
    target.seekBar = null;
    target.countTime = null;
    target.controlLayout = null;

    // Detaches the click listeners so the views no longer call into the activity.
    backView.setOnClickListener(null);
    backView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
