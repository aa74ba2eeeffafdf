// Stand-in for MPAndroidChart: own code written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.Utils;

/** Bars at their x values, a value axis on each enabled side and an x axis with labels. */
public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mPad = Fill.dp2px(4f);
    private BarChartRenderer mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    private float mXMin, mXMax, mYMin, mYMax;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
    }

    /** The stand-in never scales, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    public float getPixelX(float x) {
        RectF r = mViewPortHandler.getContentRect();
        return r.left + (x - mXMin) / (mXMax - mXMin) * r.width();
    }

    public float getPixelY(float y) {
        RectF r = mViewPortHandler.getContentRect();
        return r.bottom - (y - mYMin) / (mYMax - mYMin) * r.height();
    }

    @Override
    protected void drawChart(Canvas c) {
        computeRanges();
        float yStep = mAxisLeft.getStep(mYMin, mYMax);
        float xStep = mXAxis.getStep(mXMin, mXMax);
        float left = mPad + yLabelWidth(mAxisLeft, yStep);
        float right = mPad + yLabelWidth(mAxisRight, yStep);
        // Height taken by the rotated x labels.
        float labelHeight = 0;
        if (mXAxis.isEnabled()) {
            setTextStyle(mXAxis, mXAxis.getTextSize() * Utils.txtjj);
            float w = 0;
            for (long i = first(mXMin, xStep); i * xStep <= last(mXMax, xStep); i++) {
                w = Math.max(w, mAxisPaint.measureText(mXAxis.getFormattedLabel(i * xStep)));
            }
            Paint.FontMetrics fm = mAxisPaint.getFontMetrics();
            double a = Math.toRadians(mXAxis.getLabelRotationAngle());
            labelHeight = (float) (Math.abs(w * Math.sin(a)) + Math.abs((fm.descent - fm.ascent) * Math.cos(a))) + mPad;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mViewPortHandler.setContent(left, mPad + (bottom ? 0 : labelHeight),
                getWidth() - right, getHeight() - mPad - (bottom ? labelHeight : 0));
        drawYAxis(c, mAxisLeft, true, yStep);
        drawYAxis(c, mAxisRight, false, yStep);
        mRenderer.drawData(c);
        if (mHighlight != null) {
            mRenderer.drawHighlighted(c, mHighlight);
        }
        mRenderer.drawValues(c);
        drawXAxis(c, xStep, labelHeight, bottom);
    }

    private void computeRanges() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        // Each bar sits in the middle of a slot one unit wide.
        mXMin = minX - 0.5f;
        mXMax = maxX + 0.5f;
        // The left axis alone sets the value range, and the right axis labels the same one; in
        // MPAndroidChart each YAxis computes its own minimum and maximum.
        mYMin = mAxisLeft.getAxisMinimum(minY);
        // Without a set maximum the top stays at the largest value; MPAndroidChart's YAxis adds
        // 10% of the range above it by default.
        mYMax = mAxisLeft.getAxisMaximum(maxY);
        // An empty range becomes min..min+1 here, whereas MPAndroidChart widens it by one on both
        // sides.
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1;
        }
    }

    private static long first(float min, float step) {
        return (long) Math.ceil(min / step - 1e-4);
    }

    private static float last(float max, float step) {
        return max + step * 1e-4f;
    }

    private void setTextStyle(AxisBase axis, float size) {
        mAxisPaint.setStyle(Paint.Style.FILL);
        mAxisPaint.setColor(axis.getTextColor());
        mAxisPaint.setTextSize(size);
    }

    private float yLabelWidth(YAxis axis, float step) {
        if (!axis.isEnabled()) {
            return 0;
        }
        setTextStyle(axis, axis.getTextSize());
        float w = 0;
        for (long i = first(mYMin, step); i * step <= last(mYMax, step); i++) {
            w = Math.max(w, mAxisPaint.measureText(axis.getFormattedLabel(i * step)));
        }
        return w + mPad;
    }

    private void drawYAxis(Canvas c, YAxis axis, boolean isLeft, float step) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        for (long i = first(mYMin, step); i * step <= last(mYMax, step); i++) {
            float y = getPixelY(i * step);
            if (axis.isDrawGridLinesEnabled()) {
                // Grid colour and width are fixed here; MPAndroidChart takes them from the axis,
                // which defaults to grey at 1 dp.
                mAxisPaint.setColor(0xFFE0E0E0);
                mAxisPaint.setStrokeWidth(Fill.dp2px(0.5f));
                c.drawLine(r.left, y, r.right, y, mAxisPaint);
            }
            setTextStyle(axis, axis.getTextSize());
            mAxisPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            Paint.FontMetrics fm = mAxisPaint.getFontMetrics();
            c.drawText(axis.getFormattedLabel(i * step), isLeft ? r.left - mPad : r.right + mPad,
                    y - (fm.ascent + fm.descent) / 2, mAxisPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = isLeft ? r.left : r.right;
            drawAxisLine(c, axis, x, r.top, x, r.bottom);
        }
    }

    private void drawXAxis(Canvas c, float step, float labelHeight, boolean bottom) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        RectF r = mViewPortHandler.getContentRect();
        float lineY = bottom ? r.bottom : r.top;
        float centreY = bottom ? lineY + mPad + (labelHeight - mPad) / 2 : lineY - mPad - (labelHeight - mPad) / 2;
        for (long i = first(mXMin, step); i * step <= last(mXMax, step); i++) {
            float x = getPixelX(i * step);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mAxisPaint.setColor(0xFFE0E0E0);
                mAxisPaint.setStrokeWidth(Fill.dp2px(0.5f));
                c.drawLine(x, r.top, x, r.bottom, mAxisPaint);
            }
            setTextStyle(mXAxis, mXAxis.getTextSize() * Utils.txtjj);
            mAxisPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mAxisPaint.getFontMetrics();
            int saveId = c.save();
            c.translate(x, centreY);
            c.rotate(mXAxis.getLabelRotationAngle());
            c.drawText(mXAxis.getFormattedLabel(i * step), 0, -(fm.ascent + fm.descent) / 2, mAxisPaint);
            c.restoreToCount(saveId);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            drawAxisLine(c, mXAxis, r.left, lineY, r.right, lineY);
        }
    }

    private void drawAxisLine(Canvas c, AxisBase axis, float x1, float y1, float x2, float y2) {
        mAxisPaint.setColor(axis.getAxisLineColor());
        mAxisPaint.setStrokeWidth(axis.getAxisLineWidth());
        c.drawLine(x1, y1, x2, y2, mAxisPaint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF r = mViewPortHandler.getContentRect();
        if (!r.contains(x, y)) {
            return null;
        }
        float value = mXMin + (x - r.left) / r.width() * (mXMax - mXMin);
        Highlight best = null;
        float bestDistance = 0.5f;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (BarEntry e : mData.getDataSetByIndex(i).getEntries()) {
                float distance = Math.abs(e.getX() - value);
                if (distance <= bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        for (BarEntry e : mData.getDataSetByIndex(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        return new float[]{getPixelX(h.getX()), getPixelY(Math.max(h.getY(), 0))};
    }
}
