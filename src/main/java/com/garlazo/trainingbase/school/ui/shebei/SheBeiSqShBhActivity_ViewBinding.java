/*
 * Binds each view field of SheBeiSqShBhActivity by resource ID from a root view, and routes the
 * toolback click to the activity's onClick. The one-argument constructor uses the window's decor
 * view as the root, so the content view must already be set. The unbind method nulls every bound
 * field and removes the click listener. It works once; a second call throws.
 */
package com.garlazo.trainingbase.school.ui.shebei;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class SheBeiSqShBhActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the bindings as already cleared.
     */
    private SheBeiSqShBhActivity target;

    /**
     * Kept only so that unbind can detach its click listener.
     */
    private View toolbackView;

    public SheBeiSqShBhActivity_ViewBinding(SheBeiSqShBhActivity target) {
        // Delegates with the decor view as the root. Each findRequired call throws if its ID is
        // absent from that tree or the view has the wrong type.
        this(target, target.getWindow().getDecorView());
    }

    public SheBeiSqShBhActivity_ViewBinding(final SheBeiSqShBhActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the exception message when the view is missing or
        // cannot be cast.
        view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onClick'");
        target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
        toolbackView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls onClick once.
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
        target.sqjysm = Utils.findRequiredViewAsType(source, R.id.sqjysm, "field 'sqjysm'", TextView.class);
        target.bhly = Utils.findRequiredViewAsType(source, R.id.bhly, "field 'bhly'", TextView.class);
        target.sbsqrecyle = Utils.findRequiredViewAsType(source, R.id.sbsqrecyle, "field 'sbsqrecyle'", RecyclerView.class);
        target.sqbanjilayout = Utils.findRequiredViewAsType(source, R.id.sqbanjilayout, "field 'sqbanjilayout'", LinearLayout.class);
        target.sqxuehaolayout = Utils.findRequiredViewAsType(source, R.id.sqxuehaolayout, "field 'sqxuehaolayout'", LinearLayout.class);
        // The layout ID sbsqbhlayout is bound to the field named cardView, so the field and ID
        // names differ here.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.sbsqbhlayout, "field 'cardView'", CardView.class);
        target.nestscroll = Utils.findRequiredViewAsType(source, R.id.nestscroll, "field 'nestscroll'", NestedScrollView.class);
        target.yhxxtext = Utils.findRequiredViewAsType(source, R.id.yhxxtext, "field 'yhxxtext'", TextView.class);
        target.jyxxtext = Utils.findRequiredViewAsType(source, R.id.jyxxtext, "field 'jyxxtext'", TextView.class);
        target.bhlytext = Utils.findRequiredViewAsType(source, R.id.bhlytext, "field 'bhlytext'", TextView.class);
    }

    @Override
    public void unbind() {
        SheBeiSqShBhActivity target = this.target;
        // Guards against unbinding twice, since target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolback = null;
        target.titletext = null;
        target.revlayout = null;
        target.sqjs = null;
        target.sqjyr = null;
        target.sqbanji = null;
        target.sqxh = null;
        target.sqjysm = null;
        target.bhly = null;
        target.sbsqrecyle = null;
        target.sqbanjilayout = null;
        target.sqxuehaolayout = null;
        target.cardView = null;
        target.nestscroll = null;
        target.yhxxtext = null;
        target.jyxxtext = null;
        target.bhlytext = null;

        // Removing the listener releases the anonymous class that holds a reference to the
        // activity.
        toolbackView.setOnClickListener(null);
        toolbackView = null;
    }
}
