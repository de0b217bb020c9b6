/*
 * Receives the dialog and the confirmed day, as epoch milliseconds at local midnight, when the
 * user confirms a date.
 */
package com.Symevia.activity.newteam.widget.dateView.listener;

import com.Symevia.activity.newteam.widget.dateView.DateScrollerDialog;

/**
 * 选定日期后回调,millseconds 为所选日期的毫秒数
 */
public interface OnDateSetListener {
    void onDateSet(DateScrollerDialog timePickerView, long millseconds);
}
