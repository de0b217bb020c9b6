/*
 * Shows a two-pane subject picker and opens Tel_Consult for the chosen child subject. Subjects are
 * parsed from a raw XML resource. The left list shows those whose parent code is "root", and the
 * right list shows the children of one parent code, starting with "XK003". Tapping a left row
 * highlights it, writes its code into `code` from a worker thread and posts message 273, so
 * `handler1` rebuilds the right adapter on the UI thread. Tapping the search bar slides
 * `llzhuanke` up, then starts Search_in for a result; `onActivityResult` slides it back down.
 */
package com.Symevia.activity;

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
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.entity.Subject;
import com.Symevia.xmlService.AnalyzeSubjects;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Zhuanke extends Activity {
	private ImageView back;
	private List<Subject> subjects;
	private Subject subject;// 科室类
	private String code;// 父级科室代号
	private Handler handler;
	private Handler handler1;
	private ListView lv1, lv2;
	private LinearLayout llzhuanke, llsousuo;
	/**
	 * Set when the search bar is tapped and read again in onActivityResult, so the reverse slide
	 * moves by exactly the same distance.
	 */
	private float y;// 控件的y坐标
	private int height;
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/baseInfo/subject?";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuanke);
		back = (ImageView) findViewById(R.id.back);
		lv1 = (ListView) findViewById(R.id.lv1);
		lv2 = (ListView) findViewById(R.id.lv2);
		llsousuo = (LinearLayout) findViewById(R.id.llsousuo);
		llzhuanke = (LinearLayout) findViewById(R.id.llzhuanke);

		// Must run before the adapters below, because getRoot and getOther iterate `subjects`; if
		// parsing throws IOException, `subjects` stays null and those loops throw
		// NullPointerException.
		getSub();
		llsousuo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getY is the bar's top in pixels relative to its parent; with y = 120 the
				// animation moves `llzhuanke` from 0 to -120 on the vertical axis.
				y = llsousuo.getY();
				height = llsousuo.getHeight();
				TranslateAnimation alphaAnimation = new TranslateAnimation(0,
						0, 0, -y);
				alphaAnimation.setDuration(200);
				// Fill-after keeps the moved position once the 200 ms run ends; without it the
				// view would jump back before Search_in appears.
				alphaAnimation.setFillAfter(true);
				alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						Intent it = new Intent();
						it.setClass(Zhuanke.this,
								Search_in.class);
						// onActivityResult ignores this request code and the result code, so any
						// return from Search_in plays the reverse slide.
						startActivityForResult(it, 100);
						overridePendingTransition(R.anim.animation_2,
								R.anim.animation_1);
					}
				});
				llzhuanke.startAnimation(alphaAnimation);
			}
		});
		// Created on the UI thread without a Looper argument, so handleMessage runs on that thread
		// and may touch lv2 even though the message comes from a worker thread.
		handler1 = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 273:
					// Reads `code` when the message is handled; the worker thread wrote it before
					// sending, so the new list matches the tapped left row.
					lv2.setAdapter(new MyAdapterRight(getOther(subjects, code),
							Zhuanke.this));
					lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							TextView tv = (TextView) view
									.findViewById(R.id.tv_right);
							Intent it = new Intent(Zhuanke.this,
									Tel_Consult.class);
							it.putExtra("TAG", "zhuanke");
							// The child list is rebuilt from the current `code` on each tap, so
							// `position` indexes the same filtered list the adapter was given.
							it.putExtra("subjectCode", getOther(subjects, code)
									.get(position).getCode());
							it.putExtra("subjectName", getOther(subjects, code)
									.get(position).getName());
							startActivity(it);
						}
					});
					break;

				default:
					break;
				}
				super.handleMessage(msg);
			}

		};
		// Initial right pane before any left tap; this listener stays in place only until the
		// first left tap replaces it with the one in handler1.
		lv2.setAdapter(new MyAdapterRight(getOther(subjects, "XK003"), this));
		lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				TextView tv = (TextView) view.findViewById(R.id.tv_right);
				Intent it = new Intent(Zhuanke.this, Tel_Consult.class);
				it.putExtra("TAG", "zhuanke");
				it.putExtra("subjectCode", getOther(subjects, "XK003").get(
						position).getCode());
				it.putExtra("subjectName", getOther(subjects, "XK003").get(
						position).getName());
				startActivity(it);
			}
		});
		final MyAdapterLeft adapter = new MyAdapterLeft(getRoot(subjects), this);

		lv1.setAdapter(adapter);
		lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// Storing the index and invalidating makes getView restyle every row, so only the
				// tapped row gets the white highlighted look.
				adapter.setSelectItem(position);
				adapter.notifyDataSetInvalidated();
				new Thread() {
					public void run() {
						// getRoot filters `subjects` in the same order as the adapter's list, so
						// `position` picks the same top-level subject the user tapped.
						code = getRoot(subjects).get(position).getCode();
						Message message = new Message();
						message.what = 273;
						handler1.sendMessage(message);
					};
				}.start();
			}
		});
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Zhuanke.this.finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reverses the earlier slide, from -y back to 0, using the y saved at click time.
		TranslateAnimation alphaAnimation = new TranslateAnimation(0, 0, -y, 0);
		alphaAnimation.setDuration(200);
		alphaAnimation.setFillAfter(true);
		llzhuanke.startAnimation(alphaAnimation);
		super.onActivityResult(requestCode, resultCode, data);
	}

	// 左侧导航栏所有科室
	private List<Subject> getRoot(List<Subject> subjects) {
		List<Subject> subject = new ArrayList<Subject>();
		// Linear scan that keeps parse order; each subject needs a non-null parent code, or equals
		// is called on null and throws.
		for (Subject subjectName : subjects) {
			if (subjectName.getParentCode().equals("root")) {
				subject.add(subjectName);
			}
		}
		return subject;
	}

	// 父级科室下所有科室
	private List<Subject> getOther(List<Subject> subjects, String ParentCode) {
		// A null ParentCode never matches because equals(null) is false, so the result is an empty
		// list and the right pane shows no rows.
		List<Subject> subject = new ArrayList<Subject>();
		for (Subject subjectName : subjects) {
			if (subjectName.getParentCode().equals(ParentCode)) {
				subject.add(subjectName);
			}
		}
		return subject;
	}

	/**
	 * Holds the top-level subjects and the selected index; the index starts at 0, so the first row
	 * is highlighted before any tap.
	 */
	class MyAdapterLeft extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<Subject> data;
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

			// The row is inflated only once; its child views are cached in the tag, so recycled
			// rows skip findViewById.
			if (convertView == null) {

				holder = new ViewHolderLeft();
				convertView = mInflater.inflate(R.layout.subject_left, null);
				holder.tv_left = (TextView) convertView
						.findViewById(R.id.tv_left);
				holder.img = (ImageView) convertView.findViewById(R.id.img);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolderLeft) convertView.getTag();
			}
			if (convertView != null) {
				holder.tv_left.setText(data.get(position).getName());
				// Both branches reset background, text colour and icon, so a recycled row that was
				// highlighted does not keep its old style.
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
	 * Plain name list; a new instance is built for each left selection instead of changing `data`.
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
				convertView = mInflater
						.inflate(R.layout.subject_right, null);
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

	// 解析xml文件，生成科室列表
	private void getSub() {
		// AnalyzeSubjects parses the raw resource into Subject objects; on IOException the trace
		// is printed and `subjects` keeps its previous value.
		InputStream is = getResources().openRawResource(R.raw.subjects);
		AnalyzeSubjects as = new AnalyzeSubjects();
		try {
			subjects = as.parse(is);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Caches the row's text and icon views so getView can restyle recycled rows without looking
	 * them up again.
	 */
	class ViewHolderLeft {
		public TextView tv_left;
		public ImageView img;
	}

	class ViewHolderRight {
		public TextView tv_right;
	}
}
