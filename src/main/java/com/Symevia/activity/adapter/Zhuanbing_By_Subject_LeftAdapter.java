/*
 * Fills a left-hand column with Subject names and highlights the row at selectItem. The row is
 * built from the shared zhuanbing_by_subject_left layout through a tag-stored holder. The selected
 * row is drawn white with the primary text color and pressed image; the others get fixed grey
 * tones and a plain image. setSelectItem only records the position, so the caller must trigger a
 * redraw for the highlight to move.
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
import com.Symevia.activity.entity.Subject;

import java.util.List;

public class Zhuanbing_By_Subject_LeftAdapter extends BaseAdapter {
	
	private LayoutInflater mInflater;
	private List<Subject> data;
	/**
	 * 监听选中
	 */
	private int selectItem = 0;

	/**
	 * 构造函数
	 */
	public Zhuanbing_By_Subject_LeftAdapter(List<Subject> data, Context context) {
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

	/**
	 * 具体条目view
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderLeft viewHolderLeft;
		if (convertView == null) {
			viewHolderLeft = new ViewHolderLeft();
			convertView = mInflater.inflate(
					R.layout.zhuanbing_by_subject_left, null);
			viewHolderLeft.tv_left = (TextView) convertView
					.findViewById(R.id.tv_left);
			viewHolderLeft.img = (ImageView) convertView
					.findViewById(R.id.img);
			convertView.setTag(viewHolderLeft);
		} else {
			viewHolderLeft = (ViewHolderLeft) convertView.getTag();
		}
		if (convertView != null) {
			viewHolderLeft.tv_left.setText(data.get(position).getName());
			viewHolderLeft.img.setImageDrawable(null);
			// Both branches reset the background, text color and image, because a recycled view
			// may still be styled for another position.
			if (position == selectItem) {
				convertView.setBackgroundColor(Color.WHITE);
				// The color is looked up through MyApplication.sContext, not the context given to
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
	 * 设置字母列表选中条目的样式
	 */
	public void setSelectItem(int position) {
		// No bounds check is made; an out-of-range index leaves every row in the unselected style.
		this.selectItem = position;
	}

	class ViewHolderLeft {
		public TextView tv_left;
		public ImageView img;
	}
}
