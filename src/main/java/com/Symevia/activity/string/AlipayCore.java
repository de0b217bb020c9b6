/*
 * Two static helpers meant to be chained: paraFilter drops the parameters that are not part of the
 * signed content, then createLinkString joins the rest into one string in a fixed order.
 */
package com.Symevia.activity.string;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求参数的过滤与拼接，签名和拼地址共用
 */
public class AlipayCore {

	/**
	 * 去掉值为空的参数以及 sign、sign_type
	 */
	public static Map<String, String> paraFilter(Map<String, String> sArray) {
		Map<String, String> result = new HashMap<String, String>();
		// Null or empty input gives a new empty map, never null.
		if (sArray == null || sArray.size() <= 0) {
			return result;
		}
		for (String key : sArray.keySet()) {
			String value = sArray.get(key);
			// The sign keys match case-insensitively, so "SIGN" is dropped too; empty values are
			// dropped, but values made only of spaces are kept.
			if (value == null || value.equals("") || key.equalsIgnoreCase("sign")
					|| key.equalsIgnoreCase("sign_type")) {
				continue;
			}
			result.put(key, value);
		}
		return result;
	}

	/**
	 * 按参数名排序，拼成 key=value&key=value
	 */
	public static String createLinkString(Map<String, String> params) {
		List<String> keys = new ArrayList<String>(params.keySet());
		// Sorting by natural String order makes the output independent of map order, e.g. {b=2,
		// a=1} gives "a=1&b=2"; values are appended without URL-encoding.
		Collections.sort(keys);
		StringBuilder prestr = new StringBuilder();
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			if (i > 0) {
				prestr.append("&");
			}
			prestr.append(key).append("=").append(params.get(key));
		}
		return prestr.toString();
	}
}
