// Stand-in for MPAndroidChart: own code written from the app's callers.
package com.github.mikephil.charting.animation;

/** The stand-in draws without animation; renderers take this type as in the callers. */
public class ChartAnimator {
}
