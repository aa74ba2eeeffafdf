// Stand-in for PhotoView: own code written from the app's callers.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView zoomed by pinching (1x to 3x, about the fingers); a new image resets the zoom. */
public class PhotoView extends AppCompatImageView {
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only pinching is handled in this stub: there is no double-tap zoom and no dragging of a
        // zoomed image, both of which the library's PhotoView supports.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (scale == 1f) {
                    setPivotX(detector.getFocusX());
                    setPivotY(detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                applyScale(Math.max(1f, Math.min(3f, scale * detector.getScaleFactor())));
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    private void applyScale(float newScale) {
        scale = newScale;
        setScaleX(newScale);
        setScaleY(newScale);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyScale(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Two fingers zoom here instead of paging the parent.
        if (event.getPointerCount() > 1 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }
}
