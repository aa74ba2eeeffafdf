/*
 * Looks up six views of a fragment's layout by id and stores them in the fragment's fields, then
 * on unbind clears those fields so the fragment no longer holds any of those views. The
 * constructor needs the inflated layout as its source, and unbind may run only once per binding.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garlazo.trainingbase.school.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZiYuanFragment_ViewBinding implements Unbinder {
    private ZiYuanFragment target;

    /**
     * Each lookup searches the given root view by id and casts the result to the stated class; a
     * missing view or a wrong type throws with the field name in the message, so the layout must
     * contain all six ids.
     */
    public ZiYuanFragment_ViewBinding(ZiYuanFragment target, View source) {
        this.target = target;

        target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
        target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
        target.productXqTab = Utils.findRequiredViewAsType(source, R.id.product_xq_tab, "field 'productXqTab'", SlidingTabLayout.class);
        target.ziyuanrecyle = Utils.findRequiredViewAsType(source, R.id.ziyuanrecyle, "field 'ziyuanrecyle'", RecyclerView.class);
        target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
        target.productVp = Utils.findRequiredViewAsType(source, R.id.product_vp, "field 'productVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ZiYuanFragment target = this.target;
        // The first unbind nulled the target, so a second call ends here with an exception instead
        // of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titletext = null;
        target.revlayout = null;
        target.productXqTab = null;
        target.ziyuanrecyle = null;
        target.homeSmart = null;
        target.productVp = null;
    }
}
