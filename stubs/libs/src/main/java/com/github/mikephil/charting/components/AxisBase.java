// Stand-in for MPAndroidChart: own code written from the app's callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter mValueFormatter;
    /**
     * MPAndroidChart's default text colour is black, not dark grey.
     */
    private int mTextColor = Color.DKGRAY;
    private float mTextSize = Fill.dp2px(10f);
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = Fill.dp2px(1f);
    private float mGranularity;
    /** null: taken from the data. */
    private Float mAxisMinimum, mAxisMaximum;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * Takes the value itself; MPAndroidChart's getFormattedLabel takes an index into the computed
     * label entries.
     */
    public String getFormattedLabel(float value) {
        return mValueFormatter != null ? mValueFormatter.getFormattedValue(value, this) : Utils.format(value);
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** In dp. */
    public void setTextSize(float size) {
        // No clamping here; MPAndroidChart limits the size to 6..24 dp first.
        mTextSize = Fill.dp2px(size);
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    /** In dp. */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = Fill.dp2px(width);
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public float getAxisMinimum(float dataMin) {
        return mAxisMinimum != null ? mAxisMinimum : dataMin;
    }

    public float getAxisMaximum(float dataMax) {
        return mAxisMaximum != null ? mAxisMaximum : dataMax;
    }

    /** Label step for about five labels over min..max, a round number, at least the granularity. */
    public float getStep(float min, float max) {
        float raw = (max - min) / 5f;
        float mag = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float n = raw / mag;
        float step = (n > 5 ? 10 : n > 2 ? 5 : n > 1 ? 2 : 1) * mag;
        return Math.max(step, mGranularity);
    }
}
