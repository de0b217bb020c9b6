/*
 * Static helpers shared across screens, several of them holding global state: the loading dialog
 * in dialog, the progress dialog in proDialog and the last saved image path in file. getUrl builds
 * a signed GET address from getMapString and getSign. Each show method first closes its own
 * earlier dialog, so at most one of each kind is open, though both kinds can be open together.
 */
package com.Symevia.activity.constant;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.Symevia.activity.newteam.FinalConfig;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.string.AlipayCore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * 公用常量与小工具：带签名的请求地址、加载框、状态栏高度、网络状态、保存图片
 */
public class MyConstant {

	/**
	 * 获取指定用户信息——通过用户Id（POST sid、userId、sign，返回 userList）
	 */
	public static final String getUserUrl = "http://203.0.113.10:8888/SymeVia_service/app/user/getUser";

	/**
	 * MyLoading 显示的加载框，loadingDismiss 后为 null
	 */
	public static Dialog dialog;
	/**
	 * Held statically, it references its Activity until proDialogDismiss clears it.
	 */
	private static ProgressDialog proDialog;

	/**
	 * savefile 最近一次保存的文件路径
	 */
	public static String file;

	/**
	 * 底部栏高度，列表高度要再减去它；0 时不减
	 */
	public static int frameLayoutHeight;

	/**
	 * 去掉空值和 sign 后按参数名排序，拼成 key=value&key=value
	 */
	public static String getMapString(Map<String, String> map) {
		return AlipayCore.createLinkString(AlipayCore.paraFilter(map));
	}

	/**
	 * getUrl signs exactly the string that becomes the query, so the two must stay identical.
	 */
	public static String getSign(String content) {
		return GetSign.get(content);
	}

	/**
	 * url 以 ? 结尾，拼上参数和签名
	 */
	public static String getUrl(String url, Map<String, String> map) {
		String content = getMapString(map);
		// e.g. base ending in ?, params a=1 and b=2 give ...?a=1&b=2&sign=S, where S is the
		// signature of a=1&b=2.
		return url + content + "&sign=" + getSign(content);
	}

	public static void getProDialog(Activity activity, String message) {
		// The old dialog is closed and dropped first, so repeated calls leave no earlier one on
		// screen.
		proDialogDismiss(activity);
		proDialog = new ProgressDialog(activity);
		proDialog.setMessage(message);
		proDialog.setCanceledOnTouchOutside(false);
		proDialog.show();
	}

	public static void proDialogDismiss(Activity activity) {
		if (proDialog != null) {
			if (proDialog.isShowing()) {
				proDialog.dismiss();
			}
			proDialog = null;
		}
	}

	public static void MyLoading(Context context) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		ProgressDialog loading = new ProgressDialog(context);
		loading.setMessage("加载中...");
		loading.setCanceledOnTouchOutside(false);
		dialog = loading;
		dialog.show();
	}

	public static void loadingDismiss(Context context) {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		}
	}

	public static int getStatusHeight(Activity activity) {
		int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// A missing status_bar_height resource gives 0, so callers get no offset rather than an
		// exception.
		return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network and counts as offline.
		return info != null && info.isConnected();
	}

	public static void ToastWay(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 打印请求参数
	 */
	public static void workByEntry(Map<String, String> map) {
		for (Map.Entry<String, String> entry : map.entrySet()) {
			ELogUtil.eLog_info(entry.getKey() + "=" + entry.getValue());
		}
	}

	/**
	 * 存进相册的 Symevia 目录，文件名为当前毫秒数；路径记在 file
	 */
	public static boolean savefile(Bitmap bitmap) {
		File imgDir = new File(FinalConfig.DEFAULT_SAVE_IMG_PATH, "Symevia");
		if (!imgDir.exists()) {
			imgDir.mkdirs();
		}
		// Millisecond names keep files apart unless two saves fall in the same millisecond, when
		// the second overwrites the first.
		File imgFile = new File(imgDir, System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream fos = new FileOutputStream(imgFile);
			boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
			// file is set whenever the stream closes without an exception, whatever compress
			// returned.
			file = imgFile.getPath();
			return saved;
		} catch (Exception e) {
			// Any failure returns false and leaves file at its previous value.
			e.printStackTrace();
			return false;
		}
	}
}
