/*
 * ButterKnife Unbinder for MessageDetailStudentZtXsActivity. It finds each bound id under a source
 * view, casts it into the activity's field, and sends clicks on the back arrow and the image frame
 * to the activity's onClick. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. unbind nulls every field it set and then removes the two
 * listeners, and a second call throws.
 */
package com.garlazo.trainingbase.school.ui.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class MessageDetailStudentZtXsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which makes a repeat call fail.
   */
  private MessageDetailStudentZtXsActivity target;

  /**
   * This field and the next are kept only so unbind can remove their click listeners.
   */
  private View toolbackView;

  private View qiandaotpbgView;

  public MessageDetailStudentZtXsActivity_ViewBinding(MessageDetailStudentZtXsActivity target) {
    // Searches the entire window tree for the required ids.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailStudentZtXsActivity_ViewBinding(final MessageDetailStudentZtXsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException. The description string only feeds that message.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.msgkcmc = Utils.findRequiredViewAsType(source, R.id.msgkcmc, "field 'msgkcmc'", TextView.class);
    target.msgjdname = Utils.findRequiredViewAsType(source, R.id.msgjdname, "field 'msgjdname'", TextView.class);
    target.msgbanji = Utils.findRequiredViewAsType(source, R.id.msgbanji, "field 'msgbanji'", TextView.class);
    target.msgkssj = Utils.findRequiredViewAsType(source, R.id.msgkssj, "field 'msgkssj'", TextView.class);
    target.msgjssj = Utils.findRequiredViewAsType(source, R.id.msgjssj, "field 'msgjssj'", TextView.class);
    target.messageshbz = Utils.findRequiredViewAsType(source, R.id.messageshbz, "field 'messageshbz'", TextView.class);
    target.kctime = Utils.findRequiredViewAsType(source, R.id.kctime, "field 'kctime'", TextView.class);
    target.messagemc = Utils.findRequiredViewAsType(source, R.id.messagemc, "field 'messagemc'", TextView.class);
    target.msglsname = Utils.findRequiredViewAsType(source, R.id.msglsname, "field 'msglsname'", TextView.class);
    target.msgxggkly = Utils.findRequiredViewAsType(source, R.id.msgxggkly, "field 'msgxggkly'", TextView.class);
    // The image itself gets no listener. Only the frame around it handles taps, which the activity
    // routes to its preview branch.
    target.qiandaotp = Utils.findRequiredViewAsType(source, R.id.qiandaotp, "field 'qiandaotp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qiandaotpbg, "field 'qiandaotpbg' and method 'onClick'");
    target.qiandaotpbg = Utils.castView(view, R.id.qiandaotpbg, "field 'qiandaotpbg'", FrameLayout.class);
    qiandaotpbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailStudentZtXsActivity target = this.target;
    // A repeat unbind stops here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.msgkcmc = null;
    target.msgjdname = null;
    target.msgbanji = null;
    target.msgkssj = null;
    target.msgjssj = null;
    target.messageshbz = null;
    target.kctime = null;
    target.messagemc = null;
    target.msglsname = null;
    target.msgxggkly = null;
    target.qiandaotp = null;
    target.qiandaotpbg = null;

    // The listeners capture the target activity, so removing them lets the views drop their
    // reference to it.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    qiandaotpbgView.setOnClickListener(null);
    qiandaotpbgView = null;
  }
}
