/*
 * Shows one scheduled course received as the "bean" intent extra, lets the teacher pick new start
 * and end times to minute precision and type a reason, then posts a change request through
 * MessageViewModel. LoadData binds the views, attaches the character counter, fills the fields
 * from the bean and then registers the result observer. The observer closes the progress dialog
 * and passes the server message to show(). After a confirmed success, the updated bean goes back
 * to the caller with result code 1. pickTarget is shared between onClick and the picker callback
 * and decides which label gets the picked time.
 */
package com.garlazo.trainingbase.school.ui.teachcourse;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.gsonmodel.GsonManyDayListBean;
import com.garlazo.trainingbase.school.postmodel.PostTeachSubmitModel;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.utils.keyboard.PreventKeyboardBlockUtil;
import com.garlazo.trainingbase.school.viewmodel.MessageViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 调课申请页面
 */
public class TeachCourseDetailActivity extends SwipeBackActivity {

    @BindView(R.id.toolback)
    ImageView toolback;
    @BindView(R.id.titletext)
    TextView titletext;
    @BindView(R.id.revlayout)
    RelativeLayout revlayout;

    @BindView(R.id.coursetext)
    EditText coursetext;
    @BindView(R.id.coursetextsl)
    TextView coursetextsl;
    @BindView(R.id.coursetjbtn)
    Button coursetjbtn;

    /*实例化数据*/
    @BindView(R.id.detailkcmc)
    TextView detailkcmc;
    @BindView(R.id.detailkssj)
    TextView detailkssj;
    @BindView(R.id.detailjssj)
    TextView detailjssj;
    @BindView(R.id.detailjdmc)
    TextView detailjdmc;
    @BindView(R.id.detailbanji)
    TextView detailbanji;
    @BindView(R.id.detailxgkssj)
    TextView detailxgkssj;//选择调整开始时间
    @BindView(R.id.detailxgjssj)
    TextView detailxgjssj;
    @BindView(R.id.detailkcbz)
    TextView detailkcbz;

    @BindView(R.id.tkxqtext)
    TextView tkxqtext;
    @BindView(R.id.qjlytext)
    TextView qjlytext;


