// Stand-in for MPAndroidChart: own code written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws its data; a tap highlights a value, tells the listener and shows the marker there. */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Highlight mHighlight;
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private String mNoDataText = "No chart data available.";
    private OnChartValueSelectedListener mListener;
    private MarkerView mMarker;
    private boolean mHighlightPerTap = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInfoPaint.setColor(Color.GRAY);
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Fill.dp2px(12f));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Draws mData, which holds at least one entry. */
    protected abstract void drawChart(Canvas canvas);

    /** The value under a tap, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected abstract Entry getEntryForHighlight(Highlight h);

    /** Where the marker points for a highlight: {x, y}. */
    protected abstract float[] getMarkerPosition(Highlight h);

    @Override
    protected void onDraw(Canvas canvas) {
        // Data with no entries also shows the no-data text; MPAndroidChart shows it only when the
        // data is null.
        if (mData == null || mData.getEntryCount() == 0) {
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        drawChart(canvas);
        if (mMarker != null && mHighlight != null) {
            mMarker.refreshContent(getEntryForHighlight(mHighlight), mHighlight);
            float[] pos = getMarkerPosition(mHighlight);
            float half = mMarker.getWidth() / 2f;
            // The marker is centred above the point and kept within the view; MPAndroidChart's
            // MarkerView puts its top-left corner at the point unless an offset is set.
            mMarker.draw(canvas, Math.max(half, Math.min(getWidth() - half, pos[0])), Math.max(mMarker.getHeight(), pos[1]));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are recognised; MPAndroidChart's touch listeners also handle drags, pinch zoom
        // and flings.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** A tap on a value highlights it; a tap on the highlighted value or on nothing clears it. */
    private void onTap(float x, float y) {
        if (!mHighlightPerTap || mData == null || mData.getEntryCount() == 0) {
            return;
        }
        Highlight h = getHighlightByTouchPoint(x, y);
        mHighlight = h == null || h.equalTo(mHighlight) ? null : h;
        if (mListener != null) {
            if (mHighlight == null) {
                mListener.onNothingSelected();
            } else {
                mListener.onValueSelected(getEntryForHighlight(mHighlight), mHighlight);
            }
        }
        invalidate();
    }
}
