/*
 * Returns the request signature for content by passing it, with SaltConstant.PW_SALT and the utf-8
 * charset, to MD5_url.sign.
 */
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
		return MD5_url.sign(content, SaltConstant.PW_SALT, "utf-8");
	}

}
