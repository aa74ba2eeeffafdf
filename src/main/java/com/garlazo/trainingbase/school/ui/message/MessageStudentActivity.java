/*
 * Lists the logged-in account's messages with pull-to-refresh and opens a detail screen for a
 * tapped row. MessageViewModel fetches by account ID, and its observer refills messageList in
 * place and redraws the adapter. The detail screen answers with request code 1 and result code 1,
 * and the returned bean's state is copied into the matching rows. The toolbar back icon writes
 * unread and refresh flags into the DanLiBean singleton before leaving.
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

public class MessageStudentActivity extends SwipeBackActivity {

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.messagerecyle)
    RecyclerView messagerecyle;
    @BindView(R.id.home_smart)
    SmartRefreshLayout homeSmart;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.toolback)
    ImageView toolback;
    private MessageViewModel messageViewModel;
    /**
     * Shared by reference with the adapter. It is only ever cleared and refilled, so the adapter
     * never needs a new list.
     */
    private List<GsonAdminMessage.DATABean> messageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        titletext.getPaint().setFakeBoldText(true);

        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);

        initViewModel();
        initFresh();
        initRecyclerView();
    }

    private void initFresh() {
        MyApplication.getInstance().initFresh(homeSmart, this);
        // Starts at 0 for the first load and becomes 1 on the first pull. It is never reset, so
        // every later response also ends the refresh.
        isRefreshing = 0;
        homeSmart.setOnRefreshListener(refreshLayout -> {
            isRefreshing = 1;
            messageViewModel.setMessageStuInfo(MyApplication.getUser_2().getAccountID());
        });
    }

    private void initViewModel() {
        // Shown before the first request and closed by the observer on any code.
        cusTomDialog.show();
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        messageViewModel.getMessageStuInfo().observe(this, resource -> {
            cusTomDialog.dismiss();
            if (resource.CODE == 1) {
                messageList.clear();
                messageList.addAll(resource.DATA);
                // The adapter may still be null because initRecyclerView runs after this method.
                // In that case it is built over the already-filled list.
                if (messageAdapter != null) messageAdapter.notifyDataSetChanged();
                if (isRefreshing == 1) {
                    homeSmart.finishRefresh();
                }
            } else {
                customToast.show(resource.MESSAGE, 1000);
                if (isRefreshing == 1) {
                    homeSmart.finishRefresh();
                }
            }
        });
        // The first fetch is sent after the observer is registered.
        messageViewModel.setMessageStuInfo(MyApplication.getUser_2().getAccountID());

    }

    private MessageAdapter messageAdapter;
    private int isRefreshing;

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        messagerecyle.setLayoutManager(linearLayoutManager);
        messageAdapter = new MessageAdapter(messageList);
        messagerecyle.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, MessageDetailStudentZtXsActivity.class);
            intent.putExtra("bean", messageList.get(position));
            // Request code 1 is the only one that onActivityResult handles.
            startActivityForResult(intent,1);
            startActivityRight();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only when the detail screen set result code 1, which is the case where it
        // attaches the bean.
        if (requestCode==1&&resultCode==1){
            GsonAdminMessage.DATABean dataBean= (GsonAdminMessage.DATABean) data.getSerializableExtra("bean");
            for (GsonAdminMessage.DATABean bean:messageList) {
                // Matches rows by ID with equals and copies the five state fields into every
                // matching row.
                if (dataBean.getID().equals(bean.getID())){
                    bean.setAuditState(dataBean.getAuditState());
                    bean.setReadTeachState(dataBean.getReadTeachState());
                    bean.setReadState(dataBean.getReadState());
                    bean.setAuditRemark(dataBean.getAuditRemark());
                    bean.setCaption(dataBean.getCaption());
                }
            }
            messageAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.toolback)
    public void onClick() {
        // Counts unread rows. For example, read states 0, 1 and 1 give num 1, which sets the flag
        // to 1.
        int num = 0;
        for (GsonAdminMessage.DATABean bean : messageList) {
            if (bean.getReadState() == 0) num++;
        }
        if (num > 0) {
            DanLiBean.getInstance().setHomestudentsx(1);
        } else {
            DanLiBean.getInstance().setHomestudentsx(0);
        }
        // Set to 1 on every toolbar exit, whatever the unread count.
        DanLiBean.getInstance().setHomestudentsfsx(1);
        onBackPressed();
    }

    private class MessageAdapter extends BaseQuickAdapter<GsonAdminMessage.DATABean, BaseViewHolder> {
        private List<GsonAdminMessage.DATABean> list;

        public MessageAdapter(List<GsonAdminMessage.DATABean> list) {
            super(R.layout.adapter_message, list);
            this.list = list;
        }

        @Override
        protected void convert(BaseViewHolder helper, GsonAdminMessage.DATABean item) {

            helper.setText(R.id.messagemc, item.getCaption());
            helper.setText(R.id.messagetime, item.getRecDate());
            helper.setText(R.id.messagename, item.getName());
            // Both branches set visibility because rows are recycled. The marker shows only for
            // read state 0.
            if (item.getReadState() == 0) {
                helper.getView(R.id.ydzt).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ydzt).setVisibility(View.GONE);
            }

        }

    }


}
