/*
 * Binds Mine_SchoolSearchActivity's back image, title, root layout and list by id, and sends
 * back-image clicks to onViewClicked. unbind nulls these fields and the listener, and throws if it
 * is called a second time.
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

public class Mine_SchoolSearchActivity_ViewBinding implements Unbinder {
	private Mine_SchoolSearchActivity target;

	/**
	 * Retained so unbind can remove the listener after the field is nulled.
	 */
	private View toolbackView;

	public Mine_SchoolSearchActivity_ViewBinding(Mine_SchoolSearchActivity target) {
		// Looks up views from the decor view, so the layout must be set first.
		this(target, target.getWindow().getDecorView());
	}

	public Mine_SchoolSearchActivity_ViewBinding(final Mine_SchoolSearchActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.toolback, "field 'toolback' and method 'onViewClicked'");
		target.toolback = Utils.castView(view, R.id.toolback, "field 'toolback'", ImageView.class);
		toolbackView = view;
		// Debounced, so rapid repeat taps trigger onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.xqtitle = Utils.findRequiredViewAsType(source, R.id.xqtitle, "field 'xqtitle'", TextView.class);
		target.revlayoutroot = Utils.findRequiredViewAsType(source, R.id.revlayoutroot, "field 'revlayoutroot'", RelativeLayout.class);
		target.zcfgGrid = Utils.findRequiredViewAsType(source, R.id.zcfg_grid, "field 'zcfgGrid'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		Mine_SchoolSearchActivity target = this.target;
		// A second unbind throws, because target is null after the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolback = null;
		target.xqtitle = null;
		target.revlayoutroot = null;
		target.zcfgGrid = null;

		toolbackView.setOnClickListener(null);
		toolbackView = null;
	}
}
