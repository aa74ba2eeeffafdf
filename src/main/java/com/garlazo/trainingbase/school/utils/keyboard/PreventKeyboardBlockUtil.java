/*
 * Watches the activity's content view on every layout pass and, while the soft keyboard hides over
 * a quarter of the window, shifts the content up by translation so btnView's bottom meets the
 * visible area's bottom. Call getInstance, then setBtnView, then register; unRegister drops the
 * listener and resets the shift.
 */
package com.garlazo.trainingbase.school.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出时把页面内容上移，使 btnView（如提交按钮）露在键盘上方；键盘收起时复位。
 */
public class PreventKeyboardBlockUtil {
    private static PreventKeyboardBlockUtil instance;
    private final Activity activity;
    private final View content;
    private View btnView;

    private final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (btnView == null) {
                return;
            }
            Rect visible = new Rect();
            content.getWindowVisibleDisplayFrame(visible);
            int[] location = new int[2];
            btnView.getLocationOnScreen(location);
            // Adds back the current translation so btnBottom is where the button sits unshifted:
            // screen y 1500, translation -300 and height 100 give 1900.
            int btnBottom = location[1] - (int) content.getTranslationY() + btnView.getHeight();
            int rootHeight = content.getRootView().getHeight();
            // Root 2000 with visible bottom 1200 hides 800, which is over 500, so the keyboard
            // counts as shown.
            boolean keyboardShown = rootHeight - visible.bottom > rootHeight / 4;
            // The min with 0 only ever moves content up: 1200 - 1900 shifts it up by 700, and a
            // button already above the keyboard stays put.
            content.setTranslationY(keyboardShown ? Math.min(0, visible.bottom - btnBottom) : 0);
        }
    };

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = activity;
        this.content = activity.findViewById(android.R.id.content);
    }

    public static PreventKeyboardBlockUtil getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new PreventKeyboardBlockUtil(activity);
        }
        return instance;
    }

    public PreventKeyboardBlockUtil setBtnView(View btnView) {
        this.btnView = btnView;
        return this;
    }

    public void register() {
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void unRegister() {
        content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        content.setTranslationY(0);
    }
}
