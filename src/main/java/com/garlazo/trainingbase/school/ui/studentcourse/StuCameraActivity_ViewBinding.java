/*
 * Binds StuCameraActivity's view fields to their layout views by id and sends clicks on the five
 * clickable views to the activity's single onClick, which tells them apart by id. unbind reverses
 * both steps: it nulls the fields and detaches the listeners.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.utils.CircleButtonView;
import com.otaliastudios.cameraview.CameraView;

public class StuCameraActivity_ViewBinding implements Unbinder {
  private StuCameraActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the activity fields
   * are nulled.
   */
  private View cameraBackView;

  private View cameraXiangceView;

  private View toolBackView;

  private View cameraWanchengView;

  private View cameraXuanzhuanView;

  @UiThread
  public StuCameraActivity_ViewBinding(StuCameraActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StuCameraActivity_ViewBinding(final StuCameraActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type, so a layout mismatch fails at
    // bind time rather than as a later null.
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    target.takebutton = Utils.findRequiredViewAsType(source, R.id.takebutton, "field 'takebutton'", CircleButtonView.class);
    // Clickable views are found untyped first, so the same instance can be cast for the field and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.cameraback, "field 'cameraback' and method 'onClick'");
    target.cameraback = Utils.castView(view, R.id.cameraback, "field 'cameraback'", ImageView.class);
    cameraBackView = view;
    // The debouncing listener drops a repeat click delivered in quick succession, so a double tap
    // cannot run confirm or open the album twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraxiangce, "field 'cameraxiangce' and method 'onClick'");
    target.cameraxiangce = Utils.castView(view, R.id.cameraxiangce, "field 'cameraxiangce'", ImageView.class);
    cameraXiangceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.takelayout = Utils.findRequiredViewAsType(source, R.id.takelayout, "field 'takelayout'", RelativeLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", PhotoView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camerawancheng, "field 'camerawancheng' and method 'onClick'");
    target.camerawancheng = Utils.castView(view, R.id.camerawancheng, "field 'camerawancheng'", TextView.class);
    cameraWanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cameraxuanzhuan, "field 'cameraxuanzhuan' and method 'onClick'");
    target.cameraxuanzhuan = Utils.castView(view, R.id.cameraxuanzhuan, "field 'cameraxuanzhuan'", ImageView.class);
    cameraXuanzhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pzmc = Utils.findRequiredViewAsType(source, R.id.pzmc, "field 'pzmc'", TextView.class);
  }

  @Override
  public void unbind() {
    StuCameraActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camera = null;
    target.takebutton = null;
    target.cameraback = null;
    target.cameraxiangce = null;
    target.takelayout = null;
    target.photo = null;
    target.video = null;
    target.toolback = null;
    target.camerawancheng = null;
    target.cameraxuanzhuan = null;
    target.pzmc = null;

    // Removing the listeners stops the views from holding anonymous listeners that capture the
    // activity.
    cameraBackView.setOnClickListener(null);
    cameraBackView = null;
    cameraXiangceView.setOnClickListener(null);
    cameraXiangceView = null;
    toolBackView.setOnClickListener(null);
    toolBackView = null;
    cameraWanchengView.setOnClickListener(null);
    cameraWanchengView = null;
    cameraXuanzhuanView.setOnClickListener(null);
    cameraXuanzhuanView = null;
  }
}
