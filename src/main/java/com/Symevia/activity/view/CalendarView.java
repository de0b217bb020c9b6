/*
 * Draws a Sunday-first month grid of 6 rows by 7 columns and reports taps on a window of
 * selectable days. Each onDraw rebuilds dateMap from the month of initializeDate, filling leading
 * cells from the previous month and trailing cells from the next. In mode 0 the shown month
 * follows acceptDate; month navigation and setCalendarData switch to mode 1 so initializeDate
 * stays put. Only the 15 days after the date last given to setMinMaxDate are drawn dark and can
 * fire OnItemClick, and acceptDate's cell, when visible, is filled with white text.
 */
package com.Symevia.activity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.Symevia.activity.entity.Dates;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义日历控件
 */
public class CalendarView extends View implements View.OnTouchListener {

	private static final String TAG = "anCalendar";

	/**
	 * Dates as yyyy-MM-dd strings that are drawn in textColor and can fire OnItemClick;
	 * setMinMaxDate rebuilds it.
	 */
	private List<String> MinMaxList;// 可选择的范围时间

	private static final DateFormat FORMATTER = new SimpleDateFormat(
			"yyyy-MM-dd");
	private static final SimpleDateFormat sdf = new SimpleDateFormat(
			"yyyy-MM-dd");

	private Calendar calendar;
	private Surface surface;
	private Date initializeDate; // 当前绘制月份的日期
	private Date acceptDate; // 选中的日期

	/**
	 * Ranges from 1 to 7, so the first row always holds at least one previous-month day; a month
	 * starting on Sunday gets index 7.
	 */
	private int curStartIndex; // 当前月起始日期位于中位表中的index
	/**
	 * Set to curStartIndex plus the month length, which is the first next-month cell, e.g. start 3
	 * in a 30-day month gives 33.
	 */
	private int curEndIndex; // 当前月结束日期位于中位表中的index

	/**
	 * Keyed by cell index as a string, "0" to "41"; calculateDate overwrites all 42 entries on
	 * each draw.
	 */
	private Map<String, Dates> dateMap = new HashMap<String, Dates>();

	/**
	 * Only init sets 0; clickLeftMonth, clickRightMonth and setCalendarData set 1, after which
	 * onDraw no longer snaps to acceptDate.
	 */
	private int mode = 0;// 日历显示模式: 0->选中模式; 1->绘制模式
	/**
	 * Filled on ACTION_DOWN by setSelectedDateByCoor and read on ACTION_UP.
	 */
	private int downIndex;
	private Date downDate;

	private OnItemClickListener onItemClickListener;

	/**
	 * 控件整体数据
	 */
	private class Surface {
		public int bgColor = Color.parseColor("#ffffff");// 日历整体背景
		private int textColor = Color.BLACK; // 日期文字颜色
		private int btnColor = Color.parseColor("#666666"); // 日历按钮背景
		private int borderColor = Color.parseColor("#CCCCCC"); // 边线颜色
		public int todayNumberColor = Color.RED; // 今日数字颜色
		public int cellDownColor = Color.parseColor("#CCFFFF"); // 按下背景色
		public int cellSelectedColor = Color.parseColor("#5cb1e7"); // 选中背景色
		public int width; // 日历整体宽度
		public int height; // 日历整体高度
		public float cellWidth; // 日历单元格宽度
		public float cellHeight; // 日历单元格高度
		public float borderWidth; // 边线粗细
		public float density; // 当前设备分辨率
		public Paint borderPaint; // 日历单元格边线画笔
		public Path boxPath; // 日历单元格边线路径
		public Paint datePaint; // 日期文字画笔
		public Paint monthChangeBtnPaint; // 日历左右按钮画笔
		public Paint cellBgPaint; // 日历单元格背景画笔

