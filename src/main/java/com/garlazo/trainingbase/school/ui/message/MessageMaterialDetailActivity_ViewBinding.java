/*
 * ButterKnife binding that fills the activity's annotated view fields from the window and routes
 * the three clickable views to its onClick. unbind undoes both steps, and it may be called only
 * once.
 */
package com.garlazo.trainingbase.school.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class MessageMaterialDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the bindings as released.
   */
  private MessageMaterialDetailActivity target;

  private View toolbackView;

  private View bohuibtnView;

  private View tongyibtnView;

  /**
   * Binds against the window's decor view, so the activity's content layout must already be set.
   */
  public MessageMaterialDetailActivity_ViewBinding(MessageMaterialDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageMaterialDetailActivity_ViewBinding(final MessageMaterialDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, and castView checks the
    // view's type before assignment.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // The debouncing wrapper drops rapid repeat taps, so one press on a button sends a single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are plain fields found and type-checked in one call, with no click
    // listener.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.msgkcmc = Utils.findRequiredViewAsType(source, R.id.msgkcmc, "field 'msgkcmc'", TextView.class);
    target.msglsname = Utils.findRequiredViewAsType(source, R.id.msglsname, "field 'msglsname'", TextView.class);
    target.msgjdname = Utils.findRequiredViewAsType(source, R.id.msgjdname, "field 'msgjdname'", TextView.class);
    target.msgbanji = Utils.findRequiredViewAsType(source, R.id.msgbanji, "field 'msgbanji'", TextView.class);
    target.msgkssj = Utils.findRequiredViewAsType(source, R.id.msgkssj, "field 'msgkssj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bohuibtn, "field 'bohuibtn' and method 'onClick'");
    target.bohuibtn = Utils.castView(view, R.id.bohuibtn, "field 'bohuibtn'", TextView.class);
    bohuibtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tongyibtn, "field 'tongyibtn' and method 'onClick'");
    target.tongyibtn = Utils.castView(view, R.id.tongyibtn, "field 'tongyibtn'", TextView.class);
    tongyibtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnlayout = Utils.findRequiredViewAsType(source, R.id.btnlayout, "field 'btnlayout'", LinearLayout.class);
    target.kctime = Utils.findRequiredViewAsType(source, R.id.kctime, "field 'kctime'", TextView.class);
    target.messagemc = Utils.findRequiredViewAsType(source, R.id.messagemc, "field 'messagemc'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageMaterialDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.msgkcmc = null;
    target.msglsname = null;
    target.msgjdname = null;
    target.msgbanji = null;
    target.msgkssj = null;
    target.bohuibtn = null;
    target.tongyibtn = null;
    target.btnlayout = null;
    target.kctime = null;
    target.messagemc = null;

    // Detaches the listeners, since each one holds the activity through target.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    bohuibtnView.setOnClickListener(null);
    bohuibtnView = null;
    tongyibtnView.setOnClickListener(null);
    tongyibtnView = null;
  }
}
