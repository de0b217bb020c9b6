/*
 * Fills a left-hand column with BodyPlace names and highlights the row at selectItem. The
 * highlighted row gets a white background, the primary text color and the pressed image; every
 * other row gets fixed grey colors and a plain image. setSelectItem only stores the position, so
 * the caller must refresh the list for the new highlight to appear.
 */
package com.Symevia.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.entity.BodyPlace;

import java.util.List;

public class   Symptom_LeftAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<BodyPlace> data;
	/**
	 * Starts at 0, so the first row is highlighted before setSelectItem is ever called.
	 */
	private int selectItem = 0;

	public Symptom_LeftAdapter(List<BodyPlace> data, Context context) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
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

	public View getView(final int position, View convertView,
			final ViewGroup parent) {

		ViewHolderLeft viewHolderLeft;
		if (convertView == null) {
			viewHolderLeft = new ViewHolderLeft();
			convertView = mInflater.inflate(R.layout.zhuanbing_by_subject_left,
					null);
			viewHolderLeft.tv_left = (TextView) convertView
					.findViewById(R.id.tv_left);
			viewHolderLeft.img = (ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(viewHolderLeft);
		} else {
			viewHolderLeft = (ViewHolderLeft) convertView.getTag();
		}
		if (convertView != null) {
			viewHolderLeft.tv_left.setText(data.get(position).getPlaceName());
			viewHolderLeft.img.setImageDrawable(null);
			// Both branches set the background, text color and image, because a recycled view may
			// still carry the previous row's highlight.
			if (position == selectItem) {
				convertView.setBackgroundColor(Color.WHITE);
				// The color is resolved through MyApplication.sContext, not the context passed to
				// the constructor.
				viewHolderLeft.tv_left.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.colorPrimary));
				viewHolderLeft.img.setImageResource(R.drawable.subject_press);
			} else {
				convertView.setBackgroundColor(0xffebeae6);
				viewHolderLeft.tv_left.setTextColor(0xff6a7e92);
				viewHolderLeft.img.setImageResource(R.drawable.hui);
			}
		}
		return convertView;
	}

	/**
	 * The position is not range-checked; an index outside the list simply leaves every row
	 * unhighlighted.
	 */
	public void setSelectItem(int position) {
		this.selectItem = position;
	}

	class ViewHolderLeft {
		public TextView tv_left;
		public ImageView img;
	}
}
