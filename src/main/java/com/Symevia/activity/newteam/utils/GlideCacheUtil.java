/*
 * Reports and clears Glide's disk cache through one shared instance. getCacheSize walks Glide's
 * default internal cache folder and formats the byte total. clearImageDiskCache empties that
 * folder on a new thread.
 */
package com.Symevia.activity.newteam.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;
import java.math.BigDecimal;

/**
 * Glide 磁盘缓存的大小与清除
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * Glide 要求在子线程清磁盘缓存
     */
    public void clearImageDiskCache(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The call runs without waiting, so a size read right after it may still count the
                // old files.
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    public String getCacheSize(Context context) {
        File dir = new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
        return getFormatSize(getFolderSize(dir));
    }

    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or a missing folder. A missing folder counts as
        // 0 bytes.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 与清除后显示的 "0.0B" 同一写法
     */
    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 until the size is below 1024 or the unit is GB. For example, 1536 bytes
        // gives 1.5KB and 0 bytes gives 0.0B.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // ROUND_HALF_UP rounds to one decimal place, so 1023.96 bytes prints as 1024.0B, because
        // the unit was already fixed by the loop.
        return new BigDecimal(size).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
