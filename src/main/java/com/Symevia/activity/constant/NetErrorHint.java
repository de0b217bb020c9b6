/*
 * Turns a Volley request failure into a short toast through XToastUtils, picking one of three
 * messages by the error's class.
 */
package com.Symevia.activity.constant;

import android.content.Context;

import com.Symevia.activity.newteam.utils.XToastUtils;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class NetErrorHint {

	public static void showNetError(Context context, VolleyError error) {
		// A timeout is tested first. Network and no-connection errors share one message. Any other
		// type, including a null error (instanceof is false for null), falls to the unknown-error
		// toast.
		if (error instanceof TimeoutError) {
			XToastUtils.showShort("连接超时,请重试");
		} else if (error instanceof NetworkError
				|| error instanceof NoConnectionError) {
			XToastUtils.showShort("网络连接异常，请检查网络");
		} else {
			XToastUtils.showShort("未知异常");
		}
	}

}
