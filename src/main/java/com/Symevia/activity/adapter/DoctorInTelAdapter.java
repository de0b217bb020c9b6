/*
 * Binds a list of Doctor records to telephone-consultation rows and runs the paid-call flow from
 * each row's call button. When the button is tapped, the code checks login, posts a signed balance
 * query, and compares the returned balance with the doctor's call price. It then either shows the
 * recharge dialog or registers the call, and dials when the server answers pass=true. The balance
 * request and its reply share the message and handler fields, so each reply is read through the
 * handler set by the latest tap. Tapping the row opens the doctor detail page.
 */
package com.Symevia.activity.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Login;
import com.Symevia.activity.activity.MyAccount;
import com.Symevia.activity.activity.Zhuanjia_particulars;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.entity.User;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.NoFastClickUtils;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.xmlService.ImageDownloader;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DoctorInTelAdapter extends BaseAdapter {

	/**
	 * Static downloader field kept on the class; nothing in this adapter assigns or reads it.
	 */
	public static ImageDownloader mDownloader;
	private com.nostra13.universalimageloader.core.DisplayImageOptions options;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoad;
	private List<Doctor> data;
	private LayoutInflater mInflater;
	private PullToRefreshListView pullLv;
	/**
	 * Flag from the five-argument constructor; getView hides the designation badge when it equals
	 * "0".
	 */
	private String isEmpty;
	/**
	 * When "1", a followed doctor (attention "1") gets the designation badge and consult icon, as
	 * a pinned one (zd "1") always does.
	 */
	private String focus;
	private Context context;
	private User user;
	/**
	 * Endpoint that registerCall posts to through openPhone; its XML reply decides whether the
	 * phone is dialed.
	 */
	private String registCallUrl = "http://203.0.113.10:8888//SymeVia_service/app/expert/serviceRecord/registCall";
	/**
	 * Endpoint that getXmlPull queries for the user's usable balance before a call is allowed.
	 */
	private String calidBalanceUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/getValidBalance";
	/**
	 * Text of the last message or errorCode tag parsed by getXmlPull; the handler reads it as
	 * either an error code or a balance amount.
	 */
	private String message;
	/**
	 * Replaced on every call-button tap; getXmlPull posts message 291 to whichever handler is
	 * current.
	 */
	private Handler handler;

	/**
	 * Delegates with null isEmpty and focus; getView compares isEmpty with equals, so rows need a
	 * non-null isEmpty to bind.
	 */
	public DoctorInTelAdapter(List<Doctor> data, Context context,
			PullToRefreshListView pullLv) {
		this(data, context, pullLv, null, null);
	}

	/**
	 * Sets up only the inflater, list and context; the image loader, options, isEmpty and focus
	 * stay null, which getView dereferences when binding photos and badges.
	 */
	public DoctorInTelAdapter(List<Doctor> data, Context context) {
		super();
		this.mInflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
	}

	public DoctorInTelAdapter(List<Doctor> data, Context context,
			PullToRefreshListView pullLv, String isEmpty, String focus) {
		super();
		this.mInflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
		this.pullLv = pullLv;
		this.isEmpty = isEmpty;
		this.focus = focus;

		// Uses the shared Universal Image Loader singleton, so it must already be initialized
		// elsewhere before rows bind.
		imageLoad = com.nostra13.universalimageloader.core.ImageLoader
				.getInstance();

		// Avatars show the default doctor drawable while loading, for an empty URI and on failure,
		// after a 1000 ms delay; the trailing no-argument cacheInMemory() and cacheOnDisc() calls
		// set caching to true, so the last value in the builder is what takes effect.
		options = new DisplayImageOptions.Builder()
				// 加载中、地址为空、加载失败时都显示默认头像
				.showImageOnLoading(R.drawable.moren_doc)
				.showImageForEmptyUri(R.drawable.moren_doc)
				.showImageOnFail(R.drawable.moren_doc)
				.resetViewBeforeLoading(false)
				.delayBeforeLoading(1000)
				.cacheInMemory(false)
				.cacheOnDisk(false)
				// 不考虑 ExifInterface 中的方向信息
				.considerExifParams(false)
				// 解码图像的缩放类型
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				// bitmap 的图片格式
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new SimpleBitmapDisplayer())
				.handler(new Handler()).cacheInMemory().cacheOnDisc().build();

	}

	public static boolean isPhoneNumberValid(String phoneNumber) {
		boolean isValid = false;
		// Matches an 11-digit mobile number starting 13–19, or a landline with area code and
		// optional hyphen and extension; e.g. 13812345678 matches the first branch, 010-12345678
		// the second and 0755-1234567 the third.
		String expression = "((^(13|14|15|16|17|18|19)[0-9]{9}$)|(^0[1,2]{1}\\d{1}-?\\d{8}$)"
				+ "|(^0[3-9]{1}\\d{2}-?\\d{7,8}$)"
				+ "|(^0[1,2]{1}\\d{1}-?\\d{8}-(\\d{1,4})$)"
				+ "|(^0[3-9]{1}\\d{2}-?\\d{7,8}-(\\d{1,4})$))";
		CharSequence inputStr = phoneNumber;
		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	// 封装通话功能
	private void makeCall() {
		Intent intent = new Intent();
		// ACTION_CALL dials straight away without the dialer screen and needs the CALL_PHONE
		// permission; the number dialed is fixed, not taken from the doctor.
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:02700000000"));
		context.startActivity(intent);
	}

	// 本地端费用String转Integer
	public int changeString(String callPrice) {
		// Truncates toward zero, so "19.9" gives 19; a non-numeric string throws
		// NumberFormatException and null throws NullPointerException.
		double amount = Double.valueOf(callPrice);
		return (int) amount;
	}

	/**
	 * Shared by getDialing and pop; getDialing only builds its dialog while this is null.
	 */
	private Dialog dialog;

	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * Builds the number-confirmation dialog at most once at a time; the dismiss listener resets
	 * dialog to null so a later call can build it again.
	 */
	public void getDialing(final String balance, final String callPrice,
			final SharedPreferences sp, final String user_id,
			final String doctorId) {
		if (dialog == null) {
			// 号码确认对话框布局
			RelativeLayout layout = (RelativeLayout) mInflater.inflate(
					R.layout.mynumshow, null);
			final EditText netTel = (EditText) layout.findViewById(R.id.mynum);

			TextView textView = (TextView) layout.findViewById(R.id.tishiText);
			// Minutes are whole-unit balance divided by whole-unit price, times ten, in integer
			// arithmetic: balance "55.8" and price "10" give 55 / 10 * 10 = 50.
			textView.setText("　　为保证有效找到咨询专家，请确认号码是您的本机号码。您的帐户金额共可享受 "
					+ changeString(balance) / changeString(callPrice) * 10
					+ " 分钟的电话咨询服务，超过时长，电话咨询将自动挂断 。");

			LinearLayout confirm = (LinearLayout) layout
					.findViewById(R.id.confirm);
			// Prefills the saved login number and puts the cursor after its last character.
			final String commonNo = sp.getString("commonNo", "");
			netTel.setText(commonNo);
			netTel.setSelection(commonNo.length());
			dialog = new Dialog(context);
			// 去掉对话框背景
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			dialog.show();
			dialog.setContentView(layout);
			// 点击外部可取消
			dialog.setCanceledOnTouchOutside(true);

			// 对话框所在的窗体
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			dialog.getWindow().setAttributes(lp);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialogInterface) {
					dialog = null;
				}
			});
			confirm.setOnClickListener(new View.OnClickListener() {// 确认按钮点击事件
						@Override
						public void onClick(View v) {
							// An empty or badly formatted entry leaves the dialog open with a
							// toast; a valid number dismisses it and returns before any toast.
							String tel = "";
							String s = netTel.getText().toString();
							if (s.trim().equals("")) {
								tel = "请输入您的手机号!";
							} else if (!isPhoneNumberValid(netTel.getText()
									.toString())) {

								tel = "您输入的手机号格式不正确，请重新输入！";
							} else {
								dialog.dismiss();
								return;
							}
							XToastUtils.showLong(tel);
						}
					});
		}
	}

	@Override
	public Object getItem(int position) {
		// Rejects out-of-range positions with IllegalArgumentException instead of the list's own
		// IndexOutOfBoundsException.
		if (position < 0 || position >= data.size()) {
			throw new IllegalArgumentException("position<0||position>=data.size()");
		}
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		dorctorInTelViewHolder holder = null;
		// ViewHolder recycling: new rows cache their child views in a tag, and reused rows fetch
		// that tag, so every branch below must set each field or it keeps the previous doctor's
		// value.
		if (convertView == null) {
			holder = new dorctorInTelViewHolder();
			convertView = mInflater.inflate(R.layout.tel_consult_item, null);
			holder.photo = (UserCircleIcon) convertView
					.findViewById(R.id.photo);
			holder.name = (TextView) convertView.findViewById(R.id.name);// 姓名
			holder.title = (TextView) convertView
					.findViewById(R.id.title);// 职称
			holder.hospital = (TextView) convertView
					.findViewById(R.id.hospital);// 医院等级
			holder.skilled_2 = (TextView) convertView
					.findViewById(R.id.skilled_2);// 专长
			holder.consumption = (TextView) convertView
					.findViewById(R.id.consumption);
			holder.online = (ImageView) convertView
					.findViewById(R.id.online);// 是否在线
			holder.iv_tel_consult = (ImageView) convertView
					.findViewById(R.id.iv_tel_consult);// 电话咨询图标
			holder.zd_sign = (ImageView) convertView
					.findViewById(R.id.zd_sign);// 指定标识
			holder.telbtn = (ImageView) convertView.findViewById(R.id.telbtn);// 电话咨询按钮
			holder.moods = (TextView) convertView.findViewById(R.id.moods);// 医生圈人气
			holder.item = (RelativeLayout) convertView.findViewById(R.id.item);// 整个item
			holder.tel_call_price_tv = (TextView) convertView
					.findViewById(R.id.tel_call_price_tv);// 电话咨询价格
			holder.tel_order_price_tv = (TextView) convertView
					.findViewById(R.id.tel_order_price_tv);// 预约价格
			convertView.setTag(holder);
		} else {
			holder = (dorctorInTelViewHolder) convertView.getTag();
		}

		if (convertView != null) {
			SharedPreferences sp = context.getSharedPreferences("savelogin",
					Context.MODE_PRIVATE);

			// The badge shows for a pinned doctor, or for a followed doctor when focus is "1";
			// with isEmpty "0" the badge is hidden again while the consult icon stays visible.
			if ((data.get(position).getAttention().equals("1") && "1"
					.equals(focus)) || data.get(position).getZd().equals("1")) {

				holder.zd_sign.setVisibility(View.VISIBLE);
				holder.iv_tel_consult.setVisibility(View.VISIBLE);
				if (data.get(position).getZd().equals("1")) {
					holder.zd_sign.setImageResource(R.drawable.zhidingjz_pic);
				} else {
					holder.zd_sign.setImageResource(R.drawable.zhiding_pic);
				}
				if (isEmpty.equals("0")) {
					holder.zd_sign.setVisibility(View.GONE);
				}
			} else {
				holder.zd_sign.setVisibility(View.GONE);
				holder.iv_tel_consult.setVisibility(View.GONE);
			}

			// 异步加载头像
			String url = data.get(position).getImage();
			// A null URL sets the default drawable directly; an empty string still goes to the
			// loader, which shows the empty-URI image.
			if (url == null) {
				holder.photo.setImageResource(R.drawable.moren_doc);
			} else {
				imageLoad.displayImage(url, holder.photo, options,
						new SimpleImageLoadingListener() {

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
								super.onLoadingFailed(imageUri, view,
										failReason);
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
			if (data.get(position).getName() != null) {
				holder.name.setText(data.get(position).getName());
			}
			// Empty prices are cleared explicitly so a recycled row does not keep another doctor's
			// price text.
			if (!StringUtils.isEmpty(data.get(position).getCallPrice())) {
				holder.tel_call_price_tv.setText(data.get(position)
						.getCallPrice() + "元/次");
				ELogUtil.elog_error("打电话的钱 ："
						+ data.get(position).getCallPrice() + "元/次");
			} else {
				holder.tel_call_price_tv.setText("");
			}
			if (!StringUtils.isEmpty(data.get(position).getReservePrice())) {
				holder.tel_order_price_tv.setText(data.get(position)
						.getReservePrice() + "元/次");
				ELogUtil.elog_error("打电话的钱 33 ："
						+ data.get(position).getReservePrice() + "元/次");
			} else {
				holder.tel_order_price_tv.setText("");
			}
			// Duty "1" inserts 教授 and "2" inserts 副教授 between the title name and the region in
			// brackets; any other or null duty shows the title name and region alone.
			if (data.get(position).getTitleName() != null) {
				if (data.get(position).getDuty() != null) {
					if (data.get(position).getDuty().equals("1")) {
						holder.title.setText(data.get(position).getTitleName()
								+ " 教授(" + data.get(position).getHospitalRegion()
								+ ")");
					} else if (data.get(position).getDuty().equals("2")) {
						holder.title.setText(data.get(position).getTitleName()
								+ " 副教授(" + data.get(position).getHospitalRegion()
								+ ")");
					} else {
						holder.title.setText(data.get(position).getTitleName()
								+ "(" + data.get(position).getHospitalRegion()
								+ ")");
					}
				} else {
					holder.title.setText(data.get(position).getTitleName()
							+ "(" + data.get(position).getHospitalRegion()
							+ ")");
				}
			}

			if (data.get(position).getHospitalName() != null) {
				// A null level name becomes "", so the bracket shows only the rank, or is left
				// empty when the rank is null too.
				String levelName = data.get(position).getHospitalLevelName() != null ? data.get(position).getHospitalLevelName() : "";
				if (data.get(position).getHospitalRankName() != null) {
					holder.hospital.setText(data.get(position).getHospitalName()
							+ "(" + levelName
							+ data.get(position).getHospitalRankName() + ")");
				} else {
					holder.hospital.setText(data.get(position).getHospitalName()
							+ "(" + levelName
							+ ")");
				}

			}
			if (data.get(position).getMoods() != null) {
				holder.moods
						.setText("人气榜：" + data.get(position).getMoods());
			}
			if (data.get(position).getSkilled() != null) {
				// Specialty text longer than 18 characters is cut to the first 18 plus "...", so a
				// 25-character string shows 18 characters and the ellipsis.
				if (data.get(position).getSkilled().length() > 18) {
					holder.skilled_2.setText("擅长："
							+ data.get(position).getSkilled().substring(0, 18)
							+ "...");
				} else {
					holder.skilled_2.setText("擅长："
							+ data.get(position).getSkilled());
				}
			} else {
				holder.skilled_2.setText("擅长："
						+ "暂无信息");
			}
			holder.consumption.setVisibility(View.INVISIBLE);
			// Null or "0" shows the offline icon and "1" the online icon; any other value leaves
			// the image the reused row already had.
			if (data.get(position).getOnline() == null || data.get(position).getOnline().equals("0")) {
				holder.online.setImageResource(R.drawable.lx);// 不在线
			} else {
				if (data.get(position).getOnline().equals("1")) {
					holder.online.setImageResource(R.drawable.zx);// 在线
				}
			}
			// Only an explicit "0" disables calling with a toast; a null online value still gets
			// the active button and the full call flow.
			if (data.get(position).getOnline() != null && data.get(position).getOnline().equals("0")) {
				holder.telbtn.setImageResource(R.drawable.dhzx_f);
				holder.telbtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						XToastUtils.showLong("医生暂时不在线，请稍后再试。");
					}
				});
			} else {
				holder.telbtn.setImageResource(R.drawable.dhzx_btn);
				holder.telbtn.setOnClickListener(new View.OnClickListener() {
					// Login state is read at tap time from the savelogin preferences, so a login
					// made after binding is seen without rebinding.
					SharedPreferences sp = context
							.getSharedPreferences("savelogin",
									Context.MODE_PRIVATE);

					@Override
					public void onClick(final View v) {
						final String user_id = sp.getString("Id", null);
						final String phoneNum = sp.getString("commonNo", null);

						// A missing saved Id means no login, so the user is sent to Login tagged
						// "telAdapter" and no request is made.
						if (user_id==null) {
							toLogin("telAdapter");
						}else{
							MyConstant.MyLoading(context);
							Map<String, String> map = new HashMap<String, String>();
							// The signature is computed from the map before the sign entry is
							// added, so sid, userId and doctorId are the only signed fields.
							map.put("sid", "123");
							map.put("userId", user_id);
							map.put("doctorId", data.get(position).getId());
							String sign = MyConstant
									.getMapString(map);
							String f = MyConstant.getSign(sign);
							map.put("sign", f);
							// The handler field is assigned right after the request is queued; the
							// response listener posts message 291 to this field, and the handler
							// is created on the tapping thread.
							getXmlPull(calidBalanceUrl, map);
							// 处理获取的数据
							handler = new Handler() {
								@Override
								public void handleMessage(Message msg) {
									// Code "001" and "002" are reported as errors; any other text
									// is parsed as the balance.
									if (msg.what == 291) {
										if ("001".equals(message)) {
											XToastUtils.showLong("参数错误！");
										} else if ("002".equals(message)) {
											XToastUtils.showLong("添加失败！");
										} else {
											if (!TextUtils.isEmpty(data.get(position)
													.getCallPrice())
													&& !TextUtils.isEmpty(message)) {

												// Balance minus call price below zero opens the
												// recharge dialog: "25.5" against "30" gives -4.5
												// and pop() runs, while "40" against "30" registers
												// the call.
												if (Double.parseDouble(message)
														- Double.parseDouble(data.get(
																position)
																.getCallPrice()) < 0) {
													pop();
												} else {
													registCall(data.get(position)
															.getId(), user_id, phoneNum);
												}
											} else {
												XToastUtils.showShort("该医生信息不完整");
											}
										}
										// Dismissed only inside the 291 branch; the network-error
										// path of getXmlPull dismisses the loading indicator on
										// its own.
										MyConstant.loadingDismiss(context);
									}
									super.handleMessage(msg);
								}
							};
						}
					}
				});
			}

			holder.item.setOnClickListener(new View.OnClickListener() {// 条目点击事件
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							Zhuanjia_particulars.class);
					Bundle bundle = new Bundle();
					Doctor doc = data.get(position);
					bundle.putSerializable("doctor", doc);
					intent.putExtras(bundle);
					context.startActivity(intent);
				}
			});
		}

		return convertView;
	}

	public void getXmlPull(final String url,
			final Map<String, String> mParams) {
		// Walks the XML reply and stores the text of whichever message or errorCode tag comes last
		// into the shared message field.
		XmlPostRequest myRequest = new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser xparser) {
						try {
							// 开始解析(xml数据)
							int eventType = xparser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									if ("message".equals(xparser.getName())) {
										message = xparser.nextText();
									} else if ("errorCode".equals(xparser
											.getName())) {
										message = xparser.nextText();
									}
									break;
								case XmlPullParser.END_TAG:
									break;
								}
								eventType = xparser.next();
							}
							// The message is sent from a new thread, and the handler then runs
							// handleMessage on the looper it was created on.
							new Thread() {
								public void run() {
									Message msg = new Message();
									msg.what = 291;
									handler.sendMessage(msg);
								}
							}.start();
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On network failure the loading indicator is closed here, because the
						// handler never receives 291.
						MyConstant.loadingDismiss(context);
						NetErrorHint.showNetError(context, error);
					}
				}, mParams);
		HttpByVolley.getInstance(context).addToRequestQueue(myRequest);
	}

	/**
	 * Posts the signed call registration and reacts to the reply while parsing: pass "true" dials,
	 * errorCode 001 offers recharge, and 002 to 004 show a specific toast.
	 */
	public void openPhone(final String url,
			final Map<String, String> mParams) {
		XmlPostRequest myRequest = new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser xparser) {
						try {
							// 开始解析(xml数据)
							int eventType = xparser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									if ("body".equals(xparser.getName())) {

									} else if ("pass".equals(xparser.getName())) {
										String succeed = xparser.nextText();
										if (succeed.equals("true")) {
											ELogUtil.elog_error("DoctorInTelAdapter通话成功");
											makeCall();
										} else if (succeed.equals("false")) {
											ELogUtil.elog_error("DoctorInTelAdapter通话失败");
										}
									} else if ("errorCode".equals(xparser
											.getName())) {
										String errorCode = xparser.nextText();
										// Only codes 001–004 produce feedback; any other errorCode
										// or a pass value other than "true"/"false" is ignored
										// silently.
										if (errorCode.equals("001")) {
											pop();
											ELogUtil.elog_error("DoctorInTelAdapter通话失败：账户余额不足001");
										} else if (errorCode.equals("002")) {
											XToastUtils.showLong("通话失败：无法查询到该医生收费标准");
											ELogUtil.elog_error("DoctorInTelAdapter通话失败：无法查询到该医生收费标准");
										} else if (errorCode.equals("003")) {
											XToastUtils.showLong("通话失败：userId有误未找到该用户");
											ELogUtil.elog_error("DoctorInTelAdapter通话失败：userId有误未找到该用户003");
										} else if (errorCode.equals("004")) {
											XToastUtils.showLong("通话失败：请等待30秒后再次呼叫。");
											ELogUtil.elog_error("DoctorInTelAdapter通话失败：该用户账户已被冻结（正在通话中……）004");
										}
									}
									break;
								case XmlPullParser.END_TAG:
									break;
								}
								eventType = xparser.next();
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// No loading dismissal is needed here: the balance handler already closed
						// it right after calling registCall.
						NetErrorHint.showNetError(context, error);
					}
				}, mParams);
		HttpByVolley.getInstance(context).addToRequestQueue(myRequest);
	}

	/**
	 * Reuses the update-dialog layout with its buttons relabelled as recharge now or later;
	 * recharge now opens MyAccount, and both other controls only dismiss.
	 */
	public void pop() {
		final RelativeLayout layout = (RelativeLayout) mInflater.inflate(
				R.layout.my_update, null);
		final TextView version_Text = (TextView) layout
				.findViewById(R.id.textVersion);
		final ImageView endImage = (ImageView) layout.findViewById(R.id.endImage);
		final RelativeLayout lijigenxinBtn = (RelativeLayout) layout
				.findViewById(R.id.lijigenxinBtn);
		final RelativeLayout saohougenxinBtn = (RelativeLayout) layout
				.findViewById(R.id.saohougenxinBtn);
		final TextView saohouTv = (TextView) layout.findViewById(R.id.saohouTv);
		final TextView nowTv = (TextView) layout.findViewById(R.id.tv);
		TextView viewTv = (TextView) layout.findViewById(R.id.view1);
		viewTv.setVisibility(View.VISIBLE);
		lijigenxinBtn.setVisibility(View.VISIBLE);
		saohougenxinBtn.setVisibility(View.VISIBLE);
		saohouTv.setText("稍后充值");
		nowTv.setText("立即充值");
		version_Text.setText("　　您的有效余额不能支持一次会话，是否充值？");

		// Assigns the shared dialog field, which getDialing also checks, and sets no dismiss
		// listener to reset it.
		dialog = new AlertDialog.Builder(context, R.style.dialog).show();
		dialog.setContentView(layout);
		// 对话框所在的窗体
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialog.getWindow().setAttributes(lp);
		lijigenxinBtn.setOnClickListener(new View.OnClickListener() {// 立即充值点击事件
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, MyAccount.class);
						context.startActivity(intent);
						dialog.dismiss();
					}
				});
		saohougenxinBtn.setOnClickListener(new View.OnClickListener() {// 稍后充值点击事件
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		endImage.setOnClickListener(new View.OnClickListener() {// 关闭按钮点击事件
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
	}

	/**
	 * Signs sid, doctorId, userId and currentUserNo before adding sign, then hands the map to
	 * openPhone; currentUserNo may be null when no commonNo was saved.
	 */
	public void registCall(String doctorId, String user_id, String phoneNum) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("doctorId", doctorId);
		map.put("userId", user_id);
		map.put("currentUserNo", phoneNum);
		String mMapString = MyConstant.getMapString(map);
		String sign = MyConstant.getSign(mMapString);
		map.put("sign", sign);

		openPhone(registCallUrl, map);
		// Logs the full request as a query string, recomputing the signature from the map that now
		// also contains the sign entry.
		ELogUtil.elog_error("memeda" + registCallUrl
				+ "?sid=123" + "&doctorId=" + doctorId + "&userId=" + user_id
				+ "&currentUserNo=" + phoneNum + "&sign="
				+ MyConstant.getSign(MyConstant.getMapString(map)));
	}

	/**
	 * Holds one row's child views so recycled rows skip findViewById; getView stores it as the
	 * row's tag.
	 */
	class dorctorInTelViewHolder {

		public ImageView iv_tel_consult, zd_sign;// 电话咨询图标、指定标识

		public TextView title;// 图片下边头衔

		public UserCircleIcon photo;// 头像

		public TextView name;// 名字

		public TextView skilled_2;// 擅长

		public TextView hospital;// 医院

		public ImageView telbtn;// 电话咨询按钮

		public ImageView online;// 是否在线

		public TextView moods;// 人气

		public RelativeLayout item;// 整个item

		public TextView consumption; // 钱数

		public TextView tel_call_price_tv;

		public TextView tel_order_price_tv;

	}

	/**
	 * The login toast always shows, but a fast repeat tap returns early and shows a second toast,
	 * so no delayed Login launch is queued for it.
	 */
	public void toLogin(final String source){
		XToastUtils.showShort("请先登录，2秒后跳转到登陆页");
		if (NoFastClickUtils.isFastClick()) {
			XToastUtils.showShort("正在操作");
			return;
		}
		// Launches Login after 2000 ms, matching the two-second wait the toast announces, and
		// passes source as intoTag.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				//登录
				Intent intent = new Intent(context, Login.class);
				intent.putExtra("intoTag", source);
				context.startActivity(intent);
			}
		},2000);
	}
}
