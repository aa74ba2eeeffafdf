/*
 * Looks up the fragment's annotated views in the inflated layout and assigns them to its fields.
 * It also sends taps on the search and filter buttons to the fragment's onClick. unbind reverses
 * all of this and may run only once, because a second call finds no target and throws.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZiYuanFragment_ShaiXuan_ViewBinding implements Unbinder {
  private ZiYuanFragment_ShaiXuan target;

  /**
   * Kept so unbind can detach the click listeners set below.
   */
  private View searchchaxunView;
  private View shaixuanView;

  public ZiYuanFragment_ShaiXuan_ViewBinding(final ZiYuanFragment_ShaiXuan target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the view is missing or has another
    // type.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.ziyuanrecyle = Utils.findRequiredViewAsType(source, R.id.ziyuanrecyle, "field 'ziyuanrecyle'", RecyclerView.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    target.searchtext = Utils.findRequiredViewAsType(source, R.id.searchtext, "field 'searchtext'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.searchchaxun, "field 'searchchaxun' and method 'onClick'");
    target.searchchaxun = Utils.castView(view, R.id.searchchaxun, "field 'searchchaxun'", TextView.class);
    searchchaxunView = view;
    // The debouncing listener ignores taps that come too quickly after a handled one, then
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaixuan, "field 'shaixuan' and method 'onClick'");
    target.shaixuan = Utils.castView(view, R.id.shaixuan, "field 'shaixuan'", TextView.class);
    shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZiYuanFragment_ShaiXuan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call fails the check above.
    this.target = null;

    target.titletext = null;
    target.revlayout = null;
    target.ziyuanrecyle = null;
    target.homeSmart = null;
    target.searchtext = null;
    target.searchchaxun = null;
    target.shaixuan = null;

    searchchaxunView.setOnClickListener(null);
    searchchaxunView = null;
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;
  }
}
