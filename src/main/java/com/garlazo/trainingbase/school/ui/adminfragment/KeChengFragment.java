/*
 * Loads the user's practical courses through ShiXunViewModel into listGarlaZo. It filters them by
 * the selected status tab into listlinshiGarlaZo and lists them in a RecyclerView whose rows open
 * StudentCourseActivity. onCreateView builds the list and tabs first, and only when the user table
 * has rows does it subscribe to the ViewModel, request data by account ID and wire
 * pull-to-refresh. Each response refills listGarlaZo and reruns the filter for the current tab,
 * while a tab switch reruns the filter without a new request. onResume requests again once
 * whenever the shared DanLiBean flag is 1.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.gsonmodel.GsonPracticalModel;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;
import com.garlazo.trainingbase.school.ui.studentcourse.StudentCourseActivity;
import com.garlazo.trainingbase.school.utils.CusTomDialog;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.viewmodel.ShiXunViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the logged-in user's courses, filtered by three status tabs. With no stored user it shows
 * the login prompt (kechengWdllayout) instead and never creates the ViewModel, so
 * shiXunViewGarlaZoModel stays null.
 */
public class KeChengFragment extends Fragment {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only valid
     * between those two calls.
     */
    private Unbinder unbinder;
    /**
     * Tab titles, read by index each time a tab entity is asked for its title, so editing this
     * list later changes the titles shown.
     */
    private List<String> listHySwarehor=new ArrayList<>();
    private ShiXunViewModel shiXunViewGarlaZoModel;
    /**
     * Starts at 0 in initGarlaZoFresh and is set to 1 on the first pull, with no reset afterwards,
     * so every later response, including one started by onResume, also calls finishRefresh.
     */
    private int isHySwareshuaxin;//用于判断   1为手动刷新
    /**
     * Shown when the first request starts and dismissed by the observer on success and on failure
     * alike.
     */
    private CusTomDialog cusTomGarlaZoDialog;
    private CustomToast customGarlaZoToast;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.product_xq_tab)
    CommonTabLayout productXqTab;
    @BindView(R.id.kechengrecyle)
    RecyclerView kechengrecyle;
    /**
     * Wraps listlinshiGarlaZo directly, so refilling that list and notifying this adapter is how
     * the rows change.
     */
    private JianKongAdapter jrkcGarlaZoAdapter;
    /**
     * Created as an ArrayList, which is what lets the cast in initHySwaretab succeed.
     */
    private List<CustomTabEntity> listHySwaretab=new ArrayList<>();
    /**
     * listGarlaZo holds the full server result. listlinshiGarlaZo is the filtered subset that the
     * adapter holds, so it is only changed in place (clear/add) and never reassigned.
     */
    private List<GsonPracticalModel.DATABean> listGarlaZo=new ArrayList<>();
    private List<GsonPracticalModel.DATABean> listlinshiGarlaZo=new ArrayList<>();
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.kecheng_wdllayout)
    LinearLayout kechengWdllayout;
    @BindView(R.id.kcdlzh)
    TextView kcdlzh;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root element's own layout_* attributes are not applied; the view
        // is attached by the fragment manager after return.
        View root = inflater.inflate(R.layout.fragment_kecheng, null);
        // Must run before any bound field is touched, and throws if the layout lacks one of the
        // required ids.
        unbinder = ButterKnife.bind(this,root);
        cusTomGarlaZoDialog=new CusTomDialog(requireActivity());
        customGarlaZoToast=new CustomToast(requireActivity());
        titletext.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showTitle(requireActivity(),revlayout,null,null,titletext,null);
        // The recycler and tabs must be set up before any load, because initGarlaZoData reads
        // productXqTab's current tab and notifies jrkcGarlaZoAdapter.
        initHySwarerecyle();
        initHySwaretab();
        // If getUserDao returns null, neither branch runs: both views keep the visibility set in
        // the layout and no load starts.
        if (DbManager.getInstance(requireActivity()).getUserDao()!=null) {
            if (DbManager.getInstance(requireActivity()).getUserDao().getUserCount()>0){
                kechengrecyle.setVisibility(View.VISIBLE);
                kechengWdllayout.setVisibility(View.GONE);
                initViewGarlaZoModel();
                initGarlaZoFresh();
            }else {
                kechengrecyle.setVisibility(View.GONE);
                kechengWdllayout.setVisibility(View.VISIBLE);
            }
        }

        return root;
    }

    private void initViewGarlaZoModel() {
        // Shown before subscribing, because an already loaded activity-scoped LiveData can deliver
        // its value as soon as the view starts.
        cusTomGarlaZoDialog.show();
        // The ViewModel is scoped to the activity, not this fragment, so other fragments of the
        // same activity share this instance. The observer is tied to this fragment's view.
        shiXunViewGarlaZoModel=new ViewModelProvider(requireActivity()).get(ShiXunViewModel.class);
        shiXunViewGarlaZoModel.getSxInfo().observe(getViewLifecycleOwner(),resource -> {
            cusTomGarlaZoDialog.dismiss();
            // CODE 1 means success with DATA filled; any other code passes MESSAGE to the toast
            // and leaves the previous list as it was.
            if (resource.CODE==1){
                listGarlaZo.clear();
                listGarlaZo.addAll(resource.DATA);
                // Reusing the current tab keeps the user's filter after a reload instead of
                // jumping back to the first tab.
                initGarlaZoData(productXqTab.getCurrentTab());
                if (isHySwareshuaxin==1){
                    homeSmart.finishRefresh();
                }
            }else {
                customGarlaZoToast.show(resource.MESSAGE,1000);
                if (isHySwareshuaxin==1){
                    homeSmart.finishRefresh();
                }
            }
        });
        // The account ID of the stored user is the only request parameter, and the result comes
        // back through the observer above.
        shiXunViewGarlaZoModel.setSxInfo(MyApplication.getUser_2().getAccountID());

    }
    /**
     * Maps a tab position to server ZT values: tab 0 keeps ZT 0 and 1, tab 1 keeps ZT 2, tab 2
     * keeps ZT 3 (position + 1). An empty listGarlaZo leaves an empty list.
     */
    private void initGarlaZoData(int ZT){
        listlinshiGarlaZo.clear();
        // Example: with ZT values 0, 1, 2, 3, 3 in listGarlaZo, tab 0 shows two rows, tab 1 one
        // row and tab 2 two rows.
        for (GsonPracticalModel.DATABean dataBean:listGarlaZo) {
            if (ZT==0){
                if (dataBean.getZT()==0||dataBean.getZT()==1){
                    listlinshiGarlaZo.add(dataBean);
                }
            }else {
                if (dataBean.getZT()==ZT+1){
                    listlinshiGarlaZo.add(dataBean);
                }
            }
        }
        // A full refresh is used because the whole filtered list has been replaced.
        jrkcGarlaZoAdapter.notifyDataSetChanged();
    }

    private void initGarlaZoFresh() {
        MyApplication.getInstance().initFresh(homeSmart,requireActivity());
        // Resets the flag so the first response, from initViewGarlaZoModel, does not try to end a
        // refresh.
        isHySwareshuaxin=0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isHySwareshuaxin=1;
            // Sends the same request as the first load; the reply arrives through the observer
            // registered in initViewGarlaZoModel, which therefore has to run before this listener
            // can fire.
            shiXunViewGarlaZoModel.setSxInfo(MyApplication.getUser_2().getAccountID());
        });
    }

    /**
     * Tab order sets the positions that initGarlaZoData maps to ZT: not started, in progress,
     * completed. Reordering these titles changes which courses each tab shows.
     */
    private void initHySwaretab() {
        listHySwarehor.clear();
        listHySwarehor.add("未开始");
        listHySwarehor.add("进行中");
        listHySwarehor.add("已完成");
        listHySwaretab.clear();
        for (int i=0;i<listHySwarehor.size();i++){
            // A copy of the loop index, since the anonymous class can only capture an effectively
            // final value.
            int j=i;
            listHySwaretab.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return listHySwarehor.get(j);
                }

                @Override
                public int getTabSelectedIcon() {
                    // Zero for both icons: the tabs show titles only.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        productXqTab.setTabData((ArrayList<CustomTabEntity>) listHySwaretab);
        // Set before the listener is attached, so this does not trigger a filter; the first filter
        // happens when data arrives and reads this tab.
        productXqTab.setCurrentTab(0);
        productXqTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                initGarlaZoData(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initHySwarerecyle() {

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(requireActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        kechengrecyle.setLayoutManager(linearLayoutManager);
        // The adapter and the fragment share listlinshiGarlaZo, which is why initGarlaZoData only
        // clears and adds to it.
        jrkcGarlaZoAdapter=new JianKongAdapter(listlinshiGarlaZo);
        kechengrecyle.setAdapter(jrkcGarlaZoAdapter);
        // position indexes listlinshiGarlaZo, the filtered list shown in the recycler, not the
        // full listGarlaZo.
        jrkcGarlaZoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent=new Intent(requireActivity(), StudentCourseActivity.class);
            intent.putExtra("title",listlinshiGarlaZo.get(position).getMC());
            intent.putExtra("zt",listlinshiGarlaZo.get(position).getZT());
            intent.putExtra("id",listlinshiGarlaZo.get(position).getCourseId());
            startActivity(intent);
            // Called right after startActivity so the slide animation applies to the transition
            // just started.
            startActivityRight();
        });
    }

    /**
     * Builds one course row from the adapter_xskecheng layout: name, start time, an equipment
     * status badge for in-progress courses and an end time for completed ones.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonPracticalModel.DATABean, BaseViewHolder> {
        private List<GsonPracticalModel.DATABean> list = new ArrayList<>();
        public JianKongAdapter(List<GsonPracticalModel.DATABean> data) {
            super(R.layout.adapter_xskecheng, data);
            // Same list object as the adapter data, used only to find the last row.
            this.list = data;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonPracticalModel.DATABean item) {
            baseViewHolder.setText(R.id.kcmc, item.getMC());
            baseViewHolder.setText(R.id.kssj, item.getKSSJ());
            TextView shebeizt= baseViewHolder.getView(R.id.shebeizt);
            // Reset to hidden first, because a recycled holder may still show the badge from a
            // previous item.
            shebeizt.setVisibility(View.GONE);
            // Only ZT 2 with STATE 0 or above gets a badge: 0 under review, 1 approved, 2
            // returning, all in sbtgcolor, and any higher STATE "returned" in markcolor.
            if (item.getZT()==2&&item.getSTATE()>-1){
                shebeizt.setVisibility(View.VISIBLE);
                if (item.getSTATE()==0) {
                    shebeizt.setText("审核中");
                    NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(),shebeizt,getResources().getColor(R.color.sbtgcolor));
                }else if (item.getSTATE()==1){
                    shebeizt.setText("已通过");
                    NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(),shebeizt,getResources().getColor(R.color.sbtgcolor));
                }else if (item.getSTATE()==2){
                    shebeizt.setText("归还中");
                    NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(),shebeizt,getResources().getColor(R.color.sbtgcolor));
                }else {
                    shebeizt.setText("已归还");
                    NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(),shebeizt,getResources().getColor(R.color.markcolor));
                }
            }
            // End time appears only for ZT 3, the completed tab, and is hidden explicitly
            // otherwise for the same recycling reason.
            if (item.getZT()==3){
                baseViewHolder.getView(R.id.jssj).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.jssj, item.getJSSJ());
            }else {
                baseViewHolder.getView(R.id.jssj).setVisibility(View.GONE);
            }
            // The divider is hidden on the last row only, e.g. with three items the row at
            // position 2 has none.
            if (baseViewHolder.getAdapterPosition()==list.size()-1) {
                baseViewHolder.getView(R.id.xskcfgx).setVisibility(View.GONE);
            }else {
                baseViewHolder.getView(R.id.xskcfgx).setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Bound to the login prompt text; it opens LoginActivity with the same slide animation as
     * course rows.
     */
    @OnClick(R.id.kcdlzh)
    public void onClick() {
        startActivity(new Intent(requireActivity(), LoginActivity.class));
        startActivityRight();
    }

    public void startActivityRight(){
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
    }

    @Override
    public void onResume() {
        super.onResume();
        //是否需要更新数据
        if (DanLiBean.getInstance().getKechengsx()==1){
            // Null when no user was stored at view creation; the flag is still cleared, so no
            // reload happens later for that request.
            if (shiXunViewGarlaZoModel!=null) {
                shiXunViewGarlaZoModel.setSxInfo(MyApplication.getUser_2().getAccountID());
            }
            DanLiBean.getInstance().setKechengsx(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the LiveData observer stops with the view lifecycle, so no
        // response reaches these nulled fields.
        unbinder.unbind();
    }
}
