/*
 * Draws each bar of an MPAndroidChart bar chart as a path with rounded top corners and square
 * bottom corners, reusing one Path for every bar.
 */
package com.garlazo.trainingbase.school.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

//柱状图渲染：柱子顶部圆角
public class xRender extends BarChartRenderer {
    private final Path path = new Path();

    public xRender(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        // The radius is capped by half the width and by the height, so a bar 40 wide and 10 tall
        // gets radius 10.
        float r = Math.min(bar.width() / 2, bar.height());
        path.reset();
        path.addRoundRect(bar, new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
        c.drawPath(path, paint);
    }
}
