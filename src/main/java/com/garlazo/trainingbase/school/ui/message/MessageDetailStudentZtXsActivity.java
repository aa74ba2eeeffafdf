/*
 * Shows the details of one message passed in the launching Intent under "bean": its course fields,
 * caption, received date, remarks and an optional image. LoadData inflates and binds the layout
 * and fills it from the bean. If the message is unread, it asks MessageViewModel to mark it read,
 * and the LiveData observer then sets flag and the bean's read state. On back, a flag of 1 returns
 * the updated bean with result code 1. Tapping the image frame opens PreviewMineActivity with a
 * one-item list built from the image URL.
 */
package com.garlazo.trainingbase.school.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonAdminMessage;
import com.garlazo.trainingbase.school.gsonmodel.GsonXcTpDetailBean;
import com.garlazo.trainingbase.school.ui.studentcourse.PreviewMineActivity;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.viewmodel.MessageViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageDetailStudentZtXsActivity extends SwipeBackActivity {
    /**
     * One-element preview list filled by getMineGarlaZoPriview. It stays empty when the message
     * has no image, so a tap on the image frame then does nothing.
     */
    private List<GsonXcTpDetailBean.DATABean> mtmineHySwarelist = new ArrayList<>();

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

    @BindView(R.id.messageshbz)
    TextView messageshbz;

    @BindView(R.id.kctime)
    TextView kctime;
    @BindView(R.id.messagemc)
    TextView messagemc;

    /**
     * Message read from the Intent. When the extra is missing it is null, and the screen keeps
     * only its layout and header.
     */
    private GsonAdminMessage.DATABean dataGarlaZoBean;
    @BindView(R.id.toolback)
    ImageView toolback;

    @BindView(R.id.revlayout)
    RelativeLayout revlayout;

    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.msglsname)
    TextView msglsname;

    @BindView(R.id.msgxggkly)
    TextView msgxggkly;
    @BindView(R.id.qiandaotp)
    ImageView qiandaotp;

    @BindView(R.id.qiandaotpbg)
    FrameLayout qiandaotpbg;
    /**
     * Set only by the read-state observer and read only in onBackPressed.
     */
    private int flag;//flag为1有修改。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // id and throws if one is missing.
        baseSetContentView(R.layout.activity_message_detail_studentztxs);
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

            msglsname.setText(cource.getTeacherName());

            messagemc.setText(dataGarlaZoBean.getCaption());
            messagemc.getPaint().setFakeBoldText(true);
            kctime.setText(dataGarlaZoBean.getRecDate());
            // Hidden by default and shown only when the audit remark is non-empty. The next branch
            // then chooses the text: with audit remark "ok" and audit state 0, the view is visible
            // but shows the course change remark, and with any other state it shows "ok".
            messageshbz.setVisibility(View.GONE);
            // Shows the change remark in its own view whatever the audit state.
            msgxggkly.setText(dataGarlaZoBean.getCource().getChangeRemark());
            if (dataGarlaZoBean.getAuditRemark() != null && !dataGarlaZoBean.getAuditRemark().isEmpty()) {
                messageshbz.setVisibility(View.VISIBLE);
                messageshbz.setText(dataGarlaZoBean.getAuditRemark());
            }
            if (dataGarlaZoBean.getAuditState() == 0) {//教务申请时显示的是改课备注，教务审核时显示的是审核备注
                messageshbz.setText(dataGarlaZoBean.getCource().getChangeRemark());
            } else {
                messageshbz.setText(dataGarlaZoBean.getAuditRemark());
            }
            if (dataGarlaZoBean.getLeaveImage() != null && !dataGarlaZoBean.getLeaveImage().isEmpty()) {
                // The preview list is built before the image loads, so a tap works even while
                // Glide is still showing the placeholder.
                getMineGarlaZoPriview();
                Glide.with(this).load(dataGarlaZoBean.getLeaveImage()).placeholder(R.mipmap.img_1stu_4uploadzw).into(qiandaotp);
            }
            MessageViewModel messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
            // The observer is bound to this activity's lifecycle. Only a CODE of 1 sets the flag,
            // so any other response leaves the caller without a result.
            messageViewModel.getReadInfo().observe(this, observerResource -> {
                if (observerResource.CODE == 1) {
                    flag = 1;
                    dataGarlaZoBean.setReadState(1);
                }
            });
            if (dataGarlaZoBean != null && dataGarlaZoBean.getReadState() == 0) {//未读
                // Sends the message ID, the current user's role ID and 1. A read state other than
                // 0 skips the request, so no result is returned on back.
                messageViewModel.setReadinfo(dataGarlaZoBean.getID(), MyApplication.getUser_2().getRoleID(), 1);
            }
        }
    }

    private void getMineGarlaZoPriview() {
        // Clearing first keeps the list at a single entry if LoadData runs more than once.
        mtmineHySwarelist.clear();
        GsonXcTpDetailBean.DATABean imglist = new GsonXcTpDetailBean.DATABean();
        imglist.setImageUrl(dataGarlaZoBean.getLeaveImage());
        imglist.setMC("请假条");
        imglist.setVIDEO(0);
        mtmineHySwarelist.add(imglist);
    }


    @Override
    public void onBackPressed() {
        if (flag == 1) {
            //返回时带上已读的消息
            Intent intent = new Intent();
            intent.putExtra("bean", dataGarlaZoBean);
            // Result code 1 with the bean lets the caller replace its copy. Without a successful
            // mark-read no result is set, and the caller gets the default cancelled result.
            setResult(1, intent);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.qiandaotpbg, R.id.toolback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qiandaotpbg:
                // Opens the preview only when an image was attached, with index 0 selecting the
                // single entry.
                if (mtmineHySwarelist.size() > 0) {
                    Intent htIntent = new Intent(this, PreviewMineActivity.class);
                    htIntent.putExtra("list", (Serializable) mtmineHySwarelist);
                    htIntent.putExtra("index", 0);
                    startActivity(htIntent);
                    startActivityRight();
                }
                break;
            case R.id.toolback:
                // The back arrow goes through onBackPressed, so the read result is attached
                // exactly as for the system back key.
                onBackPressed();
                break;
        }
    }
}
