/*
 * Main tabbed screen that also checks the server for a newer app version on launch. onCreate shows
 * a one-time overlay, builds a signed query and passes it to check(), which sends it with Volley
 * and parses the XML reply into versions and pass. It then posts message 291 to handler, which
 * either saves the version and opens the update dialog or records the current version number. The
 * six tabs are switched by tag from a RadioGroup. Pressing back twice within two seconds closes
 * the screen, and the update dialog's download path goes through a storage permission request
 * before DownloadService is started.
 */
package com.Symevia.activity.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.bed.home.BedActivity;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Versions;
import com.Symevia.activity.newmall.activity.BaisuiMallActivity2;
import com.Symevia.activity.newteam.activity.HomeMainActivity;
import com.Symevia.activity.newteam.activity.MyCenterActivity;
import com.Symevia.activity.newteam.activity.registration.RegistrationActivity;
import com.Symevia.activity.newteam.service.DownloadService;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.pinyin.CharacterParser;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.Request;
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
 * The class extends TabActivity, so the deprecation warning is suppressed for the whole class.
 */
@SuppressWarnings("deprecation")
public class Tabs extends TabActivity {

	public static String TAG = "Tabs";
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 111;
	/**
	 * Static coordinates that are reset to 0 when the user exits with the double back press.
	 */
	public static int ballx = 0;
	public static int bally = 0;
	/**
	 * Static reference to the live screen, set in onCreate and cleared in onDestroy only if it
	 * still points to this object.
	 */
	public static Tabs instance;
	private RadioGroup radioGroup;
	private TabHost tabHost;
	private Intent intent;
	private TabHost.TabSpec spec;
	private TextView main_tab_new_message;// 服务Tab上的消息提示
	/**
	 * Text of the reply's pass element. The handler compares it to "false" or "true", and any
	 * other value, or null, makes it do nothing.
	 */
	public String pass;
	private CharacterParser characterParser;
	public static WindowManager wm;
	public static WindowManager.LayoutParams ballWmParams;
	public static View ballView;

	private Versions versions;
	/**
	 * Base address of the version check; onCreate appends the parameter string and its sign to it.
	 */
	private String url = "http://203.0.113.100:8888//SymeVia_service/app/manager/version/check?";

	private Map<String, String> map;

	/**
	 * 版本检测
	 * 
	 */

