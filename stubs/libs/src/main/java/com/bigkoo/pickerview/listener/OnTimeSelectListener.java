// Stand-in for Android-PickerView: own code written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The picked time, when the submit button v is pressed. */
    void onTimeSelect(Date date, View v);
}
