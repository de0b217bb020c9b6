/*
 * Shows a pull-to-refresh list of guide entries built in memory. onCreate looks up the views
 * through init and then calls showLv. showLv fills guides with two fixed entries, attaches
 * MyAdapter and sets the pull mode. Pulling either way starts an AsyncTask whose background step
 * returns null, and the pull-down task then stops the refresh indicator. MyAdapter holds the same
 * list object that guides points to, so the two always see the same entries.
 */
package com.Symevia.activity.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.entity.Guide;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshBase.Mode;
import com.Symevia.activity.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.activity.pull.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕产期指导
 * 
 * */
public class PregnancyGuide extends BaseAct implements OnClickListener {

	private ImageView back;
   
	private PullToRefreshListView lv;
	private MyAdapter myAdapter;
	/**
	 * Backing list for the adapter; showLv replaces it with a new list on each call.
	 */
	private List<Guide> guides;
	
	/**
	 * Must run after setContentView, because it looks views up in the inflated layout.
	 */
	private void init()
	{
		back=(ImageView) findViewById(R.id.back);
		lv=(PullToRefreshListView) findViewById(R.id.lv);
		back.setOnClickListener(this);
	}
	
	
	private void showLv(){
		guides = new ArrayList<Guide>();
		
		Guide g = new Guide();
		g.setName("再生再孕指导一");
		g.setDate("11-25");
		g.setNum("11");
		
		Guide g2 = new Guide();
		g2.setName("再生再孕指导二");
		g2.setDate("11-26");
		g2.setNum("18");
		
		guides.add(g);
		guides.add(g2);
	   
		// A page size of 20 decides the mode: a full page or an exact multiple of 20 allows
		// pulling from both ends, and a partial page allows pulling only from the start. With the
		// two entries added above, size is 2, so the last branch builds a new adapter and allows
		// only pull-down.
		if (guides.size()>=20) {
			if (guides.size() == 20) {
				myAdapter = new  MyAdapter(guides,this);
				lv.setAdapter(myAdapter);
				lv.onRefreshComplete();
				lv.setMode(Mode.BOTH);
			} else {
				// Reuses the adapter already attached to the list, so this path needs myAdapter
				// set by an earlier call. For example, 25 entries give 25 % 20 = 5 and turn
				// pull-up off, while 40 entries give 0 and keep both ends.
				myAdapter.notifyDataSetChanged();
				lv.onRefreshComplete();
				if (guides.size() % 20 != 0) {
					lv.setMode(Mode.PULL_FROM_START);
				} else {
					lv.setMode(Mode.BOTH);
				}
			}
		}else{
			myAdapter = new  MyAdapter(guides,this);
			lv.setAdapter(myAdapter);
			lv.onRefreshComplete();
			lv.setMode(Mode.PULL_FROM_START);
		}
		
		lv.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				DateUtils.formatDateTime(getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);

				// RefreshDataTask stops the pull indicator in its onPostExecute, which runs on the
				// main thread.
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// The toast only warns; the load task below still starts when the list is empty.
				if (guides.size() == 0) {

					XToastUtils.showLong("没有更多");
				}
				new GetDataTask().execute();
			}
		});

	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pregnancyguide);
		init();
		showLv();
	}
    /**
     * Its background step yields null, so deliverResult receives null, and stopping the pull
     * indicator is its visible effect.
     */
    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
    
		@Override
		protected String[] doInBackground(Void... params) {
			return fetchData(params);
		}

		@Override
		protected void onPostExecute(String[] result) {
			deliverResult(result);
		}
		
		protected String[] fetchData(Void... params)
		{
			return null;
		}

		protected void deliverResult(String[] result)
		{
			lv.onRefreshComplete();
			super.onPostExecute(result);
		}
	}
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        
		@Override
		protected String[] doInBackground(Void... params) {
			return fetchData(params);
		}

		@Override
		protected void onPostExecute(String[] result) {
			deliverResult(result);
		}
  
		protected String[] fetchData(Void... params)
		{
			return null;
		}

		protected void deliverResult(String[] result)
		{
			super.onPostExecute(result);
		}
	}
    
	
	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			PregnancyGuide.this.finish();
			break;

		default:
			break;
		}
	}
	

	


	/**
	 * Keeps a reference to the list it is given rather than a copy, so once notified it reflects
	 * changes made through guides.
	 */
	private class MyAdapter extends BaseAdapter {
		private List<Guide> data;
		private LayoutInflater mInflater;
		public MyAdapter(List<Guide>data,Context context){
			this.mInflater = LayoutInflater.from(context);
			this.data=data;
		}

		public int getCount() {
			return data.size();
		}

		public Object getItem(int position) {
			return data.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates a row only when no recycled view is offered and caches its child views in a
			// ViewHolder tag; a recycled row reuses that tag and skips the findViewById lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.pregnancyguide_item,
						null);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.date= (TextView) convertView.findViewById(R.id.date);
				holder.num = (TextView) convertView.findViewById(R.id.num);
				holder.img = (ImageView) convertView.findViewById(R.id.img);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();

			}
			if (convertView != null) {
				// Every bind rewrites name, date and count, so a recycled row never keeps text
				// from the entry it showed before.
				holder.name.setText(data.get(position).getName());
				holder.date.setText(data.get(position)
						.getDate());
				holder.num.setText(data.get(position).getNum());
				
				
			}
			return convertView;
		}
	}

	private class ViewHolder {
		private TextView name;
		private TextView date;
		private TextView num;
		private ImageView img;
	}
}
