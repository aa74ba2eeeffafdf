/*
 * Looks up the views of Mine_SchoolActivity's layout by id, stores each one in the activity's
 * fields, and sends clicks on the back image to onViewClicked. Each lookup goes through
 * ButterKnife's Utils against one source view. The one-argument constructor uses the window's
 * decor view as that source, so the layout must already be set. unbind reverses the work: it nulls
 * every field and removes the listener, and a second call throws.
 */
package com.garlazo.trainingbase.school.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.utils.LineWrapLayout;
import com.garlazo.trainingbase.school.utils.SearchEditText;

public class Mine_SchoolActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind; a null value here marks the bindings as already cleared.
	 */
	private Mine_SchoolActivity target;

	/**
	 * Kept so that unbind can still remove the click listener after the activity's field has been
	 * nulled.
	 */
	private View zcfgBackView;

	public Mine_SchoolActivity_ViewBinding(Mine_SchoolActivity target) {
		// Searching from the decor view covers the whole window, so the content view must be set
		// before this runs, or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public Mine_SchoolActivity_ViewBinding(final Mine_SchoolActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if no view with this id exists; the description string only
		// names the field and method in that error.
		view = Utils.findRequiredView(source, R.id.zcfg_back, "field 'zcfgBack' and method 'onViewClicked'");
		// Fails if the found view is not an ImageView.
		target.zcfgBack = Utils.castView(view, R.id.zcfg_back, "field 'zcfgBack'", ImageView.class);
		zcfgBackView = view;
		// The debouncing listener ignores a click that arrives while an earlier one is still
		// pending, so a fast double tap reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The remaining views are only looked up and cast to their field types; none of them gets
		// a listener.
		target.zcfgSearchGjc = Utils.findRequiredViewAsType(source, R.id.zcfg_search_gjc, "field 'zcfgSearchGjc'", SearchEditText.class);
		target.zcfgSearch = Utils.findRequiredViewAsType(source, R.id.zcfg_search, "field 'zcfgSearch'", FrameLayout.class);
		target.zcfgShoucang = Utils.findRequiredViewAsType(source, R.id.zcfg_shoucang, "field 'zcfgShoucang'", ImageView.class);
		target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", FrameLayout.class);
		target.revlayoutroot = Utils.findRequiredViewAsType(source, R.id.revlayoutroot, "field 'revlayoutroot'", RelativeLayout.class);
		target.zcfgGrid = Utils.findRequiredViewAsType(source, R.id.zcfg_grid, "field 'zcfgGrid'", RecyclerView.class);
		target.qingdanSearchHottext = Utils.findRequiredViewAsType(source, R.id.qingdan_search_hottext, "field 'qingdanSearchHottext'", TextView.class);
		target.qingdanSearchHotlayout = Utils.findRequiredViewAsType(source, R.id.qingdan_search_hotlayout, "field 'qingdanSearchHotlayout'", LineWrapLayout.class);
		target.qingdanSearchLishitext = Utils.findRequiredViewAsType(source, R.id.qingdan_search_lishitext, "field 'qingdanSearchLishitext'", TextView.class);
		target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageView.class);
		target.qingdanSearchLishi = Utils.findRequiredViewAsType(source, R.id.qingdan_search_lishi, "field 'qingdanSearchLishi'", LineWrapLayout.class);
		target.qdSearchList = Utils.findRequiredViewAsType(source, R.id.qd_search_list, "field 'qdSearchList'", ListView.class);
		target.productSearchLayout = Utils.findRequiredViewAsType(source, R.id.product_search_layout, "field 'productSearchLayout'", FrameLayout.class);
		target.productSearchLayoutRoot = Utils.findRequiredViewAsType(source, R.id.product_search_layout_root, "field 'productSearchLayoutRoot'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		// A local copy lets the fields be cleared after this.target is set to null.
		Mine_SchoolActivity target = this.target;
		// Guards against unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.zcfgBack = null;
		target.zcfgSearchGjc = null;
		target.zcfgSearch = null;
		target.zcfgShoucang = null;
		target.revlayout = null;
		target.revlayoutroot = null;
		target.zcfgGrid = null;
		target.qingdanSearchHottext = null;
		target.qingdanSearchHotlayout = null;
		target.qingdanSearchLishitext = null;
		target.searchClear = null;
		target.qingdanSearchLishi = null;
		target.qdSearchList = null;
		target.productSearchLayout = null;
		target.productSearchLayoutRoot = null;

		// Dropping the listener breaks the link from the view back to the activity through the
		// anonymous class.
		zcfgBackView.setOnClickListener(null);
		zcfgBackView = null;
	}
}
