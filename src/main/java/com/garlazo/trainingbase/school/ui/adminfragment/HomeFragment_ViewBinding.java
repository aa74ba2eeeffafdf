/*
 * Connects HomeFragment's view fields and click handler to its layout. The constructor finds each
 * required view by id and casts it to the field's type: banner, indicator, refresh layout, charts,
 * recycler views, text views and layouts. It wires the message banner and the QR code view to
 * target.onClick through debouncing listeners. unbind nulls every field, removes both listeners
 * and refuses a second call.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.garlazo.trainingbase.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View messagetishilayoutView;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View qrcodeView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view has another type, naming
    // the field in the message.
    target.pagerhyswareHeader = Utils.findRequiredViewAsType(source, R.id.pagerHeader, "field 'pagerhyswareHeader'", Banner.class);
    target.hyswareci = Utils.findRequiredViewAsType(source, R.id.ci, "field 'hyswareci'", CircleIndicator.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    target.tongjirecyle = Utils.findRequiredViewAsType(source, R.id.tongjirecyle, "field 'tongjirecyle'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.chart, "field 'bar'", BarChart.class);
    target.chartbzt = Utils.findRequiredViewAsType(source, R.id.chartbzt, "field 'chartbzt'", PieChart.class);
    target.hometjsjrecyle = Utils.findRequiredViewAsType(source, R.id.hometjsjrecyle, "field 'hometjsjrecyle'", RecyclerView.class);
    // This view is both a field and a click target, so it is found once, cast into the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.messagetishilayout, "field 'messagetishilayout' and method 'onClick'");
    target.messagetishilayout = Utils.castView(view, R.id.messagetishilayout, "field 'messagetishilayout'", FrameLayout.class);
    messagetishilayoutView = view;
    // Debounced, so a click arriving before the previous one has been handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.homessrs = Utils.findRequiredViewAsType(source, R.id.homessrs, "field 'homessrs'", TextView.class);
    target.yyrstext = Utils.findRequiredViewAsType(source, R.id.yyrstext, "field 'yyrstext'", TextView.class);
    target.jdsyltext = Utils.findRequiredViewAsType(source, R.id.jdsyltext, "field 'jdsyltext'", TextView.class);
    // Same pattern as the message banner: one lookup serves both the qrcode field and its click
    // listener.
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
    target.jrkcrecyle = Utils.findRequiredViewAsType(source, R.id.jrkcrecyle, "field 'jrkcrecyle'", RecyclerView.class);
    target.messagetishi = Utils.findRequiredViewAsType(source, R.id.messagetishi, "field 'messagetishi'", LinearLayout.class);
    target.jrkctext = Utils.findRequiredViewAsType(source, R.id.jrkctext, "field 'jrkctext'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding on to the old view
    // tree.
    target.pagerhyswareHeader = null;
    target.hyswareci = null;
    target.homeSmart = null;
    target.tongjirecyle = null;
    target.bar = null;
    target.chartbzt = null;
    target.hometjsjrecyle = null;
    target.messagetishilayout = null;
    target.titletext = null;
    target.homessrs = null;
    target.yyrstext = null;
    target.jdsyltext = null;
    target.qrcode = null;
    target.revlayout = null;
    target.jrkcrecyle = null;
    target.messagetishi = null;
    target.jrkctext = null;

    // Removing the listeners drops each view's reference back to the fragment.
    messagetishilayoutView.setOnClickListener(null);
    messagetishilayoutView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
  }
}
