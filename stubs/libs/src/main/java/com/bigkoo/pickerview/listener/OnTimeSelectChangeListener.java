// Stand-in for Android-PickerView: own code written from the app's callers.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    /** The time shown, each time the user turns a wheel. */
    void onTimeSelectChanged(Date date);
}
