/*
 * Shows a teacher's messages in three tabs: course change applications, leave requests and
 * materials, loaded through MessageViewModel for the account from MyApplication.getUser_2(). Each
 * successful response refills three category lists and copies the selected tab's entries into
 * tempList, the list the adapter draws, so tab switches and updates only rewrite tempList and
 * notify the adapter. Tapping a row opens the detail screen for the current tab with request code
 * 1, and a result code of 1 merges the returned bean back by ID. Pull-to-refresh repeats the same
 * request, and the back button records on DanLiBean whether any message is still unread before
 * leaving.
 */
package com.garlazo.trainingbase.school.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.MessageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageTeachActivity extends SwipeBackActivity {

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.messagerecyle)
    RecyclerView messagerecyle;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    private JianKongAdapter adapter;
    private MessageViewModel messageViewModel;
    /**
     * Set to 1 once the user pulls to refresh; the observer calls finishRefresh only in that case,
     * so the first load does not try to end a refresh that never started.
     */
    private int isRefreshing;
    /**
     * Full per-category results from the last successful load; tempList receives the elements of
     * whichever one is selected.
     */
    private List<GsonAdminMessage.DATABean> messageList = new ArrayList<>();
    private List<GsonAdminMessage.DATABean> leaveList = new ArrayList<>();
    private List<GsonAdminMessage.DATABean> materialList = new ArrayList<>();
    /**
     * Backing list handed to JianKongAdapter; it must be changed in place, never reassigned, or
     * the adapter would keep drawing the old list.
     */
    private List<GsonAdminMessage.DATABean> tempList = new ArrayList<>();
    @BindView(R.id.product_xq_tab)
    CommonTabLayout productXqTab;
    private List<String> tabTitles = new ArrayList<>();
    private List<CustomTabEntity> tabEntities = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    private void initTab() {
        tabTitles.clear();
        // Tab order must stay 0 course change, 1 leave, 2 materials, because initData, the item
        // click handler and onActivityResult all map tab positions to lists and screens by these
        // indexes.
        tabTitles.add("调课");
        tabTitles.add("请假");
        tabTitles.add("材料");
        tabEntities.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            final int j = i;
            tabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabTitles.get(j);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        productXqTab.setTabData((ArrayList<CustomTabEntity>) tabEntities);
        productXqTab.setCurrentTab(0);
        productXqTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs only recopies already loaded data; no new request is made.
                initData(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initData(int position) {
        tempList.clear();
        // Position 0 shows course applications, 1 leave requests, and any other value materials.
        if (position == 0) {
            tempList.addAll(messageList);
        } else if (position == 1) {
            tempList.addAll(leaveList);
        } else {
            tempList.addAll(materialList);
        }
        // The null check covers a call made before initRecycle has created the adapter.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_message_teach);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        titletext.getPaint().setFakeBoldText(true);
        //全面屏手机适配
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        initViewModel();
        initRefresh();
        initRecycle();
        initTab();
    }

    private void initRefresh() {
        MyApplication.getInstance().initFresh(homeSmart, MessageTeachActivity.this);
        isRefreshing = 0;
        // Each pull sends the same account request as the first load; the shared observer handles
        // the reply.
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isRefreshing = 1;
            messageViewModel.setMessageTeachInfo(MyApplication.getUser_2().getAccountID());
        });
    }

    private void initViewModel() {
        cusTomDialog.show();
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        messageViewModel.getMessageTeachInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            // CODE 1 marks success; the three lists are cleared before refilling so repeated loads
            // do not duplicate rows, and the current tab is reapplied so the visible list matches
            // the fresh data.
            if (resource.CODE == 1) {
                messageList.clear();
                leaveList.clear();
                materialList.clear();
                messageList.addAll(resource.DATA.getCourseApplyList());
                leaveList.addAll(resource.DATA.getStudentLeaveList());
                materialList.addAll(resource.DATA.getMaterialList());
                initData(productXqTab.getCurrentTab());
                if (isRefreshing == 1)//是否为下拉刷新
                    homeSmart.finishRefresh();
            } else {
                // On failure the old lists stay as they were and only the returned MESSAGE is
                // shown.
                customToast.show(resource.MESSAGE, 1000);
                if (isRefreshing == 1)//是否为下拉刷新
                    homeSmart.finishRefresh();
            }
        });
        // Initial load; it runs after the observer is registered so its result is handled.
        messageViewModel.setMessageTeachInfo(MyApplication.getUser_2().getAccountID());
    }

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(MessageTeachActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        messagerecyle.setLayoutManager(manager);
        adapter = new JianKongAdapter(tempList);
        messagerecyle.setAdapter(adapter);
        // position indexes tempList, which mirrors the selected tab, and the tab picks the detail
        // screen; all three use request code 1, which onActivityResult checks.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (productXqTab.getCurrentTab() == 0) {
                Intent intent = new Intent(MessageTeachActivity.this, MessageDetailZtXsActivity.class);
                intent.putExtra("bean", tempList.get(position));
                startActivityForResult(intent, 1);
                startActivityRight();
            } else if (productXqTab.getCurrentTab() == 1) {
                Intent intent = new Intent(MessageTeachActivity.this, MessageLeaveDetailActivity.class);
                intent.putExtra("bean", tempList.get(position));
                startActivityForResult(intent, 1);
                startActivityRight();
            } else {
                Intent intent = new Intent(MessageTeachActivity.this, MessageMaterialDetailActivity.class);
                intent.putExtra("bean", tempList.get(position));
                startActivityForResult(intent, 1);
                startActivityRight();
            }
        });
    }

    /**
     * Copies audit state, both read states, audit remark and caption from the returned bean onto
     * every element with an equal ID, leaving other fields untouched.
     */
    private void setData(GsonAdminMessage.DATABean databean, List<GsonAdminMessage.DATABean> messagelist) {
        for (GsonAdminMessage.DATABean dataBean : messagelist) {
            if (databean.getID().equals(dataBean.getID())) {
                dataBean.setAuditState(databean.getAuditState());
                dataBean.setReadTeachState(databean.getReadTeachState());
                dataBean.setReadState(databean.getReadState());
                dataBean.setAuditRemark(databean.getAuditRemark());
                dataBean.setCaption(databean.getCaption());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 carries an updated bean in the bean extra.
        if (requestCode == 1 && resultCode == 1) {
            GsonAdminMessage.DATABean databean = (GsonAdminMessage.DATABean) data.getSerializableExtra("bean");
            //从详情页面返回过来后修改点击的item
            setData(databean, tempList);
            // The current tab's source list is updated too, so a later tab switch, which recopies
            // from it, keeps the change.
            if (productXqTab.getCurrentTab() == 0) {
                setData(databean, messageList);
            } else if (productXqTab.getCurrentTab() == 1) {
                setData(databean, leaveList);
            } else {
                setData(databean, materialList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.toolback)
    public void onClick() {
        // Counts messages whose readTeachState is 0 across all three categories; for example 2
        // unread applications, no leave requests and 1 unread material give 3, so setHometeachsx
        // gets 1, and it gets 0 only when the count is 0.
        int messagesize = 0;
        for (GsonAdminMessage.DATABean dataBean : messageList) {
            if (dataBean.getReadTeachState() == 0) messagesize++;
        }
        for (GsonAdminMessage.DATABean dataBean : leaveList) {
            if (dataBean.getReadTeachState() == 0) messagesize++;
        }
        for (GsonAdminMessage.DATABean dataBean : materialList) {
            if (dataBean.getReadTeachState() == 0) messagesize++;
        }
        if (messagesize > 0) {
            DanLiBean.getInstance().setHometeachsx(1);
        } else {
            DanLiBean.getInstance().setHometeachsx(0);
        }
        // Set to 1 on every exit through this button, whatever the count.
        DanLiBean.getInstance().setHometeachsfsx(1);
        onBackPressed();
    }

    /**
     * Renders one row per message with adapter_message; list is the same tempList the activity
     * mutates, used here for the last-row check.
     */
    private class JianKongAdapter extends BaseQuickAdapter<GsonAdminMessage.DATABean, BaseViewHolder> {
        private List<GsonAdminMessage.DATABean> list;

        public JianKongAdapter(@Nullable List<GsonAdminMessage.DATABean> data) {
            super(R.layout.adapter_message, data);
            list = data;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonAdminMessage.DATABean s) {
            baseViewHolder.setText(R.id.messagemc, s.getCaption());
            baseViewHolder.setText(R.id.messagetime, s.getRecDate());
            baseViewHolder.setText(R.id.messagename, s.getName());
            // The ydzt view is shown only for rows whose readTeachState is 0.
            if (s.getReadTeachState() == 0)
                baseViewHolder.getView(R.id.ydzt).setVisibility(View.VISIBLE);
            else baseViewHolder.getView(R.id.ydzt).setVisibility(View.GONE);
            // Reset to visible first because row views are recycled, then hidden on the last row;
            // with 5 items the row at position 4 hides xskcfgx.
            baseViewHolder.getView(R.id.xskcfgx).setVisibility(View.VISIBLE);
            if (baseViewHolder.getAdapterPosition() == list.size() - 1)
                baseViewHolder.getView(R.id.xskcfgx).setVisibility(View.GONE);
        }
    }
}
