package com.Symevia.activity.helper;

/**
 * Small checks for the strings that push messages and screens pass along.
 */
public class ExampleUtil {

	/** True for null, "" and text of blanks only. */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
