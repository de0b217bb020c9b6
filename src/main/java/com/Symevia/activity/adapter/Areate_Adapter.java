/*
 * Adapter for a list of City entries that highlights one row. getView reuses rows through a holder
 * kept in each view's tag, sets the city name, and paints the row at selectItem white with blue
 * text and a pressed icon; every other row is grey. setSelectItem only stores the index. The
 * adapter never refreshes itself, so rows already drawn keep their colors until the list rebinds
 * them.
 */
package com.Symevia.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.entity.City;

import java.util.List;

public class Areate_Adapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<City> data;
	/**
	 * The default of 0 highlights the first row. An index outside 0..getCount()-1 leaves no row
	 * highlighted.
	 */
	private int selectItem = 0;

	public Areate_Adapter(List<City> data, Context context) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolderLeft holder = null;
		if (convertView == null) {
			holder = new ViewHolderLeft();
			// With a null parent, the layout_* attributes on the item root are ignored.
			convertView = mInflater.inflate(R.layout.zhuanbing_by_subject_left, null);
			holder.tv_left = (TextView) convertView.findViewById(R.id.tv_left);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderLeft) convertView.getTag();
		}
		if (convertView != null) {
			holder.tv_left.setText(data.get(position).getName());
			holder.img.setImageDrawable(null);
			// Both branches set the background, text color and icon, so a recycled row never keeps
			// the look of the row it last showed.
			if (position == selectItem) {
				convertView.setBackgroundColor(0xffffffff);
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

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	class ViewHolderLeft {
		public ImageView img;
		public TextView tv_left;
	}

}
