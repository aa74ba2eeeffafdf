/*
 * Catches the IllegalArgumentException that ViewPager's touch handling can throw and answers
 * false, so a bad event is dropped instead of crashing the app.
 */
package com.garlazo.trainingbase.school.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面内有可缩放图片时，多指触摸会让 ViewPager 抛出 IllegalArgumentException，这里忽略该事件
 */
public class ViewPagerFixed extends ViewPager {
    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False: the pager did not consume this event.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False: the pager does not take the gesture from its child.
            return false;
        }
    }
}
