/*
 * Runs the login screen: the user picks a school in a separate screen, types a user name and
 * password, ticks the agreement box and submits, or enters as a visitor without logging in.
 * Choosing a school stores its server addresses in DanLiBean and sets schoolBean. The text
 * watchers and the school result decide whether the login button is clickable. A tap builds a
 * PostLoginModel for LoginViewModel, whose answer comes back as a JSON string to the observer in
 * initViewModel. On success the observer saves a UserInfo row if the table is empty, then
 * getIntents records the agreement and opens MainActivity.
 */
package com.garlazo.trainingbase.school.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.db.dao.UserDao;
import com.garlazo.trainingbase.school.db.model.UserInfo;
import com.garlazo.trainingbase.school.gsonmodel.GsonAdminModel;
import com.garlazo.trainingbase.school.gsonmodel.GsonSchoolBean;
import com.garlazo.trainingbase.school.gsonmodel.GsonStuModel;
import com.garlazo.trainingbase.school.gsonmodel.GsonTeacherModel;
import com.garlazo.trainingbase.school.postmodel.PostLoginModel;
import com.garlazo.trainingbase.school.ui.MainActivity;
import com.garlazo.trainingbase.school.ui.Mine_SchoolActivity;
import com.garlazo.trainingbase.school.ui.WebActivity;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.utils.ClearEditText;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.keyboard.PreventKeyboardBlockUtil;
import com.garlazo.trainingbase.school.viewmodel.LoginViewModel;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.username)
    ClearEditText username;
    @BindView(R.id.usermm)
    EditText usermm;
    @BindView(R.id.loginbtn)
    TextView loginbtn;
    @BindView(R.id.ykfw)
    TextView ykfw;
    @BindView(R.id.logintext)
    TextView logintext;
    @BindView(R.id.schoolname)
    TextView schoolname;
    @BindView(R.id.schoollayout)
    LinearLayout schoollayout;
    @BindView(R.id.logincode)
    CheckBox logincode;
    @BindView(R.id.xxtext)
    TextView xxtext;
    @BindView(R.id.yhmtext)
    TextView yhmtext;
    @BindView(R.id.mmtext)
    TextView mmtext;
    @BindView(R.id.yszc_box)
    CheckBox yszcbox;
    /**
     * Opens the private "data" preferences file, which holds the "yszc" agreement flag read in
     * onCreate and written in getIntents.
     */
    private SharedPreferences sharedPreferences;
    private DbManager dbManager;
    private LoginViewModel loginViewModel;
    /**
     * Stays null until a school comes back from the picker, and login is refused while it is null;
     * it also supplies the school id for the request and for the stored user.
     */
    private GsonSchoolBean.DATABean schoolBean=null;
    /**
     * Created in onCreate through goSchoolPage, because AndroidX only allows
     * registerForActivityResult before the activity is started; onClick launches it.
     */
    private ActivityResultLauncher<Intent> schoolLauncher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        MyApplication.setTransparentBar(this);
        // 使用ButterKnife注解绑定控件
        ButterKnife.bind(this);
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // Only the value 2, written by getIntents, ticks the box; the default 0 or any other value
        // leaves it unticked.
        int yszc = sharedPreferences.getInt("yszc", 0);
        yszcbox.setChecked(false);
        if (yszc == 2) {
            yszcbox.setChecked(true);
        }
        // 设置粗体
        logintext.getPaint().setFakeBoldText(true);
        xxtext.getPaint().setFakeBoldText(true);
        yhmtext.getPaint().setFakeBoldText(true);
        mmtext.getPaint().setFakeBoldText(true);
        // 不可点击登录按钮
        loginbtn.setClickable(false);
        // 获取数据库管理类
        dbManager = DbManager.getInstance(getApplicationContext());
        // 设置默认情况下为密码
        usermm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        //注册获取学校界面回调
        goSchoolPage();
        //加载ViewModel
        initViewModel();
        //密码查看关闭
        logincode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Compares against the exact password type, so the visible type or any other type
            // switches back to password; the box's checked state itself is not read.
            if (usermm.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                usermm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                usermm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            if (usermm.getText().toString().length()>0){
                // Puts the cursor after the last character so typing continues at the end after
                // the switch; an empty field is skipped.
                usermm.setSelection(usermm.getText().toString().length());//设置光标在文本的最后面
            }
        });
        // Both fields share the same watcher logic, so an edit to either one re-evaluates the
        // login button.
        username.addTextChangedListener(new MyTextWatcher(username));
        usermm.addTextChangedListener(new MyTextWatcher(usermm));
    }

    /**
     * 点击输入框以外区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, and the event is always passed on to super
        // so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * screen bounds. The comparisons are strict, so with left 100 and width 200 (right 300), a
     * touch at rawX 300 counts as outside and hides the keyboard.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom);
        }
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered with the login button on every resume and unregistered in onPause, so the
        // helper is active only while the screen is in front.
        PreventKeyboardBlockUtil.getInstance(this).setBtnView(loginbtn).register();
    }
    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();
    }
    /**
     * 管理ViewModel
     */
    private void initViewModel() {
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // Receives the raw JSON reply to the request started in onClick. CODE 1 means success; any
        // other code shows the server's MESSAGE as a toast.
        loginViewModel.getLoginInfo().observe(this, s -> {
            try {
                JSONObject object = new JSONObject(s);
                String message = object.getString("MESSAGE");
                cusTomDialog.dismiss();
                if (object.getInt("CODE") == 1) {
                    JSONObject datajsonObject = object.getJSONObject("DATA");
                    JSONObject account = datajsonObject.getJSONObject("Account");
                    int roleID = datajsonObject.getInt("RoleID");
                    int lastToken = datajsonObject.getInt("LastToken");
                    Gson gson = new Gson();
                    UserDao userDao = dbManager.getUserDao();
                    if (userDao != null) {
                        // A row is written only when the user table is empty; an existing row is
                        // left unchanged, but navigation still happens.
                        if (userDao.getUserCount() == 0) {
                            UserInfo userInfo = new UserInfo();
                            userInfo.setRoleID(roleID);
                            userInfo.setLastToken(lastToken);
                            // Guarded because schoolBean can be null here even though onClick
                            // requires a school before sending.
                            if (schoolBean != null)
                                userInfo.setSchoolId(schoolBean.getID());//学校id
                            // These addresses were put into DanLiBean by the school picker
                            // callback, so the stored user keeps the chosen school's servers.
                            userInfo.setAppUrl(DanLiBean.getInstance().getBaseurl());
                            userInfo.setUploadUrl(DanLiBean.getInstance().getBaseuploadurl());
                            // The same Account object is parsed into a different bean per role;
                            // only the student branch fills class, course-state counts, school,
                            // department and subject.
                            if (roleID == 1) {
                                // 教师信息
                                GsonTeacherModel.DATABean.AccountBean accountBean = gson.fromJson(account.toString(), GsonTeacherModel.DATABean.AccountBean.class);
                                userInfo.setAccountID(accountBean.getAccountID());
                                userInfo.setEnName(accountBean.getEnName());
                                userInfo.setCnName(accountBean.getCnName());
                                userInfo.setHeadImage(accountBean.getHeadImage());
                            } else if (roleID == 2) {
                                //管理员信息
                                GsonAdminModel.DATABean.AccountBean accountBean = gson.fromJson(account.toString(), GsonAdminModel.DATABean.AccountBean.class);
                                userInfo.setAccountID(accountBean.getAccountID());
                                userInfo.setEnName(accountBean.getEnName());
                                userInfo.setCnName(accountBean.getCnName());
                                userInfo.setHeadImage(accountBean.getHeadImage());
                            } else {
                                //学生信息
                                GsonStuModel.DATABean.AccountBean accountBean = gson.fromJson(account.toString(), GsonStuModel.DATABean.AccountBean.class);
                                userInfo.setAccountID(accountBean.getAccountID());
                                userInfo.setEnName(accountBean.getEnName());
                                userInfo.setCnName(accountBean.getCnName());
                                userInfo.setClassName(accountBean.getClassName());
                                userInfo.setClassName(accountBean.getClassName());
                                userInfo.setReadying(accountBean.getCouseStateTotal().getReadying());
                                userInfo.setRunning(accountBean.getCouseStateTotal().getRunning());
                                userInfo.setEnded(accountBean.getCouseStateTotal().getEnded());
                                userInfo.setHeadImage(accountBean.getHeadImage());
                                userInfo.setSchoolName(accountBean.getSchoolName());
                                userInfo.setDepartmentName(accountBean.getDepartmentName());
                                userInfo.setSubjectName(accountBean.getSubjectName());

                            }
                            // The row is written before navigating, so MainActivity can read the
                            // new user.
                            userDao.insertUser(userInfo);
                        }
                        // 打开下一页
                        getIntents();
                    }
                } else {
                    customToast.show(message, 1000);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 记录已同意隐私政策并跳转到主界面
     */
    private void getIntents() {
        // Visitor access also reaches this method; the "yszc" flag is recorded only if the box is ticked.
        if (sharedPreferences != null && yszcbox.isChecked()) {
            // apply writes in the background, so the activity can finish right after without
            // waiting.
            sharedPreferences.edit().putInt("yszc", 2).apply();
        }
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        // CLEAR_TOP together with finish keeps the login screen off the back stack behind
        // MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        startActivityRight();
        finish();
    }
    /**
     * 阻止返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super on the first back press stops the default back
        // handling, so the screen cannot be closed with the back key; repeated key events still go
        // to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
            return false;
        else
            return super.onKeyDown(keyCode,
                    event);
    }

    /**
     * One handler serves all five views; the click listeners that call it are set up by
     * LoginActivity_ViewBinding.
     */
    @OnClick({R.id.schoollayout, R.id.ykfw, R.id.loginbtn, R.id.login_yhxy, R.id.login_yszc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.schoollayout://选择学校
                Intent intent=new Intent(this,Mine_SchoolActivity.class);
                // Passes flag 11 to the picker; the picker's reply is handled in goSchoolPage.
                intent.putExtra("flag",11);
                schoolLauncher.launch(intent);
                break;
            case R.id.loginbtn://登录
                // Checks run in order: agreement, user name, password, school. The first failing
                // check shows its toast, and break leaves the switch without sending.
                if (yszcbox.isChecked()) {
                    if (username.getText().toString().isEmpty()) {
                        customToast.show("请输入您的用户名！",1000);
                        break;
                    }
                    if (usermm.getText().toString().isEmpty()) {
                        customToast.show("请输入您的密码！",1000);
                        break;
                    }
                    if (schoolBean==null) {
                        customToast.show("请选择您的学校！",1000);
                        break;
                    }
                    // The dialog stays up until the observer in initViewModel dismisses it.
                    cusTomDialog.show();
                    PostLoginModel model=new PostLoginModel();
                    model.setUsrName(username.getText().toString());
                    model.setUsrPwd(usermm.getText().toString());
                    model.setSchoolID(schoolBean.getID());
                    // Setting the model on the ViewModel sends the request. The answer arrives
                    // through getLoginInfo.
                    if (loginViewModel!=null)
                        loginViewModel.setLoginInfo(model);
                } else {
                    customToast.show("请您勾选并同意智慧实训基地隐私权政策和用户协议！",1000);
                }
                break;
            case R.id.ykfw://游客访问
                // Visitors go straight to MainActivity with no request and no stored user.
                getIntents();
                break;
            case R.id.login_yszc://隐私政策

                Intent intentyszc = new Intent(this, WebActivity.class);
                intentyszc.putExtra("url", DanLiBean.getInstance().getYszcurl());
                intentyszc.putExtra("mc", "隐私政策");
                startActivity(intentyszc);
                startActivityRight();
                break;
            case R.id.login_yhxy://用户协议
                Intent intentyhxy = new Intent(this, WebActivity.class);
                intentyhxy.putExtra("url", DanLiBean.getInstance().getZcxyurl());
                intentyhxy.putExtra("mc", "用户协议");
                startActivity(intentyhxy);
                startActivityRight();
                break;
            default:
                break;
        }
    }

    /**
     * 获取学校
     */
    public void goSchoolPage(){
        // The callback needs both non-null data and result code 1. It then reads the "bean" extra,
        // and a null extra leaves schoolBean null.
        schoolLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getData()==null) return;
                    if (result.getResultCode() == 1) {

                        schoolBean = (GsonSchoolBean.DATABean) result.getData().getSerializableExtra("bean");
                        if (schoolBean!=null){
                            //设置环境
                            DanLiBean.getInstance().setBaseurl(schoolBean.getAppUrl());
                            DanLiBean.getInstance().setBaseuploadurl(schoolBean.getUploadUrl());
                            schoolname.setText(schoolBean.getName());
                            //判断按钮是否可以点击了
                            if (username != null && usermm != null && Objects.requireNonNull(username.getText()).length() > 0 && usermm.getText().length() > 0){
                                loginbtn.setBackgroundResource(R.drawable.button_login);
                                loginbtn.setTextColor(getResources().getColor(R.color.white));
                                loginbtn.setClickable(true);
                            }
                        }
                    }
                }
        );

    }

    /**
     * Watches one input field. Each change sets the button's look and clickability from the
     * current state of both fields and schoolBean.
     */
    private class MyTextWatcher implements TextWatcher {
        private EditText editText;

        MyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Clickability is set first and then cleared if anything is missing. For example, user
            // "a", password "b" and no school gives the gray button and no click; once all three
            // are present it stays clickable with the white text.
            loginbtn.setClickable(true);
            if (usermm.getText().length() == 0 || Objects.requireNonNull(username.getText()).length() == 0||schoolBean==null) {
                loginbtn.setBackgroundResource(R.drawable.button_login_gray);
                loginbtn.setTextColor(getResources().getColor(R.color.home_weiyue_text));
                loginbtn.setClickable(false);
            } else {
                loginbtn.setBackgroundResource(R.drawable.button_login);
                loginbtn.setTextColor(getResources().getColor(R.color.white));
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
