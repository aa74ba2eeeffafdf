// Stand-in for MPAndroidChart: own code written from the app's callers.
package com.github.mikephil.charting.utils;

import java.text.DecimalFormat;

public class Utils {
    /** Scale of the x-axis label text. */
    public static float txtjj = 1f;

    public static String format(float value) {
        return new DecimalFormat("#.##").format(value);
    }
}
