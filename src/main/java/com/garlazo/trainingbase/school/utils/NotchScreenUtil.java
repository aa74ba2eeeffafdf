/*
 * Layout helpers for screens drawn under a transparent status bar. Each showXxx variant hands its
 * bar to padStatusBar, which pushes the bar's content down by the status bar height. The offset is
 * added to the current padding and height, so calling a show method twice on the same bar applies
 * it twice. The class also builds rounded solid backgrounds and hides the soft keyboard.
 */
package com.garlazo.trainingbase.school.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

/**
 * 内容延伸到透明状态栏下方（BaseActivity），标题栏需下移一个状态栏高度。
 * 各 showXxx 的 bar 为标题栏，其余参数为标题栏内的控件（可为 null），位置随标题栏一起下移。
 */
public class NotchScreenUtil {

    public static void showAction(Activity activity, View bar, View title, View back, View extra, View extra2) {
        padStatusBar(activity, bar);
    }

    public static void showActionKfdb(Activity activity, View bar, View title, View back, View extra, View extra2) {
        padStatusBar(activity, bar);
    }

    public static void showActionRev(Activity activity, View bar, View title, View back, View extra, View extra2) {
        padStatusBar(activity, bar);
    }

    public static void showActionQrcode(Activity activity, View bar, View title, View back, View extra, View extra2) {
        padStatusBar(activity, bar);
    }

    public static void showTitle(Activity activity, View bar, View message, View qrcode, View title, View extra) {
        padStatusBar(activity, bar);
    }

    public static void showTitleFrame(Activity activity, View bar, View search, View back, View extra, View extra2) {
        padStatusBar(activity, bar);
    }

    /**
     * 标题栏顶部加状态栏高度的内边距；固定高度的标题栏同时加高
     */
    private static void padStatusBar(Context context, View bar) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        // Only a fixed positive height grows: MATCH_PARENT and WRAP_CONTENT are negative and
        // skipped, and such bars grow through the added padding alone. Example: a 144 px bar under
        // a 72 px status bar becomes 216 px tall with 72 px of extra top padding.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            bar.setLayoutParams(params);
        }
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + statusBarHeight, bar.getPaddingRight(), bar.getPaddingBottom());
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform status_bar_height dimen and returns 0 when it is absent, which
        // leaves bars unchanged.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 按钮、标签改为圆角纯色背景
     */
    public static void changeCpBtnStokeViewColor(Context context, View view, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // The corner radius is 4dp converted to pixels. The new drawable replaces the view's whole
        // background, including any stroke it had.
        drawable.setCornerRadius(DisplayUtil.diptopx(context, 4));
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    public static void hideSoftKeyboard(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token selects the window whose keyboard is hidden, so the view must be
        // attached to a window.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
