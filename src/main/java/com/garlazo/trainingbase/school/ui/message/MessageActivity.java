/*
 * Shows the signed-in account's messages in a pull-to-refresh list and keeps that list in step
 * with the detail screen. The view model's message LiveData refills one list that the adapter also
 * holds, so clearing it, refilling it and then notifying is enough to redraw. Tapping a row opens
 * the detail screen with request code 1. When that screen finishes with result code 1, the
 * returned message's fields are merged into the rows with the same ID. The toolbar back icon
 * records in DanLiBean whether any message is still unread before leaving.
 */
package com.garlazo.trainingbase.school.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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

/**
 * 消息
 */
public class MessageActivity extends SwipeBackActivity {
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
    private MessageViewModel messageViewModel;
    /**
     * Set to 0 at setup and to 1 by the first pull gesture, and it stays 1 after that. While it is
     * 1, every reply from the observer also ends the refresh animation.
     */
    private int isRefresh;
    private JianKongAdapter jianKongAdapter;
    /**
     * This same list instance is handed to the adapter, so it is the adapter's data. It has to be
     * changed in place and not reassigned, or the adapter would keep showing the old list.
     */
    private List<GsonAdminMessage.DATABean> messageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        // Views are bound right after baseSetContentView because every step below reads them. The
        // view model is set up before the recycler, which is why the observer checks the adapter
        // for null.
        super.LoadData();
        baseSetContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        titletext.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        initViewModel();
        initRefresh();
        initRecycler();
    }

    private void initRefresh() {
        MyApplication.getInstance().initFresh(homeSmart, this);
        isRefresh = 0;
        // A pull gesture fetches the same account's messages again. The reply comes back through
        // the observer registered in initViewModel.
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isRefresh = 1;
            messageViewModel.setMessageInfo(MyApplication.getUser_2().getAccountID());
        });
    }

    private void initViewModel() {
        // The progress dialog opens before the first request. The observer dismisses it on every
        // reply, whether it succeeds or fails.
        cusTomDialog.show();
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        messageViewModel.getMessageInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            // CODE 1 replaces the list rather than appending to it, so a refresh that returns 3
            // messages after a load of 5 leaves exactly 3 rows.
            if (resource.CODE == 1) {
                messageList.clear();
                messageList.addAll(resource.DATA);
                // The adapter can still be null here because initRecycler runs after
                // initViewModel. The data lands in messageList either way and is shown once the
                // adapter is created over that list.
                if (jianKongAdapter != null) {
                    jianKongAdapter.notifyDataSetChanged();
                }

                if (isRefresh == 1) {
                    homeSmart.finishRefresh();
                }
            } else {
                // On failure the previous rows stay as they were, and the server's MESSAGE is
                // shown for 1000 ms.
                customToast.show(resource.MESSAGE, 1000);

                if (isRefresh == 1) {
                    homeSmart.finishRefresh();
                }
            }
        });
        messageViewModel.setMessageInfo(MyApplication.getUser_2().getAccountID());
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        messagerecyle.setLayoutManager(linearLayoutManager);
        jianKongAdapter = new JianKongAdapter(messageList);
        messagerecyle.setAdapter(jianKongAdapter);
        // The position indexes messageList directly, which holds because the adapter displays that
        // same list.
        jianKongAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
            intent.putExtra("bean", messageList.get(position));
            // Request code 1 pairs with the check in onActivityResult.
            startActivityForResult(intent, 1);
            startActivityRight();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen sets result code 1 only when its flag shows a change, and then it
        // always attaches the bean, so data carries one here.
        if (requestCode == 1 && resultCode == 1) {
            GsonAdminMessage.DATABean bean = (GsonAdminMessage.DATABean) data.getSerializableExtra("bean");
            // Rows are matched by ID, not by position, and the five fields the detail screen can
            // change are copied over. Every row with that ID is updated, and then the whole list
            // redraws.
            for (GsonAdminMessage.DATABean messageBean : messageList) {
                if (bean.getID().equals(messageBean.getID())) {
                    messageBean.setAuditState(bean.getAuditState());
                    messageBean.setReadTeachState(bean.getReadTeachState());
                    messageBean.setReadState(bean.getReadState());
                    messageBean.setAuditRemark(bean.getAuditRemark());
                    messageBean.setCaption(bean.getCaption());
                }
            }
            jianKongAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.toolback)
    public void onClick() {
        // Counts unread rows (ReadState 0). For example, states 0, 1, 0 give 2, so homeadminsx
        // becomes 1, and a fully read list gives 0. homeadminsfsx is set to 1 either way. Only the
        // toolbar icon runs this, not the system back key.
        int num=0;
        for (GsonAdminMessage.DATABean dataBean:messageList){
            if (dataBean.getReadState()==0){
                num=num+1;
            }
        }
        if (num>0){
            DanLiBean.getInstance().setHomeadminsx(1);
        }else {
            DanLiBean.getInstance().setHomeadminsx(0);
        }
        DanLiBean.getInstance().setHomeadminsfsx(1);
        onBackPressed();
    }

    private class JianKongAdapter extends BaseQuickAdapter<GsonAdminMessage.DATABean, BaseViewHolder> {
        private List<GsonAdminMessage.DATABean> list;

        public JianKongAdapter(List<GsonAdminMessage.DATABean> list) {
            super(R.layout.adapter_message, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, GsonAdminMessage.DATABean s) {
            baseViewHolder.setText(R.id.messagemc, s.getCaption());
            baseViewHolder.setText(R.id.messagetime, s.getRecDate());
            baseViewHolder.setText(R.id.messagename, s.getName());
            // Both branches set the visibility because rows are recycled. A reused row would
            // otherwise keep the unread dot from an earlier message.
            if (s.getReadState() == 0) {
                baseViewHolder.getView(R.id.ydzt).setVisibility(View.VISIBLE);
            } else {
                baseViewHolder.getView(R.id.ydzt).setVisibility(View.GONE);
            }
        }
    }
}
