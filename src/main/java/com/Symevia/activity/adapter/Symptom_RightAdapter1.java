/*
 * Lists Symptom names, with single selection driven by each row's "0"/"1" isCheck flag. Tapping a
 * row's layout when its flag is "0" marks it, clears all other flags and opens MypopupWindow with
 * the symptom's codes and name. Tapping a marked row clears it. Each click ends with
 * notifyDataSetChanged, and getView redraws every row's icon from its flag.
 */
package com.Symevia.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.MypopupWindow;
import com.Symevia.activity.entity.Symptom;

import java.util.List;

public class Symptom_RightAdapter1 extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Symptom> data;
	private Context ctx;

	public Symptom_RightAdapter1(List<Symptom> data, Context ctx) {
		mInflater = LayoutInflater.from(ctx);
		this.ctx = ctx;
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

	@SuppressWarnings("deprecation")
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolderRight viewHolderRight;
		if (convertView == null) {
			viewHolderRight = new ViewHolderRight();
			convertView = mInflater.inflate(R.layout.zhuanbing_by_subject_right1, null);
			viewHolderRight.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
			viewHolderRight.xuanze = (ImageView) convertView.findViewById(R.id.xuanze);
			viewHolderRight.ll = (LinearLayout) convertView.findViewById(R.id.ll);
			convertView.setTag(viewHolderRight);
		} else {
			viewHolderRight = (ViewHolderRight) convertView.getTag();
		}
		if (convertView != null) {
			viewHolderRight.tv_right.setText(data.get(position).getName());

			// The listener captures the holder of the view it is bound with, so the immediate icon
			// change lands on the tapped row.
			final ViewHolderRight holder = viewHolderRight;
			viewHolderRight.ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only the exact string "0" counts as unchecked; any other value is treated as
					// checked.
					if (data.get(position).getIsCheck().equals("0")) {
						holder.xuanze.setImageResource(R.drawable.xuanze_pressed);

						data.get(position).setIsCheck("1");
						// Clearing every other flag leaves at most one symptom marked after a
						// selection.
						for (int i = 0; i < data.size(); i++) {
							if (i != position) {
								data.get(i).setIsCheck("0");
							}
						}
						// The extras use "symptomName" and "flag" = "symptom", so MypopupWindow
						// can tell this source apart from the illness list. The name is passed
						// without a toString call.
						Intent intent = new Intent(ctx, MypopupWindow.class);
						intent.putExtra("deptCode", data.get(position).getDeptCode()
								.toString());
						intent.putExtra("code", data.get(position).getCode()
								.toString());
						intent.putExtra("symptomName", data.get(position).getName());
						intent.putExtra("flag", "symptom");
						ctx.startActivity(intent);
					} else {
						holder.xuanze.setImageResource(R.drawable.xuanze);
						data.get(position).setIsCheck("0");
					}
					// Redraws all rows so the icons of rows whose flags were just cleared switch
					// back.
					notifyDataSetChanged();
				}
			});

			// Set on every bind because a recycled view still shows its previous row's icon.
			if (data.get(position).getIsCheck().equals("0")) {
				viewHolderRight.xuanze.setImageResource(R.drawable.xuanze);
			} else {
				viewHolderRight.xuanze
						.setImageResource(R.drawable.xuanze_pressed);
			}
		}
		return convertView;
	}

	class ViewHolderRight {
		public TextView tv_right;
		public ImageView xuanze;
		public LinearLayout ll;
	}
}
