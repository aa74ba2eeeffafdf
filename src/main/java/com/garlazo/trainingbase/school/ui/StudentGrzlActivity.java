/*
 * Profile screen that shows the signed-in student's names, class and subject. LoadData sets the
 * layout through the base class, binds views, styles the status bar and title row, then copies
 * four fields from MyApplication.getUser_2() into text views; the back icon calls onBackPressed.
 */
package com.garlazo.trainingbase.school.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;

/**
 * 个人资料
 */
public class StudentGrzlActivity extends SwipeBackActivity {
    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;
    @BindView(R.id.studentmc)
    TextView studentmc;
    @BindView(R.id.studentxuehao)
    TextView studentxuehao;
    @BindView(R.id.studentzhuanye)
    TextView studentzhuanye;
    @BindView(R.id.studentbanji)
    TextView studentbanji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        baseSetContentView(R.layout.activity_student_grzl);
        // Binding has to follow baseSetContentView because the bound views come from that layout.
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);
        NotchScreenUtil.showAction(this, revlayout, titletext, toolback, null, null);
        // The view named for the student number shows getEnName, and the name view shows
        // getCnName.
        studentxuehao.setText(MyApplication.getUser_2().getEnName());
        studentmc.setText(MyApplication.getUser_2().getCnName());
        studentbanji.setText(MyApplication.getUser_2().getClassName());
        studentzhuanye.setText(MyApplication.getUser_2().getSubjectName());
    }

    @OnClick(R.id.toolback)
    public void onClick() {
        this.onBackPressed();
    }
}
