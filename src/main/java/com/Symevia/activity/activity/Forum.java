/*
 * Shows a fixed two-level list of departments and sub-categories in an expandable list. groups
 * holds the department names and childs holds their sub-categories at the same index. The inner
 * adapter reads both arrays directly and builds a new text row for every group and child. Tapping
 * a child opens Forum_info with that child's text as the "title" extra.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.TextView;

import com.Symevia.activity.newteam.base.BaseAct;

public class Forum extends BaseAct {

	private ExpandableListView listview;

	/**
	 * Both arrays have 16 entries, and groups[i] pairs with childs[i]. getChildrenCount indexes
	 * childs by group position, so the two lengths must stay equal.
	 */
	String[] groups = { "急诊科", "内科", "外科", "妇产科", "儿科", "五官科", 
			"皮肤科","肿瘤科", "精神心理科", "男科", "妇女保健科", "儿童保健科", 
			"康复医学科", "中医科", "中西医结合科", "医学美容科" };

	/**
	 * The rows have different lengths; for example, childs[2] under 外科 has 12 entries.
	 */
	String[][] childs = { { "食物中毒", "煤气中毒", "酒精中毒", "中暑" },
			{ "呼吸内科疾病", "消化内科疾病", "神经内科疾病", "心血管内科疾病", "血液内科疾病", "肾病科疾病", "内分泌科疾病", "免疫科疾病（风湿科）" },
			{ "心胸外科疾病", "肝胆外科疾病", "骨科疾病", "泌尿外科疾病", "脑外科疾病", "肠胃外科疾病",
					"肛肠外科疾病", "乳腺外科疾病", "烧伤科", "器官移植", "微创外科", "普通外科" },
			{ "妇科疾病", "产科疾病", "生殖健康疾病" }, { "新生儿", "小儿" }, { "眼科", "耳鼻喉科", "口腔科" },
			{ "皮肤病", "性病" }, { "男科肿瘤", "妇科肿瘤", "呼吸系统肿瘤", "消化系统肿瘤" },
			{ "精神科", "心理科" }, { "前列腺", "性功能障碍", "生殖感染", "男性不育" },
			{ "青春期保健", "围产期保健", "更年期保健" }, { "生长发育", "儿童营养", "儿童心理", "儿童早期发展" },
			{ "理疗科", "康复科" }, { "中医内科", "中医外科", "中医儿科", "中医妇科", "中医针灸科", "中医五官科",
					"中医骨伤科学" }, { "中西医结合科内科", "中西医结合科外科" }, { "头面部整形", "乳房躯干" } };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.forum);
		listview = (ExpandableListView) findViewById(R.id.listview);
		listview.setAdapter(new MyExpandablelistviewAdapter(this));
		listview.setOnChildClickListener(new OnChildClickListenerImpl());
	}

	private class OnChildClickListenerImpl implements OnChildClickListener {

		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {

			Intent intent = new Intent(Forum.this, Forum_info.class);
			// The text sent is the child's label; for example, group 0, child 1 sends "煤气中毒".
			intent.putExtra("title", childs[groupPosition][childPosition]);
			startActivity(intent);
			
			// Returning false reports the click as not consumed.
			return false;
		}

	}

	class MyExpandablelistviewAdapter extends BaseExpandableListAdapter {

		private Context context = null;

		public MyExpandablelistviewAdapter(Context context) {
			this.context = context;
		}

		private TextView buildTextView() {
			// Every row has the same fixed height of 80 pixels, a 20sp text size and an 80-pixel
			// left indent.
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 80);
			TextView textView = new TextView(context);
			textView.setLayoutParams(layoutParams);
			textView.setTextSize(20.0f);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			textView.setPadding(80, 0, 0, 0);
			textView.setBottom(10);
			return textView;

		}

		@Override
		public int getGroupCount() {
			return groups.length;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return childs[groupPosition].length;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups[groupPosition];
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return childs[groupPosition][childPosition];
		}

		@Override
		public long getGroupId(int groupPosition) {
			// IDs are plain positions, so child IDs repeat across groups. The arrays never change,
			// which matches hasStableIds returning true.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			// convertView is ignored, so a new TextView is built for every row each time it is
			// drawn.
			TextView textView = buildTextView();
			textView.setText(getGroup(groupPosition).toString());
			return textView;

		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			TextView textView = buildTextView();
			textView.setText(getChild(groupPosition, childPosition).toString());
			return textView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Every child is selectable, so the child-click listener fires on any entry.
			return true;
		}

	}
}