	private void check(String url) {
		// 1.创建请求队列
		RequestQueue requestQueue = Volley.newRequestQueue(Tabs.this);

		// 2.定义一个请求
		Request<XmlPullParser> request = new XmlGetRequest(
				url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser parser) {
						// 解析
						try {
							// Walks the pull parser event by event until END_DOCUMENT. Only
							// START_TAG events do any work.
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								// 遍历可以获得三种事件：开始标签事件(START_{xxx})、结束标签事件(END_{xxx})、文档事件
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:
									// XML文档开始事件
									break;
								case XmlPullParser.START_TAG:
									// 开始标签事件
									if ("newestVersionInfo".equals(parser
											.getName())) {
										// A newestVersionInfo start tag creates a fresh Versions
										// object, so the field tags below only have somewhere to
										// go once this tag has appeared.
										versions = new Versions();
									} else if ("versionNo".equals(parser
											.getName())) {
										versions.setVersionNo(parser.nextText());
									} else if ("versionRemark".equals(parser
											.getName())) {
										versions.setVersionRemark(parser
												.nextText());
									} else if ("versionType".equals(parser
											.getName())) {
										versions.setVersionType(parser
												.nextText());
									} else if ("id".equals(parser.getName())) {
										versions.setId(parser.nextText());
									} else if ("date".equals(parser.getName())) {
										versions.setDate(parser.nextText());
									} else if ("url".equals(parser.getName())) {
										versions.setUrl(parser.nextText());
									} else if ("userType".equals(parser
											.getName())) {
										versions.setUserType(parser.nextText());
									}
									// This check is separate from the chain above, so pass is read
									// whatever tag came before it. nextText moves the parser onto
									// the element's end tag.
									if ("pass".equals(parser.getName())) {
										pass = parser.nextText();
										if (pass.equals("false")) {
											ELogUtil.elog_error(TAG+"当前存在最新版本");
										} else if (pass.equals("true")) {
											ELogUtil.elog_error(TAG+"当前版本为最新版本");
										}
									}
									break;
								case XmlPullParser.END_TAG:
									// 结束标签事件
									break;
								case XmlPullParser.TEXT:
									break;
								default:
									break;
								}
								eventType = parser.next();
							}
							// After the whole document is parsed, message 291 is posted from a new
							// thread, so handleMessage runs on the handler's own looper thread and
							// can touch the UI.
							new Thread() {
								public void run() {
									Message msg = new Message();
									msg.what = 291;
									handler.sendMessage(msg);
								};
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
						// Network failures are only reported to the user; no message is posted, so
						// neither the update dialog nor the version save happens.
						NetErrorHint.showNetError(Tabs.this, error);
					}
				});
		// 3.将请求添加到请求队列，内部自动执行
		requestQueue.add(request);
	}

	/**
	 * 找到新版本
	 */
	private void findNewVersions() {

		View view = View.inflate(Tabs.this, R.layout.findnewversion, null);

		dialog = new Dialog(Tabs.this, R.style.dialog_doctor_style);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高
		// The dialog is set to 80% of the screen width; for example, a 1080 px wide screen gives
		// (int)(1080 * 0.8) = 864 px.
		p.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8
		dialogWindow.setAttributes(p);
		dialog.show();
		
		
		TextView tv_updatalog = (TextView) view.findViewById(R.id.tv_updatelog);
		// Shows the remark parsed from the reply. This relies on versions having been filled
		// before the handler calls this method.
		tv_updatalog.setText(versions.getVersionRemark());
		//文字大小
		tv_updatalog.setTextSize(14);
		ELogUtil.elog_error(versions.getVersionRemark());
		
		view.findViewById(R.id.btn_cancellog).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
		
		//手动添加权限
		view.findViewById(R.id.btn_downloadbnow).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// If storage write permission is missing, it is requested with code 1 and the
				// method returns. onRequestPermissionsResult then starts the download once
				// permission is granted.
				if (ContextCompat.checkSelfPermission(Tabs.this,
		                Manifest.permission.WRITE_EXTERNAL_STORAGE)
		                != PackageManager.PERMISSION_GRANTED) {
		            ActivityCompat.requestPermissions(Tabs.this,
		                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
		                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
		            return;
		        }
				startService(new Intent(MyApplication.sContext, DownloadService.class));
				
			}
		});
		
		
		
	}
	/**
	 * Request code shared between the download button and onRequestPermissionsResult; the two must
	 * stay equal.
	 */
	public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;


	/**
	 * 保存版本
	 */

	private void saveVersions(Versions versions) {
		// Stores the seven parsed fields in the "Versions" preferences. commit writes them
		// synchronously before returning.
		SharedPreferences.Editor editor = getSharedPreferences("Versions",
				Context.MODE_PRIVATE).edit();

		editor.putString("id", versions.getId());
		editor.putString("date", versions.getDate());
		editor.putString("url", versions.getUrl());
		editor.putString("versionNo", versions.getVersionNo());
		editor.putString("versionRemark", versions.getVersionRemark());
		editor.putString("versionType", versions.getVersionType());
		editor.putString("userType", versions.getUserType());
		editor.commit();
	}

	@SuppressLint("HandlerLeak")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tabs);

		characterParser = CharacterParser.getInstance();
		// 判断是否是第一个启动程序
		SharedPreferences isFirstSp = getSharedPreferences("isFirst",
				Context.MODE_PRIVATE);
		// The overlay hides itself on tap. Below, it is made visible only while isFirstPrompt is
		// still false, and the flag is then set to true so it appears on the first launch only.
		seeMaritialReportIv = findViewById(R.id.see_maritial_report_iv);
		seeMaritialReportIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				seeMaritialReportIv.setVisibility(View.GONE);
			}
		});
		boolean isFirstPrompt = isFirstSp.getBoolean("isFirstPrompt", false);
		if (!isFirstPrompt) {
			seeMaritialReportIv.setVisibility(View.VISIBLE);
			isFirstSp.edit().putBoolean("isFirstPrompt", true).apply();
		}

		instance = this;
		getIntent().getStringExtra("byRegister");
		map = new HashMap<String, String>();
		// Fixed query parameters, including the hard-coded current version 3.0.013. The joined
		// string is signed with GetSign, and the sign is appended as the last parameter.
		map.put("sid", "123");
		map.put("clientType", "0");
		map.put("versionNo", "3.0.013");
		map.put("userType", "0");
		String linkString = AlipayCore.createLinkString(AlipayCore
				.paraFilter(map));

		// The request is sent before handler is assigned below. This depends on the Volley
		// response being delivered on the main thread only after onCreate has returned.
		check(url + linkString + "&sign=" + GetSign.get(linkString));
		ELogUtil.elog_error("服务器最新版本："+url + linkString + "&sign=" + GetSign.get(linkString));

		handler = new Handler() {
			public void handleMessage(Message msg) {
				// 291 is the only message handled, posted once per successful parse. When pass is
				// "false" the new version is saved and offered; when it is "true" only the version
				// number 3.0.013 is stored.
				if (msg.what == 291) {
					if ("false".equals(pass)) {
						saveVersions(versions);
						findNewVersions();
					} else if ("true".equals(pass)) {
						SharedPreferences.Editor editor = getSharedPreferences(
								"Versions", Context.MODE_PRIVATE).edit();

						editor.putString("versionNo", "3.0.013");

						editor.commit();
					}
				}
				super.handleMessage(msg);
			}
		};

		tabHost = getTabHost();

		// Each tab's content is an Activity intent. The tags given here must match the strings
		// used in the RadioGroup listener below.
		intent = new Intent().setClass(Tabs.this, RegistrationActivity.class);
		spec = tabHost.newTabSpec("服务").setIndicator("服务").setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(Tabs.this, HomeMainActivity.class);
		spec = tabHost.newTabSpec("互动专栏").setIndicator("互动专栏")
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(Tabs.this, BaisuiMallActivity2.class);
		spec = tabHost.newTabSpec("百穗商城").setIndicator("百穗商城")
				.setContent(intent);
		tabHost.addTab(spec);


		// The "健康助手" tab hosts the same RegistrationActivity as the "服务" tab.
		intent = new Intent().setClass(Tabs.this, RegistrationActivity.class);
		spec = tabHost.newTabSpec("健康助手").setIndicator("健康助手")
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(Tabs.this, BedActivity.class);
		spec = tabHost.newTabSpec("陪护床").setIndicator("陪护床").setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent().setClass(Tabs.this, MyCenterActivity.class);
		spec = tabHost.newTabSpec("我的").setIndicator("我的").setContent(intent);
		tabHost.addTab(spec);

		radioGroup = (RadioGroup) findViewById(R.id.main_tab_group);
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Maps each radio button id to a tab tag. An id with no case leaves the
						// current tab unchanged.
						switch (checkedId) {
						case R.id.tabs_home:
							tabHost.setCurrentTabByTag("服务");
							break;
						case R.id.tabs_healthy_mall:
							tabHost.setCurrentTabByTag("互动专栏");
							break;
						case R.id.tabs_baisui_mall:
							tabHost.setCurrentTabByTag("百穗商城");
							break;
						case R.id.tabs_mall:
							tabHost.setCurrentTabByTag("健康助手");
							break;
						case R.id.tabs_bed:
							tabHost.setCurrentTabByTag("陪护床");
							break;
						case R.id.tabs_my:
							tabHost.setCurrentTabByTag("我的");
							break;
						}
					}
				});
	}

	private Handler handler;
	private Dialog dialog;
	private View seeMaritialReportIv;

	/**
	 * Set to true on the double-back exit and not read anywhere else in this class.
	 */
	private boolean destroyball = false;

	// 实现底层退出
	private long firstTime;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				// A first press, or one more than 2000 ms after the last, shows a toast, stores
				// the time and consumes the event. For example, presses at 10,000 ms and 11,500 ms
				// are 1,500 ms apart, so the second one finishes the screen. firstTime starts at
				// 0, so the first press always lands in the toast branch.
				long secondTime = System.currentTimeMillis();
				if (secondTime - firstTime > 2000) {
					XToastUtils.showLong("再按一次退出E号通");
					firstTime = secondTime;// 更新firstTime
					return true;
				} else {
					destroyball = true;
					ballx = 0;
					bally = 0;
					// After finish, control breaks out of the switch, and the event still goes on
					// to the default dispatch.
					finish();
				}
				break;
			}
		}
		return super.dispatchKeyEvent(event);
	}

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            // An empty grantResults array, as when the request is cancelled, is treated the same
            // as a denial and shows the "禁止下载" toast.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                startService(new Intent(MyApplication.sContext, DownloadService.class));
            }else{
                XToastUtils.showLong("禁止下载");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
