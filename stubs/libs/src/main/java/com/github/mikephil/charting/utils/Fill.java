// Stand-in for MPAndroidChart: own code written from the app's callers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public class Fill {
    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
