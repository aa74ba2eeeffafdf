/*
 * Loading indicator made of a plain ProgressBar in a dialog. Its window background is transparent
 * and its dim amount is zero, so only the spinner shows, and touches outside do not dismiss it.
 */
package com.garlazo.trainingbase.school.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * 加载中对话框：透明背景上的圆形进度条，点击外部不消失
 */
public class CusTomDialog extends Dialog {
    public CusTomDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setDimAmount(0f);
    }
}
