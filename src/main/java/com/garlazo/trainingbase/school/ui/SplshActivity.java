/*
 * Startup screen that shows a background image and then either asks for consent to the user
 * agreement and privacy policy or moves straight on. An int stored under key yszc in the data
 * preferences picks the route: 0 shows the consent dialog, and any other value calls setIntent.
 * Accepting stores 1 so later launches skip the dialog, and refusing ends the process. setIntent
 * then opens the main screen when the local user table holds rows, otherwise the login screen, and
 * finishes this activity in both cases.
 */
package com.garlazo.trainingbase.school.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garlazo.trainingbase.school.R;
import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.ui.base.BaseActivity;
import com.garlazo.trainingbase.school.ui.login.LoginActivity;
import com.garlazo.trainingbase.school.utils.DanLiBean;

/**
 * 启动页
 */
public class SplshActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; the Glide callback writes the loaded drawable into
     * it.
     */
    @BindView(R.id.splshtextiv2)
    ImageView splshiv;
    /**
     * Opened in onCreate; the consent handler checks it for null before writing the yszc flag.
     */
    private SharedPreferences sharedPreferences;
    private DbManager dbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity closes
        // before any layout or dialog is built, so the consent check and navigation do not run a
        // second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splsh);
        // Binding has to follow setContentView so that the image view exists.
        ButterKnife.bind(this);
        dbManager = DbManager.getInstance(getApplicationContext());
        sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // Read once here and captured by the callback below; 0 is also returned when the key was
        // never written, so a fresh install shows the dialog.
        int yszc = sharedPreferences.getInt("yszc", 0);
        // The image loads into a custom target rather than straight into the view, so the route
        // choice runs only once the drawable is ready; the same resource also serves as the
        // placeholder.
        Glide.with(this).load(R.mipmap.img_qd_bg2).placeholder(R.mipmap.img_qd_bg2).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                splshiv.setImageDrawable(resource);
                if (yszc == 0) {
                    ShowDialogYszc();
                } else {
                    setIntent();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    /**
     * Builds a non-cancellable dialog whose confirm button stays disabled until the checkbox is
     * ticked; confirming dismisses it, navigates and stores yszc as 1, while cancelling kills the
     * process.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void ShowDialogYszc() {
        Dialog sfxdDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ysqxsq, null);
        TextView sure = view.findViewById(R.id.feedsure);
        TextView cancel = view.findViewById(R.id.feeddelete);
        TextView message = view.findViewById(R.id.dialog_message);
        CheckBox yhxy_box = view.findViewById(R.id.zhuce_txz_box);
        // The colour and click spans below use fixed character offsets into this text, 127 to 133
        // and 134 to 140 with the end exclusive, so editing the wording shifts what they mark.
        SpannableStringBuilder sp = new SpannableStringBuilder("用户协议和隐私政策请您务必审慎阅读、充分理解“隐私政策”和“用户协议”各条款，包括但不限于：为了向您提供便捷扫码打开资源、查看PDF、定位等服务，我们需要收集您的设备信息、操作日志等个人信息。您可以在“设置”中查看、变更个人信息并管理您的授权。\n" +
                "您可阅读《隐私政策》和《用户协议》了解详细信息。如您同意，请勾选“同意”开始接受我们的服务。");
        //两个字段一个类型，设置前面颜色
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.markcolor)), 134, 140, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.markcolor)), 127, 133, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //构建两个字段进入时的不同事件-------------点击
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // Offsets 134 to 140 open the user agreement (flag 1) and 127 to 133 open the privacy
        // policy (flag 2); the LinkMovementMethod set above is what makes these spans react to
        // taps.
        sp.setSpan(new TextClick(1), 134, 140, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new TextClick(2), 127, 133, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message.setText(sp);
        View.OnClickListener clickListener = v -> {
            if (v == cancel) {
                // Refusing ends the whole process, not just this screen.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else if (v == sure) { //确定
                sfxdDialog.dismiss();
                // setIntent starts the next screen and finishes this one; the flag write after it
                // still runs because finish only schedules destruction.
                setIntent();
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putInt("yszc", 1).apply();
                }
            }
        };
        cancel.setOnClickListener(clickListener);
        sure.setOnClickListener(clickListener);
        // setOnClickListener above makes the view clickable, so this call has to come after it to
        // keep the button disabled until the checkbox is ticked.
        sure.setClickable(false);
        sure.setTextColor(getResources().getColor(R.color.home_weiyue_text));
        // Ticking colours the button with markcolor and enables it; unticking greys it and
        // disables it again.
        yhxy_box.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                sure.setTextColor(getResources().getColor(R.color.markcolor));
                sure.setClickable(true);
            } else {
                sure.setTextColor(getResources().getColor(R.color.home_weiyue_text));
                sure.setClickable(false);
            }
        });
        Window window = sfxdDialog.getWindow();
        // Has to be called before setContentView, which is why it comes first.
        sfxdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sfxdDialog.setContentView(view);
        window.setGravity(Gravity.CENTER);
        sfxdDialog.setCancelable(false); //防止返回键关闭dialog
        sfxdDialog.setCanceledOnTouchOutside(false);  //防止空白处关闭dialog
        WindowManager.LayoutParams params = window.getAttributes();
        // Dialog width is 80% of the display width, truncated; for example, 1080 px gives 864 px.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        params.width = (int) (width * 0.8);
        window.setAttributes(params);
        // Skipped when the activity is already finishing, since showing a dialog on a finishing
        // activity can fail with a bad window token.
        if (!isFinishing()) {
            sfxdDialog.show();
        }
    }

    /**
     * Chooses the next screen from the local user table: a DAO with at least one user leads to
     * MainActivity, and a null DAO or a count of 0 leads to LoginActivity. Every branch finishes
     * this activity, so back does not return to it.
     */
    public void setIntent() {
        if (dbManager.getUserDao() != null) {
            int userCount = dbManager.getUserDao().getUserCount();
            if (userCount > 0) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    /**
     * Clickable span for the two links in the consent text; flags 1 opens the user agreement
     * address and any other value opens the privacy policy address, each in WebActivity with a
     * title under key mc.
     */
    private class TextClick extends ClickableSpan {
        int flags;

        TextClick(int flags) {
            this.flags = flags;
        }

        @Override
        public void onClick(View textView) {
            if (flags == 1) { //用户协议
                Intent intent = new Intent(SplshActivity.this, WebActivity.class);
                intent.putExtra("url", DanLiBean.getInstance().getZcxyurl());
                intent.putExtra("mc", "用户协议");
                startActivity(intent);
                startActivityRight();
            } else {//隐私政策
                Intent intent = new Intent(SplshActivity.this, WebActivity.class);
                intent.putExtra("url", DanLiBean.getInstance().getYszcurl());
                intent.putExtra("mc", "隐私政策");
                startActivity(intent);
                startActivityRight();
            }
        }

        /**
         * Overridden with an empty body so the span does not apply the default link colour and
         * underline; the ForegroundColorSpan on the same range supplies the colour.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }
}
