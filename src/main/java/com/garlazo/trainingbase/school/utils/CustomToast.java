/*
 * Shows toasts so that each new message cancels the one this instance showed last. Requested
 * durations over 2000 ms map to LENGTH_LONG; all others, 2000 included, map to LENGTH_SHORT.
 */
package com.garlazo.trainingbase.school.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示：新提示替换上一条，超过 2 秒的显示为长提示
 */
public class CustomToast {
    private final Context context;
    private Toast toast;

    public CustomToast(Context context) {
        this.context = context.getApplicationContext();
    }

    public void show(String msg, int millis) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, millis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }
}