		/**
		 * Needs width, height and density set first; onLayout calls it once sizes from onMeasure
		 * are known, so paints and path exist before onDraw.
		 */
		public void init() {
			cellHeight = height / 6f;
			cellWidth = width / 7f;

			// 绘制日历单元格边线
			borderPaint = new Paint();
			borderPaint.setColor(borderColor);
			borderPaint.setStyle(Paint.Style.STROKE);
			// Half a density pixel but never below 1 px: density 3 gives 1.5, density 1 gives 0.5
			// raised to 1.
			borderWidth = (float) (0.5 * density);
			borderWidth = borderWidth < 1 ? 1 : borderWidth;
			borderPaint.setStrokeWidth(borderWidth);

			// 绘制日期文字
			datePaint = new Paint();
			datePaint.setColor(textColor);
			datePaint.setAntiAlias(true);
			float cellTextSize = cellHeight * 0.4f;
			datePaint.setTextSize(cellTextSize);
			datePaint.setTypeface(Typeface.DEFAULT_BOLD);

			boxPath = new Path();
			// 背景及横线
			boxPath.rLineTo(width, 0);
			// Each pass adds one inner horizontal line at row i and one inner vertical line at
			// column i, for i from 1 to 5.
			for (int i = 1; i < 6; i++) {
				boxPath.moveTo(0, i * cellHeight);
				boxPath.rLineTo(width, 0);
				boxPath.moveTo(i * cellWidth, 0);
				boxPath.rLineTo(0, height);
			}

			// The bottom line sits a hair above the full six-row height, keeping it just inside
			// the bottom edge; column 6 adds the last inner vertical.
			boxPath.moveTo(0, cellHeight * 5.99999f);
			boxPath.rLineTo(width, 0);
			boxPath.moveTo(cellWidth * 6, 0);
			boxPath.rLineTo(0, height);

			// button paint
			monthChangeBtnPaint = new Paint();
			monthChangeBtnPaint.setAntiAlias(true);
			monthChangeBtnPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			monthChangeBtnPaint.setColor(btnColor);

			// cell bg paint
			cellBgPaint = new Paint();
			cellBgPaint.setAntiAlias(true);
			cellBgPaint.setStyle(Paint.Style.FILL);
			cellBgPaint.setColor(cellSelectedColor);
		}
	}

