/*
 * Base screen that wraps each subclass layout in a shared shell with a no-network panel, a back
 * button and a retry button, and runs a periodic online check for the signed-in account. onCreate
 * builds the shell through load, restores the server URLs from the stored user if they are not set
 * yet, then registers the check's observer and starts a 10-second timer. The timer, its task, the
 * view model and the observer live in static fields, so one screen at a time owns the poll; a
 * resumed screen takes it back and the last destroyed screen stops it. When the check reports code
 * 1 with data 2, the stored user is deleted and a non-cancelable dialog offers the way back to the
 * login screen.
 */
package com.garlazo.trainingbase.school.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SizeUtils;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.db.model.UserInfo;
import com.garlazo.trainingbase.school.gsonmodel.Resource;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;
import com.garlazo.trainingbase.school.utils.AppManager;
import com.garlazo.trainingbase.school.utils.CusTomDialog;
import com.garlazo.trainingbase.school.utils.CustomToast;
import com.garlazo.trainingbase.school.utils.DanLiBean;
import com.garlazo.trainingbase.school.utils.GetInternet;
import com.garlazo.trainingbase.school.utils.MyApplication;
import com.garlazo.trainingbase.school.utils.NotchScreenUtil;
import com.garlazo.trainingbase.school.viewmodel.LoginViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity {
    public static Handler handler;
    ImageView connectback;
    Button button;
    /**
     * Shared by all instances; set by initViewModelBase and cleared by recyleViewmodel, so it can
     * be null between those calls, which the handler checks for.
     */
    public static LoginViewModel mainViewModelheart;
    /**
     * Kept so recyleViewmodel can remove exactly the observer that was registered with
     * observeForever.
     */
    public static Observer observer;
    /**
     * Bound to the main looper so the message posted from the timer thread is handled on the UI
     * thread, where the database read and the view model call run. With no stored user the account
     * id becomes empty and the check is skipped; the token falls back to 0.
     */
    public Handler handlerbase = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mainViewModelheart == null) return;
            if (dbManager.getUserDao() == null) return;
            UserInfo user = dbManager.getUserDao().getUser();
            accountid = user != null ? user.getAccountID() : "";
            lasttoken = user != null ? user.getLastToken() : 0;
            if (accountid == null || accountid.isEmpty()) return;
            mainViewModelheart.setCheckOnline(accountid, lasttoken);
        }
    };
    /**
     * contentviewlayout holds the subclass layout and layoutfailed is the no-network panel;
     * onCreate and the retry button keep exactly one of them visible.
     */
    LinearLayout contentviewlayout, layoutfailed;
    public DbManager dbManager;

    /**
     * Slides the new screen in from the right while the old one stays put; it only takes effect
     * when called right after starting the next activity.
     */
    public void startActivityRight() {
        this.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

    /**
     * Used by the observer to check that this screen is not finishing or destroyed before the
     * dialog is shown.
     */
    private AppCompatActivity context;
    /**
     * Refreshed from the stored user on every timer tick before the check is sent.
     */
    private int lasttoken;
    private String accountid;
    /**
     * Static so that any screen can cancel the running poll through recyleDjsBase, whichever
     * screen started it.
     */
    private static Timer timer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 兼容8.0版本问题
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // Runs before super.onCreate so the orientation is already cleared when the base class
            // creates the activity; the result is only logged.
            boolean result = fixOrientation();
            Log.v("this6", "onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        // Registering with AppManager is what lets onDestroy tell when the last screen is gone.
        AppManager.getAppManager().addActivity(this);
        context = this;
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Window window = getWindow();
        // 内容延伸到状态栏下方，状态栏背景透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The translucent flag added above is cleared again; drawing under the status bar comes
        // from these layout flags together with the transparent bar colour.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Must run before the network check below, which uses contentviewlayout, layoutfailed and
        // cusTomDialog that load assigns.
        load();
        if (GetInternet.isNetworkAvailable(this)) {
            Log.v("this4", "有网");
            contentviewlayout.setVisibility(View.VISIBLE);
            layoutfailed.setVisibility(View.GONE);
        } else {
            Log.v("this4", "无网络");
            contentviewlayout.setVisibility(View.GONE);
            layoutfailed.setVisibility(View.VISIBLE);
            cusTomDialog.dismiss();
        }
        // Server URLs are restored from the stored user only while the shared base URL is empty;
        // each one is copied only if the stored value is non-empty, so an empty upload URL leaves
        // the current value in place.
        if (DanLiBean.getInstance().getBaseurl().isEmpty()) {
            if (dbManager != null) {
                if (dbManager.getUserDao() != null && dbManager.getUserDao().getUserCount() > 0) {
                    UserInfo user = dbManager.getUserDao().getUser();
                    if (user != null) {
                        String appUrl = user.getAppUrl();
                        String uploadUrl = user.getUploadUrl();
                        if (appUrl != null && !appUrl.isEmpty()) {
                            DanLiBean.getInstance().setBaseurl(user.getAppUrl());
                        }
                        if (uploadUrl != null && !uploadUrl.isEmpty()) {
                            DanLiBean.getInstance().setBaseuploadurl(user.getUploadUrl());
                        }
                    }
                }
            }
        }
        initViewModelBase();
        initdjs();
    }

    /**
     * Replaces any running poll with a new Timer whose task fires at once and then every 10 000
     * ms; each run only posts message 1 to handlerbase.
     */
    private void initdjs() {
        recyleDjsBase();
        timer = new Timer();
        task = new Jishiqi();
        timer.schedule(task, 0, 10 * 1000);
    }

    /**
     * Cancels the timer and the task and clears both static fields; it does nothing unless both
     * are set, so a repeated call has no effect.
     */
    public void recyleDjsBase() {
        if (timer != null && task != null) {
            timer.cancel();
            task.cancel();
            timer = null;
            task = null;
        }
    }

    /**
     * observeForever has no lifecycle owner, so the observer stays registered until it is removed
     * here; both fields are cleared only when both are set.
     */
    public void recyleViewmodel() {
        if (mainViewModelheart != null && observer != null) {
            mainViewModelheart.getCheckOnline().removeObserver(observer);
            mainViewModelheart = null;
            observer = null;
        }
    }

    /**
     * Static, shared by every BaseActivity instance; the latest onCreate or returning onResume replaces it.
     */
    private static Jishiqi task = null;

    /**
     * Runs on the Timer's background thread, so it only hands off to the main-thread handler.
     */
    private class Jishiqi extends TimerTask {
        @Override
        public void run() {
            handlerbase.sendEmptyMessage(1);
        }
    }

    private void initViewModelBase() {
        // Scoped to this activity but kept in a static field, so the most recently created or
        // resumed activity's model is the one polled; the earlier one's observer is removed.
        recyleViewmodel();
        mainViewModelheart = new ViewModelProvider(this).get(LoginViewModel.class);
        // Reacts only to CODE 1 with DATA 2: the stored user is deleted first, and the dialog is
        // skipped when this screen is already finishing or destroyed, so no dialog is attached to
        // a closing screen.
        observer = (Observer<Resource>) resource -> {
            if (resource.CODE == 1) {
                if (resource.DATA != null && (int) resource.DATA == 2) {
                    MyApplication.deleteUser();
                    if (context == null || context.isDestroyed() || context.isFinishing()) {
                        return;
                    }
                    showSureBase();
                }
            }
        };
        mainViewModelheart.getCheckOnline().observeForever(observer);
    }

    /**
     * Reaches the activity's private ActivityInfo by reflection and resets its screen orientation
     * to unspecified; returns false and changes nothing if the field cannot be read or written.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the platform's internal window style attributes and asks ActivityInfo's hidden static
     * check whether this theme is translucent or floating. Any reflection failure is logged and
     * reported as false, so both orientation workarounds are then skipped.
     */
    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            Log.v("this6", "avoid calling setRequestedOrientation when Oreo.");
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }


    /**
     * Subclasses add their layout here instead of calling setContentView, which load already used
     * for the shell. Inflating with contentviewlayout as parent but without attaching gives the
     * root that container's layout params, and addView then attaches it exactly once.
     */
    public void baseSetContentView(int resId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View vv = inflater.inflate(resId, contentviewlayout, false);
        if (vv != null) {
            contentviewlayout.addView(vv);
        }
    }

    public CusTomDialog cusTomDialog;
    public CustomToast customToast;

    /**
     * Called by the retry button once the network is back; in this class it only empties the
     * content area.
     */
    public void LoadData() {
        if (contentviewlayout != null) {
            contentviewlayout.removeAllViews();
        }
    }

    private void load() {
        // Sets the shell layout as the activity's content; every view looked up below belongs to
        // it, so those lookups must come after this call.
        setContentView(R.layout.activity_connectfailed);
        cusTomDialog = new CusTomDialog(BaseActivity.this);
        Log.v("this5", "LoadData");
        customToast = new CustomToast(BaseActivity.this);
        RelativeLayout re = findViewById(R.id.rev_default);

        connectback = findViewById(R.id.connectback);
        connectback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        button = findViewById(R.id.connect_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry does nothing while still offline; otherwise it shows the content, hides
                // the panel and calls LoadData.
                if (GetInternet.isNetworkAvailable(BaseActivity.this)) {
                    contentviewlayout.setVisibility(View.VISIBLE);
                    layoutfailed.setVisibility(View.GONE);
                    LoadData();
                }
            }
        });
        layoutfailed = findViewById(R.id.layout);
        contentviewlayout = findViewById(R.id.content_view);
        dbManager = DbManager.getInstance(getApplicationContext());
        NotchScreenUtil.showActionKfdb(this, re, null, connectback, null, null);
    }


    /**
     * Pager adapter over a fixed fragment list with matching titles; titles needs at least as many
     * entries as the list, or getPageTitle throws for the extra positions. Only the page on screen
     * is resumed, while the other created pages stop at started.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        private String[] titles;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> mFragments, String[] titles) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.mFragments = mFragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    /**
     * A screen opened above this one took the poll over; coming back takes it back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // ViewModelProvider returns the same instance for the same owner, so this is a reference
        // check that is true only when the shared model belongs to another screen; this screen
        // then re-registers its observer and restarts the timer.
        if (mainViewModelheart != new ViewModelProvider(this).get(LoginViewModel.class)) {
            initViewModelBase();
            initdjs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        if (AppManager.getAppManager().isEmpty()) {
            // The last screen is gone, so the poll stops.
            recyleDjsBase();
            recyleViewmodel();
        }
        // The dialog is dismissed and dropped together with the screen that created it.
        if (cusTomDialog != null) {
            cusTomDialog.dismiss();
            cusTomDialog = null;
        }
    }

    /**
     * 帐号在另一台设备登录的提示dialog
     */
    public void showSureBase() {
        Log.v("this5", "getLocalClassName  " + context.getLocalClassName());
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_tcdl, null);
        TextView text_default = dialogView.findViewById(R.id.dialog_cancle);
        TextView sureText = dialogView.findViewById(R.id.dialog_sure);
        TextView title = dialogView.findViewById(R.id.dialogtitle);
        TextView fgx = dialogView.findViewById(R.id.dialogfgx);
        // Title, divider and cancel are hidden, leaving the confirm button as the only action.
        fgx.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        text_default.setVisibility(View.GONE);
        TextView tvContent = dialogView.findViewById(R.id.dialognr);

        // 12 dp of padding on the left, top and right, none at the bottom.
        tvContent.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(12),
                SizeUtils.dp2px(12), 0);
        tvContent.setText("你的帐号已经在另一台设备登录。如非本人操作，则帐号信息可能已泄露，建议联系官方客服解决");
        sureText.setText("重新登录");

        sureText.getPaint().setFakeBoldText(true);
        text_default.getPaint().setFakeBoldText(true);

        // Confirming dismisses the dialog and opens the login screen with index 0; this screen
        // itself is not finished here.
        sureText.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent1 = new Intent(BaseActivity.this, LoginActivity.class);
            intent1.putExtra("index", 0);
            //清除栈中位于目标Activity之上的Activity
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
        });
        // Back presses and outside taps cannot close the dialog, so the confirm button is the only
        // way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //将布局设置给Dialog
        dialog.setContentView(dialogView);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog在窗体中居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The cast truncates: a display 1080 px wide gives 1080 × 0.76 = 820.8, so the dialog is
        // 820 px wide.
        p.width = (int) (d.getWidth() * 0.76f);//设置dialog的宽度为屏幕宽度的0.76
        dialogWindow.setAttributes(p);
        dialog.show();
    }
}
