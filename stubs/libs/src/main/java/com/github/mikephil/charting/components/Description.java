// Stand-in for MPAndroidChart: own code written from the app's callers.
package com.github.mikephil.charting.components;

/** Every caller disables it; the stand-in draws none. */
public class Description extends ComponentBase {
}
