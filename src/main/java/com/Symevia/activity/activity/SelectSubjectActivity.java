/*
 * Lets the user pick a subject and returns it to the caller. It uses the same two-pane layout:
 * top-level subjects (parent code "root") on the left and the children of `code` on the right,
 * starting with "XK001". A left tap highlights the row, stores its code from a worker thread and
 * posts message 1312, so `handler` swaps in a new right adapter. A right tap puts the child's code
 * and name into an Intent, sets result code 66 and finishes, so the caller receives them through
 * onActivityResult.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.activity.entity.Subject;
import com.Symevia.activity.xmlService.AnalyzeSubjects;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SelectSubjectActivity extends Activity{
	private ListView lv1, lv2;
	private MyAdapterLeft adapter;
	/**
	 * Decides which children the right pane lists; "XK001" until the first left tap replaces it.
	 */
	private String code = "XK001";// 父级科室代号
	/**
	 * The caller must compare its onActivityResult resultCode against 66 to read the "code" and
	 * "name" extras.
	 */
	private final int RESULT_CODE = 66;
	private ImageView back;
	private List<Subject> subjects;//科室容器
	private Handler handler;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectsubject);
		
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SelectSubjectActivity.this.finish();
			}
		});
		lv1 = (ListView) findViewById(R.id.lv1);
		lv2 = (ListView) findViewById(R.id.lv2);
		// Fills `subjects` before getOther and getRoot iterate it; if parsing fails, `subjects`
		// stays null and those calls throw NullPointerException.
		getSub();
		
		lv2.setAdapter(new MyAdapterRight(getOther(subjects, code), this));
		lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(SelectSubjectActivity.this, Interaction_fatie_Activity.class);
				// The item is read from the adapter the right list currently shows, so position
				// indexes the same list the user tapped.
				Subject subject = (Subject) parent.getItemAtPosition(position);
				intent.putExtra("code", subject.getCode());
				intent.putExtra("name", subject.getName());
				// The result is set before finish so the caller receives it; the back button
				// finishes without setting a result.
				setResult(RESULT_CODE, intent);
				finish();
			}
		});
		adapter = new MyAdapterLeft(getRoot(subjects), this);
		lv1.setAdapter(adapter);
		
		// Created on the UI thread, so the worker thread's message is handled where lv2 may be
		// changed.
		handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1312:
					lv2.setAdapter(new MyAdapterRight(getOther(subjects, code),
							SelectSubjectActivity.this));
					break;
							
				default:
					break;
				}
				super.handleMessage(msg);
			}
			
		};
		
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				adapter.setSelectItem(position);
				// Invalidating redraws every row with the new selected index, so the previous
				// highlight is cleared.
				adapter.notifyDataSetInvalidated();
				new Thread() {
					public void run() {
						// Rebuilds the top-level list in parse order so `position` matches the
						// adapter, then message 1312 hands the adapter swap back to the UI thread.
						code = getRoot(subjects).get(position).getCode();
						Message message = new Message();
						message.what = 1312;
						handler.sendMessage(message);
					};
				}.start();
			}
		});
	
	}
		// 解析xml文件，生成科室列表
		private void getSub() {
			InputStream is = getResources().openRawResource(R.raw.subjects);
			AnalyzeSubjects as = new AnalyzeSubjects();
			try {
				subjects = as.parse(is);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The stream is closed on both success and parse failure; a failure while closing
				// is only printed.
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// 左侧导航栏所有科室
		private List<Subject> getRoot(List<Subject> subjects) {
			List<Subject> subject = new ArrayList<Subject>();
			for (Subject subjectName : subjects) {
				// Each subject needs a non-null parent code, or this equals call throws
				// NullPointerException.
				if (subjectName.getParentCode().equals("root")) {
					subject.add(subjectName);
				}
			}
			return subject;
		}
		// 父级科室下所有科室
		private List<Subject> getOther(List<Subject> subjects, String rootcode) {
			List<Subject> subject = new ArrayList<Subject>();
			for (Subject subjectName : subjects) {
				// A null rootcode matches nothing and gives an empty list, which leaves the right
				// pane empty.
				if (subjectName.getParentCode().equals(rootcode)) {
					subject.add(subjectName);
				}
			}
			return subject;
		}
		class MyAdapterLeft extends BaseAdapter {
			private LayoutInflater mInflater;
			private List<Subject> data;
			/**
			 * Starts at 0, so the first top-level row is drawn highlighted before any tap.
			 */
			private int selectItem = 0;

			public MyAdapterLeft(List<Subject> data, Context context) {
				this.mInflater = LayoutInflater.from(context);
				this.data = data;

			}

			// 记录选中项，用于改变其颜色
			public void setSelectItem(int selectItem) {
				this.selectItem = selectItem;
			}

			@Override
			public int getCount() {
				return data.size();
			}

			@Override
			public Object getItem(int position) {
				return data.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolderLeft holder = null;
				// The row is inflated once and its child views are cached in the tag for reuse
				// when ListView recycles it.
				if (convertView == null) {

					holder = new ViewHolderLeft();
					convertView = mInflater.inflate(R.layout.subject_left,
							null);
					holder.tv_left = (TextView) convertView
							.findViewById(R.id.tv_left);
					holder.img = (ImageView) convertView.findViewById(R.id.img);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolderLeft) convertView.getTag();
				}
				if (convertView != null) {
					holder.tv_left.setText(data.get(position).getName());
					// Every branch sets background, text colour and icon, so a recycled row never
					// keeps the previous row's highlight.
					holder.img.setImageDrawable(null);
					if (position == selectItem) {
						convertView.setBackgroundColor(Color.WHITE);
						holder.tv_left.setTextColor(0xff5cb1e7);
						holder.img.setImageResource(R.drawable.subject_press);
					} else {
						convertView.setBackgroundColor(0xffebeae6);
						holder.tv_left.setTextColor(0xff6a7e92);
						holder.img.setImageResource(R.drawable.hui);
					}
				}
				return convertView;
			}

		}

		/**
		 * Shows only names; a new instance is set for each left selection rather than changing
		 * `data` in place.
		 */
		class MyAdapterRight extends BaseAdapter {
			private LayoutInflater mInflater;
			private List<Subject> data;

			public MyAdapterRight(List<Subject> data, Context context) {
				this.mInflater = LayoutInflater.from(context);
				this.data = data;
			}

			@Override
			public int getCount() {
				return data.size();
			}

			@Override
			public Object getItem(int position) {
				return data.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolderRight holder = null;

				if (convertView == null) {

					holder = new ViewHolderRight();
					convertView = mInflater.inflate(R.layout.subject_right,
							null);
					holder.tv_right = (TextView) convertView
							.findViewById(R.id.tv_right);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolderRight) convertView.getTag();
				}
				if (convertView != null) {
					holder.tv_right.setText(data.get(position).getName());
				}
				return convertView;
			}

		}
		/**
		 * Caches a left row's text and icon views between recycles.
		 */
		class ViewHolderLeft {
			public TextView tv_left;
			public ImageView img;
		}

		class ViewHolderRight {
			public TextView tv_right;
		}

}
