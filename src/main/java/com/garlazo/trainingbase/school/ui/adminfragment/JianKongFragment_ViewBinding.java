/*
 * Looks up four views of a JianKongFragment in the given root view and stores them in the
 * fragment's fields; unbind releases them. Each lookup throws if the id is missing from the layout
 * or the view has a different type, so construction either binds all four or fails.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JianKongFragment_ViewBinding implements Unbinder {
  private JianKongFragment target;

  public JianKongFragment_ViewBinding(JianKongFragment target, View source) {
    this.target = target;

    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.jiankongrecyle = Utils.findRequiredViewAsType(source, R.id.jiankongrecyle, "field 'jiankongrecyle'", RecyclerView.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JianKongFragment target = this.target;
    // A second unbind finds target already null and throws. Clearing this.target before the fields
    // means each binding can release its views only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.revlayout = null;
    target.jiankongrecyle = null;
    target.homeSmart = null;
  }
}
