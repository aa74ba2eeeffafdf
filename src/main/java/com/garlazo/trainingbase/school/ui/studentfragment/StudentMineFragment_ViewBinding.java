/*
 * Connects StudentMineFragment to its inflated layout. The constructor finds nineteen views by id,
 * stores them in the fragment's fields, and attaches listeners to seven views that all call the
 * fragment's single onClick. Three of the clickable views are also fields, and four are only click
 * targets. The clicked views are remembered here so unbind can strip their listeners, null all
 * nineteen fields and mark the binding spent. A second unbind throws.
 */
package com.garlazo.trainingbase.school.ui.studentfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class StudentMineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private StudentMineFragment target;

  private View stukcbClick;
  private View stugrzlClick;
  private View tcdllayoutClick;
  private View stuleaveClick;
  private View stumessageClick;
  private View yszclayoutClick;
  private View yhxylayoutClick;

  public StudentMineFragment_ViewBinding(final StudentMineFragment target, View source) {
    this.target = target;

    // Each lookup throws at construction if its id is missing or the view has the wrong type, and
    // the quoted description names the field. The fragment fills these header views from the
    // stored user.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.mineheadiv = Utils.findRequiredViewAsType(source, R.id.mineheadiv, "field 'mineheadiv'", ImageView.class);
    target.mineheadmc = Utils.findRequiredViewAsType(source, R.id.mineheadmc, "field 'mineheadmc'", TextView.class);
    target.mineheadxuehao = Utils.findRequiredViewAsType(source, R.id.mineheadxuehao, "field 'mineheadxuehao'", TextView.class);
    target.mineheadbanji = Utils.findRequiredViewAsType(source, R.id.mineheadbanji, "field 'mineheadbanji'", TextView.class);
    // stukcb, stugrzl and tcdllayout are both fields and click targets. Each is found once, cast
    // for the field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.stukcb, "field 'stukcb' and method 'onClick'");
    target.stukcb = Utils.castView(view, R.id.stukcb, "field 'stukcb'", LinearLayout.class);
    stukcbClick = view;
    // Every listener forwards to target.onClick, which switches on the view id. The debouncing
    // wrapper drops a repeat click that arrives before it re-enables itself, so one tap starts one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stugrzl, "field 'stugrzl' and method 'onClick'");
    target.stugrzl = Utils.castView(view, R.id.stugrzl, "field 'stugrzl'", LinearLayout.class);
    stugrzlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tcdllayout, "field 'tcdllayout' and method 'onClick'");
    target.tcdllayout = Utils.castView(view, R.id.tcdllayout, "field 'tcdllayout'", LinearLayout.class);
    tcdllayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three TextViews show the course numbers that the fragment fills in onCreateView and
    // refreshes in onHiddenChanged.
    target.wkssl = Utils.findRequiredViewAsType(source, R.id.wkssl, "field 'wkssl'", TextView.class);
    target.jxzsl = Utils.findRequiredViewAsType(source, R.id.jxzsl, "field 'jxzsl'", TextView.class);
    target.ywcsl = Utils.findRequiredViewAsType(source, R.id.ywcsl, "field 'ywcsl'", TextView.class);
    target.kcbtext = Utils.findRequiredViewAsType(source, R.id.kcbtext, "field 'kcbtext'", TextView.class);
    target.qjsqtext = Utils.findRequiredViewAsType(source, R.id.qjsqtext, "field 'qjsqtext'", TextView.class);
    target.xxlbtext = Utils.findRequiredViewAsType(source, R.id.xxlbtext, "field 'xxlbtext'", TextView.class);
    target.grzltext = Utils.findRequiredViewAsType(source, R.id.grzltext, "field 'grzltext'", TextView.class);
    target.qtgntext = Utils.findRequiredViewAsType(source, R.id.qtgntext, "field 'qtgntext'", TextView.class);
    target.yszctext = Utils.findRequiredViewAsType(source, R.id.yszctext, "field 'yszctext'", TextView.class);
    target.zcsytext = Utils.findRequiredViewAsType(source, R.id.zcsytext, "field 'zcsytext'", TextView.class);
    target.tcdltext = Utils.findRequiredViewAsType(source, R.id.tcdltext, "field 'tcdltext'", TextView.class);
    // From here on the views are click targets only. The fragment holds no field for them, so this
    // binding reaches each one only through its *Click field.
    view = Utils.findRequiredView(source, R.id.stuleave, "method 'onClick'");
    stuleaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stumessage, "method 'onClick'");
    stumessageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszclayout, "method 'onClick'");
    yszclayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxylayout, "method 'onClick'");
    yhxylayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentMineFragment target = this.target;
    // The check runs before anything is cleared, so a repeated unbind fails without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.mineheadiv = null;
    target.mineheadmc = null;
    target.mineheadxuehao = null;
    target.mineheadbanji = null;
    target.stukcb = null;
    target.stugrzl = null;
    target.tcdllayout = null;
    target.wkssl = null;
    target.jxzsl = null;
    target.ywcsl = null;
    target.kcbtext = null;
    target.qjsqtext = null;
    target.xxlbtext = null;
    target.grzltext = null;
    target.qtgntext = null;
    target.yszctext = null;
    target.zcsytext = null;
    target.tcdltext = null;

    // Detaching the listeners drops the anonymous classes' hold on the captured fragment, which
    // the views would otherwise keep.
    stukcbClick.setOnClickListener(null);
    stukcbClick = null;
    stugrzlClick.setOnClickListener(null);
    stugrzlClick = null;
    tcdllayoutClick.setOnClickListener(null);
    tcdllayoutClick = null;
    stuleaveClick.setOnClickListener(null);
    stuleaveClick = null;
    stumessageClick.setOnClickListener(null);
    stumessageClick = null;
    yszclayoutClick.setOnClickListener(null);
    yszclayoutClick = null;
    yhxylayoutClick.setOnClickListener(null);
    yhxylayoutClick = null;
  }
}
