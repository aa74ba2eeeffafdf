// Stand-in for MPAndroidChart: own code written from the app's callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the bars of a BarChart; subclasses may change how one bar is drawn. */
public class BarChartRenderer {
    protected final BarChart mChart;
    protected final ViewPortHandler mViewPortHandler;
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();

    /**
     * The animator argument is ignored, so bars always draw at full height; MPAndroidChart's
     * renderer scales bar heights by the animator's phase while an animation runs.
     */
    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setTextAlign(Paint.Align.CENTER);
        mRenderPaint.setTextSize(Fill.dp2px(9f));
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        int saveId = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                setBarRect(e.getX(), e.getY(), data.getBarWidth());
                mRenderPaint.setColor(set.getColor(i));
                drawBar(c, mBarRect, mRenderPaint);
            }
        }
        c.restoreToCount(saveId);
    }

    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }

    /** Shades the highlighted bar with its data set's highlight alpha. */
    public void drawHighlighted(Canvas c, Highlight h) {
        BarData data = mChart.getData();
        setBarRect(h.getX(), h.getY(), data.getBarWidth());
        // The shade is always black in this stub, whereas MPAndroidChart takes the data set's
        // highlight color as well as its alpha.
        mRenderPaint.setColor(Color.BLACK);
        mRenderPaint.setAlpha(data.getDataSetByIndex(h.getDataSetIndex()).getHighLightAlpha());
        int saveId = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        drawBar(c, mBarRect, mRenderPaint);
        c.restoreToCount(saveId);
    }

    /** Writes each value above its bar, for sets that draw values. */
    public void drawValues(Canvas c) {
        BarData data = mChart.getData();
        mRenderPaint.setColor(Color.DKGRAY);
        for (BarDataSet set : data.getDataSets()) {
            if (set.isDrawValuesEnabled()) {
                for (BarEntry e : set.getEntries()) {
                    c.drawText(Utils.format(e.getY()), mChart.getPixelX(e.getX()),
                            mChart.getPixelY(Math.max(e.getY(), 0)) - Fill.dp2px(3f), mRenderPaint);
                }
            }
        }
    }

    private void setBarRect(float x, float y, float width) {
        mBarRect.set(mChart.getPixelX(x - width / 2), mChart.getPixelY(Math.max(y, 0)),
                mChart.getPixelX(x + width / 2), mChart.getPixelY(Math.min(y, 0)));
    }
}
