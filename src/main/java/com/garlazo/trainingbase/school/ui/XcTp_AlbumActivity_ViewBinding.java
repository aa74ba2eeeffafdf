/*
 * Connects the album screen's layout to XcTp_AlbumActivity by looking up seven required views by
 * id, storing each in the activity's field, and sending clicks on three of them to onViewClicked.
 * The two-argument constructor does all the lookups and keeps the three clickable views in its own
 * fields. unbind later uses those fields to remove the listeners, and it can run only once per
 * binding.
 */
package com.garlazo.trainingbase.school.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;

public class XcTp_AlbumActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a second unbind call is detected.
     */
    private XcTp_AlbumActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still reach these views and detach their
     * listeners after the activity's references are nulled.
     */
    private View mineYijianBackView;
    private View photoScboxView;
    private View photoRoateView;

    public XcTp_AlbumActivity_ViewBinding(XcTp_AlbumActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public XcTp_AlbumActivity_ViewBinding(final XcTp_AlbumActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message thrown when the id is missing under
        // source.
        view = Utils.findRequiredView(source, R.id.mine_yijian_back, "field 'mineYijianBack' and method 'onViewClicked'");
        target.mineYijianBack = Utils.castView(view, R.id.mine_yijian_back, "field 'mineYijianBack'", ImageView.class);
        mineYijianBackView = view;
        // The debouncing listener drops a rapid repeat click, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share this handler, so the activity has to tell them
                // apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one call and are not kept in
        // this binding.
        target.xqtitle = Utils.findRequiredViewAsType(source, R.id.xqtitle, "field 'xqtitle'", TextView.class);
        target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", RelativeLayout.class);
        target.photoVp = Utils.findRequiredViewAsType(source, R.id.photo_vp, "field 'photoVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.photo_scbox, "field 'photoScbox' and method 'onViewClicked'");
        target.photoScbox = Utils.castView(view, R.id.photo_scbox, "field 'photoScbox'", CheckBox.class);
        photoScboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_roate, "field 'photoRoate' and method 'onViewClicked'");
        target.photoRoate = Utils.castView(view, R.id.photo_roate, "field 'photoRoate'", ImageView.class);
        photoRoateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.photoRecyle = Utils.findRequiredViewAsType(source, R.id.photo_recyle, "field 'photoRecyle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        XcTp_AlbumActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineYijianBack = null;
        target.xqtitle = null;
        target.revlayout = null;
        target.photoVp = null;
        target.photoScbox = null;
        target.photoRoate = null;
        target.photoRecyle = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        mineYijianBackView.setOnClickListener(null);
        mineYijianBackView = null;
        photoScboxView.setOnClickListener(null);
        photoScboxView = null;
        photoRoateView.setOnClickListener(null);
        photoRoateView = null;
    }
}
