/*
 * Connects a QianDaoActivity to its layout. The constructor looks up each view by id inside a root
 * view and stores it in the activity's fields. Three of those views (toolback, qiandaotpbg,
 * qiandaoztbg) get click listeners, and all three forward to the activity's single onClick(View).
 * unbind reverses this by nulling the fields and detaching the listeners. It may run only once per
 * instance, because it throws once target has been cleared.
 */
package com.garlazo.trainingbase.school.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class QianDaoActivity_ViewBinding implements Unbinder {
  private QianDaoActivity target;

  /**
   * Kept apart from the activity field so unbind can still reach the view to detach its listener
   * after the activity fields have been nulled.
   */
  private View toolbackClickView;

  private View qiandaotpbgClickView;

  private View qiandaoztbgClickView;

  public QianDaoActivity_ViewBinding(QianDaoActivity target) {
    // Uses the window's decor view as the search root, so views are found only once the activity's
    // content view has been set; before that, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public QianDaoActivity_ViewBinding(final QianDaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // is not an ImageView; the description string is the text that error carries.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; because all three listeners call the
    // same onClick(View), the activity must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
    target.qiandaotime = Utils.findRequiredViewAsType(source, R.id.qiandaotime, "field 'qiandaotime'", TextView.class);
    target.qiandaodidian = Utils.findRequiredViewAsType(source, R.id.qiandaodidian, "field 'qiandaodidian'", TextView.class);
    target.qiandaotp = Utils.findRequiredViewAsType(source, R.id.qiandaotp, "field 'qiandaotp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qiandaotpbg, "field 'qiandaotpbg' and method 'onClick'");
    target.qiandaotpbg = Utils.castView(view, R.id.qiandaotpbg, "field 'qiandaotpbg'", FrameLayout.class);
    qiandaotpbgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiandaoztbg, "field 'qiandaoztbg' and method 'onClick'");
    target.qiandaoztbg = Utils.castView(view, R.id.qiandaoztbg, "field 'qiandaoztbg'", ImageView.class);
    qiandaoztbgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qiandaotishi = Utils.findRequiredViewAsType(source, R.id.qiandaotishi, "field 'qiandaotishi'", TextView.class);
    target.qiandaotimexs = Utils.findRequiredViewAsType(source, R.id.qiandaotimexs, "field 'qiandaotimexs'", TextView.class);
    target.qiandaodidianxs = Utils.findRequiredViewAsType(source, R.id.qiandaodidianxs, "field 'qiandaodidianxs'", TextView.class);
    target.jztext = Utils.findRequiredViewAsType(source, R.id.jztext, "field 'jztext'", TextView.class);
    target.uploadsczlayout = Utils.findRequiredViewAsType(source, R.id.uploadsczlayout, "field 'uploadsczlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QianDaoActivity target = this.target;
    // A second unbind call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.qiandaotime = null;
    target.qiandaodidian = null;
    target.qiandaotp = null;
    target.qiandaotpbg = null;
    target.qiandaoztbg = null;
    target.qiandaotishi = null;
    target.qiandaotimexs = null;
    target.qiandaodidianxs = null;
    target.jztext = null;
    target.uploadsczlayout = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // activity reachable.
    toolbackClickView.setOnClickListener(null);
    toolbackClickView = null;
    qiandaotpbgClickView.setOnClickListener(null);
    qiandaotpbgClickView = null;
    qiandaoztbgClickView.setOnClickListener(null);
    qiandaoztbgClickView = null;
  }
}
