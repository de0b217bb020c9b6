/*
 * Holds the password salt as a public, non-final static string.
 */
package com.Symevia.activity.string;

public class SaltConstant {
	
	public static String PW_SALT = "YOUR_PW_SALT";  // 密码加密 盐

}
