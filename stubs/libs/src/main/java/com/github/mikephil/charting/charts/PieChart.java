// Stand-in for MPAndroidChart: own code written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.Utils;

/** Slices clockwise from the top, sized by value, with a hole and a centre text. */
public class PieChart extends Chart<PieData> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private CharSequence mCenterText = "";
    private float mCenterTextSize = Fill.dp2px(12f);
    private int mCenterTextColor = Color.BLACK;
    private boolean mDrawEntryLabels = true;
    private float mHoleRadius = 50f;
    private float mCx, mCy, mRadius;
    /** Angle, clockwise from the top, where each slice ends. */
    private float[] mSliceEnds = new float[0];

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The stand-in never rotates, so there is nothing to switch. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = Fill.dp2px(size);
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    @Override
    protected void drawChart(Canvas c) {
        PieDataSet set = mData.getDataSet();
        float shift = set.getSelectionShift();
        mCx = getWidth() / 2f;
        mCy = getHeight() / 2f;
        mRadius = Math.min(mCx, mCy) - shift;
        float total = 0;
        for (PieEntry e : set.getEntries()) {
            total += e.getValue();
        }
        mSliceEnds = new float[set.getEntries().size()];
        float start = 0;
        mPaint.setTextSize(Fill.dp2px(11f));
        for (int i = 0; i < mSliceEnds.length; i++) {
            PieEntry e = set.getEntries().get(i);
            mSliceEnds[i] = start + (total > 0 ? e.getValue() / total * 360f : 0);
            float r = mRadius + (mHighlight != null && (int) mHighlight.getX() == i ? shift : 0);
            mOval.set(mCx - r, mCy - r, mCx + r, mCy + r);
            mPaint.setColor(set.getColor(i));
            c.drawArc(mOval, start - 90, mSliceEnds[i] - start, true, mPaint);
            // Label and value share one white string in the middle of the ring; MPAndroidChart
            // draws the value and the label as separate lines with their own colours.
            String text = ((mDrawEntryLabels && e.getLabel() != null ? e.getLabel() : "") + " "
                    + (set.isDrawValuesEnabled() ? Utils.format(e.getValue()) : "")).trim();
            if (!text.isEmpty() && mSliceEnds[i] > start) {
                float[] p = pointAt(i, (mRadius + holeRadius()) / 2);
                mPaint.setColor(Color.WHITE);
                c.drawText(text, p[0], p[1], mPaint);
            }
            start = mSliceEnds[i];
        }
        mPaint.setColor(Color.WHITE);
        // Only the opaque hole is drawn; MPAndroidChart also draws a translucent circle out to 55%
        // of the radius by default.
        c.drawCircle(mCx, mCy, holeRadius(), mPaint);
        drawCenterText(c);
    }

    private float holeRadius() {
        return mRadius * mHoleRadius / 100f;
    }

    /** Lines of the centre text, shrunk to fit the hole. */
    private void drawCenterText(Canvas c) {
        String[] lines = mCenterText.toString().split("\n");
        mPaint.setColor(mCenterTextColor);
        mPaint.setTextSize(mCenterTextSize);
        float widest = 0;
        for (String line : lines) {
            widest = Math.max(widest, mPaint.measureText(line));
        }
        float room = holeRadius() * 1.6f;
        if (widest > room) {
            mPaint.setTextSize(mCenterTextSize * room / widest);
        }
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float y = mCy - lineHeight * lines.length / 2 - fm.ascent;
        for (String line : lines) {
            c.drawText(line, mCx, y, mPaint);
            y += lineHeight;
        }
    }

    /** The point at the middle angle of slice i, at the given distance from the centre. */
    private float[] pointAt(int i, float distance) {
        double angle = Math.toRadians(((i > 0 ? mSliceEnds[i - 1] : 0) + mSliceEnds[i]) / 2 - 90);
        return new float[]{mCx + (float) (distance * Math.cos(angle)), mCy + (float) (distance * Math.sin(angle))};
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCx, dy = y - mCy;
        double distance = Math.hypot(dx, dy);
        if (distance > mRadius || distance < holeRadius()) {
            return null;
        }
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360;
        for (int i = 0; i < mSliceEnds.length; i++) {
            if (angle < mSliceEnds[i]) {
                return new Highlight(i, mData.getDataSet().getEntries().get(i).getValue(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        return mData.getDataSet().getEntries().get((int) h.getX());
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        return pointAt((int) h.getX(), mRadius);
    }
}
