/*
 * Connects AdminMineFragment's fields and click handler to a view tree. The constructor looks up
 * each required view by id and assigns the eight view fields, one ImageView and seven TextViews.
 * It also attaches a debouncing click listener to four entries, all of which forward to
 * target.onClick. unbind reverses all of this in one pass and can run only once.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class AdminMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses a null value here to detect a second call.
   */
  private AdminMineFragment target;

  /**
   * The four click views are kept only so unbind can remove their listeners.
   */
  private View adminxxlbView;

  private View admintcdlView;

  private View yszclayoutView;

  private View yhxylayoutView;

  public AdminMineFragment_ViewBinding(final AdminMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titleText'", TextView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.mineheadiv, "field 'headImage'", ImageView.class);
    target.headName = Utils.findRequiredViewAsType(source, R.id.mineheadmc, "field 'headName'", TextView.class);
    target.xxlbText = Utils.findRequiredViewAsType(source, R.id.xxlbtext, "field 'xxlbText'", TextView.class);
    target.qtgnText = Utils.findRequiredViewAsType(source, R.id.qtgntext, "field 'qtgnText'", TextView.class);
    target.yszcText = Utils.findRequiredViewAsType(source, R.id.yszctext, "field 'yszcText'", TextView.class);
    target.zcsyText = Utils.findRequiredViewAsType(source, R.id.zcsytext, "field 'zcsyText'", TextView.class);
    target.tcdlText = Utils.findRequiredViewAsType(source, R.id.tcdltext, "field 'tcdlText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adminxxlb, "method 'onClick'");
    adminxxlbView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a double tap does not open two activities or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.admintcdl, "method 'onClick'");
    admintcdlView = view;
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
    AdminMineFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.headImage = null;
    target.headName = null;
    target.xxlbText = null;
    target.qtgnText = null;
    target.yszcText = null;
    target.zcsyText = null;
    target.tcdlText = null;

    // Removing the listeners drops their references to the fragment, so the view tree no longer
    // holds it.
    adminxxlbView.setOnClickListener(null);
    adminxxlbView = null;
    admintcdlView.setOnClickListener(null);
    admintcdlView = null;
    yszclayoutView.setOnClickListener(null);
    yszclayoutView = null;
    yhxylayoutView.setOnClickListener(null);
    yhxylayoutView = null;
  }
}
