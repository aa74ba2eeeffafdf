/*
 * Wires SheBeiFragment's view fields and its click handler to views found in an inflated layout,
 * and undoes that wiring. The constructor looks up each required view by ID and type and assigns
 * it to the fragment. It then attaches a debounced listener to R.id.sbsqjy that calls onClick.
 * unbind clears the same fields, detaches that listener and can run only once.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.garlazo.trainingbase.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SheBeiFragment_ViewBinding implements Unbinder {
  private SheBeiFragment target;

  /**
   * The clickable view is kept so unbind can detach its listener.
   */
  private View view7f0902bc;

  public SheBeiFragment_ViewBinding(final SheBeiFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has another type, and the quoted field
    // name goes into the message.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.productXqTab = Utils.findRequiredViewAsType(source, R.id.product_xq_tab, "field 'productXqTab'", CommonTabLayout.class);
    target.kechengrecyle = Utils.findRequiredViewAsType(source, R.id.kechengrecyle, "field 'kechengrecyle'", RecyclerView.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    target.sbsqjytext = Utils.findRequiredViewAsType(source, R.id.sbsqjytext, "field 'sbsqjytext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbsqjy, "method 'onClick'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SheBeiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated call fails the check above.
    this.target = null;

    target.titletext = null;
    target.revlayout = null;
    target.productXqTab = null;
    target.kechengrecyle = null;
    target.homeSmart = null;
    target.sbsqjytext = null;

    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
