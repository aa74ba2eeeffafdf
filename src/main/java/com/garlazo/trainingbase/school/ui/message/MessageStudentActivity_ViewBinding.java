/*
 * Connects a MessageStudentActivity to its layout by filling each view field with the view of the
 * matching id, and makes the back image forward clicks to the activity's onClick. Lookups go
 * through ButterKnife's Utils required-view helpers, which throw when a view is absent or of the
 * wrong type. unbind reverses the binding and may run only once.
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

import com.garlazo.trainingbase.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageStudentActivity_ViewBinding implements Unbinder {
  private MessageStudentActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  private View view2131297159;

  public MessageStudentActivity_ViewBinding(MessageStudentActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageStudentActivity_ViewBinding(final MessageStudentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    view2131297159 = view;
    // The debouncing listener lets a burst of rapid taps run onClick only once.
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
  }

  @Override
  public void unbind() {
    MessageStudentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.messagerecyle = null;
    target.homeSmart = null;

    view2131297159.setOnClickListener(null);
    view2131297159 = null;
  }
}
