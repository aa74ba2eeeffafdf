/*
 * Shows the current account's records in three tabs and opens a detail screen when a row is
 * tapped. onCreateView binds the views, then sets up the adapter, the tabs, the ViewModel observer
 * and the pull-to-refresh listener, in that order. The adapter has to exist first because both the
 * tab listener and the observer end in initData, which notifies it. Each load (the first one, a
 * pull, or a return from a child screen) goes through viewModel.setSheBeiInfo with the account ID.
 * The single observer copies the result into allItems and filters it for the selected tab. The
 * adapter and initData share filteredItems, which is changed in place and never replaced.
 */
package com.garlazo.trainingbase.school.ui.adminfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.garlazo.trainingbase.school.gsonmodel.GsonSheBeiSyBean;
import com.garlazo.trainingbase.school.ui.shebei.SheBeiSqActivity;
import com.garlazo.trainingbase.school.ui.shebei.SheBeiSqJyGhActivity;
import com.garlazo.trainingbase.school.ui.shebei.SheBeiSqPassActivity;
import com.garlazo.trainingbase.school.ui.shebei.SheBeiSqShBhActivity;
import com.garlazo.trainingbase.school.utils.CusTomDialog;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.viewmodel.SheBeiViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SheBeiFragment extends Fragment {
    private Unbinder unbinder;

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    LinearLayout revlayout;
    @BindView(R.id.product_xq_tab)
    CommonTabLayout productXqTab;
    @BindView(R.id.kechengrecyle)
    RecyclerView kechengrecyle;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.sbsqjytext)
    TextView sbsqjytext;

    private SheBeiViewModel viewModel;
    private CusTomDialog loadingDialog;
    /**
     * Each tab entity reads its title from this list by index when asked.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Holds the latest successful full response. It is refilled only on success, so a failed
     * reload leaves the previous rows on screen.
     */
    private List<GsonSheBeiSyBean.DATABean> allItems = new ArrayList<>();
    /**
     * The adapter holds this same list object, so it must be cleared and refilled, not reassigned.
     */
    private List<GsonSheBeiSyBean.DATABean> filteredItems = new ArrayList<>();
    private JianKongAdapter adapter;
    private CustomToast toast;
    // 定义一个变量标识是下拉刷新还是第一次进入
    private int isRefreshing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shebei, null);
        // The bound fields stay null until this runs. The returned Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = new CusTomDialog(requireActivity());
        toast = new CustomToast(requireActivity());
        titletext.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showTitle(requireActivity(), revlayout, null, null, titletext, null);
        sbsqjytext.getPaint().setFakeBoldText(true);
        // The adapter must exist before initTab and initViewModel, because their callbacks call
        // initData, which notifies it.
        initRecycler();
        initTab();
        initViewModel();
        initRefresh();
        return view;
    }

    private void initViewModel() {
        // The dialog is dismissed by the observer on the first result, whether it succeeds or
        // fails.
        loadingDialog.show();
        // Scoped to the activity, so this ViewModel outlives the fragment's view and is shared
        // with anything else in the activity that requests SheBeiViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(SheBeiViewModel.class);
        // Observed with this fragment's view as lifecycle owner, so results arrive for as long as
        // the view lives.
        viewModel.getSheBeiInfo().observe(getViewLifecycleOwner(), resource -> {
            loadingDialog.dismiss();
            // CODE 1 is the success path. Any other code shows MESSAGE for 1000 ms and keeps the
            // old rows.
            if (resource.CODE == 1) {
                allItems.clear();
                allItems.addAll(resource.DATA);
                // Filtering by the current tab keeps the user on the tab they chose after a
                // reload.
                initData(productXqTab.getCurrentTab());
                if (isRefreshing == 1) {
                    homeSmart.finishRefresh();
                }
            } else {
                toast.show(resource.MESSAGE, 1000);
                if (isRefreshing == 1) {
                    homeSmart.finishRefresh();
                }
            }
        });
        // The first fetch is made only after the observer is registered, so its result is handled.
        viewModel.setSheBeiInfo(MyApplication.getUser_2().getAccountID());
    }

    /**
     * Keeps the items whose getGroupID() equals the tab position. Example: tab 1 shows only
     * groupID 1 items, and an item with groupID 3 appears on no tab. An empty allItems gives an
     * empty list.
     */
    private void initData(int index) {
        filteredItems.clear();
        for (GsonSheBeiSyBean.DATABean item : allItems) {
            if (index == item.getGroupID()) {
                filteredItems.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initRefresh() {
        MyApplication.getInstance().initFresh(homeSmart, requireActivity());
        isRefreshing = 0;
        // A pull marks the state as refreshing and reuses the same fetch. Its result comes back
        // through the observer above, which ends the refresh animation.
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isRefreshing = 1;
            viewModel.setSheBeiInfo(MyApplication.getUser_2().getAccountID());
        });
    }

    private void initTab() {
        tabTitles.clear();
        tabTitles.add("申请中");
        tabTitles.add("借用中");
        tabTitles.add("已归还");
        tabEntities.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            // Copied into a local so the anonymous entity can capture this loop's value.
            int index = i;
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabTitles.get(index);
                }

                @Override
                public int getTabSelectedIcon() {
                    // Both icon getters return 0, so each tab supplies only a title.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        // The cast holds because the field was created as an ArrayList.
        productXqTab.setTabData((ArrayList<CustomTabEntity>) tabEntities);
        productXqTab.setCurrentTab(0);
        productXqTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs only refilters the cached allItems. No network call is made.
                initData(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        kechengrecyle.setLayoutManager(manager);
        adapter = new JianKongAdapter(filteredItems);
        kechengrecyle.setAdapter(adapter);
        // The position indexes filteredItems, the list the adapter is showing. The lambda's
        // adapter parameter shadows the field.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent;
            // States 0 and 2 open a screen with no result expected. States 1 and 11, and states 3,
            // 4 and 5, open screens that may trigger a reload. Any other state does nothing on
            // tap.
            if ((filteredItems.get(position).getState()==0)||(filteredItems.get(position).getState()==2)){
                intent=new Intent(requireActivity(),SheBeiSqShBhActivity.class);
                intent.putExtra("bean",filteredItems.get(position));
                startActivity(intent);
                // Called right after the launch so the slide transition applies to that activity.
                startActivityRight();
            }else if((filteredItems.get(position).getState()==1)||(filteredItems.get(position).getState()==11)){
                intent=new Intent(requireActivity(),SheBeiSqPassActivity.class);
                intent.putExtra("bean",filteredItems.get(position));
                // Request code 11 matches the check in onActivityResult.
                startActivityForResult(intent,11);
                startActivityRight();
            }else if((filteredItems.get(position).getState()==3)||(filteredItems.get(position).getState()==4)||(filteredItems.get(position).getState()==5)){
                intent=new Intent(requireActivity(),SheBeiSqJyGhActivity.class);
                intent.putExtra("bean",filteredItems.get(position));
                startActivityForResult(intent,11);
                startActivityRight();
            }
        });
    }

    private class JianKongAdapter extends BaseQuickAdapter<GsonSheBeiSyBean.DATABean, BaseViewHolder> {
        private List<GsonSheBeiSyBean.DATABean> list;

        public JianKongAdapter(List<GsonSheBeiSyBean.DATABean> data) {
            super(R.layout.adapter_homeshebei, data);
            this.list = data;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GsonSheBeiSyBean.DATABean item) {
            helper.setText(R.id.kcmc, item.getCaption());
            helper.setText(R.id.kssj, item.getOpDateTime1());
            TextView shebeizt = helper.getView(R.id.shebeizt);
            LinearLayout jssjlayout = helper.getView(R.id.jssjlayout);
            // Only groupID 2 items, the ones on tab position 2, show the end-time row.
            if (item.getGroupID() == 2) {
                jssjlayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.jssj, item.getOpDateTime2());
            } else {
                jssjlayout.setVisibility(View.GONE);
            }
            helper.setText(R.id.sbsl, "x"+item.getDeviceTotal());
            // The badge is reset to visible first because row views are recycled. Otherwise a row
            // hidden on tab 2 would stay hidden on other tabs.
            shebeizt.setVisibility(View.VISIBLE);
            if (productXqTab.getCurrentTab() == 2) {  //已归还
                shebeizt.setVisibility(View.GONE);
            }
            // States 0 and 4 share one label and color, as do states 11 and 3. States 1, 2 and 5
            // each have their own.
            if ((item.getState() == 0)||(item.getState() == 4)) {
                shebeizt.setText("待审核");
                NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(),shebeizt,
                        getResources().getColor(R.color.shebeisqgray));
            } else if (item.getState() == 1) {
                shebeizt.setText("已通过");
                NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(),shebeizt,
                        getResources().getColor(R.color.sbtgcolor));
            } else if (item.getState() == 2) {
                shebeizt.setText("已驳回");
                NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(),shebeizt,
                        getResources().getColor(R.color.shebeisqbohui));
            }else if((item.getState() == 11)||(item.getState() == 3)){
                shebeizt.setText("借用中");
                NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(),shebeizt,
                        getResources().getColor(R.color.sbtgcolor));
            }else if(item.getState() == 5){
                shebeizt.setText("已归还");
                NotchScreenUtil.changeCpBtnStokeViewColor(requireActivity(),shebeizt,
                        getResources().getColor(R.color.markcolor));
            }
        }
    }

    @OnClick({R.id.sbsqjy})
    public void onClick() {  //设备申请借用
        Intent intent=new Intent(requireActivity(),SheBeiSqActivity.class);
        // Uses the same request code as the detail screens, so a result of 11 from here also
        // reloads the list.
        startActivityForResult(intent,11);
        startActivityRight();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 11. Example: a back press returns RESULT_CANCELED (0), so no reload
        // happens.
        if ((requestCode==11)&&(resultCode==11)){
            viewModel.setSheBeiInfo(MyApplication.getUser_2().getAccountID());
        }
    }

    //右入动画
    public void startActivityRight() {
        // overridePendingTransition applies to the activity just started, so it must follow the
        // start call.
        requireActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second unbind call throws.
        unbinder.unbind();
    }
}
