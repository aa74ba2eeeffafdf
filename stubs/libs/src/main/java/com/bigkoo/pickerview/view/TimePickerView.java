// Stand-in for Android-PickerView: own code written from the app's callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with the framework's date and time spinners (24 hours) and cancel and submit buttons.
 * It opens at the date given by setDate, else at the last picked or the build time.
 */
public class TimePickerView {
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final Calendar calendar = Calendar.getInstance();

    @SuppressWarnings("deprecation")
    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        // The Holo theme gives the pickers their spinner form.
        dialog = new Dialog(options.context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        LinearLayout root = new LinearLayout(dialog.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(dialog.getContext());
        bar.addView(button("取消", v -> dialog.dismiss()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView submit = button(options.submitText, this::submit);
        submit.setGravity(Gravity.END);
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        // Framework spinners stand in for Android-PickerView's own wheel views, so their look and
        // scrolling differ from the library's.
        datePicker = new DatePicker(dialog.getContext());
        datePicker.setCalendarViewShown(false);
        // Any one of year, month or day shows the whole date spinner here, whereas
        // Android-PickerView shows only the wheels whose type flag is set.
        datePicker.setVisibility(options.type[0] || options.type[1] || options.type[2] ? View.VISIBLE : View.GONE);
        root.addView(datePicker);
        timePicker = new TimePicker(dialog.getContext());
        timePicker.setIs24HourView(true);
        // type[5], the seconds flag, is ignored here, whereas the library's picker can show a
        // seconds wheel.
        timePicker.setVisibility(options.type[3] || options.type[4] ? View.VISIBLE : View.GONE);
        root.addView(timePicker);
        setWheelTextSize(root);
        if (options.timeSelectChangeListener != null) {
            datePicker.init(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    (view, year, month, day) -> options.timeSelectChangeListener.onTimeSelectChanged(shownDate()));
            timePicker.setOnTimeChangedListener((view, hour, minute) -> options.timeSelectChangeListener.onTimeSelectChanged(shownDate()));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (!options.dialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(dialog.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, button.getResources().getDisplayMetrics());
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextColor(0xFF057DFF);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.subCalSize);
        button.setOnClickListener(listener);
        return button;
    }

    private void setWheelTextSize(View view) {
        // Below Android 10 contentTextSize is not applied, since NumberPicker.setTextSize needs
        // API 29, while the library's own wheels take that size on any version.
        if (view instanceof NumberPicker && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ((NumberPicker) view).setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    options.contentTextSize, view.getResources().getDisplayMetrics()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setWheelTextSize(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @SuppressWarnings("deprecation")
    private Date shownDate() {
        Calendar shown = Calendar.getInstance();
        // Seconds always come out as zero here, whereas Android-PickerView takes them from its
        // seconds wheel when that field is enabled.
        shown.clear();
        shown.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        return shown.getTime();
    }

    private void submit(View v) {
        calendar.setTime(shownDate());
        dialog.dismiss();
        options.timeSelectListener.onTimeSelect(calendar.getTime(), v);
    }

    /** The time the picker opens at. */
    public void setDate(Calendar date) {
        calendar.setTime(date.getTime());
    }

    @SuppressWarnings("deprecation")
    public void show() {
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        dialog.show();
    }
}
