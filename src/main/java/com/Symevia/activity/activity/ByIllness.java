/*
 * Lists illnesses parsed from a raw XML resource and lets the user jump through them with an A–Z
 * side index. onCreate parses the data, sets up the IllnessAdapter and waits through a pre-draw
 * listener until the index layout has a measured height; getIndexView then adds one letter row per
 * entry of indexLetters. A touch on the index turns its y position into a row, looks the letter up
 * in the adapter's selector, scrolls the list to that position and shows the letter in the tv_show
 * overlay until the finger lifts.
 */
package com.Symevia.activity.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.adapter.IllnessAdapter;
import com.Symevia.activity.entity.Illness;
import com.Symevia.activity.entity.Subject;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.xmlService.AnalyzeIllness;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 按疾病查找
 * 
 */
public class ByIllness extends BaseAct implements View.OnClickListener {

	/**
	 * Set to the running activity in onCreate and cleared in onDestroy, so other code can reach it
	 * statically while it lives.
	 */
	public static ByIllness instance;
	private TextView tv_show;
	/**
	 * 27 entries with "#" first; a touched row's number indexes this array, and the adapter gets
	 * the same array.
	 */
	private String[] indexLetters = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z" };
	private ListView listView,lv1,lv2;
	private LinearLayout layoutIndex;
	private List<Illness> listData;
	private FrameLayout frlayout;
	/**
	 * Height of one letter row in pixels, set in onPreDraw; 0 until the index layout has been
	 * measured.
	 */
	private int height;
	private List<Subject> subjects;
	private Subject subject;
	private LinearLayout layout;
	private LinearLayout linLayout;
	private Handler handler,handler1,handler2;
	private IllnessAdapter adapter;
	private String code;
	private boolean flag = false;

	/**
	 * Each letter row is given exactly height pixels, so the rows line up with the y / height
	 * division in onTouch.
	 */
	public void getIndexView() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, height);
		for (int i = 0; i < indexLetters.length; i++) {
			TextView tv = new TextView(this);
			tv.setLayoutParams(params);
			tv.setText(indexLetters[i]);
			tv.setPadding(10, 0, 10, 0);
			layoutIndex.addView(tv);
			// Setting the listener inside the loop replaces it each time, so the layout ends with
			// one listener that serves every letter.
			layoutIndex.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View view, MotionEvent event) {
					// height是每行字母的高度，event.getY()/height 就是点击到的行
					int i = (int) (event.getY() / height);
					// Row i looks up its own key indexLetters[i]. With height 30 and a touch at y = 95, i is 3
					// and the key is "C".
					if (i >= 0 && i < indexLetters.length) {
						// 数据indexLetters.length = 27行 0~~26
						String key = indexLetters[i];

						// selector.containsKey 判断是否有这个关键字
						if (adapter.getSelector().containsKey(key)) {

							// The selector maps a letter to a list position; a letter it lacks
							// leaves the list where it is.
							int pos = adapter.getSelector().get(key);

							// 让pos对应的条目显示在listView的最上面
							listView.setSelectionFromTop(pos, 0);
							tv_show.setVisibility(View.VISIBLE);
							tv_show.setText(indexLetters[i]);// 中央显示屏
						}
					}
					// The switch runs whether or not the touch hit a letter, so lifting the finger
					// anywhere hides the overlay.
					switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:
						// Down and up both set the same transparent color.
						layoutIndex.setBackgroundColor(Color
								.parseColor("#00ffffff"));

						break;

					case MotionEvent.ACTION_MOVE:

						break;

					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						layoutIndex.setBackgroundColor(Color
								.parseColor("#00ffffff"));
						tv_show.setVisibility(View.INVISIBLE);

						break;
					}
					// Returning true consumes the down event, so the move and up events of the
					// gesture keep reaching this listener.
					return true;
				}
			});
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onDestroy() {
		// Cleared only while it still points here, so a newer instance that already set itself is
		// kept.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		 
		super.onCreate(savedInstanceState);

		// Called after super.onCreate but still before setContentView, as the window feature
		// requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.byillness);
		instance = this;

		layoutIndex = (LinearLayout) findViewById(R.id.ll_byillness);
		layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
		listView = (ListView) findViewById(R.id.listView1);
		tv_show = (TextView) findViewById(R.id.tv);
		frlayout = (FrameLayout) findViewById(R.id.frlayout);
		InputStream in = this.getResources().openRawResource(R.raw.illness);// 疾病数据的xml放在raw里面
		AnalyzeIllness analyzeXML = new AnalyzeIllness();

		// An IOException is only printed, and the stream is closed in finally either way.
		try {
			listData = analyzeXML.parse(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		adapter = new IllnessAdapter(this, listData, indexLetters);
		listView.setAdapter(adapter);
		tv_show.setVisibility(View.INVISIBLE);

		// The index can only be built once the layout has a height, which is known by the time it
		// is about to draw.
		layoutIndex.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {

					@Override
					public boolean onPreDraw() {
						if (!flag) {
							// Integer division: 540 px gives 20 px per row; 550 px also gives 20,
							// and a touch in the last 10 px yields row 27, which onTouch's range
							// check ignores.
							height = layoutIndex.getHeight() / indexLetters.length;// 每个索引项占据的高度
							// A height of 0 means not yet laid out, so the next pre-draw tries
							// again; flag makes the index get built only once, though the listener
							// stays registered.
							if (height != 0) {
								getIndexView();
							flag = true;
						}
					}
					// Returning true lets the pending draw go ahead.
					return true;
				}
			});
	}

}
