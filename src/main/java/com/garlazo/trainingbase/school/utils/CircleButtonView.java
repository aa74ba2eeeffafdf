/*
 * Round capture button that turns a short tap into onClick and a press held past the system
 * long-press timeout into a timed recording. ACTION_DOWN schedules startRecord, and lifting the
 * finger before it fires cancels it and counts as a tap. Once startRecord runs, it sets recording,
 * stamps downTime and starts the progress loop on animation frames. progress redraws the arc each
 * frame and ends the recording at maxTime. Releasing or cancelling ends it earlier through
 * finishRecord, which reports a too-short clip before the finished callback.
 */
package com.garlazo.trainingbase.school.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 拍摄按钮：轻触拍照；开启长按时按住录像，外圈显示进度，松开或到最长时间结束
 */
public class CircleButtonView extends View {
    /**
     * A recording shorter than this many whole seconds triggers onNoMinRecord.
     */
    private static final int MIN_RECORD_SECONDS = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private boolean longClickOpen = true;
    /**
     * Longest recording in seconds, which is also the time the progress arc takes to fill the full
     * circle.
     */
    private int maxTime = 10;
    private boolean recording;
    /**
     * Set once startRecord has fired for the current press. If the recording already ended at
     * maxTime while the finger is still down, the release is therefore not reported as a tap.
     */
    private boolean longPressed;
    /**
     * Start of the current recording in uptime milliseconds, taken when startRecord runs rather
     * than when the finger went down.
     */
    private long downTime;
    private OnClickListener onClickListener;
    private OnLongClickListener onLongClickListener;

    private final Runnable startRecord = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            recording = true;
            downTime = SystemClock.uptimeMillis();
            if (onLongClickListener != null) {
                onLongClickListener.onLongClick();
            }
            postOnAnimation(progress);
        }
    };

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            // Example: with maxTime 10, the recording stops once 10000 ms have passed since
            // startRecord ran.
            if (SystemClock.uptimeMillis() - downTime >= maxTime * 1000L) {
                finishRecord();
            } else {
                invalidate();
                postOnAnimation(this);
            }
        }
    };

    public interface OnClickListener {
        void onClick();
    }

    public interface OnLongClickListener {
        void onLongClick();

        void onNoMinRecord(int currentTime);

        void onRecordFinishedListener();
    }

    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * leave 为 1 时只能拍照，为 0 时可长按录像
     */
    public void isOpenLongClick(int leave) {
        longClickOpen = leave == 0;
    }

    public void setMaxtime(int seconds) {
        maxTime = seconds;
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                longPressed = false;
                if (longClickOpen) {
                    // The long-press path is armed only when longClickOpen is true; otherwise
                    // every press ends as a tap on release.
                    postDelayed(startRecord, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Removing the pending callback first means a release within the long-press
                // timeout never starts a recording.
                removeCallbacks(startRecord);
                if (recording) {
                    finishRecord();
                } else if (!longPressed && onClickListener != null) {
                    onClickListener.onClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startRecord);
                if (recording) {
                    finishRecord();
                }
                return true;
            default:
                return true;
        }
    }

    private void finishRecord() {
        recording = false;
        invalidate();
        // Truncates to whole seconds: 1900 ms gives 1, while 900 ms gives 0, which is below
        // MIN_RECORD_SECONDS and is reported through onNoMinRecord before
        // onRecordFinishedListener.
        int seconds = (int) ((SystemClock.uptimeMillis() - downTime) / 1000);
        if (onLongClickListener != null) {
            if (seconds < MIN_RECORD_SECONDS) {
                onLongClickListener.onNoMinRecord(seconds);
            }
            onLongClickListener.onRecordFinishedListener();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float stroke = radius / 8;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        // While recording, the inner white disc shrinks from 70% to 50% of the radius, leaving
        // room for the progress ring.
        canvas.drawCircle(cx, cy, recording ? radius * 0.5f : radius * 0.7f, paint);
        if (recording) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setColor(Color.rgb(0x2B, 0x9B, 0xF4));
            // The rectangle is inset by half the stroke width so the stroked arc stays inside the
            // outer circle.
            arcRect.set(cx - radius + stroke / 2, cy - radius + stroke / 2, cx + radius - stroke / 2, cy + radius - stroke / 2);
            // Example: 2500 ms into a 10 s maximum gives a 90 degree sweep, drawn clockwise from
            // -90, which is the top of the circle.
            float sweep = 360f * (SystemClock.uptimeMillis() - downTime) / (maxTime * 1000f);
            canvas.drawArc(arcRect, -90, sweep, false, paint);
        }
    }
}
