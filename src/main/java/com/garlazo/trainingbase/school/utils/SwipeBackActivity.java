/*
 * Base activity that, after BaseActivity.onCreate, reparents the window's content view under a
 * SwipeBackLayout so subclasses gain swipe-right-to-close.
 */
package com.garlazo.trainingbase.school.utils;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.garlazo.trainingbase.school.ui.base.BaseActivity;

/**
 * 可右滑关闭的页面：把窗口内容包进 SwipeBackLayout
 */
public class SwipeBackActivity extends BaseActivity {
    public SwipeBackLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new SwipeBackLayout(this);
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        View content = decor.getChildAt(0);
        // The view is removed from the decor before it is added to the layout, because a view can
        // have only one parent.
        decor.removeView(content);
        layout.addView(content);
        decor.addView(layout);
    }

    /**
     * 右滑关闭前收起软键盘；子类在此之后自行结束页面
     */
    public void onFinshed() {
        // Uses the swipe layout's window token, so the keyboard is hidden whichever child view
        // held focus.
        NotchScreenUtil.hideSoftKeyboard(layout, this);
    }
}
