/*
 * Connects StuUpLoadActivity's annotated fields and click handler to the views in its window. The
 * constructor finds each view by ID through butterknife's Utils, which throws with the given
 * description when a view is missing or of the wrong type. Clicks on toolback, qiandaotpbg and
 * takebtn reach the activity's onClick through debouncing listeners. unbind reverses all of this
 * and may run only once.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class StuUpLoadActivity_ViewBinding implements Unbinder {
    private StuUpLoadActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View toolbackClick;
    private View qiandaotpbgClick;
    private View takebtnClick;

    public StuUpLoadActivity_ViewBinding(StuUpLoadActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StuUpLoadActivity_ViewBinding(final StuUpLoadActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
        target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
        toolbackClick = view;
        // Clicks arriving before the debouncing listener re-enables are dropped; the rest reach
        // onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handlers only need a typed lookup.
        target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
        target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
        target.uploadrecyle = Utils.findRequiredViewAsType(source, R.id.uploadrecyle, "field 'uploadrecyle'", RecyclerView.class);
        target.uploadrecylezuyuan = Utils.findRequiredViewAsType(source, R.id.uploadrecylezuyuan, "field 'uploadrecylezuyuan'", RecyclerView.class);
        target.uploadzhanwei = Utils.findRequiredViewAsType(source, R.id.uploadzhanwei, "field 'uploadzhanwei'", ImageView.class);
        target.qiandaotp = Utils.findRequiredViewAsType(source, R.id.qiandaotp, "field 'qiandaotp'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.qiandaotpbg, "field 'qiandaotpbg' and method 'onClick'");
        target.qiandaotpbg = Utils.castView(view, R.id.qiandaotpbg, "field 'qiandaotpbg'", FrameLayout.class);
        qiandaotpbgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.uploadsczlayout = Utils.findRequiredViewAsType(source, R.id.uploadsczlayout, "field 'uploadsczlayout'", LinearLayout.class);
        target.jztext = Utils.findRequiredViewAsType(source, R.id.jztext, "field 'jztext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.takebtn, "field 'takebtn' and method 'onClick'");
        target.takebtn = Utils.castView(view, R.id.takebtn, "field 'takebtn'", Button.class);
        takebtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StuUpLoadActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity's null checks on uploadsczlayout as the only
        // guard against unbound views.
        target.toolback = null;
        target.titletext = null;
        target.revlayout = null;
        target.uploadrecyle = null;
        target.uploadrecylezuyuan = null;
        target.uploadzhanwei = null;
        target.qiandaotp = null;
        target.qiandaotpbg = null;
        target.uploadsczlayout = null;
        target.jztext = null;
        target.takebtn = null;

        // Removing the listeners ends the views' references back to the activity.
        toolbackClick.setOnClickListener(null);
        toolbackClick = null;
        qiandaotpbgClick.setOnClickListener(null);
        qiandaotpbgClick = null;
        takebtnClick.setOnClickListener(null);
        takebtnClick = null;
    }
}
