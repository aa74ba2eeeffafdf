/*
 * Binds the activity's annotated fields to views in its layout and routes clicks on the back icon,
 * submit button and photo button to its onClick. Each view is looked up by id in the source view
 * and cast to the field's type, so a missing view or a wrong type fails at bind time. The three
 * clickable views are also kept here so unbind can remove their listeners after clearing every
 * field.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class StudentLeaveCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private StudentLeaveCourseDetailActivity target;

  /**
   * Kept only so unbind can detach this view's click listener, like the two view fields below.
   */
  private View toolbackView;

  private View coursetjbtnView;

  private View qiandaotpbgView;

  public StudentLeaveCourseDetailActivity_ViewBinding(StudentLeaveCourseDetailActivity target) {
    // Uses the activity window's decor view as the root, so ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public StudentLeaveCourseDetailActivity_ViewBinding(final StudentLeaveCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description goes into the error if the id is missing, and notes that this view serves
    // both a field and the onClick method.
    view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
    target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
    toolbackView = view;
    // DebouncingOnClickListener hands the click to onClick through doClick while dropping rapid
    // repeat clicks.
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
    target.detailkcbz = Utils.findRequiredViewAsType(source, R.id.detailkcbz, "field 'detailkcbz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiandaotpbg, "field 'qiandaotpbg' and method 'onClick'");
    target.qiandaotpbg = Utils.castView(view, R.id.qiandaotpbg, "field 'qiandaotpbg'", TextView.class);
    qiandaotpbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jztext = Utils.findRequiredViewAsType(source, R.id.jztext, "field 'jztext'", TextView.class);
    target.uploadsczlayout = Utils.findRequiredViewAsType(source, R.id.uploadsczlayout, "field 'uploadsczlayout'", LinearLayout.class);
    target.qjlytext = Utils.findRequiredViewAsType(source, R.id.qjlytext, "field 'qjlytext'", TextView.class);
    target.jtpztext = Utils.findRequiredViewAsType(source, R.id.jtpztext, "field 'jtpztext'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentLeaveCourseDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the activity keeps no references to the views.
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
    target.detailkcbz = null;
    target.qiandaotpbg = null;
    target.jztext = null;
    target.uploadsczlayout = null;
    target.qjlytext = null;
    target.jtpztext = null;

    // Removing the listeners stops later clicks from reaching the activity, and dropping the
    // references lets the views be released.
    toolbackView.setOnClickListener(null);
    toolbackView = null;
    coursetjbtnView.setOnClickListener(null);
    coursetjbtnView = null;
    qiandaotpbgView.setOnClickListener(null);
    qiandaotpbgView = null;
  }
}
