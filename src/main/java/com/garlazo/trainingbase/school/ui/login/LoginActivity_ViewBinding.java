/*
 * Binds the login screen's views by id into LoginActivity's fields and sends clicks on five views
 * to its onClick. unbind reverses both steps. The constructor must run after setContentView, since
 * it searches the decor view for the ids.
 */
package com.garlazo.trainingbase.school.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.utils.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View loginbtnView;

  private View ykfwView;

  private View schoollayoutView;

  private View loginYszcView;

  private View loginYhxyView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole screen
   * layout.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, and the quoted text names the
    // field in that error.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", ClearEditText.class);
    target.usermm = Utils.findRequiredViewAsType(source, R.id.usermm, "field 'usermm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginbtn, "field 'loginbtn' and method 'onClick'");
    target.loginbtn = Utils.castView(view, R.id.loginbtn, "field 'loginbtn'", TextView.class);
    loginbtnView = view;
    // The debouncing listener ignores a click that follows too closely after the previous one, so
    // a double tap does not send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ykfw, "field 'ykfw' and method 'onClick'");
    target.ykfw = Utils.castView(view, R.id.ykfw, "field 'ykfw'", TextView.class);
    ykfwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.logintext = Utils.findRequiredViewAsType(source, R.id.logintext, "field 'logintext'", TextView.class);
    target.schoolname = Utils.findRequiredViewAsType(source, R.id.schoolname, "field 'schoolname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.schoollayout, "field 'schoollayout' and method 'onClick'");
    target.schoollayout = Utils.castView(view, R.id.schoollayout, "field 'schoollayout'", LinearLayout.class);
    schoollayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.logincode = Utils.findRequiredViewAsType(source, R.id.logincode, "field 'logincode'", CheckBox.class);
    target.xxtext = Utils.findRequiredViewAsType(source, R.id.xxtext, "field 'xxtext'", TextView.class);
    target.yhmtext = Utils.findRequiredViewAsType(source, R.id.yhmtext, "field 'yhmtext'", TextView.class);
    target.mmtext = Utils.findRequiredViewAsType(source, R.id.mmtext, "field 'mmtext'", TextView.class);
    target.yszcbox = Utils.findRequiredViewAsType(source, R.id.yszc_box, "field 'yszcbox'", CheckBox.class);
    // The agreement and policy links get only a click listener, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.login_yszc, "method 'onClick'");
    loginYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_yhxy, "method 'onClick'");
    loginYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.usermm = null;
    target.loginbtn = null;
    target.ykfw = null;
    target.logintext = null;
    target.schoolname = null;
    target.schoollayout = null;
    target.logincode = null;
    target.xxtext = null;
    target.yhmtext = null;
    target.mmtext = null;
    target.yszcbox = null;

    // Removing the listeners drops their references to the activity through target.
    loginbtnView.setOnClickListener(null);
    loginbtnView = null;
    ykfwView.setOnClickListener(null);
    ykfwView = null;
    schoollayoutView.setOnClickListener(null);
    schoollayoutView = null;
    loginYszcView.setOnClickListener(null);
    loginYszcView = null;
    loginYhxyView.setOnClickListener(null);
    loginYhxyView = null;
  }
}
