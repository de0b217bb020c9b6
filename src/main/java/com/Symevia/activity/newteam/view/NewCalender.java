/*
 * A month calendar built entirely in code: a header row with previous and next buttons around the
 * month title, a fixed weekday row, and a seven-column grid of day cells. curDate holds the month
 * shown; the arrow buttons shift it by one month and call renderCalendar, which rebuilds the
 * grid's adapter. Each day cell carries its Date as a view tag, and the grid click handler reads
 * that tag to notify listener; blank padding cells carry null and are ignored.
 */
package com.Symevia.activity.newteam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 月历: 标题栏左右切换月份, 下面是一个月的日期, 点击日期回调 listener.onItemClick(该日)
 */
public class NewCalender extends LinearLayout {

    public interface NewCalendarListener {
        void onItemClick(Date date);
    }

    public NewCalendarListener listener;
    /**
     * Only its year and month decide what is drawn, but its time of day is carried into every Date
     * the grid produces.
     */
    private Calendar curDate = Calendar.getInstance();
    private TextView txtDate;
    private GridView grid;

    public NewCalender(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        TextView btnPrev = cell("<");
        txtDate = cell("");
        TextView btnNext = cell(">");
        // Weights 1:3:1 give the title three fifths of the width between the two arrows.
        header.addView(btnPrev, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(txtDate, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        header.addView(btnNext, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(header);
        GridView week = new GridView(context);
        week.setNumColumns(7);
        // The labels start on Sunday, matching Calendar.DAY_OF_WEEK, where Sunday is 1.
        week.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new String[]{"日", "一", "二", "三", "四", "五", "六"}));
        addView(week);
        grid = new GridView(context);
        grid.setNumColumns(7);
        addView(grid);
        btnPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add rolls the year as needed, e.g. January minus one month becomes
                // December of the previous year.
                curDate.add(Calendar.MONTH, -1);
                renderCalendar();
            }
        });
        btnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                curDate.add(Calendar.MONTH, 1);
                renderCalendar();
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag was set in getView; padding cells before the 1st carry null.
                Date date = (Date) view.getTag();
                if (date != null && listener != null) {
                    listener.onItemClick(date);
                }
            }
        });
        // Fills the grid once at construction so the current month shows before any button is
        // pressed.
        renderCalendar();
    }

    private TextView cell(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 20, 0, 20);
        tv.setText(text);
        return tv;
    }

    /** 当月的日期, 1 号之前按星期补空格 */
    private void renderCalendar() {
        txtDate.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(curDate.getTime()));
        // Works on a copy, so moving to the 1st and stepping through the days leaves curDate
        // unchanged.
        Calendar calendar = (Calendar) curDate.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        final List<Date> cells = new ArrayList<>();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so a month starting on a Wednesday (4)
        // gets three null cells under Sunday to Tuesday.
        for (int i = 1; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            cells.add(null);
        }
        // The real length of this month, e.g. 29 for February in a leap year.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < days; i++) {
            cells.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Layout resource 0 is never inflated, because getView is overridden and builds every cell
        // itself.
        grid.setAdapter(new ArrayAdapter<Date>(getContext(), 0, cells) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                Date date = cells.get(position);
                // A new cell is built each time rather than reusing convertView, and the tag lets
                // the click listener recover the date.
                TextView tv = cell(date == null ? "" : new SimpleDateFormat("d", Locale.CHINA).format(date));
                tv.setTag(date);
                return tv;
            }
        });
    }
}
