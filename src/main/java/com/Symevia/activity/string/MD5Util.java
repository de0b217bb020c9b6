/*
 * Hashes a string's bytes in the given charset with MD5 and writes the 16-byte digest as hex.
 */
package com.Symevia.activity.string;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

	/**
	 * @param charsetname 取字节用的编码
	 * @return 32 位小写十六进制
	 */
	public static String MD5Encode(String origin, String charsetname) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			StringBuilder sb = new StringBuilder();
			for (byte b : md.digest(origin.getBytes(charsetname))) {
				// b & 0xff turns a signed byte such as -1 into 255, so "%02x" prints "ff" and each
				// byte gives exactly two digits.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Both checked failures are rethrown unchecked, so an unknown charset name reaches the
			// caller as a RuntimeException.
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
