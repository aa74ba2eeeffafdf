/*
 * Binds the profile fragment's nine label and image fields from the inflated layout, and attaches
 * click listeners to five more views that forward to the fragment's onClick. The constructor runs
 * from ButterKnife.bind in onCreateView. unbind, called from onDestroyView, clears the fields and
 * removes the listeners, and it can run only once.
 */
package com.garlazo.trainingbase.school.ui.teachfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class TeachMineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; null marks bindings that were already released.
   */
  private TeachMineFragment target;

  /**
   * The five click views have no matching fragment fields, so these references are the only way
   * unbind can reach them to remove their listeners.
   */
  private View teachkcbView;

  private View teachxxlbView;

  private View teachtcdlView;

  private View yszclayoutView;

  private View yhxylayoutView;

  public TeachMineFragment_ViewBinding(final TeachMineFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of the wrong type, so the layout
    // passed in must contain every id used here.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.mineheadiv = Utils.findRequiredViewAsType(source, R.id.mineheadiv, "field 'mineheadiv'", ImageView.class);
    target.mineheadmc = Utils.findRequiredViewAsType(source, R.id.mineheadmc, "field 'mineheadmc'", TextView.class);
    target.kcbtext = Utils.findRequiredViewAsType(source, R.id.kcbtext, "field 'kcbtext'", TextView.class);
    target.xxlbtext = Utils.findRequiredViewAsType(source, R.id.xxlbtext, "field 'xxlbtext'", TextView.class);
    target.qtgntext = Utils.findRequiredViewAsType(source, R.id.qtgntext, "field 'qtgntext'", TextView.class);
    target.yszctext = Utils.findRequiredViewAsType(source, R.id.yszctext, "field 'yszctext'", TextView.class);
    target.zcsytext = Utils.findRequiredViewAsType(source, R.id.zcsytext, "field 'zcsytext'", TextView.class);
    target.tcdltext = Utils.findRequiredViewAsType(source, R.id.tcdltext, "field 'tcdltext'", TextView.class);
    // Each listener forwards to the fragment's single onClick, which switches on view id; an id
    // added here must also be handled there.
    View view = Utils.findRequiredView(source, R.id.teachkcb, "method 'onClick'");
    teachkcbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teachxxlb, "method 'onClick'");
    teachxxlbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teachtcdl, "method 'onClick'");
    teachtcdlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszclayout, "method 'onClick'");
    yszclayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxylayout, "method 'onClick'");
    yhxylayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeachMineFragment target = this.target;
    // A second unbind throws instead of running against cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.mineheadiv = null;
    target.mineheadmc = null;
    target.kcbtext = null;
    target.xxlbtext = null;
    target.qtgntext = null;
    target.yszctext = null;
    target.zcsytext = null;
    target.tcdltext = null;

    // The listeners capture the fragment, so removing them keeps the views from holding it after
    // the bindings are released.
    teachkcbView.setOnClickListener(null);
    teachkcbView = null;
    teachxxlbView.setOnClickListener(null);
    teachxxlbView = null;
    teachtcdlView.setOnClickListener(null);
    teachtcdlView = null;
    yszclayoutView.setOnClickListener(null);
    yszclayoutView = null;
    yhxylayoutView.setOnClickListener(null);
    yhxylayoutView = null;
  }
}
