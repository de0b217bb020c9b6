package com.Symevia.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.entity.Symptom;

import java.util.List;

/**
 * Right-hand list of symptoms of the chosen body place beside the left-hand list; each row shows the name in tv_right, and the
 * screen's own item listener reads it back from there.
 */
public class Symptom_RightAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Symptom> data;

	public Symptom_RightAdapter(List<Symptom> data, Context context) {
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

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolderRight viewHolderRight;
		if (convertView == null) {
			viewHolderRight = new ViewHolderRight();
			convertView = mInflater.inflate(R.layout.zhuanbing_by_subject_right, null);
			viewHolderRight.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
			convertView.setTag(viewHolderRight);
		} else {
			viewHolderRight = (ViewHolderRight) convertView.getTag();
		}
		viewHolderRight.tv_right.setText(data.get(position).getName());
		return convertView;
	}

	class ViewHolderRight {
		public TextView tv_right;
	}
}
