/*
 * Holds the app name, a version label and two storage directories for downloads and pictures, both
 * resolved from Environment at class initialization and ending in a separator.
 */
package com.Symevia.newteam;

import android.os.Environment;

import java.io.File;

public class FinalConfig {

	public static final String APP_NAME = "Symevia";
	public static final String APK_NAME = "Symevia3.0.002";
	public static final String DEFAULT_SAVE_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator
			+ APP_NAME + File.separator + "download" + File.separator;
	public static final String DEFAULT_SAVE_IMG_PATH = Environment
			.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
			+ File.separator;

}
