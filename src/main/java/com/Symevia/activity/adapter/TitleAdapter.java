/*
 * Shows each City as a single text row, using a holder stored in the view's tag so that recycled
 * views skip the findViewById lookup. getView reads only the city's name. The position stored by
 * setSelectItem has no effect on how rows are drawn.
 */
package com.Symevia.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.entity.City;

import java.util.List;

public class TitleAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<City> data;
	/**
	 * 监听选中
	 */
	private int selectItem = 0;

	/**
	 * 构造函数
	 */
	public TitleAdapter(List<City> data, Context context) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
	}

	/**
	 * 获取单个条目个数
	 */
	public int getCount() {
		return data.size();
	}

	/**
	 * 获取单个条目
	 */
	public Object getItem(int position) {
		return data.get(position);
	}

	/**
	 * 获取条目id
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 具体条目view
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		TileViewHolder holder;
		if (convertView == null) {
			holder = new TileViewHolder();
			// Inflated with a null parent, so the item layout's root params are not resolved
			// against the list.
			convertView = mInflater.inflate(R.layout.telbytitle_item, null);
			holder.titleName = (TextView) convertView.findViewById(R.id.titleName);
			convertView.setTag(holder);
		} else {
			// A recycled view always carries the holder set when it was first inflated.
			holder = (TileViewHolder) convertView.getTag();
		}
		if (convertView != null) {
			holder.titleName.setText(data.get(position).getName());
		}
		return convertView;
	}

	/**
	 * 设置选中条目
	 */
	public void setSelectItem(int position) {
		// Only records the position; nothing is redrawn here.
		this.selectItem = position;
	}

	class TileViewHolder {
		public TextView titleName;
	}
}
