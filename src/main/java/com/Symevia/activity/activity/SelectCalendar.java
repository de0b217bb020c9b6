/*
 * Lets the user pick a day and a morning or afternoon half, starting from an incoming "dateStr"
 * extra of the form date, weekday, half. It returns the same form under "dateStr" with result code
 * 101. CalendarView draws the grid and handles month paging. This activity keeps the month title
 * in sync and enables or disables the month arrows from the months of a minimum date (tomorrow)
 * and a maximum date (fourteen days after that). One scratch Calendar is shared by the date-range
 * and arrow methods, so their call order matters.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.view.CalendarView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectCalendar extends BaseAct implements View.OnClickListener{
	
	/**
	 * Parses the yyyy-MM-dd prefix of the incoming dateStr in the String overload of
	 * setListRightEnabled.
	 */
	private static final DateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd");
	private ImageView back;
	private CalendarView calendar;
	private ImageButton calendarLeft;
	private TextView calendarCenter;
	private ImageButton calendarRight;
	private RelativeLayout afternoonLayout;
	private RelativeLayout morningLayout;
	private ImageView afternoonImage;
	private ImageView morningImage;
	/**
	 * Half-day label: read from the incoming dateStr, changed by the morning and afternoon taps,
	 * and appended to the result.
	 */
	private String ap;
    /**
     * Scratch Calendar reused by initializeMinMaxDate and both setListRightEnabled overloads; each
     * call overwrites its time.
     */
    private Calendar calendarDate;   
    private Date minDate;    
    private Date maxDate;    
    private SimpleDateFormat format;
    private String date;
    private String dateStr;
    private String myWeek;
    
	/**
	 * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so exactly one branch
	 * appends. If parsing fails, c keeps the current time and the result is today's weekday.
	 */
	private String getWeek(String pTime)
	{
	
		String week="";
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
		Calendar c=Calendar.getInstance();

		try {
			c.setTime(format.parse(pTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(c.get(Calendar.DAY_OF_WEEK)==1)
		{
			
			week+="星期天";
		}
		if(c.get(Calendar.DAY_OF_WEEK)==2)
		{
	
			week+="星期一";
		}
		if(c.get(Calendar.DAY_OF_WEEK)==3)
		{
			
			week+="星期二";
		}
		if(c.get(Calendar.DAY_OF_WEEK)==4)
		{
			
			week+="星期三";
		}
		if(c.get(Calendar.DAY_OF_WEEK)==5)
		{
		
			week+="星期四";
		}
		if(c.get(Calendar.DAY_OF_WEEK)==6)
		{
			
			week+="星期五";
		}
		if(c.get(Calendar.DAY_OF_WEEK)==7)
		{
	
			week+="星期六";
		}
		return week;
	}

    /**
     * Example: today plus 1 day gives minDate, and adding 14 more days gives maxDate, 15 days from
     * today. calendarDate is left holding maxDate.
     */
    public void initializeMinMaxDate(){        calendarDate.setTime(new Date());        calendarDate.add(Calendar.DATE, 1);        minDate = calendarDate.getTime();        calendarDate.add(Calendar.DATE, 14);        maxDate = calendarDate.getTime();    }
    
    @Override    
    protected void onCreate(Bundle savedInstanceState) {        
    	super.onCreate(savedInstanceState);  
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.selectcalendar);  
    	dateStr=getIntent().getStringExtra("dateStr");
		// Precondition: dateStr is a 10-character yyyy-MM-dd date, a space, a 3-character weekday
		// and a space, so the half label starts at index 15.
		ap=dateStr.substring(15);
        // Must exist before initializeMinMaxDate, which writes into it.
        calendarDate = Calendar.getInstance();  
        initializeMinMaxDate();
        format = new SimpleDateFormat("yyyy-MM-dd");
        
        calendar = (CalendarView)findViewById(R.id.calendar);
        calendar.setAcceptDate(dateStr);
        calendarLeft = (ImageButton)findViewById(R.id.calendarLeft);
        calendarCenter = (TextView)findViewById(R.id.calendarCenter);
        calendarRight = (ImageButton)findViewById(R.id.calendarRight);
        // Must follow the arrow lookups above and initializeMinMaxDate, because it sets the arrows
        // from minDate and maxDate. substring(0, 10) takes the date part.
        setListRightEnabled(dateStr.substring(0, 10), minDate, maxDate);
        back=(ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        afternoonLayout=(RelativeLayout) findViewById(R.id.afternoonLayout);
        morningLayout=(RelativeLayout) findViewById(R.id.morningLayout);
        afternoonImage=(ImageView) findViewById(R.id.afternoonImage);
        morningImage=(ImageView) findViewById(R.id.morningImage);
        // If ap matches neither label, both images keep whatever the layout sets.
        if(ap.equals("上午"))
        {
        	morningImage.setImageResource(R.drawable.xuanze_pressed);
        	afternoonImage.setImageResource(R.drawable.xuanze);
        }else if(ap.equals("下午"))
        {
        	morningImage.setImageResource(R.drawable.xuanze);
        	afternoonImage.setImageResource(R.drawable.xuanze_pressed);
        }
        afternoonLayout.setOnClickListener(this);
        morningLayout.setOnClickListener(this);
 
        // The year-month string is split on "-", and a[0] and a[1] form the header title.
        String a [] = calendar.getYearAndmonth().split("-");
        calendarCenter.setText(a[0] + "年" + a[1] + "月");
         calendarLeft.setOnClickListener(new View.OnClickListener() {            @Override            
       	 public void onClick(View v) {                
       		 String  leftDate = calendar.clickLeftMonth();
                String a [] = leftDate.split("-");
                 calendarCenter.setText(a[0] + "年" + a[1] + "月");
                 // a[1] is the newly shown month number, 1 to 12, and it drives the arrow state.
                 setListRightEnabled(Integer.parseInt(a[1]), minDate, maxDate);                
     
                 }     
       	 });                 
       	 calendarRight.setOnClickListener(new View.OnClickListener() {             
       		 @Override            
       		 public void onClick(View v) {                 
       			 String  rightDate = calendar.clickRightMonth();                 
       			 String a [] = rightDate.split("-");                
       			 calendarCenter.setText(a[0] + "年" + a[1] + "月");
                 setListRightEnabled(Integer.parseInt(a[1]), minDate, maxDate);
                 }     
       	 });   
       	 calendar.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            	@Override
               	public void OnItemClick(Date dateTime) {  
            		// Rebuilds dateStr in the same layout that onCreate parses, for example a
            		// 10-character date, a space, a 3-character weekday, a space and then ap, so
            		// the result can be passed in again later.
            		Intent intent=new Intent(SelectCalendar.this,Menzhenyuyue.class);
            		date=format.format(dateTime);
            		myWeek=getWeek(date);
            		intent.putExtra("dateStr", date+" "+myWeek+" "+ap);
            		setResult(101, intent);
            		finish();
                    }
            	});
            	 }
    /**
     * Compares the shown month against the months of minDate (start) and maxDate (end). Example:
     * with minDate in December and maxDate in January, showing January enables the left arrow
     * (start is 12 and leftDate is 1) and disables the right one (end equals leftDate). When no
     * branch matches, a button keeps its earlier state.
     */
    public void setListRightEnabled(int leftDate,Date minDate ,Date maxDate){
    	calendarDate.setTime(minDate);  
    	  int  start = calendarDate.get(Calendar.MONTH)+1; 
    	  calendarDate.setTime(maxDate);   
    	  int   end = calendarDate.get(Calendar.MONTH)+1;      
    	  if((start == 12 && leftDate == 1) || (start < leftDate) ){          
    		  calendarLeft.setEnabled(true);          
    		  calendarLeft.setImageResource(R.drawable.shangyue);      
    		  }else if(start == leftDate){          
    			  calendarLeft.setEnabled(false); 
    			  calendarLeft.setImageResource(R.drawable.shangyue_pressed);                 
    			  }      
    	  // Wrap-around case: the range ends in January while December is shown, so the next month
    	  // is still in range.
    	  if(end == 1 && leftDate == 12){ 
    		  calendarRight.setEnabled(true); 
    		  calendarRight.setImageResource(R.drawable.xiayue);      
    		  }else if(end == leftDate){   
    			  calendarRight.setEnabled(false);                 
    			  calendarRight.setImageResource(R.drawable.xiayue_pressed);                 
    			  }else if(end > leftDate){   
    				  calendarRight.setEnabled(true);  
    				  calendarRight.setImageResource(R.drawable.xiayue);      
    	  
    		  }  
    	  
    	  }
    
    /**
     * Same rules as the int overload, but the shown month comes from a yyyy-MM-dd string. If
     * parsing fails, calendarDate keeps its previous time, which after initializeMinMaxDate is
     * maxDate, so the month of maxDate is used.
     */
    public void setListRightEnabled(String str,Date minDate ,Date maxDate){
    	 try {			
    			calendarDate.setTime(FORMATTER.parse(str));
    			} catch (ParseException e) {			
    			e.printStackTrace();}     	
    	  int  leftDate = calendarDate.get(Calendar.MONTH)+1; 
    	  calendarDate.setTime(minDate);   
    	  int  start = calendarDate.get(Calendar.MONTH)+1; 
    	  calendarDate.setTime(maxDate);   
    	  int   end = calendarDate.get(Calendar.MONTH)+1;      
    	  if((start == 12 && leftDate == 1) || (start < leftDate) ){          
    		  calendarLeft.setEnabled(true);          
    		  calendarLeft.setImageResource(R.drawable.shangyue);      
    		  }else if(start == leftDate){          
    			  calendarLeft.setEnabled(false); 
    			  calendarLeft.setImageResource(R.drawable.shangyue_pressed);                 
    			  }      
    	  if(end == 1 && leftDate == 12){ 
    		  calendarRight.setEnabled(true); 
    		  calendarRight.setImageResource(R.drawable.xiayue);      
    		  }else if(end == leftDate){   
    			  calendarRight.setEnabled(false);                 
    			  calendarRight.setImageResource(R.drawable.xiayue_pressed);                 
    			  }else if(end > leftDate){   
    				  calendarRight.setEnabled(true);  
    				  calendarRight.setImageResource(R.drawable.xiayue);      
    	  
    		  }  
    	  
    }
	/**
	 * The half taps only update ap and the two check images; the value is sent back only when a
	 * day is picked.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.morningLayout:
			ap="上午";
			  morningImage.setImageResource(R.drawable.xuanze_pressed);
			  afternoonImage.setImageResource(R.drawable.xuanze);
			break;
		case R.id.afternoonLayout:	
			ap="下午";
			morningImage.setImageResource(R.drawable.xuanze);
			afternoonImage.setImageResource(R.drawable.xuanze_pressed);
			break;
		default:
			break;
		}
		
	}   

    
}
