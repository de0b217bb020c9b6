/*
 * Shows a list of symptoms in which each row has a tappable check image, and the checked rows are
 * tracked by position in a set the adapter's click listeners share. The activity builds the
 * backing list in onCreate and hands it to the adapter, whose row views are reused through a view
 * holder. The first tap on a row's image marks the row, and the next tap unmarks it and opens
 * another screen.
 */
package com.Symevia.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.entity.Symptom;
import com.Symevia.activity.newteam.base.BaseAct;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 带选择框
 * listview
 */

public class Myzixun_fenkedaozhen extends BaseAct {
	private List<Symptom> data;
	private ListView myzixun_fenkedaozhen_lv;
	/**
	 * Keys are list positions, not Symptom objects, so an entry outlives row view recycling but
	 * shifts meaning if the list order changes.
	 */
	private final Set<Integer> checkedRows = new HashSet<Integer>();//已选中的行
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 		//除去标题栏
		setContentView(R.layout.myzixun_fenkedaozhen);
		
		myzixun_fenkedaozhen_lv = (ListView) findViewById(R.id.myzixun_fenkedaozhen_lv);
		data = new ArrayList<Symptom>();
		myzixun_fenkedaozhen_lv.setAdapter(new MyAdapter(data, this));
	}
	class MyAdapter extends BaseAdapter{
		private LayoutInflater mInflater;
		/**
		 * The adapter reads this list directly, so changes to the activity's list show up after
		 * the adapter is notified.
		 */
		private List<Symptom> data;
		public MyAdapter(List<Symptom> data, Context context){
			mInflater = LayoutInflater.from(context);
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
			// The position doubles as the id, so ids are stable only while the list order is
			// stable.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A view inflated for the first time gets a holder stored as its tag; a recycled view
			// reuses its holder and skips findViewById.
			if(convertView==null){
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.myzixun_fenkedaozhen_item,  null);
				holder.popSymptom = (TextView) convertView.findViewById(R.id.popsymptom);
				holder.ischeck = (ImageView) convertView.findViewById(R.id.ischeck);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.popSymptom.setText(data.get(position).getName());
			if(convertView!=null){
				final ViewHolder tempHolder = holder;
				// The listener is replaced on every bind, so a recycled view always acts on the
				// position it currently shows.
				holder.ischeck.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// When the position is unmarked, the tap adds it and shows xuanze. When it
						// is marked, the tap removes it, shows xuanze_pressed and starts
						// MypopupWindow.
						if(!checkedRows.contains(position)){
							tempHolder.ischeck.setImageResource(R.drawable.xuanze);
							checkedRows.add(position);
						}else{
							tempHolder.ischeck.setImageResource(R.drawable.xuanze_pressed);
							checkedRows.remove(position);
							Intent intent = new Intent(Myzixun_fenkedaozhen.this,MypopupWindow.class);
							startActivity(intent);
						}
					}
				});
			}
			return convertView;
		}
	
	}
	class ViewHolder{
		public TextView popSymptom;
		public ImageView ischeck;
	}
}
