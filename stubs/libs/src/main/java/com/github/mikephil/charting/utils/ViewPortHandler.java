// Stand-in for MPAndroidChart: own code written from the app's callers.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's drawing area inside its axis labels. */
public class ViewPortHandler {
    private final RectF mContentRect = new RectF();

    public void setContent(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, right, bottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}
