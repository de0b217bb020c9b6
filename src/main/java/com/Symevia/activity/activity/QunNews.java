/*
 * Shows a group chat screen titled from the "qunTv" extra, with messages kept only in memory.
 * Sending appends the typed text to the adapter's list as the local user's message, refreshes the
 * list and scrolls to the newest row. The more button opens the MoreQun screen.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QunNews extends Activity implements View.OnClickListener {
	private TextView qunTitle;
	private Button btn_send;
	private ImageView back;
	private ImageView exitImageView;
	private ImageView iv_paizhao;
	private ListView lv;
	/**
	 * Each map is one message with keys "tv_sendtime", "tv_username", "tv_chatcontent" and "id";
	 * the adapter shares this same list.
	 */
	private List<Map<String, String>> data;
	private Myadapter myadapter;
	private EditText et_sendmessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qunnews);
		qunTitle = (TextView) findViewById(R.id.qunTitle);
		btn_send = (Button) findViewById(R.id.btn_send);
		back = (ImageView) findViewById(R.id.back);
		exitImageView = (ImageView) findViewById(R.id.exitImageView);
		iv_paizhao = (ImageView) findViewById(R.id.iv_paizhao);
		lv = (ListView) findViewById(R.id.listview);
		et_sendmessage = (EditText) findViewById(R.id.et_sendmessage);
		btn_send.setOnClickListener(this);
		iv_paizhao.setOnClickListener(this);
		back.setOnClickListener(this);
		exitImageView.setOnClickListener(this);
		String quntv = getIntent().getStringExtra("qunTv");
		qunTitle.setText(quntv);
		data = new ArrayList<Map<String, String>>();
		myadapter = new Myadapter(QunNews.this, data);
		lv.setAdapter(myadapter);
	}

	@Override
	public void onClick(View v) {// 点击事件
		switch (v.getId()) {
			case R.id.back :
				finish();
			break;
			case R.id.btn_send :
				send();
			break;
			case R.id.exitImageView :// 跳转到更多圈子页面
				Intent intent = new Intent(QunNews.this, MoreQun.class);
				startActivity(intent);
			break;
		
			default :
			break;
		}
	}

	private void send() {// 发送数据
		String contString = et_sendmessage.getText().toString();
		// Empty input is ignored, so blank messages are never added.
		if (contString.length() > 0) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("tv_sendtime", getDate());
			map.put("tv_username", "用户一");
			map.put("tv_chatcontent", contString);
			// The "id" value "1" marks the message as the user's own, and the adapter then uses
			// the right-aligned bubble layout.
			map.put("id", "1");
			data.add(map);
			// The adapter holds this same list, so notifying it is enough for the new row to
			// appear.
			myadapter.notifyDataSetChanged();
			et_sendmessage.setText("");
			// Selecting the last position scrolls the list to the message just added.
			lv.setSelection(lv.getCount() - 1);
		}
	}

	/**
	 * Builds "year-month-day hour:minute" with no zero padding, e.g. hour 9 and minute 5 give
	 * "9:5".
	 */
	private String getDate() {// 获取当前时间，用于发送时间
		Calendar c = Calendar.getInstance();

		String year = String
				.valueOf(c.get(Calendar.YEAR));
		// Calendar.MONTH counts from 0, so 1 is added to get the calendar month number.
		String month = String.valueOf(c.get(Calendar.MONTH) + 1);
		String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		String hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
		String mins = String.valueOf(c.get(Calendar.MINUTE));

		StringBuffer sbBuffer = new StringBuffer();
		sbBuffer.append(year + "-" + month + "-" + day + " " + hour + ":" + mins);

		return sbBuffer.toString();
	}


	class Myadapter extends BaseAdapter {
		private List<Map<String, String>> adapter_data;
		private LayoutInflater	mInflater;
		public Myadapter(Context context, List<Map<String, String>> data) {

			adapter_data = data;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return adapter_data.size();
		}

		@Override
		public Object getItem(int position) {
			return adapter_data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			System.out.println(adapter_data.size());
			ViewHolder viewHolder;
			if (convertView == null) {
				// The bubble layout is chosen only when a row view is first inflated: "1" picks
				// the right-side layout and any other id the left-side one.
				if(adapter_data.get(position).get("id").equals("1")){
					convertView = mInflater.inflate(R.layout.chatting_item_msg_text_right, null);
				}else {
					convertView = mInflater.inflate(R.layout.chatting_item_msg_text_left, null);
				}
				viewHolder = new ViewHolder();
				viewHolder.tv_timer = (TextView) convertView.findViewById(R.id.tv_timer);
				viewHolder.name = (TextView) convertView.findViewById(R.id.name);
				viewHolder.info = (TextView) convertView.findViewById(R.id.info);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.tv_timer.setText(adapter_data.get(position).get("tv_sendtime"));
			viewHolder.name.setText(adapter_data.get(position).get("tv_username"));
			viewHolder.info.setText(adapter_data.get(position).get("tv_chatcontent"));
			return convertView;
		}
	}

	/**
	 * Caches a row's views in its tag; the avatar field is never set here.
	 */
	class ViewHolder {
	    public TextView tv_timer;//时间
	    public TextView name;//名字
	    public TextView info;//内容
	    public ImageView iv_userImage;//用户头像
	}
}
