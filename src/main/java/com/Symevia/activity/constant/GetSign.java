package com.Symevia.activity.constant;

import com.Symevia.activity.string.MD5_url;
import com.Symevia.activity.string.SaltConstant;

/**
 * 生成请求签名
 */
public class GetSign {

	/*
	 * 用盐值对内容做MD5签名
	 */
	public static String get(String content) {
		// Salt and charset are fixed here; callers only supply the content.
		String url = content;
		String codedResult1 = MD5_url.sign(url, SaltConstant.PW_SALT, "utf-8");
		return codedResult1;
	}

}
