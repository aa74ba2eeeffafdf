/*
 * Looks up the home fragment's views by id, stores them in its fields, and sends clicks on five
 * views to the fragment's single onClick. unbind undoes both. The constructor must run on the
 * inflated layout before the fragment touches any bound field. Each required lookup throws if an
 * id is missing or a view has a different type. unbind works only once.
 */
package com.garlazo.trainingbase.school.ui.teachfragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.garlazo.trainingbase.school.R;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class TeachHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null means the bindings were already released.
   */
  private TeachHomeFragment target;

  /**
   * The click-bound views are kept here so unbind can detach their listeners.
   */
  private View messagetishilayoutView;

  private View qrcodeView;

  private View teachqiandaoView;

  private View teachtiaokeView;

  private View teachshtzView;

  public TeachHomeFragment_ViewBinding(final TeachHomeFragment target, View source) {
    this.target = target;

    target.pagerHeader = Utils.findRequiredViewAsType(source, R.id.pagerHeader, "field 'pagerHeader'", Banner.class);
    target.ci = Utils.findRequiredViewAsType(source, R.id.ci, "field 'ci'", CircleIndicator.class);
    target.homeSmart = Utils.findRequiredViewAsType(source, R.id.home_smart, "field 'homeSmart'", SmartRefreshLayout.class);
    // Field and click binding share one lookup: the view is found once, cast to the field's type,
    // kept for unbind, and then given its listener.
    View view = Utils.findRequiredView(source, R.id.messagetishilayout, "field 'messagetishilayout' and method 'onClick'");
    target.messagetishilayout = Utils.castView(view, R.id.messagetishilayout, "field 'messagetishilayout'", FrameLayout.class);
    messagetishilayoutView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled. All five listeners call the same onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qrcode, "field 'qrcode' and method 'onClick'");
    target.qrcode = Utils.castView(view, R.id.qrcode, "field 'qrcode'", ImageView.class);
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.revlayout = Utils.findRequiredViewAsType(source, R.id.revlayout, "field 'revlayout'", LinearLayout.class);
    target.jrkcrecyle = Utils.findRequiredViewAsType(source, R.id.jrkcrecyle, "field 'jrkcrecyle'", RecyclerView.class);
    target.kczmrecyle = Utils.findRequiredViewAsType(source, R.id.kczmrecyle, "field 'kczmrecyle'", CommonTabLayout.class);
    target.messagetishi = Utils.findRequiredViewAsType(source, R.id.messagetishi, "field 'messagetishi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.teachqiandao, "field 'teachqiandao' and method 'onClick'");
    target.teachqiandao = Utils.castView(view, R.id.teachqiandao, "field 'teachqiandao'", ImageView.class);
    teachqiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teachtiaoke, "field 'teachtiaoke' and method 'onClick'");
    target.teachtiaoke = Utils.castView(view, R.id.teachtiaoke, "field 'teachtiaoke'", ImageView.class);
    teachtiaokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kechengzanwu = Utils.findRequiredViewAsType(source, R.id.kechengzanwu, "field 'kechengzanwu'", ShadowLayout.class);
    target.ksdhtext = Utils.findRequiredViewAsType(source, R.id.ksdhtext, "field 'ksdhtext'", TextView.class);
    target.bzkctext = Utils.findRequiredViewAsType(source, R.id.bzkctext, "field 'bzkctext'", TextView.class);
    // teachshtz is bound only for clicks, so no fragment field is set and teachshtzView is the
    // only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.teachshtz, "method 'onClick'");
    teachshtzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeachHomeFragment target = this.target;
    // Makes unbind one-shot: a second call throws instead of running against cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerHeader = null;
    target.ci = null;
    target.homeSmart = null;
    target.messagetishilayout = null;
    target.titletext = null;
    target.qrcode = null;
    target.revlayout = null;
    target.jrkcrecyle = null;
    target.kczmrecyle = null;
    target.messagetishi = null;
    target.teachqiandao = null;
    target.teachtiaoke = null;
    target.kechengzanwu = null;
    target.ksdhtext = null;
    target.bzkctext = null;

    // The listeners are removed as well as the fields cleared, because each anonymous listener
    // captures the fragment and would keep it reachable through the views.
    messagetishilayoutView.setOnClickListener(null);
    messagetishilayoutView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    teachqiandaoView.setOnClickListener(null);
    teachqiandaoView = null;
    teachtiaokeView.setOnClickListener(null);
    teachtiaokeView = null;
    teachshtzView.setOnClickListener(null);
    teachshtzView = null;
  }
}
