/*
 * Lets the user choose an appointment day within a window running from tomorrow to fifteen days
 * ahead, plus a morning or afternoon half-day. The incoming "dateStr" extra sets the calendar's
 * preselected date and the initial half-day marker. Its first ten characters drive the month
 * arrows' initial state. Month navigation goes through CalendarView, and each change re-runs
 * setListRightEnabled so the arrows stop at the window's months. Tapping a date returns a string
 * in the input's format under result code 101 and finishes. calendarDate is scratch state shared
 * by every date computation, so each call overwrites what the last one left there.
 */
package com.Symevia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.newteam.base.BaseAct;
import com.Symevia.view.CalendarView;
import com.Symevia.view.CalendarView.OnItemClickListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectCalendar extends BaseAct implements OnClickListener {

	/**
	 * Bounds set by initializeMinMaxDate. They are only compared by month number, never by day or
	 * year.
	 */
	private Date maxDate;
	private Date minDate;
	private String ap;

	private ImageView back;
	private String dateStr;
	private String date;
	private String myWeek;
	private Calendar calendarDate;
	private static final DateFormat FORMATTER = new SimpleDateFormat(
			"yyyy-MM-dd");
	private SimpleDateFormat format;
	private static final SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy-MM-dd");

	private ImageButton calendarLeft;
	private TextView calendarCenter;
	private ImageButton calendarRight;

	private CalendarView calendar;

	private ImageView morningImage;
	private ImageView afternoonImage;
	private RelativeLayout morningLayout;
	private RelativeLayout afternoonLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selectcalendar);

		dateStr = this.getIntent().getStringExtra("dateStr");
		// The input is expected as a ten-character date, a space, a three-character weekday and a
		// space (10+1+3+1 = 15). Everything from index 15 onward is the half-day marker.
		ap = dateStr.substring(15);

		calendarDate = Calendar.getInstance();
		// Must run before setListRightEnabled, which reads minDate and maxDate.
		initializeMinMaxDate();
		format = new SimpleDateFormat("yyyy-MM-dd");

		calendar = (CalendarView) findViewById(R.id.calendar);
		calendar.setAcceptDate(dateStr);
		calendarLeft = (ImageButton) findViewById(R.id.calendarLeft);
		calendarCenter = (TextView) findViewById(R.id.calendarCenter);
		calendarRight = (ImageButton) findViewById(R.id.calendarRight);
		// Sets the arrows for the month of the incoming date, the first ten characters of dateStr.
		setListRightEnabled(dateStr.substring(0, 10), minDate, maxDate);

		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);

		afternoonLayout = (RelativeLayout) findViewById(R.id.afternoonLayout);
		morningLayout = (RelativeLayout) findViewById(R.id.morningLayout);

		afternoonImage = (ImageView) findViewById(R.id.afternoonImage);
		morningImage = (ImageView) findViewById(R.id.morningImage);
		// A marker matching neither value leaves both images at their layout defaults. ap still
		// keeps that text until the user taps one.
		if (ap.equals("上午")) {
			morningImage.setImageResource(R.drawable.xuanze_pressed);
			afternoonImage.setImageResource(R.drawable.xuanze);
		} else if (ap.equals("下午")) {
			morningImage.setImageResource(R.drawable.xuanze);
			afternoonImage.setImageResource(R.drawable.xuanze_pressed);
		}
		afternoonLayout.setOnClickListener(this);
		morningLayout.setOnClickListener(this);

		// getYearAndmonth returns "year-month", which is split on "-" to build the title.
		String[] ya = calendar.getYearAndmonth().split("-");
		calendarCenter.setText(ya[0] + "年" + ya[1] + "月");

		calendarLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String leftYearAndmonth = calendar.clickLeftMonth();
				String[] ya = leftYearAndmonth.split("-");
				calendarCenter.setText(ya[0] + "年" + ya[1] + "月");
				// Only the month number is passed, so the year shown by the calendar plays no part
				// in enabling the arrows.
				setListRightEnabled(Integer.parseInt(ya[1]), minDate, maxDate);
			}
		});
		calendarRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String rightYearAndmonth = calendar.clickRightMonth();
				String[] ya = rightYearAndmonth.split("-");
				calendarCenter.setText(ya[0] + "年" + ya[1] + "月");

				setListRightEnabled(Integer.parseInt(ya[1]), minDate, maxDate);
			}
		});

		calendar.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void OnItemClick(Date downDate) {
				// Builds the same "date weekday half-day" layout that onCreate parses. The caller
				// can hand the result straight back as a new dateStr.
				Intent intent = new Intent(SelectCalendar.this,
						Menzhenyuyue.class);
				date = format.format(downDate);
				myWeek = getWeek(date);
				intent.putExtra("dateStr", date + " " + myWeek + " " + ap);
				SelectCalendar.this.setResult(101, intent);
				SelectCalendar.this.finish();
			}
		});

	}

	/**
	 * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday through 7 Saturday, to one weekday name. If
	 * parsing fails, c keeps the current time, so today's weekday is returned.
	 */
	private String getWeek(String pTime) {
		String Week = "";
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(format.parse(pTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 1) {
			Week += "星期天";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 2) {
			Week += "星期一";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 3) {
			Week += "星期二";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 4) {
			Week += "星期三";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 5) {
			Week += "星期四";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 6) {
			Week += "星期五";
		}
		if (c.get(Calendar.DAY_OF_WEEK) == 7) {
			Week += "星期六";
		}
		return Week;
	}

	/**
	 * Half-day taps only change ap and swap which image looks pressed. ap is read later, when a
	 * date is tapped.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.morningLayout:
			ap = "上午";
			morningImage.setImageResource(R.drawable.xuanze_pressed);
			afternoonImage.setImageResource(R.drawable.xuanze);
			break;
		case R.id.afternoonLayout:
			ap = "下午";
			morningImage.setImageResource(R.drawable.xuanze);
			afternoonImage.setImageResource(R.drawable.xuanze_pressed);
			break;
		}
	}

	/**
	 * minDate is now plus one day and maxDate is now plus fifteen days. Both keep the current time
	 * of day.
	 */
	public void initializeMinMaxDate() {
		calendarDate.setTime(new Date());
		calendarDate.add(Calendar.DAY_OF_MONTH, 1);
		minDate = calendarDate.getTime();
		calendarDate.add(Calendar.DAY_OF_MONTH, 14);
		maxDate = calendarDate.getTime();
	}

	/**
	 * Parses dateStr into calendarDate, then reuses calendarDate for both bounds, so it ends
	 * holding maxDate. If parsing fails, dateMonth comes from whatever time calendarDate held
	 * before.
	 */
	public void setListRightEnabled(String dateStr, Date minDate, Date maxDate) {
		try {
			calendarDate.setTime(FORMATTER.parse(dateStr));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int dateMonth = calendarDate.get(Calendar.MONTH) + 1;

		calendarDate.setTime(minDate);
		int minMonth = calendarDate.get(Calendar.MONTH) + 1;

		calendarDate.setTime(maxDate);
		int maxMonth = calendarDate.get(Calendar.MONTH) + 1;

		// Months are 1 to 12. With minMonth 12 and dateMonth 1 the left arrow stays enabled across
		// the year boundary. If dateMonth is earlier than minMonth without a wrap, no branch runs
		// and the arrow keeps its previous state.
		if (minMonth == 12 && dateMonth == 1) {
			calendarLeft.setEnabled(true);
			calendarLeft.setImageResource(R.drawable.shangyue);
		} else if (minMonth < dateMonth) {
			calendarLeft.setEnabled(true);
			calendarLeft.setImageResource(R.drawable.shangyue);
		} else if (minMonth == dateMonth) {
			calendarLeft.setEnabled(false);
			calendarLeft.setImageResource(R.drawable.shangyue_pressed);
		}

		// Mirrors the left arrow. With maxMonth 1 and dateMonth 12, right stays enabled. If
		// maxMonth is below dateMonth without a wrap, no branch runs and the arrow is left
		// unchanged.
		if (maxMonth == 1 && dateMonth == 12) {
			calendarRight.setEnabled(true);
			calendarRight.setImageResource(R.drawable.xiayue);
		} else if (maxMonth == dateMonth) {
			calendarRight.setEnabled(false);
			calendarRight.setImageResource(R.drawable.xiayue_pressed);
		} else if (maxMonth > dateMonth) {
			calendarRight.setEnabled(true);
			calendarRight.setImageResource(R.drawable.xiayue);
		}
	}

	/**
	 * Same arrow rules as the String overload, but takes a month number (1 to 12) already parsed
	 * from CalendarView's "year-month" string.
	 */
	public void setListRightEnabled(int dateStr, Date minDate, Date maxDate) {
		int dateMonth = dateStr;

		calendarDate.setTime(minDate);
		int minMonth = calendarDate.get(Calendar.MONTH) + 1;

		calendarDate.setTime(maxDate);
		int maxMonth = calendarDate.get(Calendar.MONTH) + 1;

		if (minMonth == 12 && dateMonth == 1) {
			calendarLeft.setEnabled(true);
			calendarLeft.setImageResource(R.drawable.shangyue);
		} else if (minMonth < dateMonth) {
			calendarLeft.setEnabled(true);
			calendarLeft.setImageResource(R.drawable.shangyue);
		} else if (minMonth == dateMonth) {
			calendarLeft.setEnabled(false);
			calendarLeft.setImageResource(R.drawable.shangyue_pressed);
		}

		if (maxMonth == 1 && dateMonth == 12) {
			calendarRight.setEnabled(true);
			calendarRight.setImageResource(R.drawable.xiayue);
		} else if (maxMonth == dateMonth) {
			calendarRight.setEnabled(false);
			calendarRight.setImageResource(R.drawable.xiayue_pressed);
		} else if (maxMonth > dateMonth) {
			calendarRight.setEnabled(true);
			calendarRight.setImageResource(R.drawable.xiayue);
		}
	}
}
