/*
 * ButterKnife Unbinder for MessageDetailZtXsActivity. It finds each bound id under a source view,
 * casts it into the activity's field, and sends clicks on the back arrow to the activity's
 * onClick. The one-argument constructor searches the window's decor view, so the content view must
 * already be set. unbind nulls the fields and removes the single listener, and a second call
 * throws.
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

public class MessageDetailZtXsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which makes a repeat call fail.
   */
  private MessageDetailZtXsActivity target;

  /**
   * Kept only so unbind can remove the back arrow's listener.
   */
  private View toolbackView;

  public MessageDetailZtXsActivity_ViewBinding(MessageDetailZtXsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailZtXsActivity_ViewBinding(final MessageDetailZtXsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException. The description string only feeds that message.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.kcztmc = Utils.findRequiredViewAsType(source, R.id.kcztmc, "field 'kcztmc'", TextView.class);
    target.msgkcmc = Utils.findRequiredViewAsType(source, R.id.msgkcmc, "field 'msgkcmc'", TextView.class);
    target.msgjdname = Utils.findRequiredViewAsType(source, R.id.msgjdname, "field 'msgjdname'", TextView.class);
    target.msgbanji = Utils.findRequiredViewAsType(source, R.id.msgbanji, "field 'msgbanji'", TextView.class);
    target.msgkssj = Utils.findRequiredViewAsType(source, R.id.msgkssj, "field 'msgkssj'", TextView.class);
    target.msgjssj = Utils.findRequiredViewAsType(source, R.id.msgjssj, "field 'msgjssj'", TextView.class);
    target.msgxgkssj = Utils.findRequiredViewAsType(source, R.id.msgxgkssj, "field 'msgxgkssj'", TextView.class);
    target.msgxgjssj = Utils.findRequiredViewAsType(source, R.id.msgxgjssj, "field 'msgxgjssj'", TextView.class);
    target.messageshbz = Utils.findRequiredViewAsType(source, R.id.messageshbz, "field 'messageshbz'", TextView.class);
    target.kctime = Utils.findRequiredViewAsType(source, R.id.kctime, "field 'kctime'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailZtXsActivity target = this.target;
    // A repeat unbind stops here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.kcztmc = null;
    target.msgkcmc = null;
    target.msgjdname = null;
    target.msgbanji = null;
    target.msgkssj = null;
    target.msgjssj = null;
    target.msgxgkssj = null;
    target.msgxgjssj = null;
    target.messageshbz = null;
    target.kctime = null;

    // The listener captures the target activity, so removing it lets the view drop its reference.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
  }
}
