// Stand-in for MPAndroidChart: own code written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Fill;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSelectionShift = Fill.dp2px(12f);

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** How far (dp) a highlighted slice stands out. */
    public void setSelectionShift(float shift) {
        mSelectionShift = Fill.dp2px(shift);
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }
}
