/*
 * Static helpers for dp/px conversion, reading the real screen size, detecting a navigation bar
 * and entering immersive mode.
 */
package com.garlazo.trainingbase.school.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public class DisplayUtil {

    public static int diptopx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is
        // 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxtodip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 屏幕真实尺寸（包含导航栏）
     */
    public static DisplayMetrics getRealScreenRelatedInformation(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the system bar area, so its sizes can exceed the app window's.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // Reads the platform boolean resource config_showNavigationBar; when the lookup returns id
        // 0, the result is false.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * 隐藏底部导航栏，滑动边缘时临时显示
     */
    public static void hideBottomUIMenu(Activity activity) {
        // With IMMERSIVE_STICKY, an edge swipe shows the bars only briefly, and they hide again
        // without these flags being cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
