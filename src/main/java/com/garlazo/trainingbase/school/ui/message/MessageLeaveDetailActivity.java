/*
 * Displays one student leave message passed in through the "bean" extra, fills in the course
 * fields, and lets the leave-note image open full size in PreviewMineActivity. If the teacher has
 * not yet read the message, it asks MessageViewModel to mark it read; on success it sets the
 * bean's read state and the flag field. On back, a set flag returns the updated bean with result
 * code 1 so the caller can replace its copy.
 */
package com.garlazo.trainingbase.school.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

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

/**
 * 消息->学生请假详情
 */
public class MessageLeaveDetailActivity extends SwipeBackActivity {
    private GsonAdminMessage.DATABean dataGarlaZoBean;
    /**
     * Stays 0 until a mark-read call succeeds; a failed call or an already-read message leaves it
     * at 0.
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
        baseSetContentView(R.layout.activity_message_leave_detail);
        RelativeLayout revlayout = findViewById(R.id.revlayout);
        ImageView toolback = findViewById(R.id.toolback);
        TextView titletext = findViewById(R.id.titletext);
        MyApplication.setWhiteBar(this);
        titletext.getPaint().setFakeBoldText(true);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        toolback.setOnClickListener(v -> onBackPressed());

        // The launcher must pass a GsonAdminMessage.DATABean under "bean", or the next line
        // throws. getCource must also return non-null for the course fields below.
        dataGarlaZoBean = (GsonAdminMessage.DATABean) getIntent().getSerializableExtra("bean");
        GsonAdminMessage.DATABean.CourceBean cource = dataGarlaZoBean.getCource();
        TextView messagemc = findViewById(R.id.messagemc);
        messagemc.setText(dataGarlaZoBean.getCaption());
        ((TextView) findViewById(R.id.kctime)).setText(dataGarlaZoBean.getRecDate());
        ((TextView) findViewById(R.id.msgxsname)).setText(dataGarlaZoBean.getName());
        ((TextView) findViewById(R.id.msgkcmc)).setText(cource.getName());
        ((TextView) findViewById(R.id.msgjdname)).setText(cource.getWorkplaceName());
        ((TextView) findViewById(R.id.msgbanji)).setText(cource.getClassName());
        ((TextView) findViewById(R.id.msgkssj)).setText(cource.getBeginDate());
        ((TextView) findViewById(R.id.msgjssj)).setText(cource.getEndDate());
        ((TextView) findViewById(R.id.msgxggkly)).setText(cource.getChangeRemark());
        //请假条，点击查看大图
        String leaveImage = dataGarlaZoBean.getLeaveImage();
        // With a null or empty image, nothing is loaded into the image view and its background
        // gets no click handler.
        if (leaveImage != null && !leaveImage.isEmpty()) {
            Glide.with(this).load(leaveImage).placeholder(R.mipmap.img_1stu_4uploadzw).into((ImageView) findViewById(R.id.qiandaotp));
            findViewById(R.id.qiandaotpbg).setOnClickListener(v -> {
                // PreviewMineActivity takes a list and a start index, so the single note is
                // wrapped in a one-item list opened at index 0.
                List<GsonXcTpDetailBean.DATABean> list = new ArrayList<>();
                GsonXcTpDetailBean.DATABean imglist = new GsonXcTpDetailBean.DATABean();
                imglist.setImageUrl(leaveImage);
                imglist.setMC("请假条");
                imglist.setVIDEO(0);
                list.add(imglist);
                Intent htIntent = new Intent(this, PreviewMineActivity.class);
                // List is not typed Serializable, so the cast selects the putExtra overload that
                // takes a Serializable.
                htIntent.putExtra("list", (Serializable) list);
                htIntent.putExtra("index", 0);
                startActivity(htIntent);
                startActivityRight();
            });
        }
        MessageViewModel messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Only CODE 1 counts; any other result leaves flag at 0, so nothing is returned on back.
        messageViewModel.getReadInfo().observe(this, observerResource -> {
            if (observerResource.CODE == 1) {
                flag = 1;
                dataGarlaZoBean.setReadTeachState(1);
            }
        });
        // Only unread messages trigger the request. With state 1 the call is skipped, so reopening
        // a read message sends nothing and returns no result.
        if (dataGarlaZoBean.getReadTeachState() == 0) {//未读
            // Sends the message ID, the current user's role from getUser_2 and the value 1;
            // getUser_2 must return non-null here.
            messageViewModel.setReadinfo(dataGarlaZoBean.getID(), MyApplication.getUser_2().getRoleID(), 1);
        }
    }

    @Override
    public void onBackPressed() {
        if (flag == 1) {
            //返回时带上已读的消息
            Intent intent = new Intent();
            intent.putExtra("bean", dataGarlaZoBean);
            // Uses result code 1 rather than RESULT_OK (-1), so a caller must check for 1.
            setResult(1, intent);
        }
        // Called after setResult so the result is in place before the activity finishes.
        super.onBackPressed();
    }
}
