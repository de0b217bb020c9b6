/*
 * Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework, not served by Maven Central): year,
 * month and day wheels kept inside the given range (today by default). Each turn of a wheel is
 * reported; 确定 reports the date as "yyyy", "MM", "dd".
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.Locale;

import cn.qqtheme.framework.widget.WheelView;

/**
 * The year, month and day columns here are Android's own NumberPicker (through this package's
 * WheelView), and each turn reaches OnWheelListener from the platform's OnValueChangeListener;
 * AndroidPicker's DatePicker instead draws its own wheel views with its own selection callbacks.
 */
public class DatePicker extends BasePicker {
    private int startYear = 1970, startMonth = 1, startDay = 1, endYear = 2100, endMonth = 12, endDay = 31;
    private int year, month, day;
    private WheelView monthWheel, dayWheel;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return String.format(Locale.ENGLISH, "%02d", month);
    }

    public String getSelectedDay() {
        return String.format(Locale.ENGLISH, "%02d", day);
    }

    private int minMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int minDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int maxDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, last) : last;
    }

    /** Moves the selection into the range. */
    private void clamp() {
        year = Math.max(startYear, Math.min(year, endYear));
        month = Math.max(minMonth(), Math.min(month, maxMonth()));
        day = Math.max(minDay(), Math.min(day, maxDay()));
    }

    private static String[] numbers(int from, int to, boolean twoDigits) {
        String[] out = new String[Math.max(to - from + 1, 0)];
        for (int i = 0; i < out.length; i++) out[i] = twoDigits ? String.format(Locale.ENGLISH, "%02d", from + i) : String.valueOf(from + i);
        return out;
    }

    private void showMonths() {
        monthWheel.setItems(numbers(minMonth(), maxMonth(), true), month - minMonth());
    }

    private void showDays() {
        dayWheel.setItems(numbers(minDay(), maxDay(), true), day - minDay());
    }

    @Override
    protected View makeCenterView() {
        clamp();
        LinearLayout row = new LinearLayout(activity);
        WheelView yearWheel = newWheel();
        monthWheel = newWheel();
        dayWheel = newWheel();
        yearWheel.setItems(numbers(startYear, endYear, false), year - startYear);
        showMonths();
        showDays();
        yearWheel.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                year = startYear + newVal;
                clamp();
                showMonths();
                showDays();
                if (onWheelListener != null) onWheelListener.onYearWheeled(newVal, getSelectedYear());
            }
        });
        monthWheel.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                month = minMonth() + newVal;
                clamp();
                showDays();
                if (onWheelListener != null) onWheelListener.onMonthWheeled(newVal, getSelectedMonth());
            }
        });
        dayWheel.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                day = minDay() + newVal;
                if (onWheelListener != null) onWheelListener.onDayWheeled(newVal, getSelectedDay());
            }
        });
        row.addView(yearWheel);
        row.addView(monthWheel);
        row.addView(dayWheel);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onDatePickListener != null) onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }
}
