/*
 * Frame layout that lets a rightward drag starting near the left edge slide its first child and
 * close the activity. onInterceptTouchEvent and onTouchEvent both use startsDrag to decide when a
 * gesture becomes a drag. Once a drag begins, each move shifts the content by the finger's
 * distance. On release or cancel, a drag past the threshold either finishes the activity or goes
 * to the listener, and then the content snaps back to zero.
 */
package com.garlazo.trainingbase.school.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 从屏幕左侧向右滑动关闭页面：页面随手指右移，超过宽度的 1/3 松手即关闭（有监听时交给监听），页面随后复位
 */
public class SwipeBackLayout extends FrameLayout {
    private final int touchSlop;
    /**
     * Set through stopMove; while true, no new drag can begin, but a drag already in progress
     * continues.
     */
    private boolean stop;
    private boolean dragging;
    private float downX;
    private float downY;
    private OnFinshListener onFinshListener;

    public interface OnFinshListener {
        void onFinshed();
    }

    public SwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnFinshListener(OnFinshListener onFinshListener) {
        this.onFinshListener = onFinshListener;
    }

    /**
     * true 时禁止滑动关闭（如上传中）
     */
    public void stopMove(boolean stop) {
        this.stop = stop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || startsDrag(ev);
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the children, so taps inside the
        // content keep working until a drag is recognized.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || startsDrag(event);
                if (dragging) {
                    // Clamped at 0, so moving the finger back left of its start does not shift the
                    // content left.
                    content.setTranslationX(Math.max(0, event.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: on a layout 1080 px wide, the content must have moved more than 360 px
                // before release to close.
                if (dragging && content.getTranslationX() > getWidth() / 3f) {
                    if (onFinshListener != null) {
                        onFinshListener.onFinshed();
                    } else {
                        ((Activity) getContext()).finish();
                    }
                }
                // The reset runs whether or not closing was triggered, so a listener that keeps
                // the page open leaves the content in its original place.
                content.setTranslationX(0);
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // A drag must start in the left quarter, move right by more than the touch slop, and be
        // more than twice as horizontal as vertical. Example: with downX 100 on a 1080 px layout,
        // dx 40 and dy 15 qualifies when the slop is below 40.
        return !stop && downX < getWidth() / 4f && dx > touchSlop && dx > 2 * Math.abs(ev.getY() - downY);
    }
}
