/*
 * Supplies a list of Illness rows grouped under index headers, with single selection across the
 * whole list. The constructor maps each section string to the first row whose index matches it, so
 * a side index can jump straight to that group. getView shows a header only on the first row of
 * each run of equal indexes. Tapping a row's container flips its "0"/"1" check flag, clears every
 * other flag, and on selection opens MypopupWindow with that row's codes and name.
 * notifyDataSetChanged then redraws every visible row's icon from the flags.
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
import com.Symevia.activity.entity.Illness;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IllnessAdapter extends BaseAdapter {

	private List<Illness> list;
	private Context ctx;
	private int selectedPosition;// 选中的位置
	private String[] index;
	/**
	 * 存放含有相同索引字母条目的集合
	 */
	private Map<String, Integer> selector;

	public IllnessAdapter(Context ctx, List<Illness> list, String[] sections) {
		this.ctx = ctx;
		this.list = list;
		this.index = sections;

		selector = new HashMap<String, Integer>();
		// Each section key maps to the first position whose index equals the upper-cased section,
		// the row with its header. A section with no matching item gets no key.
		for (int i = 0; i < sections.length; i++) {
			for (int j = 0; j < list.size(); j++) {
				// The item index is compared with the upper-cased section, so item indexes must
				// already be upper case. The key keeps the section's own spelling: with sections
				// {"a","b"} and row indexes "A","A","B", the map becomes {"a":0, "b":2}.
				if (list.get(j).index.equals(sections[i].toUpperCase())) {
					selector.put(sections[i], j);
					break;
				}
			}
		}
	}

	/**
	 * Returns the map held by the adapter itself, so changes made by the caller affect later
	 * lookups.
	 */
	public Map<String, Integer> getSelector() {
		return selector;
	}

	public String[] getIndex() {
		return index;
	}

	public void setIndex(String[] index) {
		this.index = index;
	}

	public void setSelector(Map<String, Integer> selector) {
		this.selector = selector;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * One holder field shared by every row and reassigned on each getView call. The click listener
	 * reads it when the click happens, so the icon it changes directly belongs to the row bound
	 * last; the notifyDataSetChanged that follows redraws all icons from the flags.
	 */
	private ViewHolder holder = null;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		try {
			if (convertView == null) {
				holder = new ViewHolder();
				// Inflated with a null parent, so the root layout params in the item layout are
				// not applied against the list.
				convertView = LayoutInflater.from(ctx).inflate(
						R.layout.zhuanbing_item, null);
				holder.checkIcon = (ImageView) convertView
						.findViewById(R.id.xuanze);
				holder.nameText = (TextView) convertView.findViewById(R.id.tv);
				holder.itemLayout = convertView.findViewById(R.id.layout);
				holder.indexText = (TextView) convertView
						.findViewById(R.id.tv_index);
				holder.container = (LinearLayout) convertView
						.findViewById(R.id.ll);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (convertView != null) {
				final Illness illness = list.get(position);
				holder.nameText.setText(illness.name);
				String currentStr = illness.index;
				// The row before the first is treated as " ", so row 0 always shows its header.
				// With indexes "A","A","B", rows 0 and 2 show "A" and "B", and row 1 hides its
				// header.
				String previewStr = ((position - 1) >= 0) ? list
						.get(position - 1).index : " ";

				if (!previewStr.equals(currentStr)) {
					holder.indexText.setVisibility(View.VISIBLE);
					holder.indexText.setText(currentStr);
				} else {
					holder.indexText.setVisibility(View.GONE);
				}

				// The listener is set again on every bind because a recycled view may be reused
				// for another position; each one captures the final position it was bound with.
				holder.container.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						selectedPosition = position;
						// Only the exact string "0" counts as unchecked; any other value is
						// treated as checked.
						if (list.get(position).getIscheck().equals("0")) {

							holder.checkIcon
									.setImageResource(R.drawable.xuanze_pressed);
							list.get(position).setIscheck("1");
							// Clearing every other flag keeps at most one row at "1" after a
							// selection.
							for (int i = 0; i < list.size(); i++) {
								if (i != position) {
									list.get(i).setIscheck("0");
								}
							}
							// The codes are passed as strings, under the keys "deptCode", "code"
							// and "name", with "flag" set to "illness".
							Intent intent = new Intent(ctx, MypopupWindow.class);
							intent.putExtra("deptCode", list.get(position)
									.getDeptCode().toString());
							intent.putExtra("code", list.get(position)
									.getCode().toString());
							intent.putExtra("name", list.get(position)
									.getName().toString());
							intent.putExtra("flag", "illness");
							ctx.startActivity(intent);
						} else {
							holder.checkIcon
									.setImageResource(R.drawable.xuanze);
							list.get(position).setIscheck("0");
						}
						notifyDataSetChanged();
					}
				});

				// Set on every bind because a recycled view still shows the icon of the row it
				// last held.
				if (list.get(position).getIscheck().equals("0")) {
					holder.checkIcon.setImageResource(R.drawable.xuanze);
				} else {
					holder.checkIcon
							.setImageResource(R.drawable.xuanze_pressed);
				}

			}
		} catch (OutOfMemoryError e) {
			Runtime.getRuntime().gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	private class ViewHolder {
        private TextView nameText;
        private TextView indexText;

        private LinearLayout container;

        private View itemLayout;

        private ImageView checkIcon;

    }

}
