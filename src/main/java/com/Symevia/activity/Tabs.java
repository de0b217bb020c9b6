/*
 * Hosts the app's five main screens as tabs and checks the server for a newer app version at
 * startup. onCreate adds one tab per activity, and a RadioGroup switches between them using the
 * same tag strings. It also sends a signed XML version check through Volley. The response is
 * parsed into the versions and pass fields, then message 291 is posted to handler. Depending on
 * pass, the handler either saves the new version info and shows an update dialog, or records the
 * current version number. The dialog's download button starts DownloadService, asking for storage
 * permission first if needed.
 */
package com.Symevia.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.entity.Versions;
import com.Symevia.newmall.activity.BaisuiMallActivity2;
import com.Symevia.newteam.activity.HomeMainActivity;
import com.Symevia.newteam.activity.HotNewsActivity;
import com.Symevia.newteam.activity.MyCenterActivity;
import com.Symevia.newteam.activity.postbar.PostBarHomeActivity;
import com.Symevia.newteam.service.DownloadService;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.pinyin.CharacterParser;
import com.Symevia.string.AlipayCore;
import com.Symevia.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 服务，互动，商城，健康助手，我的
 */
public class Tabs extends TabActivity {
	/**
	 * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
	 * the first press is always outside the 2000 ms window.
	 */
	private long firstTime;
	private TabHost tabHost;
	private Intent intent;
	private RadioGroup radioGroup;
	private TabHost.TabSpec spec;
	public static View ballView = null;
	public static WindowManager wm = null;
	public static WindowManager.LayoutParams ballWmParams = null;
	/**
	 * ballx and bally are reset to 0 when the user leaves with a double back press.
	 */
	public static int ballx = 0;
	public static int bally = 0;
	/**
	 * Assigned in onCreate and overwritten by each Tabs instance that is created.
	 */
	public static Tabs instance = null;
	public static String TAG = "Tabs";
	private TextView main_tab_new_message;
	private CharacterParser characterParser;
	/**
	 * onCreate appends the signed query string directly to this base, so it must keep ending with
	 * '?'.
	 */
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/manager/version/check?";
	private Map<String, String> map;
	private Handler handler;
	/**
	 * Created when the parser meets a newestVersionInfo tag and filled by the tags after it; read
	 * by saveVersions and findNewVersions.
	 */
	private Versions versions;
	/**
	 * Set from the pass element of the version response; the handler acts only on "false" or
	 * "true", so null (no pass element) or any other value does nothing.
	 */
	public String pass;
	private Dialog dialog;
	private boolean destroyball = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tabs);
		characterParser = CharacterParser.getInstance();
		instance = this;

		if (getIntent().getStringExtra("byRegister") != null) {
		}

		map = new HashMap<String, String>();

		// app/manager/version/check?	sid,clientType,versionNo,userType

		map.put("sid", "123");
		map.put("clientType", "0");
		// The version reported to the server; the handler stores the same literal when pass is
		// "true", so both must change together.
		map.put("versionNo", "3.0.002");
		map.put("userType", "0");

		// The same str that is sent is also passed to GetSign.get, so the appended sign covers
		// exactly the parameters in the query.
		String str = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
		// The request is asynchronous and its callback uses handler, which is assigned only below;
		// Volley delivers responses on the main thread after onCreate returns, so handler is set
		// by then.
		check(url + str + "&sign=" + GetSign.get(str));
		ELogUtil.elog_error("服务器最新版本：" + url + str + "&sign=" + GetSign.get(str));
		// Created on the main thread, so handleMessage runs there and may show the dialog and
		// write preferences.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					// With pass "false", the server's newest version info is persisted and the
					// update dialog shown; with "true", only versionNo is written to the same
					// "Versions" preferences file.
					case 291:
						if ("false".equals(pass)) {
							saveVersions(versions);
							findNewVersions();
						} else {
							if ("true".equals(pass)) {
								SharedPreferences mySharedPreferences = getSharedPreferences("Versions", MODE_PRIVATE);
								SharedPreferences.Editor editor = mySharedPreferences.edit();
								editor.putString("versionNo", "3.0.002");
								editor.commit();
							}

						}
						break;
				}
				super.handleMessage(msg);
			}
		};

		// Tabs are added in a fixed order, and each is later selected by its tag string.
		tabHost = (TabHost) getTabHost();

		// 服务
		intent = new Intent().setClass(this, HomeMainActivity.class);
		spec = tabHost.newTabSpec("服务").setIndicator("服务").setContent(intent);
		tabHost.addTab(spec);

		// 互动专栏
		intent = new Intent().setClass(this, PostBarHomeActivity.class);
		spec = tabHost.newTabSpec("互动专栏").setIndicator("互动专栏").setContent(intent);
		tabHost.addTab(spec);


		intent = new Intent().setClass(this, BaisuiMallActivity2.class);
		spec = tabHost.newTabSpec("百穗商城").setIndicator("百穗商城").setContent(intent);
		tabHost.addTab(spec);

		// 资讯
		intent = new Intent().setClass(this, HotNewsActivity.class);
		spec = tabHost.newTabSpec("健康助手").setIndicator("健康助手").setContent(intent);
		tabHost.addTab(spec);
		


		
		// 我的
		intent = new Intent().setClass(this, MyCenterActivity.class);
		spec = tabHost.newTabSpec("我的").setIndicator("我的").setContent(intent);
		tabHost.addTab(spec);


		radioGroup = (RadioGroup) findViewById(R.id.main_tab_group);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each radio id selects a tab by tag, so these strings must match the ones given
				// to newTabSpec exactly, or setCurrentTabByTag selects nothing.
				switch (checkedId) {
				// 服务
					case R.id.tabs_home:
						tabHost.setCurrentTabByTag("服务");
						break;
					// 互动专栏
					case R.id.tabs_healthy_mall:
						tabHost.setCurrentTabByTag("互动专栏");
						break;
					// 百穗商城
					case R.id.tabs_baisui_mall:
						tabHost.setCurrentTabByTag("百穗商城");
						break;
					// 资讯
					case R.id.tabs_mall:
						tabHost.setCurrentTabByTag("健康助手");
						break;
					case R.id.tabs_my:
						tabHost.setCurrentTabByTag("我的");
						break;
				}
			}
		});
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			long secondTime = System.currentTimeMillis();
			// Example: a press at 10,000 ms shows the toast and is consumed; a press at 11,500 ms
			// is 1,500 ms later, within 2000, so the activity finishes.
			if (secondTime - firstTime > 2000) {
				Toast.makeText(Tabs.this, "再按一次退出E大夫在线", Toast.LENGTH_SHORT).show();
				firstTime = secondTime;
				return true;
			} else {
				// The floating-ball position is cleared on exit; the event then still passes to
				// super.dispatchKeyEvent.
				destroyball = true;
				ballx = 0;
				bally = 0;
				finish();
			}
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * volley解析xml
	 *
	 * @param url
	 */
	private void check(String url) {
		// A new request queue is created on each call; check is called once per onCreate.
		RequestQueue mQueue = Volley.newRequestQueue(Tabs.this);
		XmlGetRequest xmlRequest = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				try {
					int eventType = response.getEventType();
					// Only START_TAG events are handled; nextText moves the parser to the
					// element's end tag, and next() then continues past it.
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
							case XmlPullParser.START_TAG:
								// Child tags write into versions, so the response must open
								// newestVersionInfo before them.
								if ("newestVersionInfo".equals(response.getName())) {
									versions = new Versions();
								} else if ("versionNo".equals(response.getName())) {
									versions.setVersionNo(response.nextText());
								} else if ("versionRemark".equals(response.getName())) {
									versions.setVersionRemark(response.nextText());
								} else if ("versionType".equals(response.getName())) {
									versions.setVersionType(response.nextText());
								} else if ("id".equals(response.getName())) {
									versions.setId(response.nextText());
								} else if ("date".equals(response.getName())) {
									versions.setDate(response.nextText());
								} else if ("url".equals(response.getName())) {
									versions.setUrl(response.nextText());
								} else if ("userType".equals(response.getName())) {
									versions.setUserType(response.nextText());
								}
								// pass is checked outside the if-else chain, so it is read
								// wherever it appears, whether or not versions exists.
								if ("pass".equals(response.getName())) {
									pass = response.nextText();
									if (pass.equals("false")) {
										Log.i(TAG, "当前存在最新版本");
									} else {
										if (pass.equals("true")) {
											Log.i(TAG, "当前版本为最新版本");
										}
									}
								}
								break;
						}
						eventType = response.next();
					}

					// The message is sent only if parsing finishes without an exception; on a
					// parse error nothing happens and no dialog appears.
					new Thread() {
						public void run() {
							Message message = new Message();
							message.what = 291;
							handler.sendMessage(message);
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
				// A failed request only shows a network error hint; pass stays unset, so the
				// handler is never triggered.
				NetErrorHint.showNetError(Tabs.this,error);
			}
		});
		mQueue.add(xmlRequest);
	}

	/**
	 * Writes every field of the parsed version into the "Versions" preferences file, replacing the
	 * versionNo that the "true" branch may have stored.
	 */
	private void saveVersions(Versions versions) {
		SharedPreferences mySharedPreferences = getSharedPreferences("Versions", MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString("id", versions.getId());
		editor.putString("date", versions.getDate());
		editor.putString("url", versions.getUrl());
		editor.putString("versionNo", versions.getVersionNo());
		editor.putString("versionRemark", versions.getVersionRemark());
		editor.putString("versionType", versions.getVersionType());
		editor.putString("userType", versions.getUserType());
		// commit writes synchronously before the update dialog is built.
		editor.commit();
	}

	@SuppressWarnings({"unused", "deprecation"})
	private void findNewVersions() {
		View view = View.inflate(this, R.layout.findnewversion, null);
		dialog = new Dialog(this, R.style.dialog_doctor_style);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		Window windowDialog = dialog.getWindow();
		WindowManager.LayoutParams lp = windowDialog.getAttributes();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The dialog is 80% of the screen width; for example, 1080 px wide gives (int)(1080 × 0.8)
		// = 864 px.
		lp.width = (int) (dm.widthPixels * 0.8);
		windowDialog.setAttributes(lp);
		// The text is set after show(); this works because view is the dialog's content view, so
		// changes appear immediately.
		dialog.show();
		TextView tv_updatelog = (TextView) view.findViewById(R.id.tv_updatelog);
		tv_updatelog.setText(versions.getVersionRemark());
		tv_updatelog.setTextSize(14.0f);
		ELogUtil.elog_error(versions.getVersionRemark());
		view.findViewById(R.id.btn_cancellog).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		view.findViewById(R.id.btn_downloadbnow).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// DownloadService is started only once storage write permission is held; otherwise
				// permission is requested, and onRequestPermissionsResult starts the service if it
				// is granted.
				if (ContextCompat.checkSelfPermission(Tabs.this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(Tabs.this,
							new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
				} else {
					Intent i = new Intent(MyApplication.sContext, DownloadService.class);
					startService(i);
				}
			}
		});
	}

	/**
	 * Request code used when asking for storage permission and matched in
	 * onRequestPermissionsResult.
	 */
	public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {

		if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
			//如果请求被取消，则结果数组为空
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Intent i = new Intent(MyApplication.sContext, DownloadService.class);
				startService(i);
			} else {
				Toast.makeText(Tabs.this, "禁止下载", Toast.LENGTH_SHORT).show();
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
