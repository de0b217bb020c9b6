/*
 * Adapter for a list of Doctor entries. Each row shows a photo, name, title, hospital, popularity,
 * skills, online state and two title-based icons, and tapping it opens Zhuanjia_particulars with
 * the doctor attached. Photos load through one shared ImageDownloader. Each photo view is tagged
 * with its image string, and the callback finds its target by that tag within the list. A row
 * recycled for another doctor then carries a different tag and is not overwritten by a stale
 * download.
 */
package com.Symevia.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Zhuanjia_particulars;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.xmlService.ImageDownloader;
import com.Symevia.activity.xmlService.OnImageDownload;

import java.util.List;

public class DoctorAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Doctor> data;
	private Context context;
	private ImageDownloader mDownloader;
	/**
	 * Each constructor sets only one of pullLv and lv, and the other stays null.
	 */
	private PullToRefreshListView pullLv;
	private ListView lv;
	private String imgurl = "http://203.0.113.10:8888/SymeVia_service/Common/showImage?file=";
	private Handler handler;
	/**
	 * Shared by all getView calls. Each call reassigns it before use, so it only ever refers to
	 * the row being bound.
	 */
	private doctorViewHolder holder;

	/**
	 * With this constructor, pullLv stays null, so download callbacks search lv.
	 */
	public DoctorAdapter(List<Doctor> data, Context context, ListView lv) {
		this.mInflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
		this.lv = lv;

	}

	/**
	 * The image download callback finds its target view through pullLv when this constructor set
	 * it, and through lv otherwise.
	 */
	public DoctorAdapter(List<Doctor> data, Context context,
			PullToRefreshListView pullLv) {
		this.mInflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
		this.pullLv = pullLv;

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
		if (convertView == null) {
			holder = new doctorViewHolder();
			convertView = mInflater.inflate(R.layout.zhuanjia_listview_item,
					null);
			holder.photo = (ImageView) convertView.findViewById(R.id.photo);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.hospital = (TextView) convertView
					.findViewById(R.id.hospital);
			holder.skilled = (TextView) convertView.findViewById(R.id.skilled);
			holder.online = (ImageView) convertView.findViewById(R.id.online);
			holder.tel_sign = (ImageView) convertView
					.findViewById(R.id.tel_sign);
			holder.yy_sign = (ImageView) convertView.findViewById(R.id.yy_sign);
			holder.moods = (TextView) convertView.findViewById(R.id.moods);
			holder.item = (RelativeLayout) convertView.findViewById(R.id.item);
			convertView.setTag(holder);
		} else {
			holder = (doctorViewHolder) convertView.getTag();
		}
		if (convertView != null) {

			String image = data.get(position).getImage();
			// The tag must be in place before the download starts, because the callback locates
			// the view by this value.
			holder.photo.setTag(data.get(position).getImage());
			// Created on the first bind and reused by every later row.
			if (mDownloader == null) {
				mDownloader = new ImageDownloader();
			}
			// With no image, the default picture is shown. The tag is null here, so a pending
			// download for this view's earlier image no longer finds it.
			if (image == null) {
				holder.photo.setImageResource(R.drawable.moren_doc);
			} else {
				mDownloader.imageDownload(image, holder.photo, "/Symevia_user",
						context, new OnImageDownload() {
							@Override
							public void onDownloadSucc(Bitmap d, String tag,
									ImageView mImageView) {
								// This ignores the mImageView argument and searches the list's
								// current children for a tag equal to the image string. It yields
								// null when no visible row still shows that image.
								ImageView v = (ImageView) (pullLv != null ? pullLv : lv)
										.findViewWithTag(tag);

								if (v != null) {
									v.setImageBitmap(d);
									// Clearing the tag stops a later callback for the same string
									// from matching this view again, so that callback can reach
									// another row tagged with the same image.
									v.setTag("");
								}
							}
						});
			}

			// A null field clears the view's text.
			if (data.get(position).getName() != null) {
				holder.name.setText(data.get(position).getName());
			} else {
				holder.name.setText("");
			}
			if (data.get(position).getTitleName() != null) {
				holder.title.setText(data.get(position).getTitleName());// 职称
			} else {
				holder.title.setText("");
			}

			if (data.get(position).getHospitalName() != null) {
				// A missing level becomes empty. For example, hospital "A", level null and rank
				// "R" gives "A(R)"; level "L" with no rank gives "A(L)"; both null gives "A()".
				String levelName = data.get(position).getHospitalLevelName() != null ? data.get(position).getHospitalLevelName() : "";
				if (data.get(position).getHospitalRankName() != null) {
					holder.hospital.setText(data.get(position)
							.getHospitalName()
							+ "("
							+ levelName
							+ data.get(position).getHospitalRankName() + ")");
				} else {
					holder.hospital.setText(data.get(position)
							.getHospitalName()
							+ "("
							+ levelName
							+ ")");
				}
			} else {
				holder.hospital.setText("");
			}

			if (data.get(position).getMoods() != null) {
				holder.moods.setText("人气榜：" + data.get(position).getMoods());
			} else {
				holder.moods.setText("");
			}

			// Skills longer than 18 characters are cut to the first 18 plus "...". A 20-character
			// string shows characters 0 to 17 and then "...", while 18 or fewer show in full.
			// Length counts UTF-16 units.
			if (data.get(position).getSkilled() != null
					&& data.get(position).getSkilled().length() > 18) {
				holder.skilled.setText("擅长："
						+ data.get(position).getSkilled().substring(0, 18)
						+ "...");
			} else {
				holder.skilled.setText("擅长：" + (data.get(position).getSkilled() != null
						? data.get(position).getSkilled() : ""));
			}

			// "0" shows the offline icon and "1" the online icon. Any other non-null value leaves
			// whatever icon the recycled view already had.
			if (data.get(position).getOnline() != null) {
				if (data.get(position).getOnline().equals("0")) {
					holder.online.setImageResource(R.drawable.lx);// 离线
				} else if (data.get(position).getOnline().equals("1")) {
					holder.online.setImageResource(R.drawable.zx);// 在线
				}
			} else {
				holder.online.setImageResource(R.drawable.lx);
			}

			// All four titles listed show tel_sign, and only the first two also show yy_sign. A
			// null title leaves both icons' visibility as the reused view last had it.
			if (data.get(position).getTitleName() != null) {
				if (data.get(position).getTitleName().equals("主任医师")
						|| data.get(position).getTitleName().equals("副主任医师")
						|| data.get(position).getTitleName().equals("主治医师")
						|| data.get(position).getTitleName().equals("医师")) {
					holder.tel_sign.setVisibility(View.VISIBLE);
				} else {
					holder.tel_sign.setVisibility(View.GONE);
				}
				if (data.get(position).getTitleName().equals("主任医师")
						|| data.get(position).getTitleName().equals("副主任医师")) {
					holder.yy_sign.setVisibility(View.VISIBLE);
				} else {
					holder.yy_sign.setVisibility(View.GONE);
				}
			}

			// The listener is replaced on every bind, so a tap uses this row's current position
			// and not one from an earlier use of the view.
			holder.item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							Zhuanjia_particulars.class);
					Bundle bundle = new Bundle();
					// putSerializable accepts only Serializable values, so Doctor must implement
					// it for this to compile.
					bundle.putSerializable("doctor", data.get(position));
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			});

		}

		return convertView;
	}

	class doctorViewHolder {
		public ImageView photo;
		public TextView name;
		public TextView title;
		public ImageView online;
		public ImageView tel_sign;
		public TextView hospital;
		public TextView skilled;
		public TextView moods;
		public ImageView yy_sign;
		public RelativeLayout item;// 条目的背景
	}

}
