/*
 * Binds a MessageTeachActivity's views the same way as the student screen, plus the
 * CommonTabLayout that switches message categories. The id lookups throw if a required view is
 * missing, so binding must follow setting the content view, which LoadData does before
 * ButterKnife.bind. unbind clears every bound field and the back view's listener, and may run only
 * once.
 */
package com.garlazo.trainingbase.school.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.garlazo.trainingbase.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageTeachActivity_ViewBinding implements Unbinder {
  private MessageTeachActivity target;

  /**
   * Retained so unbind can detach the back button's listener.
   */
  private View view2131297159;

  public MessageTeachActivity_ViewBinding(MessageTeachActivity target) {
    // Uses the window decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MessageTeachActivity_ViewBinding(final MessageTeachActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.messagerecyle = Utils.findRequiredViewAsType(source, R.id.messagerecyle, "field 'messagerecyle'", RecyclerView.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    // Tab bar the activity reads to pick which category list to show and which detail screen to
    // open.
    target.productXqTab = Utils.findRequiredViewAsType(source, R.id.product_xq_tab, "field 'productXqTab'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    MessageTeachActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.messagerecyle = null;
    target.homeSmart = null;
    target.productXqTab = null;

    view2131297159.setOnClickListener(null);
    view2131297159 = null;
  }
}
