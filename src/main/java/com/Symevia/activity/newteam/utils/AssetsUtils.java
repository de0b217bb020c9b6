/*
 * Reads a whole assets file into a string decoded as UTF-8, or returns null when the file cannot
 * be opened or read.
 */
package com.Symevia.activity.newteam.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 中的文本文件(UTF-8)
 */
public class AssetsUtils {

    public static String readText(Context context, String fileName) {
        try {
            // open throws IOException for a missing file, which leads to the null return.
            InputStream is = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 at the end of the stream. Only len bytes of each chunk are copied,
            // so a short last chunk adds no leftover bytes from the previous one.
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            is.close();
            // Decoding after all bytes are collected keeps multi-byte characters whole even when
            // they span two chunks.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
