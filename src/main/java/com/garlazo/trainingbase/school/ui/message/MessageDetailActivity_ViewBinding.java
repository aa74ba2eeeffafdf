/*
 * Binds the views of a MessageDetailActivity layout into that activity's fields and sends clicks
 * on three of them to its onClick method, implementing ButterKnife's Unbinder. The one-argument
 * constructor uses the window's decor view as the search root and passes it to the two-argument
 * constructor. That constructor finds each id, casts it to the field's type and, for each
 * clickable view, keeps the view in a private field so unbind can later remove its listener.
 * unbind clears every field it set and then the three listeners, and it may succeed only once.
 */
package com.garlazo.trainingbase.school.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the activity's fields. The first unbind sets it to null, which makes
   * any later call fail.
   */
  private MessageDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same view is also stored in the
   * target's toolback field.
   */
  private View toolbackView;

  private View bohuibtnView;

  private View tongyibtnView;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Searches the whole window tree, so the activity must have set its content view before this
    // runs or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent from the source tree. The description
    // string is used only in that exception's message.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.msgkcmc = Utils.findRequiredViewAsType(source, R.id.msgkcmc, "field 'msgkcmc'", TextView.class);
    target.msglsname = Utils.findRequiredViewAsType(source, R.id.msglsname, "field 'msglsname'", TextView.class);
    target.msgjdname = Utils.findRequiredViewAsType(source, R.id.msgjdname, "field 'msgjdname'", TextView.class);
    target.msgbanji = Utils.findRequiredViewAsType(source, R.id.msgbanji, "field 'msgbanji'", TextView.class);
    target.msgkssj = Utils.findRequiredViewAsType(source, R.id.msgkssj, "field 'msgkssj'", TextView.class);
    target.msgjssj = Utils.findRequiredViewAsType(source, R.id.msgjssj, "field 'msgjssj'", TextView.class);
    target.msgxgkssj = Utils.findRequiredViewAsType(source, R.id.msgxgkssj, "field 'msgxgkssj'", TextView.class);
    target.msgxgjssj = Utils.findRequiredViewAsType(source, R.id.msgxgjssj, "field 'msgxgjssj'", TextView.class);
    target.msgxggkly = Utils.findRequiredViewAsType(source, R.id.msgxggkly, "field 'msgxggkly'", TextView.class);
    target.messageshbz = Utils.findRequiredViewAsType(source, R.id.messageshbz, "field 'messageshbz'", TextView.class);
    // These two views share the same onClick as the back arrow, so the activity must tell all
    // three apart by view id.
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
    target.btnlayout = Utils.findRequiredViewAsType(source, R.id.btnlayout, "field 'btnlayout'", RelativeLayout.class);
    target.kctime = Utils.findRequiredViewAsType(source, R.id.kctime, "field 'kctime'", TextView.class);
    target.messagemc = Utils.findRequiredViewAsType(source, R.id.messagemc, "field 'messagemc'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind stops here, before touching any field, because target was nulled on the
    // first call.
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
    target.msgjssj = null;
    target.msgxgkssj = null;
    target.msgxgjssj = null;
    target.msgxggkly = null;
    target.messageshbz = null;
    target.bohuibtn = null;
    target.tongyibtn = null;
    target.btnlayout = null;
    target.kctime = null;
    target.messagemc = null;

    // The anonymous listeners capture the target activity, so removing them from views that may
    // outlive it lets the activity be freed.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    bohuibtnView.setOnClickListener(null);
    bohuibtnView = null;
    tongyibtnView.setOnClickListener(null);
    tongyibtnView = null;
  }
}
