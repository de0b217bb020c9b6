package com.Symevia.activity.newteam;

import android.os.Environment;

import java.io.File;

/**
 * Storage paths below are resolved once, when this class is first loaded.
 */
public class FinalConfig {
    public static final String APP_NAME="Symevia";
    public static final String APK_NAME = APP_NAME+"3.0.013";
    public static final String DEFAULT_SAVE_IMG_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator;
    /**
     * Resolves to the external storage root plus Symevia/download/, ending in a separator so file
     * names append directly.
     */
    public static final String  DEFAULT_SAVE_FILE_PATH=Environment.getExternalStorageDirectory() + File.separator +
            APP_NAME + File.separator + "download"+File.separator;

}
