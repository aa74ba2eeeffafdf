/*
 * Binds YouKeHomeFragment's annotated view fields from the inflated root and connects the
 * messagetishilayout and qrcode views to its onClick. The constructor fills every field and fails
 * if an id is missing or the view has the wrong type. unbind clears the fields and both listeners
 * and may run only once per binding.
 */
package com.garlazo.trainingbase.school.ui.youkefragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class YouKeHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also marks whether the binding is still live.
   */
  private YouKeHomeFragment target;

  /**
   * Both click views are kept here so unbind can remove their listeners after the target's fields
   * have been nulled.
   */
  private View messagetishilayoutView;

  private View qrcodeView;

  @UiThread
  public YouKeHomeFragment_ViewBinding(final YouKeHomeFragment target, View source) {
    this.target = target;

    target.pagerHeader = Utils.findRequiredViewAsType(source, R.id.pagerHeader, "field 'pagerHeader'", Banner.class);
    target.ci = Utils.findRequiredViewAsType(source, R.id.ci, "field 'ci'", CircleIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.messagetishilayout, "field 'messagetishilayout' and method 'onClick'");
    target.messagetishilayout = Utils.castView(view, R.id.messagetishilayout, "field 'messagetishilayout'", FrameLayout.class);
    messagetishilayoutView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another, so a
    // quick double tap on qrcode starts one permission check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qrcode, "field 'qrcode' and method 'onClick'");
    target.qrcode = Utils.castView(view, R.id.qrcode, "field 'qrcode'", ImageView.class);
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    target.ziyuanrecyle = Utils.findRequiredViewAsType(source, R.id.ziyuanrecyle, "field 'ziyuanrecyle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouKeHomeFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerHeader = null;
    target.ci = null;
    target.messagetishilayout = null;
    target.titletext = null;
    target.qrcode = null;
    target.revlayout = null;
    target.homeSmart = null;
    target.ziyuanrecyle = null;

    // Removing the listeners drops the views' reference back to the fragment through target.
    messagetishilayoutView.setOnClickListener(null);
    messagetishilayoutView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
  }
}
