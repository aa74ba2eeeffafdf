/*
 * Shows the details of a course-status message passed in the Intent under "bean": course name,
 * place, class, original and changed start and end dates, caption, date and a remark. After
 * filling the views, LoadData asks MessageViewModel to mark the message read when its
 * ReadTeachState is 0. A response CODE of 1 sets HySwareflag and the bean's ReadTeachState.
 * onBackPressed then returns the bean with result code 1 so the caller can update its copy.
 */
package com.garlazo.trainingbase.school.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.MessageViewModel;

/**
 * 消息->课程状态详情
 */
public class MessageDetailZtXsActivity extends SwipeBackActivity {
    @BindView(R.id.msgkcmc)
    TextView msgkcmc;

    @BindView(R.id.msgjdname)
    TextView msgjdname;

    @BindView(R.id.msgbanji)
    TextView msgbanji;
    @BindView(R.id.msgkssj)
    TextView msgkssj;
    @BindView(R.id.msgjssj)
    TextView msgjssj;
    @BindView(R.id.msgxgkssj)
    TextView msgxgkssj;
    @BindView(R.id.msgxgjssj)
    TextView msgxgjssj;
    @BindView(R.id.kcztmc)
    TextView kcztmc;

    @BindView(R.id.messageshbz)
    TextView messageshbz;

    @BindView(R.id.kctime)
    TextView kctime;

    /**
     * Read from the Intent. When it is null, only the header is set up.
     */
    private GsonAdminMessage.DATABean dataGarlaZoBean;
    @BindView(R.id.toolback)
    ImageView toolback;

    @BindView(R.id.revlayout)
    RelativeLayout revlayout;

    @BindView(R.id.titletext)
    TextView titletext;

    /**
     * Set only by the read-state observer and checked in onBackPressed.
     */
    private int HySwareflag;//flag为1有修改。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The layout must be in place before ButterKnife.bind, which throws if any annotated id is
        // missing.
        baseSetContentView(R.layout.activity_message_detail_ztxs);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        titletext.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);

        dataGarlaZoBean = (GsonAdminMessage.DATABean) getIntent().getSerializableExtra("bean");
        if (dataGarlaZoBean != null) {
            GsonAdminMessage.DATABean.CourceBean cource = dataGarlaZoBean.getCource();
            msgkcmc.setText(cource.getName());
            msgjdname.setText(cource.getWorkplaceName());
            msgbanji.setText(cource.getClassName());
            msgkssj.setText(cource.getBeginDate());
            msgjssj.setText(cource.getEndDate());
            msgxgkssj.setText(cource.getChangeBeginDate());
            msgxgjssj.setText(cource.getChangeEndDate());

            kcztmc.setText(dataGarlaZoBean.getCaption());
            kcztmc.getPaint().setFakeBoldText(true);
            kctime.setText(dataGarlaZoBean.getRecDate());
            // Hidden unless the audit remark is non-empty. With audit remark "ok" and audit state
            // 0 it becomes visible but shows the course change remark. With any other state it
            // shows "ok".
            messageshbz.setVisibility(View.GONE);
            if (dataGarlaZoBean.getAuditRemark() != null && !dataGarlaZoBean.getAuditRemark().isEmpty()) {
                messageshbz.setVisibility(View.VISIBLE);
                messageshbz.setText(dataGarlaZoBean.getAuditRemark());
            }
            if (dataGarlaZoBean.getAuditState() == 0) {//教务申请时显示的是改课备注，教务审核时显示的是审核备注
                messageshbz.setText(dataGarlaZoBean.getCource().getChangeRemark());
            } else {
                messageshbz.setText(dataGarlaZoBean.getAuditRemark());
            }
            MessageViewModel messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
            // The observer is bound to this activity's lifecycle. Any CODE other than 1 leaves the
            // flag at 0, so no result is returned.
            messageViewModel.getReadInfo().observe(this, observerResource -> {
                if (observerResource.CODE == 1) {
                    HySwareflag = 1;
                    dataGarlaZoBean.setReadTeachState(1);
                }
            });
            if (dataGarlaZoBean != null && dataGarlaZoBean.getReadTeachState() == 0) {//未读
                // Sends the message ID, the user's role ID and 0 as the third argument. Messages
                // whose ReadTeachState is not 0 skip the request.
                messageViewModel.setReadinfo(dataGarlaZoBean.getID(), MyApplication.getUser_2().getRoleID(), 0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (HySwareflag == 1) {
            //返回时带上已读的消息
            Intent intent = new Intent();
            intent.putExtra("bean", dataGarlaZoBean);
            // Result code 1 with the updated bean. Otherwise the caller gets the default cancelled
            // result.
            setResult(1, intent);
        }
        super.onBackPressed();
    }

    @OnClick(R.id.toolback)
    public void onClick(View view) {
        if (view.getId() == R.id.toolback) {
            // Routed through onBackPressed so the read result is attached just as for the system
            // back key.
            onBackPressed();
        }
    }
}
