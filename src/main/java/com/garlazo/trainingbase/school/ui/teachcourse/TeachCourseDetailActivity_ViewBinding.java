/*
 * Binds the activity's annotated fields and click handler for Butter Knife. The constructor finds
 * each view by id in a root view, casts it to the field's type and stores it in the activity.
 * Clickable views get a DebouncingOnClickListener that forwards to the activity's onClick. It
 * keeps those four clickable views so that unbind can later clear every field and remove the
 * listeners.
 */
package com.garlazo.trainingbase.school.ui.teachcourse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class TeachCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can be detected.
   */
  private TeachCourseDetailActivity target;

  private View toolbackView;

  private View coursetjbtnView;

  private View detailxgkssjlayoutView;

  private View detailxgjssjlayoutView;

  public TeachCourseDetailActivity_ViewBinding(TeachCourseDetailActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TeachCourseDetailActivity_ViewBinding(final TeachCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with an exception that names the field and method
    // in this description. castView fails in the same way if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // The debouncing listener ignores a click that comes too close after an earlier one, so a fast
    // double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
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
    target.detailkcmc = Utils.findRequiredViewAsType(source, R.id.detailkcmc, "field 'detailkcmc'", TextView.class);
    target.detailkssj = Utils.findRequiredViewAsType(source, R.id.detailkssj, "field 'detailkssj'", TextView.class);
    target.detailjssj = Utils.findRequiredViewAsType(source, R.id.detailjssj, "field 'detailjssj'", TextView.class);
    target.detailjdmc = Utils.findRequiredViewAsType(source, R.id.detailjdmc, "field 'detailjdmc'", TextView.class);
    target.detailbanji = Utils.findRequiredViewAsType(source, R.id.detailbanji, "field 'detailbanji'", TextView.class);
    target.detailxgkssj = Utils.findRequiredViewAsType(source, R.id.detailxgkssj, "field 'detailxgkssj'", TextView.class);
    target.detailxgjssj = Utils.findRequiredViewAsType(source, R.id.detailxgjssj, "field 'detailxgjssj'", TextView.class);
    target.detailkcbz = Utils.findRequiredViewAsType(source, R.id.detailkcbz, "field 'detailkcbz'", TextView.class);
    target.tkxqtext = Utils.findRequiredViewAsType(source, R.id.tkxqtext, "field 'tkxqtext'", TextView.class);
    target.qjlytext = Utils.findRequiredViewAsType(source, R.id.qjlytext, "field 'qjlytext'", TextView.class);
    // These two layouts are bound only for their click, so no activity field is set; the view is
    // kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.detailxgkssjlayout, "method 'onClick'");
    detailxgkssjlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailxgjssjlayout, "method 'onClick'");
    detailxgjssjlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeachCourseDetailActivity target = this.target;
    // unbind works only once; a second call throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolback = null;
    target.titletext = null;
    target.revlayout = null;
    target.coursetext = null;
    target.coursetextsl = null;
    target.coursetjbtn = null;
    target.detailkcmc = null;
    target.detailkssj = null;
    target.detailjssj = null;
    target.detailjdmc = null;
    target.detailbanji = null;
    target.detailxgkssj = null;
    target.detailxgjssj = null;
    target.detailkcbz = null;
    target.tkxqtext = null;
    target.qjlytext = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which refer back to
    // the activity.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    coursetjbtnView.setOnClickListener(null);
    coursetjbtnView = null;
    detailxgkssjlayoutView.setOnClickListener(null);
    detailxgkssjlayoutView = null;
    detailxgjssjlayoutView.setOnClickListener(null);
    detailxgjssjlayoutView = null;
  }
}
