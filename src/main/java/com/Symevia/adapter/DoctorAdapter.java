/*
 * Binds a list of Doctor entries to the rows of either a plain ListView or a pull-to-refresh list,
 * one row per entry. getView inflates a row or reuses one, keeps its child views in a holder
 * stored as the view tag, and fills in photo, name, title, hospital, popularity, skills, online
 * icon and two badges from the entry at that position. The photo comes from an ImageDownloader.
 * Its callback finds the target ImageView by the URL tag, searching whichever list the adapter was
 * built with. Tapping a row opens the doctor details activity with the entry passed as a
 * serializable extra.
 */
package com.Symevia.adapter;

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
import com.Symevia.activity.Zhuanjia_particulars;
import com.Symevia.entity.Doctor;
import com.Symevia.pull.PullToRefreshListView;
import com.Symevia.xmlService.ImageDownloader;
import com.Symevia.xmlService.OnImageDownload;

import java.io.Serializable;
import java.util.List;

public class DoctorAdapter extends BaseAdapter {
	private List<Doctor> data;
	private LayoutInflater mInflater;
	private Context context;
	/**
	 * One field shared by all rows. getView reassigns it before every use, so it only ever refers
	 * to the holder of the row currently being bound.
	 */
	private doctorViewHolder holder;
	/**
	 * Each constructor sets only one of pullLv and lv. The download callback searches pullLv when
	 * it is non-null and otherwise lv.
	 */
	private PullToRefreshListView pullLv;
	private ListView lv;

	public DoctorAdapter(List<Doctor> data, Context context, ListView lv) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
		this.lv = lv;
	}

	public DoctorAdapter(List<Doctor> data, Context context,
			PullToRefreshListView pullLv) {
		mInflater = LayoutInflater.from(context);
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
		// The position doubles as the id, so ids shift when entries are inserted or removed.
		return position;
	}

	private ImageDownloader mDownloader;
	private Handler handler;

	private String imgurl = "http://203.0.113.10:8888/SymeVia_service/Common/showImage?file=";

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated without a parent and its child lookups are cached in the holder,
		// so reusing the same view later skips findViewById.
		if (convertView == null) {
			holder = new doctorViewHolder();
			convertView = mInflater.inflate(R.layout.zhuanjia_listview_item,
					null);
			holder.photo = (ImageView) convertView.findViewById(R.id.photo);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.hospital = (TextView) convertView.findViewById(R.id.hospital);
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
			String url = data.get(position).getImage();
			// Tagging the photo with its URL lets the download callback find this view later. If
			// the row is recycled for another doctor before the download ends, the tag has changed
			// and the old bitmap matches no view.
			holder.photo.setTag(data.get(position).getImage());

			// Created on the first bound row and shared by every later row.
			if (mDownloader == null) {
				mDownloader = new ImageDownloader();
			}

			// A null URL shows the default doctor image and starts no download.
			if (url == null) {
				holder.photo.setImageResource(R.drawable.moren_doc);
			} else {
				mDownloader.imageDownload(url, holder.photo, "/Symevia_user",
						context, new OnImageDownload() {

							@Override
							public void onDownloadSucc(final Bitmap bitmap,
									final String c_url, ImageView mimageView) {
								// 按 URL 标签找到对应的头像控件，列表可能是普通 ListView
								ImageView imageView = pullLv != null
										? (ImageView) pullLv.findViewWithTag(c_url)
										: (ImageView) lv.findViewWithTag(c_url);
								// After the bitmap is set the tag is cleared, so later lookups for
								// the same URL stop matching this view until getView tags it
								// again.
								if (imageView != null) {
									imageView.setImageBitmap(bitmap);
									imageView.setTag("");
								}
							}
						});
			}

			if (data.get(position).getName() != null) {
				holder.name.setText(data.get(position).getName());
			}

			if (data.get(position).getTitleName() != null) {
				holder.title.setText(data.get(position).getTitleName());
			}

			// With hospital name H, level L and rank R the text is H(LR). A null level becomes
			// empty, giving H(R), and a null rank gives H(L). A null hospital name leaves the
			// recycled row's old text.
			if (data.get(position).getHospitalName() != null) {
				if (data.get(position).getHospitalRankName() != null) {
					holder.hospital.setText(data.get(position)
							.getHospitalName()
							+ "("
							+ (data.get(position).getHospitalLevelName() != null
									? data.get(position).getHospitalLevelName() : "")
							+ data.get(position).getHospitalRankName() + ")");
				} else {
					holder.hospital.setText(data.get(position)
							.getHospitalName()
							+ "("
							+ (data.get(position).getHospitalLevelName() != null
									? data.get(position).getHospitalLevelName() : "") + ")");
				}
			}

			if (data.get(position).getMoods() != null) {
				holder.moods.setText("人气榜：" + data.get(position).getMoods());
			}

			if (data.get(position).getSkilled() != null) {
				// Skills longer than 18 characters are cut to the first 18 plus "...". A
				// 25-character string shows 18 characters and the dots, while one of exactly 18 is
				// shown whole.
				if (data.get(position).getSkilled().length() > 18) {
					holder.skilled.setText("擅长："
							+ data.get(position).getSkilled().substring(0, 18)
							+ "...");
				} else {
					holder.skilled.setText("擅长："
							+ data.get(position).getSkilled());
				}
			} else {
				holder.skilled.setText("擅长：");
			}

			// Online value "0" or null shows the lx icon and "1" shows zx. Any other value leaves
			// the icon the row last had.
			if (data.get(position).getOnline() != null) {
				if (data.get(position).getOnline().equals("0")) {
					holder.online.setImageResource(R.drawable.lx);
				} else if (data.get(position).getOnline().equals("1")) {
					holder.online.setImageResource(R.drawable.zx);
				}
			} else {
				holder.online.setImageResource(R.drawable.lx);
			}

			// tel_sign shows for all four listed titles and yy_sign only for the first two. A null
			// title leaves both badges as the recycled row had them.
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

			// 跳转专家介绍页面

			holder.item.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// position is captured when the listener is created, and a new listener
					// replaces the old one on each bind, so a recycled row opens the doctor it
					// currently shows.
					Intent it = new Intent(context,
							Zhuanjia_particulars.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("doctor", (Serializable) data
							.get(position));
					it.putExtras(bundle);
					context.startActivity(it);
				}
			});
		}
		return convertView;
	}

	/**
	 * Child views of one inflated row, kept as that row's tag.
	 */
	class doctorViewHolder {
		public ImageView photo;
		public TextView name;
		public TextView title;
		public TextView hospital;
		public TextView skilled;
		public ImageView online;
		public ImageView tel_sign;
		public ImageView yy_sign;
		public RelativeLayout item;
		public TextView moods;
	}

}
