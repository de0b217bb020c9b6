/*
 * A dialog fragment that wraps a platform DatePicker in an AlertDialog and reports the chosen day
 * as epoch milliseconds. The nested Builder writes its settings straight into one dialog instance,
 * and onCreateDialog reads them when the dialog is built. Pressing the positive button converts
 * the picker's year, month and day into local midnight of that day and passes it to the callback.
 */
package com.Symevia.activity.newteam.widget.dateView;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.Symevia.activity.newteam.widget.dateView.data.Type;
import com.Symevia.activity.newteam.widget.dateView.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * 滚动选择日期的对话框:在最小、最大日期之间选年月日,点"确定"回调 OnDateSetListener
 */
public class DateScrollerDialog extends DialogFragment {

    private Type type;
    private String title;
    private long minMilliseconds;
    private long maxMilliseconds;
    private long curMilliseconds;
    private OnDateSetListener callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker picker = new DatePicker(getActivity());
        // The bounds are epoch milliseconds from the Builder, passed to the picker as given.
        picker.setMinDate(minMilliseconds);
        picker.setMaxDate(maxMilliseconds);
        Calendar cur = Calendar.getInstance();
        // A current value of 0 is treated as unset, so the picker opens on today.
        cur.setTimeInMillis(curMilliseconds == 0 ? System.currentTimeMillis() : curMilliseconds);
        // Calendar.MONTH is zero-based, which is what DatePicker.updateDate expects.
        picker.updateDate(cur.get(Calendar.YEAR), cur.get(Calendar.MONTH), cur.get(Calendar.DAY_OF_MONTH));
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar c = Calendar.getInstance();
                        // clear empties the hour, minute, second and millisecond fields, so
                        // picking 5 March gives 5 March 00:00:00.000 in the default time zone.
                        c.clear();
                        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        if (callback != null) {
                            // The callback receives this fragment along with the time, so one
                            // listener can tell several dialogs apart.
                            callback.onDateSet(DateScrollerDialog.this, c.getTimeInMillis());
                        }
                    }
                })
                .create();
    }

    /**
     * Every setter writes into the same dialog, so each call to build returns that same instance.
     */
    public static class Builder {
        private final DateScrollerDialog dialog = new DateScrollerDialog();

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setMinMilliseconds(long millseconds) {
            dialog.minMilliseconds = millseconds;
            return this;
        }

        public Builder setMaxMilliseconds(long millseconds) {
            dialog.maxMilliseconds = millseconds;
            return this;
        }

        public Builder setCurMilliseconds(long millseconds) {
            dialog.curMilliseconds = millseconds;
            return this;
        }

        public Builder setCallback(OnDateSetListener listener) {
            dialog.callback = listener;
            return this;
        }

        public DateScrollerDialog build() {
            return dialog;
        }
    }
}
