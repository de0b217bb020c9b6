/*
 * Binds Doctor entries to appointment-list rows showing a circular photo, title, hospital, skills,
 * online icon, a zd_sign badge and an order button. getView reuses rows through a holder kept in
 * the view tag. It loads photos through the shared Universal Image Loader instance with the
 * display options that only the five-argument constructor builds. The order button reads the "Id"
 * value from the "savelogin" preferences. Without it, a toast appears and the login screen opens
 * two seconds later; with it, the appointment activity opens with the doctor, user id and doctor
 * id. Tapping elsewhere on the row opens the doctor details activity.
 */
package com.Symevia.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.activity.Login;
import com.Symevia.activity.Menzhenyuyue;
import com.Symevia.activity.R;
import com.Symevia.activity.Zhuanjia_particulars;
import com.Symevia.entity.Doctor;
import com.Symevia.newteam.widget.UserCircleIcon;
import com.Symevia.pull.PullToRefreshListView;
import com.Symevia.xmlService.ImageDownloader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.Serializable;
import java.util.List;

public class DoctorInOrderAdapter extends BaseAdapter {

	private List<Doctor> data;
	private LayoutInflater mInflater;
	private Context context;
	private PullToRefreshListView pullLv;
	private ImageDownloader mDownloader;
	private Handler handler;
	private String imgurl = "http://203.0.113.10:8888/SymeVia_service/Common/showImage?file=";
	/**
	 * getInstance returns the process-wide loader, so every adapter shares one instance. It must
	 * already be initialised with a configuration before displayImage runs, or the library throws.
	 */
	private ImageLoader imageLoad = ImageLoader.getInstance();
	private DisplayImageOptions options;
	/**
	 * When "1", a doctor whose attention value is "1" also gets the zd_sign badge in getView.
	 */
	private String focus;

