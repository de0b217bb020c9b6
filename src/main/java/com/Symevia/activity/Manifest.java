/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.Symevia.activity;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.Symevia.activity.permission.JPUSH_MESSAGE";
	}
}
