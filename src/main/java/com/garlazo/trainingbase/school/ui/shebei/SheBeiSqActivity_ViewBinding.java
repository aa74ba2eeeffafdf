/*
 * Looks up the views of SheBeiSqActivity's layout by id, stores them in the activity's fields, and
 * sends clicks on toolback, shebeixuanze and coursetjbtn to the activity's one onClick method. The
 * constructor does all of the binding at once. unbind reverses it: it nulls every field the
 * constructor set and detaches the three click listeners. The three clickable views are also kept
 * in this object's own fields, because unbind still needs them after the activity's fields are
 * nulled. Only one unbind call is allowed per instance.
 */
package com.garlazo.trainingbase.school.ui.shebei;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class SheBeiSqActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and a null value is what marks the bindings as
   * already cleared.
   */
  private SheBeiSqActivity target;

  /**
   * Kept so that unbind can detach the click listener. The next two fields serve the same purpose.
   */
  private View toolbackView;

  private View shebeixuanzeView;

  private View coursetjbtnView;

  /**
   * Searches from the activity's window decor view, so the content view must already be set when
   * this runs.
   */
  public SheBeiSqActivity_ViewBinding(SheBeiSqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from source and puts the quoted description in its
   * message; castView checks the view's class. Fields are bound in order, so a missing view stops
   * the constructor before any later field is set.
   */
  public SheBeiSqActivity_ViewBinding(final SheBeiSqActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // Debounced listener that passes the clicked view to target.onClick. The same method serves
    // all three clickable views, so it has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only display content get no listener. findRequiredViewAsType does the lookup and
    // the cast in one call.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.sqjs = Utils.findRequiredViewAsType(source, R.id.sqjs, "field 'sqjs'", TextView.class);
    target.sqjyr = Utils.findRequiredViewAsType(source, R.id.sqjyr, "field 'sqjyr'", TextView.class);
    target.sqbanji = Utils.findRequiredViewAsType(source, R.id.sqbanji, "field 'sqbanji'", TextView.class);
    target.sqxh = Utils.findRequiredViewAsType(source, R.id.sqxh, "field 'sqxh'", TextView.class);
    target.sbsqrecyle = Utils.findRequiredViewAsType(source, R.id.sbsqrecyle, "field 'sbsqrecyle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shebeixuanze, "field 'shebeixuanze' and method 'onClick'");
    target.shebeixuanze = Utils.castView(view, R.id.shebeixuanze, "field 'shebeixuanze'", TextView.class);
    shebeixuanzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coursetext = Utils.findRequiredViewAsType(source, R.id.coursetext, "field 'coursetext'", EditText.class);
    target.coursetextsl = Utils.findRequiredViewAsType(source, R.id.coursetextsl, "field 'coursetextsl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coursetjbtn, "field 'coursetjbtn' and method 'onClick'");
    target.coursetjbtn = Utils.castView(view, R.id.coursetjbtn, "field 'coursetjbtn'", Button.class);
    coursetjbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sqbanjilayout = Utils.findRequiredViewAsType(source, R.id.sqbanjilayout, "field 'sqbanjilayout'", LinearLayout.class);
    target.sqxuehaolayout = Utils.findRequiredViewAsType(source, R.id.sqxuehaolayout, "field 'sqxuehaolayout'", LinearLayout.class);
    target.nestscroll = Utils.findRequiredViewAsType(source, R.id.nestscroll, "field 'nestscroll'", NestedScrollView.class);
    target.sbqdmrxs = Utils.findRequiredViewAsType(source, R.id.sbqdmrxs, "field 'sbqdmrxs'", TextView.class);
    target.qjlytext = Utils.findRequiredViewAsType(source, R.id.qjlytext, "field 'qjlytext'", TextView.class);
    target.yhxxtext = Utils.findRequiredViewAsType(source, R.id.yhxxtext, "field 'yhxxtext'", TextView.class);
    target.sbsqfgx = Utils.findRequiredViewAsType(source, R.id.sbsqfgx, "field 'sbsqfgx'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared. A second unbind therefore finds
    // null and throws instead of touching the views again.
    SheBeiSqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.sqjs = null;
    target.sqjyr = null;
    target.sqbanji = null;
    target.sqxh = null;
    target.sbsqrecyle = null;
    target.shebeixuanze = null;
    target.coursetext = null;
    target.coursetextsl = null;
    target.coursetjbtn = null;
    target.sqbanjilayout = null;
    target.sqxuehaolayout = null;
    target.nestscroll = null;
    target.sbqdmrxs = null;
    target.qjlytext = null;
    target.yhxxtext = null;
    target.sbsqfgx = null;

    // Listeners are removed through the saved views because the activity's fields were already
    // nulled above.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    shebeixuanzeView.setOnClickListener(null);
    shebeixuanzeView = null;
    coursetjbtnView.setOnClickListener(null);
    coursetjbtnView = null;
  }
}
