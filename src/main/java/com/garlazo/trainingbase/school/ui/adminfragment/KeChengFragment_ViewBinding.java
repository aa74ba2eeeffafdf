/*
 * Looks up seven views of a KeChengFragment in the root view, stores them in its fields and routes
 * clicks on the login prompt text to the fragment's onClick. Every lookup throws if the id is
 * missing or the view type differs. unbind nulls all fields and removes the click listener.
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

public class KeChengFragment_ViewBinding implements Unbinder {
  private KeChengFragment target;

  private View kcdlzhView;

  public KeChengFragment_ViewBinding(final KeChengFragment target, View source) {
    this.target = target;

    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.productXqTab = Utils.findRequiredViewAsType(source, R.id.product_xq_tab, "field 'productXqTab'", CommonTabLayout.class);
    target.kechengWdllayout = Utils.findRequiredViewAsType(source, R.id.kecheng_wdllayout, "field 'kechengWdllayout'", LinearLayout.class);
    target.kechengrecyle = Utils.findRequiredViewAsType(source, R.id.kechengrecyle, "field 'kechengrecyle'", RecyclerView.class);
    // Looked up once and kept in kcdlzhView, because unbind must later remove the listener from
    // this same view after the fragment field has been nulled.
    View view = Utils.findRequiredView(source, R.id.kcdlzh, "field 'kcdlzh' and method 'onClick'");
    target.kcdlzh = Utils.castView(view, R.id.kcdlzh, "field 'kcdlzh'", TextView.class);
    kcdlzhView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap opens
    // LoginActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KeChengFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.revlayout = null;
    target.productXqTab = null;
    target.kechengWdllayout = null;
    target.kechengrecyle = null;
    target.kcdlzh = null;
    target.homeSmart = null;

    // Removing the listener drops its reference to the fragment, so the view no longer calls into
    // it.
    kcdlzhView.setOnClickListener(null);
    kcdlzhView = null;
  }
}
