/*
 * Attaches QrCodeScanActivity's views by id and routes clicks on qrcode_back and open_flashlight
 * to the activity's onViewClicked(View), which switches on the clicked view's id. unbind clears
 * the five view fields and both listeners, and it throws if called a second time.
 */
package com.garlazo.trainingbase.school.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class QrCodeScanActivity_ViewBinding implements Unbinder {
  private QrCodeScanActivity target;

  private View qrcodeBackClickView;

  private View openFlashlightClickView;

  public QrCodeScanActivity_ViewBinding(QrCodeScanActivity target) {
    // Searches the window's decor view, so setContentView must already have run, as it does before
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeScanActivity_ViewBinding(final QrCodeScanActivity target, View source) {
    this.target = target;

    View view;
    target.toolQingdanTitle = Utils.findRequiredViewAsType(source, R.id.tool_qingdan_title, "field 'toolQingdanTitle'", TextView.class);
    // Throws with this description if the id is missing from the layout, and castView throws if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.qrcode_back, "field 'qrcodeBack' and method 'onViewClicked'");
    target.qrcodeBack = Utils.castView(view, R.id.qrcode_back, "field 'qrcodeBack'", ImageView.class);
    qrcodeBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.erwtsxx = Utils.findRequiredViewAsType(source, R.id.erwtsxx, "field 'erwtsxx'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.open_flashlight, "field 'openFlashlight' and method 'onViewClicked'");
    target.openFlashlight = Utils.castView(view, R.id.open_flashlight, "field 'openFlashlight'", ImageView.class);
    openFlashlightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeScanActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolQingdanTitle = null;
    target.qrcodeBack = null;
    target.erwtsxx = null;
    target.revlayout = null;
    target.openFlashlight = null;

    qrcodeBackClickView.setOnClickListener(null);
    qrcodeBackClickView = null;
    openFlashlightClickView.setOnClickListener(null);
    openFlashlightClickView = null;
  }
}
