/*
 * Signs by appending the key to the text and hashing the result with MD5Util.
 */
package com.Symevia.activity.string;

/**
 * 请求签名：内容后接密钥，取 MD5
 */
public class MD5_url {

	public static String sign(String text, String key, String input_charset) {
		return MD5Util.MD5Encode(text + key, input_charset);
	}
}