    /**
     * Single Calendar that seeds the picker for both the start and end fields; it starts at the
     * current time and changes only when a stored change time parses, so a failed or missing parse
     * reuses whatever it last held.
     */
    private Calendar selectedDate;
    private TimePickerView timePicker;
    /**
     * Stored change times from the bean, used only to seed the picker; a pick updates the label
     * but not these strings, so reopening a picker starts from the stored value again.
     */
    private String changeBeginDate = "";
    private String changeEndDate = "";
    /**
     * Any value other than 1 sends the picked time to the end label.
     */
    private  int pickTarget; //1选择的调整开始时间，2选择的调整结束时间
    private MessageViewModel messageViewModel;
    private GsonManyDayListBean.DATABean.CourseListBean courseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoadData();
    }

    @Override
    public void LoadData() {
        super.LoadData();
        // The content view must be set before ButterKnife.bind, which looks the annotated views up
        // in it.
        baseSetContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        MyApplication.setWhiteBar(this);

        titletext.getPaint().setFakeBoldText(true);//字体加粗
        tkxqtext.getPaint().setFakeBoldText(true);
        qjlytext.getPaint().setFakeBoldText(true);
        //移动头部
        NotchScreenUtil.showAction(TeachCourseDetailActivity.this, revlayout, titletext,
                toolback, null, null);
        //获取值
        courseBean = (GsonManyDayListBean.DATABean.CourseListBean) getIntent().getSerializableExtra("bean");
        // The watcher must be attached before initGarlazoData, because setting the audit remark
        // there has to fire it so the counter shows that text's length.
        initGarlazoEdit();
        initGarlazoData();
        initViewGarlazoModel();
    }
    //网络请求
    private void initViewGarlazoModel() {
        //viewModel观察者注册
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
         /*获取调课信息并操作数据观察者*/
        messageViewModel.getTeachSubmitInfo().observe(TeachCourseDetailActivity.this, resource -> {
            // This closes the progress dialog shown on submit before the result appears. A CODE of 1
            // counts as success in show().
            cusTomDialog.dismiss();
            show(resource.MESSAGE,resource.CODE);
        });
    }

    private void initGarlazoData() {
        // Set before the bean check so the picker has a date even when no bean was passed.
        selectedDate = Calendar.getInstance();
        if (null!=courseBean){
            detailkcmc.setText(courseBean.getName());
            detailbanji.setText(courseBean.getClassName());
            detailjdmc.setText(courseBean.getWorkplaceName());
            detailkssj.setText(courseBean.getBeginDate());
            detailjssj.setText(courseBean.getEndDate());
            detailkcbz.setText(courseBean.getRemark());
            // These may be null; the pickers in onClick check for null and empty before parsing
            // them.
            changeBeginDate = courseBean.getChangeBeginDate();
            changeEndDate = courseBean.getChangeEndDate();
            detailxgkssj.setText(changeBeginDate);
            detailxgjssj.setText(changeEndDate);
            // Both controls are re-enabled first, so only the change state below decides whether
            // they end up locked.
            coursetjbtn.setClickable(true);
            coursetext.setEnabled(true);
            // A state above 0 means a request was already sent; show() sets it to 1 after success.
            // The button goes grey and unclickable, and the box shows the read-only audit remark.
            if (courseBean.getChangeState()>0){
                NotchScreenUtil.changeCpBtnStokeViewColor(TeachCourseDetailActivity.this,coursetjbtn,getResources().getColor(R.color.teachcoursetjsq_gray));
                coursetjbtn.setClickable(false);
                coursetext.setText(courseBean.getAuditRemark());
                coursetext.setEnabled(false);
            }else {
                NotchScreenUtil.changeCpBtnStokeViewColor(TeachCourseDetailActivity.this,coursetjbtn,getResources().getColor(R.color.login_bg));
            }
        }

        // The picker returns a Date, and pickTarget decides which label shows it; the type flags
        // show year, month, day, hour and minute and hide seconds, which matches the getTime
        // pattern.
        timePicker = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            if (pickTarget==1){
                detailxgkssj.setText(getTime(date));
            }else {
                detailxgjssj.setText(getTime(date));
            }
        })
                .setTimeSelectChangeListener(date -> {
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setSubCalSize(14)//确定和取消文字大小
                .setContentTextSize(14)//滚轮文字大小
                .isDialog(true)//是否显示为对话框样式
                .setSubmitText("完成")
                .build();
    }

    /**
     * Replaces the view's whole background with a new solid-fill GradientDrawable, so any earlier
     * shape, corner or stroke is dropped.
     */
    public void changeCpBtnStokeViewColor(View view, int color) {
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(color);
        view.setBackground(gd);
    }
    /**
     * Minute precision, the same pattern used to parse the change times in onClick.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return format.format(date);
    }

    @OnClick({R.id.toolback, R.id.coursetjbtn, R.id.detailxgkssjlayout, R.id.detailxgjssjlayout})
    public void onClick(View view) {
        // On submit the checks run in order: start time, end time, reason. The first empty one
        // shows a 1000 ms toast and breaks, so nothing is sent.
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.coursetjbtn://提交调整申请
                /*判断数据合理性*/
                if (detailxgkssj.getText().toString().isEmpty()){
                    customToast.show("请选择开始时间", 1000);
                    break;
                }
                if (detailxgjssj.getText().toString().isEmpty()){
                    customToast.show("请选择结束时间", 1000);
                    break;
                }
                if (coursetext.getText().toString().isEmpty()){
                    customToast.show("请填写调课理由", 1000);
                    break;
                }
                /*提交服务器*/
                cusTomDialog.show();
                PostTeachSubmitModel teachPostTimeBean=new PostTeachSubmitModel();
                // The teacher ID and name come from the logged-in user held by MyApplication. The
                // course fields are copied from the bean the intent passed in.
                teachPostTimeBean.setTeacherID(MyApplication.getUser_2().getAccountID());
                teachPostTimeBean.setChangeBeginDate(detailxgkssj.getText().toString());// 调整开始
                teachPostTimeBean.setChangeEndDate(detailxgjssj.getText().toString());// 调整结束
                teachPostTimeBean.setChangeRemark(coursetext.getText().toString());// 调整说明
                teachPostTimeBean.setClassName(courseBean.getClassName());
                teachPostTimeBean.setCourseID(courseBean.getID());
                teachPostTimeBean.setCourseName(courseBean.getName());
                teachPostTimeBean.setTeacherName(MyApplication.getUser_2().getCnName());
                teachPostTimeBean.setWorkplaceName(courseBean.getWorkplaceName());
                // This starts the request; its result arrives on getTeachSubmitInfo and reaches
                // show().
                messageViewModel.setTeachSubmit(teachPostTimeBean);
                break;
            case R.id.detailxgkssjlayout:
                    // The picker is seeded from the stored start time. A ParseException is only
                    // printed and leaves selectedDate unchanged. The picker opens only while the
                    // change state is 0, so a submitted request cannot be re-picked.
                    pickTarget = 1;
                    if (changeBeginDate!=null&&!changeBeginDate.isEmpty()){
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                        try {
                            selectedDate.setTime(format.parse(changeBeginDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    if (courseBean.getChangeState()==0){
                        if (timePicker!=null){
                            timePicker.setDate(selectedDate);
                            timePicker.show();
                        }
                    }

                break;
            case R.id.detailxgjssjlayout:
                    // This does the same as the start-time case but uses the stored end time and
                    // writes to the end label.
                    pickTarget = 2;
                    if (changeEndDate!=null&&!changeEndDate.isEmpty()){
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                        try {
                            selectedDate.setTime(format.parse(changeEndDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    if (courseBean.getChangeState()==0){
                        if (timePicker!=null){
                            timePicker.setDate(selectedDate);
                            timePicker.show();
                        }
                    }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on resume with the submit button as the view to keep clear of the keyboard;
        // the matching unRegister is in onPause.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(coursetjbtn).register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }
    /*初始化输入框状态*/
    private void initGarlazoEdit() {
        // The watcher only shows the current length against 100, so 37 characters read "37/100".
        // Any limit on the length is not enforced here.
        coursetext.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //截取字数监听并更新字数
                coursetextsl.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
    }
    /**
     * Builds the result dialog. type 1 shows the success image and title and makes the dialog
     * impossible to cancel by tapping outside or pressing back. Any other type shows the failure
     * image and can be dismissed freely.
     */
    public void show(String message,int type) {
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        //初始化控件
        TextView dialog_sure = inflate.findViewById(R.id.dialog_sure);
        TextView dialogtitle = inflate.findViewById(R.id.dialogtitle);
        TextView dialognr = inflate.findViewById(R.id.dialognr);
        ImageView qiandaoiv = inflate.findViewById(R.id.qiandaoiv);

        dialognr.setText(message);

        if (type==1){
            Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(qiandaoiv);
            dialogtitle.setText("提交成功");
            //点击对话框外部，对话框不消失
            dialog.setCanceledOnTouchOutside(false);
            //点击返回键，对话框不消失
            dialog.setCancelable(false);
        }else {
            Glide.with(this).load(R.mipmap.img_1stu_tc_error).into(qiandaoiv);
            dialogtitle.setText("提交失败");
        }

        dialog_sure.setText("确认");

        //设置字体为粗体
        dialogtitle.getPaint().setFakeBoldText(true);
        dialog_sure.getPaint().setFakeBoldText(true);

        //点击确定按钮事件
        dialog_sure.setOnClickListener(view -> {
            //将dialog消除
            dialog.dismiss();
            // On success the entered times and reason are written back into the bean, its state
            // becomes 1, and it is returned with result code 1 before the page closes. The caller
            // then gets the locked, already-submitted state.
            if (type==1){
                Intent intent=new Intent();
                courseBean.setAuditRemark(coursetext.getText().toString());
                courseBean.setChangeBeginDate(detailxgkssj.getText().toString());
                courseBean.setChangeEndDate(detailxgjssj.getText().toString());
                courseBean.setChangeState(1);
                intent.putExtra("bean",courseBean);
                setResult(1,intent);
                onBackPressed();
            }

        });
        //将自定义的布局放到dialog中
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
//设置窗口出现的位置
        window.setGravity(Gravity.CENTER);
// 设置窗口宽度
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // The dialog is about three quarters of the display width; on a 1080 px wide display, 1080
        // × 0.74666666 ≈ 806.4, which the cast truncates to 806.
        attrs.width = (int) (display.getWidth() * 0.74666666f);
        window.setAttributes(attrs);
        //将dialog显示出来
        dialog.show();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down is checked, and super is always called, so the touch still reaches
        // its target after the keyboard hides.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                KeyboardUtils.hideSoftInput(this);//隐藏软键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 判断当前点击位置是否在EditText之外，如果是，则隐藏键盘
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A focused view that is not an EditText, null included, never hides the keyboard.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are exclusive, so a touch exactly on the box's edge counts as outside and
            // hides the keyboard.
            return !(event.getRawX() > left) || !(event.getRawX() < right)
                    || !(event.getRawY() > top) || !(event.getRawY() < bottom);
        }
        return false;
    }
}
