/*
 * Shorthand for MD5Util.MD5Encode with the text's bytes taken as UTF-8.
 */
package com.Symevia.activity.string;

/**
 * MD5 摘要，32 位小写十六进制
 */
public class MD5 {

	public static String encode(String text) {
		return MD5Util.MD5Encode(text, "utf-8");
	}
}