	/**
	 * This leaves options, focus and isEmpty null. The image loader then uses its default display
	 * options.
	 */
	public DoctorInOrderAdapter(List<Doctor> data, Context context) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
	}

	public DoctorInOrderAdapter(List<Doctor> data, Context context,
			PullToRefreshListView pullLv) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
		this.pullLv = pullLv;
	}

	/**
	 * options and focus stay null, since only the five-argument constructor sets them.
	 * The image loader then uses its default display options.
	 */
	public DoctorInOrderAdapter(List<Doctor> data, Context context,
			PullToRefreshListView pullLv, String isEmpty) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
		this.pullLv = pullLv;
		this.isEmpty = isEmpty;

	}

	/**
	 * When "0", getView hides the zd_sign badge even for entries that would otherwise show it.
	 */
	private String isEmpty;

	public DoctorInOrderAdapter(List<Doctor> data, Context context,
			PullToRefreshListView pullLv, String isEmpty, String focus) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
		this.pullLv = pullLv;
		this.isEmpty = isEmpty;
		this.focus = focus;

		// Calling getInstance again yields the same singleton the field already holds.
		imageLoad = ImageLoader.getInstance();
		// Shows the default doctor image while loading, for an empty URI and on failure. It also
		// waits 1000 ms before each load, downsamples by powers of two and decodes to ARGB_8888.
		// The trailing no-argument cacheInMemory() and cacheOnDisc() calls turn both caches on,
		// since the builder keeps the last value set. new Handler() binds to the calling thread's
		// Looper, so this constructor must run on a Looper thread such as the UI thread.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.moren_doc)
				.showImageForEmptyUri(R.drawable.moren_doc)
				.showImageOnFail(R.drawable.moren_doc).resetViewBeforeLoading(false)
				.delayBeforeLoading(1000).cacheInMemory(false).cacheOnDisk(false)
				.considerExifParams(false)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new SimpleBitmapDisplayer()).handler(new Handler()).cacheInMemory()
				.cacheOnDisc().build();// 不进行清除处理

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
		dorctorInOrderViewHolder holder;
		// A new row is inflated without a parent and its views are cached in a holder set as the
		// tag. A reused row gets its holder back from that tag.
		if (convertView == null) {
			holder = new dorctorInOrderViewHolder();
			convertView = mInflater.inflate(R.layout.doc_order_item, null);
			holder.photo = (UserCircleIcon) convertView.findViewById(R.id.photo);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.hospital = (TextView) convertView.findViewById(R.id.hospital);
			holder.skilled_3 = (TextView) convertView
					.findViewById(R.id.skilled_3);
			holder.consumption = (TextView) convertView
					.findViewById(R.id.consumption);
			holder.online = (ImageView) convertView.findViewById(R.id.online);
			holder.orderbtn = (ImageView) convertView.findViewById(R.id.orderbtn);
			holder.moods = (TextView) convertView.findViewById(R.id.moods);
			holder.zd_sign = (ImageView) convertView.findViewById(R.id.zd_sign);
			holder.item = (RelativeLayout) convertView.findViewById(R.id.item);
			convertView.setTag(holder);

		} else {
			holder = (dorctorInOrderViewHolder) convertView.getTag();
		}
		if (convertView != null) {
			SharedPreferences sp = context.getSharedPreferences("savelogin", 0);
			// The badge shows when attention is "1" and focus is "1", or when zd is "1". For
			// example, attention "1" with focus null shows it only if zd is "1". A value of "0" in
			// isEmpty then hides it again, so with that value the badge never appears.
			if ((data.get(position).getAttention().equals("1") && "1"
					.equals(focus)) || data.get(position).getZd().equals("1")) {
				holder.zd_sign.setVisibility(View.VISIBLE);
				if ("0".equals(isEmpty)) {
					holder.zd_sign.setVisibility(View.GONE);
				}
			} else {
				holder.zd_sign.setVisibility(View.GONE);
			}
			String url = data.get(position).getImage();
			// A null URL shows the default image directly. Otherwise the loader records which URI
			// each view last requested, so a row recycled mid-load does not receive the previous
			// doctor's bitmap.
			if (url == null) {
				holder.photo.setImageResource(R.drawable.moren_doc);
			} else {
				// 使用通用的图片加载器加载图片
				imageLoad.displayImage(url, holder.photo, options,
						new SimpleImageLoadingListener() {
							// Each callback only delegates to SimpleImageLoadingListener, and the
							// progress listener does nothing, so neither changes what is
							// displayed.
							@Override
							public void onLoadingCancelled(String imageUri,
									View view) {
								super.onLoadingCancelled(imageUri, view);

							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								super.onLoadingComplete(imageUri, view,
										loadedImage);
							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {
								super.onLoadingFailed(imageUri, view, failReason);
							}

							@Override
							public void onLoadingStarted(String imageUri,
									View view) {
								super.onLoadingStarted(imageUri, view);
							}
						}, new ImageLoadingProgressListener() {
							@Override
							public void onProgressUpdate(String imageUri,
									View view, int current, int total) {
							}
						});
			}

			// Name, title and hospital are set to empty text when missing, so a recycled row never
			// keeps the previous doctor's text in these fields.
			if (data.get(position).getName() != null) {
				holder.name.setText(data.get(position).getName());
			} else {
				holder.name.setText("");
			}

			if (data.get(position).getTitleName() != null) {
				// Duty "1" adds " 教授" and "2" adds " 副教授" after the title, before the region in
				// brackets. With title T, duty "2" and region R the text is "T 副教授(R)"; any other
				// or null duty gives "T(R)".
				if (data.get(position).getDuty() != null) {
					if (data.get(position).getDuty().equals("1")) {
						holder.title.setText(data.get(position).getTitleName()
								+ " 教授" + "(" + data.get(position).getHospitalRegion()
								+ ")");
					} else if (data.get(position).getDuty().equals("2")) {
						holder.title.setText(data.get(position).getTitleName()
								+ " 副教授" + "("
								+ data.get(position).getHospitalRegion() + ")");
					} else {
						holder.title.setText(data.get(position).getTitleName()
								+ "(" + data.get(position).getHospitalRegion()
								+ ")");
					}
				} else {
					holder.title.setText(data.get(position).getTitleName() + "("
							+ data.get(position).getHospitalRegion() + ")");
				}

			} else {
				holder.title.setText("");
			}

			// Hospital H, level L and rank R give H(LR). A null rank gives H(L).
			if (data.get(position).getHospitalName() != null) {
				if (data.get(position).getHospitalRankName() != null) {
					holder.hospital.setText(data.get(position)
							.getHospitalName()
							+ "("
							+ data.get(position).getHospitalLevelName()
							+ data.get(position).getHospitalRankName() + ")");
				} else {
					holder.hospital.setText(data.get(position)
							.getHospitalName()
							+ "("
							+ data.get(position).getHospitalLevelName() + ")");
				}
			} else {
				holder.hospital.setText("");
			}

			// A null popularity value leaves the text the recycled row already had.
			if (data.get(position).getMoods() != null) {
				holder.moods.setText("人气榜：" + data.get(position).getMoods());
			}

			if (data.get(position).getSkilled() != null) {
				// Same 18-character cut as the plain doctor list: a 30-character skill string
				// shows its first 18 characters followed by "...". A null one shows the
				// no-information text.
				if (data.get(position).getSkilled().length() > 18) {
					holder.skilled_3.setText("擅长："
							+ data.get(position).getSkilled()
									.substring(0, 18) + "...");
				} else {
					holder.skilled_3.setText("擅长："
							+ data.get(position).getSkilled());
				}
			} else {
				holder.skilled_3.setText("擅长：暂无信息");
			}

			// INVISIBLE keeps the consumption field's layout space while hiding it, unlike GONE.
			holder.consumption.setVisibility(View.INVISIBLE);

			// "0" or null shows lx and "1" shows zx. Other values leave the recycled row's icon.
			if (data.get(position).getOnline() != null) {
				if (data.get(position).getOnline().equals("0")) {
					holder.online.setImageResource(R.drawable.lx);
				} else if (data.get(position).getOnline().equals("1")) {
					holder.online.setImageResource(R.drawable.zx);
				}
			} else {
				holder.online.setImageResource(R.drawable.lx);
			}

			// 跳转预约页面
			holder.orderbtn.setOnClickListener(new View.OnClickListener() {
				// The preferences object is captured when the listener is created during binding.
				// "Id" itself is read at click time, so a login that finishes after binding is
				// seen.
				SharedPreferences sp = context.getSharedPreferences(
						"savelogin", 0);

				@Override
				public void onClick(View v) {
					// A missing "Id" is treated as not logged in.
					if (sp.getString("Id", null) == null) {
						Toast.makeText(context, "预约医生需要先登陆，2秒后跳转到登陆页",
								Toast.LENGTH_SHORT).show();
						// onClick runs on the UI thread, so this Handler posts the login launch
						// there 2000 ms later, after the toast. The login screen receives intoTag
						// "order".
						Handler handler = new Handler();
						Runnable runnable = new Runnable() {
							@Override
							public void run() {
								Intent it = new Intent(context, Login.class);
								it.putExtra("intoTag", "order");
								context.startActivity(it);
							}
						};
						handler.postDelayed(runnable, 2000);
					} else {
						// The doctor is passed both as the serialized entry and as a separate
						// doctorId extra, together with the user id from preferences.
						Intent it = new Intent(context, Menzhenyuyue.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("doctor", (Serializable) data
								.get(position));
						it.putExtras(bundle);
						it.putExtra("userId", sp.getString("Id", null));
						it.putExtra("doctorId", data.get(position).getId());
						context.startActivity(it);
					}
				}
			});

			// 跳转专家介绍页面
			holder.item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The details activity receives the entry under "doctor", the same key the
					// plain doctor list uses.
					Intent intent = new Intent(context,
							Zhuanjia_particulars.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("doctor", (Serializable) data
							.get(position));
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			});
		}
		return convertView;

	}

	/**
	 * Child views of one appointment row, kept as that row's tag.
	 */
	class dorctorInOrderViewHolder {
		public ImageView orderbtn;
		public UserCircleIcon photo;
		public TextView name;
		public TextView title;
		public TextView hospital;
		public TextView skilled_3;
		public TextView consumption;
		public ImageView online;
		public TextView moods;
		public ImageView zd_sign;
		public RelativeLayout item;
	}


}
