/*
 * Lists search suggestions as rows of goods names; tapping a row starts SearchResultActivity with
 * that name as the search word. The data list is kept as passed, so its size and contents at bind
 * time decide what is shown.
 */
package com.Symevia.activity.newteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.activity.SearchResultActivity;
import com.Symevia.activity.newmall.bean.SearchAutoBean;
import com.Symevia.activity.newteam.utils.ELogUtil;

import java.util.List;

public class SearchAutoOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context mContext;
	private List<SearchAutoBean> searchAutoBeanList;

	public SearchAutoOneAdapter(Context context, List<SearchAutoBean> data) {
		this.mContext = context;
		this.searchAutoBeanList = data;
	}

	@Override
	public int getItemCount() {
		return searchAutoBeanList.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SearchAutoHolder autoHolder = (SearchAutoHolder) holder;
		// Each bind rebuilds the text, the click listener and the captured word for the row's
		// current position.
		autoHolder.bindView(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
		View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_auto_goods, parent, false);
		return new SearchAutoHolder(itemView);

	}

	private class SearchAutoHolder extends RecyclerView.ViewHolder {
		private final LinearLayout root;
		private final TextView name;

		public SearchAutoHolder(View itemView) {
			super(itemView);
			// Both views are looked up once per holder and reused whenever RecyclerView recycles
			// it.
			name = (TextView) itemView.findViewById(R.id.tv_item_name);
			root = (LinearLayout) itemView.findViewById(R.id.root_item);
		}

		public void bindView(int position) {
			SearchAutoBean data = searchAutoBeanList.get(position);
			name.setText(data.getGoodsName());
			// The word is read back from the TextView and trimmed, so leading and trailing spaces
			// of the name are dropped; percent and plus signs go on as written ("a%20b" stays).
			final String word = name.getText().toString().trim();
			root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mContext, SearchResultActivity.class);
					// The word was captured at bind time, so a tap sends the name shown then, not
					// a later list value.
					intent.putExtra("SearchHistoryActivity_word", word);
					mContext.startActivity(intent);
				}
			});
			// Logs every bound word at error level, so each row shown while scrolling adds a log
			// line.
			ELogUtil.elog_error("搜索内容 ：" + word);
		}
	}
}