	public CalendarView(Context context) {
		super(context);
		init();
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {

		mode = 0;
		initializeDate = new Date(); // 初始化为当前时间
		calendar = Calendar.getInstance();

		// With today as start, MinMaxList holds tomorrow through 15 days ahead.
		setMinMaxDate(initializeDate);

		// Surface must exist before setBackgroundColor reads bgColor, and density must be set
		// before Surface.init runs in onLayout.
		surface = new Surface();
		surface.density = this.getResources().getDisplayMetrics().density;

		setBackgroundColor(surface.bgColor); // 背景色
		setOnTouchListener(this);
	}

	public void setMinMaxDate(Date curDate) {
		Calendar calendar = Calendar.getInstance();
		Calendar mycal1 = Calendar.getInstance();
		Calendar mycal2 = Calendar.getInstance();
		mycal1.setTime(curDate);
		mycal2.setTime(curDate);
		mycal2.add(Calendar.DATE, 16);

		MinMaxList = printDay(mycal1, mycal2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's specs: full screen width and two fifths of screen height, e.g. 1080
		// x 1920 gives 1080 x 768.
		surface.width = this.getResources().getDisplayMetrics().widthPixels;
		surface.height = this.getResources().getDisplayMetrics().heightPixels * 2 / 5;

		int w = MeasureSpec.makeMeasureSpec(surface.width,
				MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(surface.height,
				MeasureSpec.EXACTLY);
		setMeasuredDimension(w, h);

		super.onMeasure(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		Log.d(TAG, "[onLayout] changed:" + (changed ? "new size" : "not change")
				+ " left:" + left + " top:" + top + " right:" + right
				+ " bottom:" + bottom);
		// Paints and grid path are rebuilt only when bounds change, since cell sizes derive from
		// width and height.
		if (changed) {
			surface.init();
		}

		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Log.i(TAG, "先onDraw");
		canvas.drawPath(surface.boxPath, surface.borderPaint);

		/* 更新绘制时间 */
		if (mode == 0) {
			// acceptDate must be set via setAcceptDate before the first draw; it is also formatted
			// below in every mode.
			initializeDate = acceptDate;
		}
		// Refreshes dateMap, curStartIndex and curEndIndex, which isLastMonth, isNextMonth and
		// touch handling read later.
		calculateDate(initializeDate);

		/* 绘制选中区 */
		int num = -1;
		// The 42 cells hold consecutive, distinct dates, so at most one matches acceptDate; its
		// index stays in num for white text below.
		for (int i = 0; i < dateMap.size(); i++) {
			if (dateMap.get(i + "").getDateStr()
					.equals(sdf.format(acceptDate))) {
				num = i;
				drawCellBg(canvas, i, surface.cellSelectedColor);
			}
		}

		for (Map.Entry<String, Dates> entry : dateMap.entrySet()) {
			System.out.println("Key = " + entry.getKey()
					+ ", Value DateStr = " + entry.getValue().getDateStr()
					+ "Value NumberStr=" + entry.getValue().getNumberStr());
		}

		/* 绘制单元格 */
		for (int i = 0; i < 42; i++) {
			// Cells default to the border gray, dates in MinMaxList get textColor, and the
			// selected cell overrides both with white.
			int color = surface.borderColor;
			for (int j = 0; j < MinMaxList.size(); j++) {
				if (dateMap.get(i + "").getDateStr().equals(MinMaxList.get(j))) {
					color = surface.textColor;
					break;
				}
			}
			if (num != -1) {
				if (num == i)
					color = Color.WHITE;
			}
			drawCellText(canvas, i, "" + dateMap.get(i + "").getNumberStr(),
					color);
		}

		super.onDraw(canvas);
	}

	/**
	 * 计算当月以及前月 后月应该显示的日期
	 */
	private void calculateDate(Date curDate) {
		calendar.setTime(curDate);
		calendar.set(Calendar.DATE, 1);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; Sunday is raised to 8, e.g. a
		// Wednesday 1st gives 4 and index 3.
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		Log.i(TAG, "day in week:" + day);
		if (day == 1) {
			day += 7;
		}
		curStartIndex = day - 1;
		/* 填入1号 */
		Dates dates = new Dates();
		dates.setNumberStr(1);
		dates.setDateStr(FORMATTER.format(calendar.getTime()));
		dateMap.put(curStartIndex + "", dates);

		/* 填入上月的日期 */
		if (curStartIndex > 0) {
			// Day 0 rolls back to the previous month's last day, giving its length; index 3 after
			// a 31-day month fills cells 2, 1, 0 with 31, 30, 29.
			calendar.set(Calendar.DATE, 0);
			int year = calendar.get(Calendar.YEAR); // 年
			int month = calendar.get(Calendar.MONTH) + 1; // 注意calendar.get(Calendar.MONTH)这句代码得到月份
			// 比现实月份小一个月
			String lastMonthDate; // 上个月
			if (month <= 9) {
				lastMonthDate = year + "-0" + month; // 注意在小于10时添加0以确保之后的字符串拼接正确
			} else {
				lastMonthDate = year + "-" + month;
			}

			int lastDay = calendar.get(Calendar.DATE);
			for (int i = curStartIndex - 1; i >= 0; i--) {
				Dates dates2 = new Dates();
				dates2.setNumberStr(lastDay);
				if (lastDay <= 9) {
					dates2.setDateStr(lastMonthDate + "-0" + lastDay);
				} else {
					dates2.setDateStr(lastMonthDate + "-" + lastDay);
				}
				dateMap.put(i + "", dates2);
				lastDay--;
			}
			calendar.set(Calendar.DATE, dateMap.get("0").getNumberStr());
		}
		// Resets to curDate, since the previous-month steps above left calendar on another date.
		calendar.setTime(curDate);

		/* 填入这个月其他日期 */
		calendar.add(Calendar.MONTH, 1); // 加一个月变为下个月的day
		calendar.set(Calendar.DATE, 0); // 下个月 0 为这个月最后一天
		// Works from any day: from a 31st, adding a month clamps first, and day 0 still lands on
		// this month's last day.
		int monthLen = calendar.get(Calendar.DATE); // 本月天数
		int year = calendar.get(Calendar.YEAR); // 年
		int month = calendar.get(Calendar.MONTH) + 1; // 注意calendar.get(Calendar.MONTH)这句代码得到月份
		// 比现实月份小一个月
		String mYearAndMonth; // 当月
		if (month <= 9) {
			mYearAndMonth = year + "-0" + month;
		} else {
			mYearAndMonth = year + "-" + month;
		}

		// Day 1 already sits at curStartIndex, so offsets 1 to monthLen-1 take days 2 to monthLen.
		for (int i = 1; i < monthLen; i++) {
			Dates dates2 = new Dates();
			dates2.setNumberStr(i + 1);
			if ((i + 1) <= 9) {
				dates2.setDateStr(mYearAndMonth + "-0" + (i + 1));
			} else {
				dates2.setDateStr(mYearAndMonth + "-" + (i + 1));
			}
			dateMap.put((curStartIndex + i) + "", dates2);
		}

		curEndIndex = curStartIndex + monthLen;
		/* 填入下月的日期 */
		for (int i = curStartIndex + monthLen; i < 42; i++) {
			Dates dates2 = new Dates();
			// Next-month cells number from 1; with a start of at most 7 and at most 31 days, at
			// least 4 remain, e.g. cells 33 to 41 take 1 to 9.
			dates2.setNumberStr(i - (curStartIndex + monthLen) + 1);

			// 第二个月的时间
			String nextMonthDate; // 下个月
			// Month 12 rolls over to 01 of the next year; other months are zero-padded to two
			// digits.
			if (month + 1 <= 9) {
				nextMonthDate = year + "-0" + (month + 1); // 注意在小于10时添加0以确保之后的字符串拼接正确
			} else if (month + 1 > 12) {
				nextMonthDate = (year + 1) + "-01";
			} else {
				nextMonthDate = year + "-" + (month + 1);
			}
			if ((i - (curStartIndex + monthLen) + 1) <= 9) {
				dates2.setDateStr(nextMonthDate + "-0"
						+ (i - (curStartIndex + monthLen) + 1));
			} else {
				dates2.setDateStr(nextMonthDate + "-"
						+ (i - (curStartIndex + monthLen) + 1));
			}
			dateMap.put(i + "", dates2);
		}
		if (curEndIndex < 42) {
			calendar.add(Calendar.DATE, 1);
		}
		calendar.set(Calendar.DATE, dateMap.get("41").getNumberStr());

	}

	/**
	 * 绘制单元格中间的文字
	 */
	private void drawCellText(Canvas canvas, int i, String text, int color) {
		int x = getXByIndex(i);
		int y = getYByIndex(i);
		surface.datePaint.setColor(color);

		// Baseline is five eighths down the row; x is centered by measured width, e.g. a 154 px
		// cell and 40 px text start 57 px in.
		float baseY = (y - 1) * surface.cellHeight + surface.cellHeight * 5
				/ 8;
		float baseX = (x - 1) * surface.cellWidth
				+ (surface.cellWidth - surface.datePaint.measureText(text)) / 2;

		canvas.drawText(text, baseX, baseY, surface.datePaint);
	}

	/**
	 * 绘制选中、点击的背景
	 */
	private void drawCellBg(Canvas canvas, int index, int color) {
		int x = getXByIndex(index);
		int y = getYByIndex(index);

		surface.cellBgPaint.setColor(color);

		// Left and top are inset by the border width; right and bottom add it back, so they land
		// on the cell's far edges.
		float left = (x - 1) * surface.cellWidth + surface.borderWidth;
		float top = (y - 1) * surface.cellHeight + surface.borderWidth;
		float right = left + surface.cellWidth - surface.borderWidth;
		float bottom = top + surface.cellHeight - surface.borderWidth;

		canvas.drawRect(left, top, right, bottom, surface.cellBgPaint);
	}

	/**
	 * 当前位置是否是上个月
	 */
	private boolean isLastMonth(int index) {
		// Both compare against indexes from the last calculateDate, i.e. the last drawn month.
		return index < curStartIndex;
	}

	/**
	 * 当前位置是否是下个月
	 */
	private boolean isNextMonth(int index) {
		return index >= curEndIndex;
	}

	/**
	 * 根据序号返回对应的横坐标
	 */
	private int getXByIndex(int index) {
		// Returns a 1-based column; index 17 gives column 4, and getYearAndmonth's sibling below
		// gives row 3.
		return (index % 7) + 1;
	}

	/**
	 * 根据序号返回对应的纵坐标
	 */
	private int getYByIndex(int index) {
		return (index / 7) + 1;
	}

	/**
	 * 获取当前日历年月
	 */
	public String getYearAndmonth() {
		// Returns year and unpadded month, e.g. a March date ends in "-3"; reads acceptDate in
		// mode 0 or initializeDate in mode 1, moving the shared calendar.
		if (mode == 0) {
			calendar.setTime(acceptDate);
		} else if (mode == 1) {
			calendar.setTime(initializeDate);
		}
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;

		String yearAndmonth = year + "-" + month;
		return yearAndmonth;
	}

	/**
	 * 点击左箭头的响应 重新绘制日历
	 */
	public String clickLeftMonth() {
		Date date2;
		calendar.setTime(initializeDate); // 需要通过设置为指定时间再进行修改的方法才能顺利的完成流程
		// Adding a month can clamp the day, e.g. a 31st may become the 30th; only the month
		// matters, as calculateDate restarts at day 1.
		calendar.add(Calendar.MONTH, -1);
		date2 = calendar.getTime();
		initializeDate = date2;
		// Mode 1 stops onDraw from snapping back to acceptDate's month.
		mode = 1;
		invalidate();

		return getYearAndmonth();
	}

	/**
	 * 点击右箭头的响应 重新绘制日历
	 */
	public String clickRightMonth() {
		Date date2;
		calendar.setTime(initializeDate);
		calendar.add(Calendar.MONTH, 1);
		date2 = calendar.getTime();
		initializeDate = date2;
		mode = 1;
		invalidate();

		return getYearAndmonth();
	}

	/**
	 * 调整当前日历的状态
	 */
	public void setCalendarData(Date date) {
		calendar.setTime(date);
		initializeDate = date;
		mode = 1;
		invalidate();
	}

	/**
	 * 得到Calendar类目
	 */
	public void getCalendatData() {
		calendar.getTime();
	}

	/**
	 * 设置接受的日期 重新绘制日历
	 */
	public void setAcceptDate(String date2) {
		try {
			// Only the first 10 characters are parsed as yyyy-MM-dd, so a trailing time is
			// ignored; a string under 10 throws, and a parse failure keeps the old acceptDate.
			acceptDate = sdf.parse(date2.substring(0, 10)); // 通过字符串获取Date值
			System.out.println("接受的时间为：" + date2.substring(0, 10));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Mode is not changed, so after month navigation the highlight can move while the shown
		// month stays.
		invalidate();
	}

	/**
	 * 根据纵横坐标确定绘制的日期
	 */
	private void setSelectedDateByCoor(float x, float y) {
		if (y > 0) {
			// Floors to a 0-based column and row, e.g. x 500 and y 300 with 154 x 128 cells give
			// column 3, row 2 and index 17.
			int count = (int) Math.floor(x / surface.cellWidth);
			int countx = count + 1;
			int lineCount = (int) Math.floor(y / (surface.cellHeight));
			int county = lineCount + 1;
			downIndex = (county - 1) * 7 + countx - 1;
			Log.d(TAG, "downIndex:" + downIndex);
			// Starts from the shown month and shifts one month back or forward for leading or
			// trailing cells before setting the day number from dateMap.
			calendar.setTime(initializeDate);
			if (isLastMonth(downIndex)) {
				calendar.add(Calendar.MONTH, -1);
			} else if (isNextMonth(downIndex)) {
				calendar.add(Calendar.MONTH, 1);
			}
			calendar.set(Calendar.DATE, dateMap.get(downIndex + "")
					.getNumberStr());
			downDate = calendar.getTime();
		}
	}

	/**
	 * 对日历上的点进行操作
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// Fires only if the tapped date is in MinMaxList, and setOnItemClickListener must have
			// been called before such a tap; acceptDate is not changed here.
			if (downDate != null) {
				for (int i = 0; i < MinMaxList.size(); i++) {
					if (sdf.format(downDate).equals(MinMaxList.get(i))) {
						onItemClickListener.OnItemClick(downDate);
						break;
					}
				}
			}
			break;
		case MotionEvent.ACTION_DOWN:
			setSelectedDateByCoor(event.getX(), event.getY());
			break;
		}

		// Returning true claims ACTION_DOWN so the matching ACTION_UP is delivered to this
		// listener.
		return true;
	}

	/**
	 * 设置点击内容的监听接口的跳转
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * Collects the dates strictly between the two calendars, moving mycal1 forward as it goes; a
	 * start 16 days before the end yields 15 strings, and a start not before the end yields an
	 * empty list.
	 */
	private static List<String> printDay(Calendar mycal1, Calendar mycal2) {

		List<String> MinMaxList = new ArrayList<String>();

		Calendar cal = mycal1;
		if (cal.compareTo(mycal2) < 0) {
			while (true) {
				cal.add(Calendar.DATE, 1);
				if (cal.compareTo(mycal2) == 0)
					break;
				MinMaxList.add(FORMATTER.format(cal.getTime()));
				System.out.println(FORMATTER.format(cal.getTime()));
			}
		}

		return MinMaxList;
	}

	/**
	 * 可选日期被点击时的回调接口
	 */
	public interface OnItemClickListener {
		public void OnItemClick(Date date);
	}
}
