/*
 * Flow layout that places visible children left to right and starts a new row when the next child
 * would pass the content width, with the same spacing between items and between rows. onMeasure
 * and onLayout run the same wrapping walk. Any change to the break rule must therefore be made in
 * both, or children will land on rows that differ from the measured height.
 */
package com.garlazo.trainingbase.school.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子控件从左到右排列，放不下时换行，间距 10dp
 */
public class LineWrapLayout extends ViewGroup {
    private final int spacing;

    public LineWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = DisplayUtil.diptopx(context, 10);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width used for wrapping. The measured width is always the full spec size,
        // whatever the spec mode.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 check keeps at least one child per row, so a child wider than maxWidth
            // gets a row of its own instead of an empty row before it.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            // x includes trailing spacing after each child. Example: with maxWidth 300, spacing 30
            // and children 100 wide, x is 260 after two children, and the third fails 260 + 100 >
            // 300, so it wraps.
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the sum of row heights and the spacing between rows, plus vertical padding.
        // GONE children add nothing, so with no visible children the height is padding only.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Repeats onMeasure's break rule using the measured sizes set there, but against the
            // width actually assigned, r - l.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
