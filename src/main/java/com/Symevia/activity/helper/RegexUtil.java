/*
 * Reduces a server address to its scheme, IP and port.
 */
package com.Symevia.activity.helper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则工具
 */
public class RegexUtil {

	private static final Pattern IP = Pattern.compile("(https?://)?(\\d{1,3}(\\.\\d{1,3}){3}(:\\d+)?)");

	/**
	 * 从随访档案的 host(如 http://203.0.113.10:8888/PRESystem/appInterface)中取出 "http://IP:端口";
	 * 找不到 IP 时原样返回
	 */
	public static String getIP(String host) {
		if (host == null) {
			return null;
		}
		Matcher m = IP.matcher(host);
		if (!m.find()) {
			return host;
		}
		return (m.group(1) == null ? "http://" : m.group(1)) + m.group(2);
	}
}
