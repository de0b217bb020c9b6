package com.Symevia.activity.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Add_FollowUpInfoToUser extends BaseAct implements View.OnClickListener ,
		CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener
	{
	
	private EditText defect_24_edt;
	private List<CheckBox> pregnancy_outcomeList;
	private EditText pregnancy_outcome_edt;
	private TextView deliveryDate_text;//分娩日期
	private TextView endMenstruationTime_tv;
	private String id;

	private Dialog dialog;
	private String dateStr;

	private Dialog dialog_e;
	private String dateStr_e;
	
	private String pregnancyResult;

	/**
	 * 获得TAG
	 * 孕妈的复选框
	 * @param views
	 * @return
	 */
	private String getLinearLayoutTAG(List<LinearLayout> views,EditText editText){
		// Returns only the tag of the last selected layout, so the layouts are treated as a single
		// choice. An unselected layout carries "0", and every tag must be non-null. The last
		// layout also appends the text box contents, e.g. "3,abc". If nothing is selected the
		// result is "".
		String tag="";
		for(int i = 0;i<views.size();i++){
			if(!views.get(i).getTag().equals("0")){
				if(i==views.size()-1){
					tag=(String)views.get(i).getTag()+","+editText.getText().toString();
				}else{
					tag=(String)views.get(i).getTag();
				}
			}
		}
		return tag;
	}

	/**
	 * Single choice kept on the image tags: the chosen image gets its 1-based index as a string
	 * (position 2 gives "3") and all others get "0". Only the last option turns the text box on.
	 */
	private void setLinearLayoutTAG(List<ImageView> imageViews, int position, EditText editText) {
		for(int i = 0;i<imageViews.size();i++){
			if(i==position){
				imageViews.get(i).setTag((i+1)+"");
				imageViews.get(i).setImageResource(R.drawable.xuanze_pressed);
			}else{
				imageViews.get(i).setTag("0");
				imageViews.get(i).setImageResource(R.drawable.xuanze);
			}
		}
        if (position == imageViews.size()-1)
            setEdtFocusable(editText, true);
        else
            setEdtFocusable(editText, false);
		for(ImageView view:imageViews)
			ELogUtil.elog_error(String.valueOf(view.getTag()));
	}

	/**
	 * Same single choice, but the tag is stored on the layouts while the images only change their
	 * picture. The text box follows the last layout.
	 */
	private void setLinearLayoutTAG(List<LinearLayout> views, List<ImageView> imageViews, int position,EditText editText) {
		for(int i = 0;i<views.size();i++){
			views.get(i).setTag("0");
			if(i==position)
				views.get(i).setTag((i+1)+"");
		}
		for(int i = 0;i<imageViews.size();i++){
			if(i==position)
				imageViews.get(i).setImageResource(R.drawable.xuanze_pressed);
			else
				imageViews.get(i).setImageResource(R.drawable.xuanze);
		}
        if (position == views.size()-1)
            setEdtFocusable(editText, true);
        else
            setEdtFocusable(editText, false);
		for(LinearLayout view:views)
			ELogUtil.elog_error(String.valueOf(view.getTag()));
	}


	/**
	 * Toggles one option between tags "0" and "1" and switches the text box with it. Any other tag
	 * value leaves everything unchanged.
	 */
	private void setNextImage(LinearLayout relativeLayout, ImageView[] imageViews, int position,EditText editText) {
		if(relativeLayout.getTag().equals("0")){
			imageViews[position].setImageResource(R.drawable.xuanze_pressed);
			relativeLayout.setTag("1");
            setEdtFocusable(editText, true);
		}else if(relativeLayout.getTag().equals("1")){
			imageViews[position].setImageResource(R.drawable.xuanze);
			relativeLayout.setTag("0");
            setEdtFocusable(editText, false);
		}
	}

	/**
	 * 获得TAG
	 * 单选框中TAG不等于给定值的最后一个
	 * @param views
	 * @return
	 */
	private String getRadioButtonTAG(List<RadioButton> views,String tag){
		// Returns the tag of the last button whose tag differs from the given value, or "" if
		// every tag matches it.
		String tag1="";
		for(int i = 0;i<views.size();i++){
			if(!views.get(i).getTag().equals(tag)){
				tag1=(String)views.get(i).getTag();
			}
		}
		return tag1;
	}

	/**
	 * 获得TAG
	 * 孕妈的复选框
	 * @param views
	 * @return
	 */
	private String getImageListTAG(List<ImageView> views,EditText editText){
		// Selected tags are joined with no separator between them. The last image adds a comma and
		// the text box contents, e.g. "3,abc".
		String tag="";
		for(int i = 0;i<views.size();i++){
			if(!views.get(i).getTag().equals("0")){
				if(i==views.size()-1){
					tag=tag+views.get(i).getTag()+","+editText.getText().toString();
				}else{
					tag=tag+views.get(i).getTag();
				}
			}
		}
		return tag;
	}

	/**
	 * A checked box gets "(index+1)-", e.g. index 0 gives "1-". An unchecked box gets "0". The
	 * last box never touches the text list, so the list needs an entry for each other box only.
	 */
	private void setMotherDrugTAG(List<CheckBox> checkBoxes, int positiot, boolean flag, List<EditText> editTexts){
		if(flag){
			checkBoxes.get(positiot).setTag((positiot+1)+"-");
			if(positiot!=checkBoxes.size()-1)
				setEdtFocusable(editTexts.get(positiot), true);
		}else{
			checkBoxes.get(positiot).setTag("0");
			if(positiot!=checkBoxes.size()-1)
				setEdtFocusable(editTexts.get(positiot), false);
		}
		
	}

	private void setMotherHarmTAG(List<CheckBox> checkBoxes, int positiot, boolean flag, List<EditText> editTexts){
		if(flag){
			checkBoxes.get(positiot).setTag((positiot+1)+"-");
			if(positiot!=checkBoxes.size()-1)
				setEdtFocusable(editTexts.get(positiot), true);
		}else{
			checkBoxes.get(positiot).setTag("0");
			if(positiot!=checkBoxes.size()-1)
				setEdtFocusable(editTexts.get(positiot), false);
		}

	}

	private EditText et_hepatitis;
	/**
	 * Joins the checked tags with commas. The "4-" tag is followed by the hepatitis text wherever
	 * it falls, e.g. "1-" and "4-" give "1-,4-,abc". If nothing is checked the result is "".
	 */
	private String getMotherDiseaseTAG(List<CheckBox> checkBoxes,EditText editText){
		String disease_tag = "";
		List<CheckBox> disease_checkBox=new ArrayList<CheckBox>();
		for(int i = 0;i<checkBoxes.size();i++){
			if(!checkBoxes.get(i).getTag().equals("0")){
				disease_checkBox.add(checkBoxes.get(i));
			}
		}
		for(int i =0;i<disease_checkBox.size();i++){
			if(i!=disease_checkBox.size()-1){
				if(!disease_checkBox.get(i).getTag().equals("4-"))
					disease_tag = disease_tag+disease_checkBox.get(i).getTag()+",";
				else
					disease_tag = disease_tag+disease_checkBox.get(i).getTag()+","+editText.getText().toString()+",";
			}
			else{
				if(!disease_checkBox.get(i).getTag().equals("4-"))
					disease_tag = disease_tag+disease_checkBox.get(i).getTag();
				else
					disease_tag = disease_tag+disease_checkBox.get(i).getTag()+","+editText.getText().toString();
			}
		}
		return disease_tag;
	}

	/**
	 * The second-to-last box is the one that switches et_hepatitis on and off.
	 */
	private void setMotherDiseaseTAG(List<CheckBox> checkBoxes,int position,Boolean isChecked){
		if(isChecked){
			checkBoxes.get(position).setTag((position+1)+"-");
			if(checkBoxes.size()-2==position)
				setEdtFocusable(et_hepatitis, true);
		}else{
			checkBoxes.get(position).setTag("0");
			if(checkBoxes.size()-2==position)
				setEdtFocusable(et_hepatitis, false);
		}
	}
	
	/**
	 * 孕妈胚胎缺陷情况
	 */
	private String getDefectListTAG(List<CheckBox> defects, EditText editText){
		// Joins the non-"0" tags with commas. The text box contents are added only when the final
		// selected tag is "24", e.g. "01" and "24" give "01,24,abc".
		String defect_tag="";
		List<CheckBox> checkBoxes=new ArrayList<CheckBox>();
		for(int i = 0;i<defects.size();i++){
			if(!defects.get(i).getTag().equals("0")){
				checkBoxes.add(defects.get(i));
			}
		}
		for(int i =0;i<checkBoxes.size();i++){
			if(i!=checkBoxes.size()-1){
				if(!checkBoxes.get(i).getTag().equals("0"))
					defect_tag = defect_tag+checkBoxes.get(i).getTag()+",";
			}else{
				if(!checkBoxes.get(i).getTag().equals("0")){
					if(checkBoxes.get(i).getTag().equals("24")){
						defect_tag = defect_tag+checkBoxes.get(i).getTag()+","+editText.getText().toString();
					}else
						defect_tag = defect_tag+checkBoxes.get(i).getTag();
				}
			}
		}
		return defect_tag;
	}
	
	/**
	 * Turns a box index into its defect code. 0-8 give "01"-"09", 9-12 give "10"-"13", 13-14 give
	 * "14-1"/"14-2". 15-18 give "15-1".."15-4", 19-22 give "16-1".."16-4", 23-26 give
	 * "17-1".."17-4", and 27 and up give index-9 (27 gives "18"). An index past the list end is
	 * ignored.
	 */
	private void setPregnancyDefectTAG(List<CheckBox> checkBoxes,int Position,boolean flag){
		if(Position>26&&Position<=checkBoxes.size()-1){
			if(flag)
				checkBoxes.get(Position).setTag((Position-9)+"");
			else
				checkBoxes.get(Position).setTag("0");
			// Only the last box switches defect_24_edt on and off.
			if(Position==checkBoxes.size()-1)
				setEdtFocusable(defect_24_edt, flag);
		}else if(Position>26){
			return;
		}else if(Position<=26&&Position>14){
			if(Position-14-1>=0&&Position-14-1<4){
				if(!flag)
					checkBoxes.get(Position).setTag("0");
				else
					checkBoxes.get(Position).setTag("15-"+(Position-14-1+1));
			}else if(Position-14-1>=4&&Position-14-1<8){
				if(!flag)
					checkBoxes.get(Position).setTag("0");
				else
					checkBoxes.get(Position).setTag("16-"+(Position-14-5+1));
			}else if(Position-14-1>=8&&Position-14-1<12){
				if(!flag)
					checkBoxes.get(Position).setTag("0");
				else
					checkBoxes.get(Position).setTag("17-"+(Position-14-5-4+1));
			}else{
				return;
			}
		}else if(Position<=14&&Position>12){
			if(!flag)
				checkBoxes.get(Position).setTag("0");
			else
				checkBoxes.get(Position).setTag("14-"+(Position-12));
		}else if(Position<=12&&Position>=9){
			if(flag)
				checkBoxes.get(Position).setTag(Position+1+"");
			else
				checkBoxes.get(Position).setTag("0");
		}else if(Position<9){
			if(!flag)
				checkBoxes.get(Position).setTag("0");
			else
				checkBoxes.get(Position).setTag("0"+(Position+1));
		}else{
			return;
		}
	}
	
	
	/**
	 * 点击显示时间的对话框
	 */
	public void getDeliveryDateTimeDialog() {
		// The guard keeps a second picker from stacking while one is open. The dismiss listener
		// clears the field so the next call builds a fresh dialog.
		if (dialog == null) {
			LayoutInflater inflater = getLayoutInflater();
			RelativeLayout layout = (RelativeLayout) inflater
					.inflate(R.layout.choosedatedialog, null);
			TextView selText = (TextView) layout.findViewById(R.id.selText);
			selText.setText("请选择分娩日期:");
			DatePicker dp = (DatePicker) layout.findViewById(R.id.datePicker);
			RelativeLayout rl_confirm = (RelativeLayout) layout.findViewById(R.id.confirm);
			RelativeLayout rl_giveup = (RelativeLayout) layout.findViewById(R.id.giveup);

			dialog = new AlertDialog.Builder(Add_FollowUpInfoToUser.this,
					R.style.dialog).show();
			// The layout is set after show() so it replaces the content AlertDialog installs when
			// it is created.
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			dialog.getWindow().setAttributes(params);

			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface arg0) {
					dialog = null;
				}
			});

			SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
			Calendar now = Calendar.getInstance();
			Calendar calendar = Calendar.getInstance();

			// Prefills the picker from the current text. Unparsable or empty text falls back to
			// today.
			if (!deliveryDate_text.getText().toString().trim()
					.equals("")) {
				Date date = null;
				try {
					date = dFormat.parse(deliveryDate_text.getText().toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (date != null)
					calendar.setTime(date);
			}
			// Set before any change so that confirming an untouched picker still returns the shown
			// date. Calendar months are 0-based, hence +1.
			dateStr = setTimeText(calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DAY_OF_MONTH));

			dp.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH),
					new DatePicker.OnDateChangedListener() {

						@Override
						public void onDateChanged(DatePicker arg0, int year,
								int month, int day) {
							dateStr = setTimeText(year, month + 1, day);
						}
					});

            now.add(Calendar.DAY_OF_MONTH, 0);
            // Dates are limited to between 1900-01-01 and today.
            dp.setMaxDate(now.getTimeInMillis());
            Date date = null;
            try {
                date = dFormat.parse("1900-01-01");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, 0);
            dp.setMinDate(calendar.getTimeInMillis());

			rl_confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					deliveryDate_text.setText(dateStr);
					dialog.dismiss();
				}
			});
			rl_giveup.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
	}
	/**
	 * 获取时间的对话框（末次月经周期或停经时间）
	 */
	public void getEndMenstruationTimeDialog() {
		// Same lifecycle as the delivery dialog, but with its own dialog and date fields, so both
		// pickers keep separate state.
		if (dialog_e == null) {
			LayoutInflater inflater = getLayoutInflater();
			RelativeLayout layout = (RelativeLayout) inflater
					.inflate(R.layout.choosedatedialog, null);
			TextView selText = (TextView) layout.findViewById(R.id.selText);
			selText.setText("末次月经时间:");
			DatePicker dp = (DatePicker) layout.findViewById(R.id.datePicker);
			RelativeLayout rl_confirm = (RelativeLayout) layout.findViewById(R.id.confirm);
			RelativeLayout rl_giveup = (RelativeLayout) layout.findViewById(R.id.giveup);

			dialog_e = new AlertDialog.Builder(Add_FollowUpInfoToUser.this,
					R.style.dialog).show();
			dialog_e.setContentView(layout);
			dialog_e.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams params = dialog_e.getWindow()
					.getAttributes();
			dialog_e.getWindow().setAttributes(params);

			dialog_e.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface arg0) {
					dialog_e = null;
				}
			});

			SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
			Calendar now = Calendar.getInstance();
			Calendar calendar = Calendar.getInstance();

			if (!endMenstruationTime_tv.getText().toString().trim()
					.equals("")) {
				Date date = null;
				try {
					date = dFormat.parse(endMenstruationTime_tv.getText()
							.toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (date != null)
					calendar.setTime(date);
			}
			dateStr_e = setTimeText(calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH) + 1,
					calendar.get(Calendar.DAY_OF_MONTH));

			dp.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH),
					new DatePicker.OnDateChangedListener() {

						@Override
						public void onDateChanged(DatePicker arg0, int year,
								int month, int day) {
							dateStr_e = setTimeText(year, month + 1, day);
						}
					});
            now.add(Calendar.DAY_OF_MONTH, 0);
            dp.setMaxDate(now.getTimeInMillis());
            Date date = null;
            try {
                date = dFormat.parse("1900-01-01");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, 0);
            dp.setMinDate(calendar.getTimeInMillis());

			rl_confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					endMenstruationTime_tv.setText(dateStr_e);
					dialog_e.dismiss();
				}
			});
			rl_giveup.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog_e.dismiss();
				}
			});
		}
	}

	/*
	 * 把选中的妊娠结局拼接到pregnancyResult
	 */
	private void getPregnancyResult(List<CheckBox> pregnancyResult2) {
		// Reset first so that repeated calls don't append to an older result.
		pregnancyResult="";
		List<CheckBox> checkBoxs=new ArrayList<>();
		// Built from pregnancy_outcomeList, not the argument. Tag "10" as the last selection
		// appends the trimmed text, e.g. "1" and "10" give "1,10,abc".
		for(int i = 0;i<pregnancy_outcomeList.size();i++){
			if(!pregnancy_outcomeList.get(i).getTag().equals("0")){
				checkBoxs.add(pregnancy_outcomeList.get(i));
			}
		}
		for(int i = 0;i<checkBoxs.size();i++){
			if(i!=checkBoxs.size()-1)
				pregnancyResult = pregnancyResult+checkBoxs.get(i).getTag()+",";
			if(i==checkBoxs.size()-1){
				if(checkBoxs.get(i).getTag().equals("10"))
					pregnancyResult = pregnancyResult+checkBoxs.get(i).getTag()+","+pregnancy_outcome_edt.getText().toString().trim();
				else
					pregnancyResult = pregnancyResult+checkBoxs.get(i).getTag();
			}
		}
		ELogUtil.elog_error("pregnancyResult:" + pregnancyResult);
	}

	/**
	 * 改变TAG
	 * 单选框的改变
	 * @param images
	 * @param position
	 */
	private void setImageView(ImageView[] images,int position)
	{
		// Only the pictures change here; the tags are left as they are.
		for(int i =0;i<images.length;i++){
			if(i==position)
				images[i].setImageResource(R.drawable.xuanze_pressed);
			else{
				images[i].setImageResource(R.drawable.xuanze);
			}
		}
	}

    private void setImageView(ImageView[] images, int position, EditText editText, boolean flag){
        for(int i =0;i<images.length;i++){
            if(i==position)
                images[i].setImageResource(R.drawable.xuanze_pressed);
            else
                images[i].setImageResource(R.drawable.xuanze);
        }
        setEdtFocusable(editText, flag);
    }


	/**
	 * 改变TAG
	 * 单选框的改变
	 * @param layouts
	 * @param position
	 */
	private void setLayoutTAG(LinearLayout[] layouts,int position){
		// Tags "1" for the chosen layout and "0" for the rest, matching what setNextImage reads.
		for(int i =0;i<layouts.length;i++){
			if(i==position)
				layouts[i].setTag("1");
			else
				layouts[i].setTag("0");
		}
	}

	/**
	 * The view is made focusable both ways before requesting focus, because requestFocus does
	 * nothing on a view that can't take focus.
	 */
	public void getFocus(View view){
		view.setFocusable(true);
		view. setFocusableInTouchMode(true);
		view.requestFocus();
	}

	
	public String getTAG(List<RadioButton> radioButtons){
		// Returns the tag of the last button that isn't "0", or "" if none is.
		String tag="";
		for(int i = 0;i<radioButtons.size();i++){
			if(!radioButtons.get(i).getTag().equals("0")){
				tag=(String)radioButtons.get(i).getTag();
			}
		}
		return tag;
	}
}
