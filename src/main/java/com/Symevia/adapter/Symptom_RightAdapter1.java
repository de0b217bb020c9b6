/*
 * Shows symptom names in a single-select list where each row's check icon follows the entry's
 * isCheck string. Tapping an unchecked row marks it "1" and resets every other entry to "0". It
 * then opens MypopupWindow with the symptom's department code, code and name, and refreshes the
 * list. Tapping a checked row only unchecks it. The selection is kept in the Symptom entries
 * themselves, so it survives row recycling and is shared with anything holding the same list.
 */
package com.Symevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Symevia.activity.MypopupWindow;
import com.Symevia.activity.R;
import com.Symevia.entity.Symptom;

import java.util.List;

public class Symptom_RightAdapter1 extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Symptom> data;
	private Context ctx;

	public Symptom_RightAdapter1(List<Symptom> data, Context context) {
		mInflater = LayoutInflater.from(context);
		ctx = context;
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
		ViewHolderRight holder;
		if (convertView == null) {
			holder = new ViewHolderRight();
			convertView = mInflater.inflate(
					R.layout.zhuanbing_by_subject_right1, null);
			holder.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
			holder.xuanze = (ImageView) convertView.findViewById(R.id.xuanze);
			holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderRight) convertView.getTag();
		}
		if (convertView != null) {
			holder.tv_right.setText(data.get(position).getName());
			// A final copy of the holder lets the click listener switch this row's icon
			// immediately, before notifyDataSetChanged redraws the list.
			final ViewHolderRight right = holder;
			// 条目点击事件监听
			holder.ll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (data.get(position).getIsCheck().equals("0")) {
						right.xuanze
								.setImageResource(R.drawable.xuanze_pressed);
						data.get(position).setIsCheck("1");
						// 其余条目全部置为没有选中
						for (int i = 0; i < data.size(); i++) {
							if (i != position) {
								data.get(i).setIsCheck("0");
							}
						}
						Intent it = new Intent(ctx, MypopupWindow.class);
						// Both codes must be non-null here, because toString is called on them.
						it.putExtra("deptCode", data.get(position)
								.getDeptCode().toString());
						it.putExtra("code", data.get(position).getCode()
								.toString());
						it.putExtra("symptomName", data.get(position).getName());
						it.putExtra("flag", "symptom");
						ctx.startActivity(it);
					} else {
						right.xuanze.setImageResource(R.drawable.xuanze);
						data.get(position).setIsCheck("0");
					}
					// Redrawing makes every visible row re-read isCheck, so the previously checked
					// row's icon turns off.
					notifyDataSetChanged();
				}
			});
			// 按选中状态设置图标
			if (data.get(position).getIsCheck().equals("0")) {
				holder.xuanze.setImageResource(R.drawable.xuanze);
			} else {
				holder.xuanze.setImageResource(R.drawable.xuanze_pressed);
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
