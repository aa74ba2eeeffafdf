/*
 * Application subclass that stores itself in a static field on creation, so static helpers can
 * reach a Context and the user database without one being passed in. Login state comes from the
 * rows of the user table: any row means logged in, getUser_2 returns the stored user or an empty
 * one, and deleteUser removes rows until none remain. It also sets up the pull-to-refresh header
 * and makes the status bar transparent with dark or light icons.
 */
package com.garlazo.trainingbase.school.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import com.garlazo.trainingbase.school.db.DbManager;
import com.garlazo.trainingbase.school.db.dao.UserDao;
import com.garlazo.trainingbase.school.db.model.UserInfo;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getContext and getInstance return null, and the database helpers
        // that rely on instance cannot be used.
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * 下拉刷新使用经典头部，显示上次更新时间
     */
    public void initFresh(SmartRefreshLayout smartRefreshLayout, Context context) {
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setTimeFormat(new SimpleDateFormat("上次更新 yyyy-MM-dd HH:mm", Locale.getDefault()));
        smartRefreshLayout.setRefreshHeader(classicsHeader);
    }

    private static UserDao userDao() {
        return DbManager.getInstance(instance).getUserDao();
    }

    /**
     * 当前登录用户；未登录时返回空的 UserInfo（游客）
     */
    public static UserInfo getUser_2() {
        UserInfo userInfo = userDao().getUser();
        // Callers never receive null; an empty UserInfo stands for a guest, carrying whatever
        // defaults its constructor sets.
        return userInfo != null ? userInfo : new UserInfo();
    }

    public static boolean isLogin() {
        return userDao().getUserCount() > 0;
    }

    /**
     * 退出登录：清空 user 表
     */
    public static void deleteUser() {
        UserInfo userInfo;
        // Reads the user again on each pass and deletes it by ID until getUser returns null, so
        // the loop runs as many times as there are rows.
        while ((userInfo = userDao().getUser()) != null) {
            userDao().deleteUserbyID(userInfo.getID());
        }
    }

    /**
     * 透明状态栏，深色图标（用于白色标题栏）
     */
    public static void setWhiteBar(Activity activity) {
        setBar(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 透明状态栏，浅色图标（用于深色背景）
     */
    public static void setTransparentBar(Activity activity) {
        setBar(activity, 0);
    }

    private static void setBar(Activity activity, int flag) {
        // setStatusBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so
        // the flag is added first.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar, while flag
        // only picks the icon color. This call replaces all earlier visibility flags, so calling
        // it after DisplayUtil.hideBottomUIMenu drops the hidden-navigation flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | flag);
    }
}
