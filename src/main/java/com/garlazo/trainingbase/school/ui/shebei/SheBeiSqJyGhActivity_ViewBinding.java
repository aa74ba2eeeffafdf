/*
 * Binds the views of SheBeiSqJyGhActivity's layout to its @BindView fields and sends clicks on
 * toolback and coursetjbtn to the activity's onClick, whose switch on the view id tells the two
 * apart. All binding happens in the constructor. unbind reverses it by nulling all eighteen fields
 * and detaching both listeners. The two clickable views are also held here, because the activity's
 * copies are nulled before the listeners are removed. A second unbind throws.
 */
package com.garlazo.trainingbase.school.ui.shebei;

import android.view.View;
import android.widget.Button;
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

public class SheBeiSqJyGhActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are already gone.
   */
  private SheBeiSqJyGhActivity target;

  private View toolbackView;

  private View coursetjbtnView;

  /**
   * Searches from the decor view, so it works only once a content view is set; the activity binds
   * right after baseSetContentView for this reason.
   */
  public SheBeiSqJyGhActivity_ViewBinding(SheBeiSqJyGhActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source and puts the quoted description in that
   * message. castView and findRequiredViewAsType also check the view's class.
   */
  public SheBeiSqJyGhActivity_ViewBinding(final SheBeiSqJyGhActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // Debounced forwarding to onClick. There, the toolback case calls onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.sqjs = Utils.findRequiredViewAsType(source, R.id.sqjs, "field 'sqjs'", TextView.class);
    target.sqjyr = Utils.findRequiredViewAsType(source, R.id.sqjyr, "field 'sqjyr'", TextView.class);
    target.sqbanji = Utils.findRequiredViewAsType(source, R.id.sqbanji, "field 'sqbanji'", TextView.class);
    target.sqxh = Utils.findRequiredViewAsType(source, R.id.sqxh, "field 'sqxh'", TextView.class);
    target.sqjyghsj = Utils.findRequiredViewAsType(source, R.id.sqjyghsj, "field 'sqjyghsj'", TextView.class);
    target.sqjysj = Utils.findRequiredViewAsType(source, R.id.sqjysj, "field 'sqjysj'", TextView.class);
    target.yhxxtext = Utils.findRequiredViewAsType(source, R.id.yhxxtext, "field 'yhxxtext'", TextView.class);
    target.jyxxtext = Utils.findRequiredViewAsType(source, R.id.jyxxtext, "field 'jyxxtext'", TextView.class);
    target.ghsjlayout = Utils.findRequiredViewAsType(source, R.id.ghsjlayout, "field 'ghsjlayout'", LinearLayout.class);
    target.sqjysm = Utils.findRequiredViewAsType(source, R.id.sqjysm, "field 'sqjysm'", TextView.class);
    target.sbsqrecyle = Utils.findRequiredViewAsType(source, R.id.sbsqrecyle, "field 'sbsqrecyle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.coursetjbtn, "field 'coursetjbtn' and method 'onClick'");
    target.coursetjbtn = Utils.castView(view, R.id.coursetjbtn, "field 'coursetjbtn'", Button.class);
    coursetjbtnView = view;
    // Same forwarding. In onClick, this id starts the return submission, but only when a bean was
    // passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sqbanjilayout = Utils.findRequiredViewAsType(source, R.id.sqbanjilayout, "field 'sqbanjilayout'", LinearLayout.class);
    target.sqxuehaolayout = Utils.findRequiredViewAsType(source, R.id.sqxuehaolayout, "field 'sqxuehaolayout'", LinearLayout.class);
    target.nestscroll = Utils.findRequiredViewAsType(source, R.id.nestscroll, "field 'nestscroll'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Capturing target and then clearing it makes a repeated unbind throw rather than act on
    // fields that are already null.
    SheBeiSqJyGhActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.sqjs = null;
    target.sqjyr = null;
    target.sqbanji = null;
    target.sqxh = null;
    target.sqjyghsj = null;
    target.sqjysj = null;
    target.yhxxtext = null;
    target.jyxxtext = null;
    target.ghsjlayout = null;
    target.sqjysm = null;
    target.sbsqrecyle = null;
    target.coursetjbtn = null;
    target.sqbanjilayout = null;
    target.sqxuehaolayout = null;
    target.nestscroll = null;

    // The saved views are used here because the activity's own references were nulled just above.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    coursetjbtnView.setOnClickListener(null);
    coursetjbtnView = null;
  }
}
