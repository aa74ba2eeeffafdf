/*
 * Looks up the home fragment's views in an inflated layout, stores them in the fragment's fields,
 * and wires three of them to the fragment's onClick. The constructor does every lookup at once.
 * Each listed id must therefore exist in the layout with a compatible type, or construction fails
 * with a message naming the field. The views that get listeners are also kept in fields of this
 * binding so unbind can detach them later. unbind nulls every fragment field and can run only once
 * per binding.
 */
package com.garlazo.trainingbase.school.ui.studentfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * 功能：stufragment页面的绑定
 */

public class StudentHomeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private StudentHomeFragment target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View messagetishilayoutClick;
  private View qrcodeClick;
  private View homestuqiandaoClick;

  public StudentHomeFragment_ViewBinding(final StudentHomeFragment target, View source) {
    this.target = target;

    target.pagerHeader = Utils.findRequiredViewAsType(source, R.id.pagerHeader, "field 'pagerHeader'", Banner.class);
    target.ci = Utils.findRequiredViewAsType(source, R.id.ci, "field 'ci'", CircleIndicator.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    // This view is both a field and a click target, so it is looked up once untyped and then cast,
    // rather than looked up twice.
    View view = Utils.findRequiredView(source, R.id.messagetishilayout, "field 'messagetishilayout' and method 'onClick'");
    target.messagetishilayout = Utils.castView(view, R.id.messagetishilayout, "field 'messagetishilayout'", FrameLayout.class);
    messagetishilayoutClick = view;
    // All three click targets forward to the same target.onClick, so the fragment must tell them
    // apart by the clicked view's id. The debouncing wrapper drops a repeat click that arrives
    // before it re-enables itself, so a fast double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qrcode, "field 'qrcode' and method 'onClick'");
    target.qrcode = Utils.castView(view, R.id.qrcode, "field 'qrcode'", ImageView.class);
    qrcodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.jrkcrecyle = Utils.findRequiredViewAsType(source, R.id.jrkcrecyle, "field 'jrkcrecyle'", RecyclerView.class);
    target.qiandaosign = Utils.findRequiredViewAsType(source, R.id.qiandaosign, "field 'qiandaosign'", TextView.class);
    target.kcjdtext = Utils.findRequiredViewAsType(source, R.id.kcjdtext, "field 'kcjdtext'", TextView.class);
    target.ziyuanrecyle = Utils.findRequiredViewAsType(source, R.id.ziyuanrecyle, "field 'ziyuanrecyle'", RecyclerView.class);
    target.kcrwlayout = Utils.findRequiredViewAsType(source, R.id.kcrwlayout, "field 'kcrwlayout'", LinearLayout.class);
    target.messagetishi = Utils.findRequiredViewAsType(source, R.id.messagetishi, "field 'messagetishi'", LinearLayout.class);
    target.kcrwtext = Utils.findRequiredViewAsType(source, R.id.kcrwtext, "field 'kcrwtext'", TextView.class);
    // Only a click handler is bound here. The fragment keeps no field for this view, so unbind
    // reaches it only through homestuqiandaoClick.
    view = Utils.findRequiredView(source, R.id.homestuqiandao, "method 'onClick'");
    homestuqiandaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentHomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerHeader = null;
    target.ci = null;
    target.homeSmart = null;
    target.messagetishilayout = null;
    target.titletext = null;
    target.qrcode = null;
    target.revlayout = null;
    target.jrkcrecyle = null;
    target.qiandaosign = null;
    target.kcjdtext = null;
    target.ziyuanrecyle = null;
    target.kcrwlayout = null;
    target.messagetishi = null;
    target.kcrwtext = null;

    // Removing the listeners drops the anonymous listeners' reference to the captured fragment,
    // which the views would otherwise keep alive.
    messagetishilayoutClick.setOnClickListener(null);
    messagetishilayoutClick = null;
    qrcodeClick.setOnClickListener(null);
    qrcodeClick = null;
    homestuqiandaoClick.setOnClickListener(null);
    homestuqiandaoClick = null;
  }
}
