/*
 * Connects ZiYuanListActivity's layout to its five view fields and sends clicks on toolback to the
 * activity's onClick. The two-argument constructor does the required lookups, and unbind nulls the
 * fields, detaches the listener and may run only once.
 */
package com.garlazo.trainingbase.school.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZiYuanListActivity_ViewBinding implements Unbinder {
    private ZiYuanListActivity target;

    private View toolbackView;

    public ZiYuanListActivity_ViewBinding(ZiYuanListActivity target) {
        // The decor view is the search root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ZiYuanListActivity_ViewBinding(final ZiYuanListActivity target, View source) {
        this.target = target;

        View view;
        // The toolback view is kept in toolbackView so unbind can later remove its listener.
        view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
        target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
        toolbackView = view;
        // The debouncing listener ignores a rapid repeat click, so onClick does not run twice for
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
        target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
        target.zylistrecyle = Utils.findRequiredViewAsType(source, R.id.zylistrecyle, "field 'zylistrecyle'", RecyclerView.class);
        target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ZiYuanListActivity target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolback = null;
        target.titletext = null;
        target.revlayout = null;
        target.zylistrecyle = null;
        target.homeSmart = null;

        // Detaching the listener drops the anonymous class that holds the activity.
        toolbackView.setOnClickListener(null);
        toolbackView = null;
    }
}
