// Stand-in for MPAndroidChart: own code written from the app's callers.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
