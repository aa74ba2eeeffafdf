/*
 * Shows one course's details to a student and lets them ask for leave from it. The student takes a
 * photo, it is uploaded, they write a reason and submit. The course arrives as a serialized extra,
 * fills the detail views and decides whether the form can still be edited. A photo comes back from
 * StuCameraActivity through onActivityResult, UpLoadFileTask uploads it, and the returned URL is
 * kept in uploadUrl. Submitting builds a PostStudentLeaveModel from that URL, the reason, the
 * course and the logged-in user, hands it to MessageViewModel and shows the observed result in a
 * dialog; a success is returned to the caller.
 */
package com.garlazo.trainingbase.school.ui.studentcourse;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.model.UserInfo;
import com.garlazo.trainingbase.school.gsonmodel.GsonFileUploadBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonStudentLeaveBean;
import com.garlazo.trainingbase.school.postmodel.PostStudentLeaveModel;
import com.garlazo.trainingbase.school.task.UpLoadFileTask;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.FileUtils;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.utils.SwipeBackActivity;
import com.garlazo.trainingbase.school.utils.keyboard.PreventKeyboardBlockUtil;
import com.garlazo.trainingbase.school.viewmodel.MessageViewModel;

import java.io.File;

/**
 * 学生请假
 */
public class StudentLeaveCourseDetailActivity extends SwipeBackActivity {
    @BindView(R.id.toolback)
    ImageView                                 toolback;
    @BindView(R.id.titletext)
    TextView                                  titletext;
    @BindView(R.id.revlayout)
    RelativeLayout                            revlayout;
    @BindView(R.id.coursetext)
    EditText                                  coursetext;
    @BindView(R.id.coursetextsl)
    TextView                                  coursetextsl;
    @BindView(R.id.coursetjbtn)
    Button                                    coursetjbtn;
    @BindView(R.id.detailkcmc)
    TextView                                  detailkcmc;
    @BindView(R.id.detailkssj)
    TextView                                  detailkssj;
    @BindView(R.id.detailjssj)
    TextView                                  detailjssj;
    @BindView(R.id.detailjdmc)
    TextView                                  detailjdmc;
    @BindView(R.id.detailbanji)
    TextView                                  detailbanji;
    @BindView(R.id.detailkcbz)
    TextView                                  detailkcbz;
    @BindView(R.id.qiandaotpbg)
    TextView                                  qiandaotpbg;
    @BindView(R.id.jztext)
    TextView                                  jztext;
    @BindView(R.id.uploadsczlayout)
    LinearLayout                              uploadsczlayout;
    @BindView(R.id.qjlytext)
    TextView                                  qjlytext;
    @BindView(R.id.jtpztext)
    TextView                                  jtpztext;
    /**
     * Frames for the uploading label; the animator picks one by its value modulo the array length.
     */
    private String[]                          scoreText={". ",".. ","..."};
    /**
     * Created once in LoadData and started only while an upload runs; both upload callbacks cancel
     * it.
     */
    private ValueAnimator                     valueAnimator;
    private MessageViewModel messageViewModel;
    /**
     * The course this screen is about; its getters fill the details and the submit request, and
     * after a successful submit it is updated and returned to the caller.
     */
    private GsonStudentLeaveBean.DATABean.CourseListBean listBean;
    private UpLoadFileTask                    upLoadFileTask;
    /**
     * Stays empty until an upload succeeds, and submit refuses to run while it is null or empty;
     * on submit, a value starting with "/" is rewritten in place to a full address.
     */
    private String                            uploadUrl="";
    private static final int CAMERA_REQUEST_CODE    = 2;
    private File file2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All view setup lives in LoadData, which overrides the superclass method; onCreate only
        // calls it after super.
        LoadData();
    }
    @Override
    public void LoadData() {
        super.LoadData();
        // The layout must be set before ButterKnife.bind, since binding looks up each bound view
        // by id and fails on a missing one.
        baseSetContentView(R.layout.activity_leave_course_detail);
        ButterKnife.bind(this);
        titletext.getPaint().setFakeBoldText(true);
        qjlytext.getPaint().setFakeBoldText(true);
        jtpztext.getPaint().setFakeBoldText(true);
        MyApplication.setWhiteBar(this);
        NotchScreenUtil.showAction(this,revlayout,titletext,toolback,null,null);
        // The course under "bean" may be absent. Then initData leaves the fields empty and makes
        // the submit button unclickable, since there is no course to ask leave for.
        listBean = (GsonStudentLeaveBean.DATABean.CourseListBean) getIntent().getSerializableExtra("bean");
        upLoadFileTask = new UpLoadFileTask(this);
        if (valueAnimator==null) {
            // Animates 0 to 3 each second and repeats forever; the value is taken modulo 3, so 0,
            // 1 and 2 show the three frames in turn and 3 shows the first frame again.
            valueAnimator = ValueAnimator.ofInt(0,3).setDuration(1000);
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(animator -> {
                int i = (int) animator.getAnimatedValue();
                jztext.setText("上传中"+scoreText[i%scoreText.length]);
            });
        }
        initEdit();
        initData();
        // Like the animator, the result observer is added only once; a second one would show each
        // result twice.
        if (messageViewModel==null) {
            initViewModel();
        }
    }

    private void initViewModel() {
        messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // The observer closes the progress dialog that onClick opened before submitting, then
        // shows the server's message with its code, which show uses to pick success or failure.
        messageViewModel.getStuSubmitInfo().observe(this, baseResultResource -> {
            cusTomDialog.dismiss();
            show(baseResultResource.MESSAGE,baseResultResource.CODE);
        });
    }

    /**
     * With a course, the button and reason field are first enabled and may then be locked again
     * below; without one, only the submit button is made unclickable.
     */
    private void initData() {
        if (listBean!=null) {
            detailkcmc.setText(listBean.getName());
            detailbanji.setText(listBean.getTeacherName());
            detailjdmc.setText(listBean.getWorkplaceName());
            detailkssj.setText(listBean.getBeginDate());
            detailjssj.setText(listBean.getEndDate());
            detailkcbz.setText(listBean.getRemark());
            coursetjbtn.setClickable(true);
            coursetext.setEnabled(true);
            // A stored leave image only changes the photo button's look; uploadUrl is not filled
            // from it, so submitting still needs a new upload.
            if (!(listBean.getLeaveImage()==null || listBean.getLeaveImage().isEmpty())) {
                qiandaotpbg.setBackgroundResource(R.drawable.anbgstudetailreturn);
                qiandaotpbg.setText("已上传");
            }
            if (!(listBean.getAuditRemark()==null || listBean.getAuditRemark().isEmpty())) {
                coursetext.setText(listBean.getAuditRemark());
            }
            // A positive change state locks the form: grey button, and no submit, reason edits or
            // new photo. show also sets this state to 1 after a successful submit.
            if (listBean.getChangeState()>0) {
                NotchScreenUtil.changeCpBtnStokeViewColor(this,coursetjbtn,getResources().getColor(R.color.teachcoursetjsq_gray));
                coursetjbtn.setClickable(false);
                coursetext.setEnabled(false);
                qiandaotpbg.setClickable(false);
            }else {
                NotchScreenUtil.changeCpBtnStokeViewColor(this,coursetjbtn,getResources().getColor(R.color.login_bg));
            }
        }else {
            coursetjbtn.setClickable(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and unregistered on each pause, so the keyboard helper, given
        // the submit button, acts only while this screen is in front.
        PreventKeyboardBlockUtil.getInstance(this)
                .setBtnView(coursetjbtn)
                .register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this)
                .unRegister();
    }

    private void initEdit() {
        coursetext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Shows the current length against 100; for example, 37 characters display as
                // 37/100. This watcher only counts and does not cut the text.
                coursetextsl.setText(s.length()+"/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Opens the result dialog for a submit; code 1 counts as success and any other code as
     * failure.
     */
    public void show(String msg,int code)   {
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view     = LayoutInflater.from(this).inflate(R.layout.dialog_qiandao, null);
        TextView sureText = view.findViewById(R.id.dialog_sure);
        TextView titleText = view.findViewById(R.id.dialogtitle);
        TextView msgText = view.findViewById(R.id.dialognr);
        ImageView imageView = view.findViewById(R.id.qiandaoiv);
        msgText.setText(msg);
        if (code==1) {
            Glide.with(this).load(R.mipmap.img_1stu_tc_correct).into(imageView);
            titleText.setText("提交成功");
            // A success dialog can't be closed by an outside touch or back, so leaving it goes
            // through the confirm button, which returns the result.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        else {
            Glide.with(this).load(R.mipmap.img_1stu_tc_error).into(imageView);
            titleText.setText("提交失败");
        }
        sureText.setText("确认");
        titleText.getPaint().setFakeBoldText(true);
        sureText.getPaint().setFakeBoldText(true);
        sureText.setOnClickListener(v -> {
            dialog.dismiss();
            if (code==1) {
                Intent intent=new Intent();
                // The submitted values are written into the course so the caller gets its new
                // state; by now uploadUrl holds the full address built in onClick.
                listBean.setAuditRemark(coursetext.getText().toString());
                listBean.setLeaveImage(uploadUrl);
                listBean.setChangeState(1);
                intent.putExtra("bean", listBean);
                // The caller receives result code 1 with the course under "bean"; the screen then
                // goes back through onBackPressed, which finishes only when the upload overlay is
                // gone.
                setResult(1, intent);
                onBackPressed();
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The dialog takes a fixed fraction of the display width: a 1080-pixel-wide display gives
        // (int)(1080 × 0.74666667) = 806 pixels.
        p.width = (int) (d.getWidth() * 0.74666667f); // 宽度设置为屏幕宽度的一定比例
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, the keyboard is hidden when the focused view is an EditText and the
        // touch lands outside it; the event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; null or any other view returns false.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are exclusive, so a touch exactly on an edge counts as outside: with left
            // 100 and width 200, a rawX of 300 hides the keyboard.
            return !(event.getRawX() > left && event.getRawX() < right && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }
    /**
     * The back icon, the submit button and the photo button all come here and are told apart by
     * view id.
     */
    @OnClick({R.id.toolback,R.id.coursetjbtn,R.id.qiandaotpbg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolback:
                onBackPressed();
                break;
            case R.id.coursetjbtn:
                // Checks run in order, first for an uploaded photo and then for a non-empty
                // reason; only then is the progress dialog shown and the request built.
                if (uploadUrl==null || uploadUrl.isEmpty()) {
                customToast.show("请先拍照上传！",1000);
                }else {
                    if (coursetext.getText().toString().isEmpty()) {
                        customToast.show("请填写请假理由",1000);
                    }else {
                        // This dialog stays up until the view model's observer dismisses it.
                        cusTomDialog.show();
                        UserInfo userInfo = MyApplication.getUser_2();
                        PostStudentLeaveModel postStudentLeaveModel = new PostStudentLeaveModel();
                        // A relative path from the upload gets the base upload address in front.
                        // The field itself changes, so show later stores this full value in the
                        // course.
                        if (uploadUrl.startsWith("/")) {
                            uploadUrl = DanLiBean.getInstance().getBaseuploadurl()+uploadUrl;
                        }
                        postStudentLeaveModel.setLeaveImage(uploadUrl);
                        postStudentLeaveModel.setAuditRemark(coursetext.getText().toString());
                        postStudentLeaveModel.setClassName(listBean.getClassName());
                        postStudentLeaveModel.setClassId(listBean.getClassId());
                        postStudentLeaveModel.setCourseId(listBean.getCourseId());
                        postStudentLeaveModel.setName(listBean.getName());
                        postStudentLeaveModel.setTeacherName(listBean.getTeacherName());
                        postStudentLeaveModel.setTeacherId(listBean.getTeacherId());
                        postStudentLeaveModel.setPlaceId(listBean.getPlaceId());
                        postStudentLeaveModel.setWorkplaceName(listBean.getWorkplaceName());
                        // The course's own ID goes in as the minor course id, beside the separate
                        // course id.
                        postStudentLeaveModel.setMinorCourseId(listBean.getID());
                        // The student fields come from the user that MyApplication.getUser_2
                        // returns.
                        postStudentLeaveModel.setStudentId(userInfo.getAccountID());
                        postStudentLeaveModel.setStudentName(userInfo.getCnName());
                        // The result arrives through the observer set up in initViewModel.
                        messageViewModel.setStuSubmit(postStudentLeaveModel);
                    }
                }
                break;
            case R.id.qiandaotpbg:
                //选择拍照
                requestCall();
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("this4","onActivityResult  "+requestCode);
        // Only request 11 with result 11 from the camera screen is handled; the data carries the
        // path as a Uri string and an isxc flag.
        if (requestCode==11 && resultCode==11) {
            String path = data.getStringExtra("path");
            int isxc = data.getIntExtra("isxc", 0);
            Uri uri = Uri.parse(path);
            // 根据Uri获取文件路径
            String path2 = FileUtils.getPath(this, uri);
            // Only a path that FileUtils can resolve starts an upload. While it runs, the overlay
            // and animation show, the photo button and reason field are locked, and
            // layout.stopMove(true) is called.
            if (path2!=null) {
                layout.stopMove(true);
                uploadsczlayout.setVisibility(View.VISIBLE);
                valueAnimator.start();
                qiandaotpbg.setClickable(false);
                coursetext.setEnabled(false);

                File file   = new File(path2);
                upLoadFileTask.reUpLoadFile(file,null,"VideoImg");
                // The listener is set on the task after the upload call. Both callbacks unlock the
                // views, hide the overlay, cancel the animation and call layout.stopMove(false).
                upLoadFileTask.setUploadListener(new UpLoadFileTask.UploadListener() {
                    @Override
                    public void onUploadSuccess(GsonFileUploadBean upLoadBean) {
                        qiandaotpbg.setClickable(true);
                        coursetext.setEnabled(true);
                        uploadsczlayout.setVisibility(View.GONE);
                        qiandaotpbg.setBackgroundResource(R.drawable.anbgstudetailreturn);
                        qiandaotpbg.setText("已上传");
                        // Only success stores the returned URL and marks the photo as uploaded; a
                        // failure leaves uploadUrl as it was, so an earlier successful upload
                        // stays usable.
                        uploadUrl = upLoadBean.getData().getUrl();
                        valueAnimator.cancel();
                        layout.stopMove(false);
                    }

                    @Override
                    public void onUploadFail() {
                        coursetext.setEnabled(true);
                        qiandaotpbg.setClickable(true);
                        layout.stopMove(false);
                        uploadsczlayout.setVisibility(View.GONE);
                        valueAnimator.cancel();
                    }
                });
            }
            // When isxc is 0, FileUtils.getFilePathFromURI runs on a new thread and its result is
            // not used here; this happens whether or not the upload above started.
            if (isxc==0) {
                new Thread() {
                    @Override
                    public void run() {
                        FileUtils.getFilePathFromURI(StudentLeaveCourseDetailActivity.this, uri);
                    }
                }.start();
            }
        }
    }

    public void requestCall() {
        // Tells the camera screen it was opened for leave and uses request code 11, which
        // onActivityResult matches.
        Intent intent= new Intent(this, StuCameraActivity.class);
        intent.putExtra("leave",1);
        startActivityForResult(intent, 11);
        startActivityRight();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the upload overlay is visible, the first press of the back key returns false
        // without calling super, so the default back handling is skipped until the upload ends.
        if (uploadsczlayout!=null && uploadsczlayout.getVisibility()==View.VISIBLE) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when the overlay is GONE. If the overlay is VISIBLE or INVISIBLE
        // the press is ignored; if the views are not bound, the press goes straight to super.
        if (uploadsczlayout!=null) {
            if (uploadsczlayout.getVisibility()==View.GONE) {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }
    }
}
