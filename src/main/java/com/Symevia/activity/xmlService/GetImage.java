/*
 * Finds a bitmap for a URL across a memory cache, a file cache and an HTTP download.
 */
package com.Symevia.activity.xmlService;

import android.graphics.Bitmap;
import android.os.Handler;

public class GetImage {
    private ImageMemoryCache memoryCache;
    private ImageFileCache fileCache;
    private Bitmap bitmap;
    private Handler myHandler;
    public Bitmap getBitmap(String url){
        // memory cache first, then file cache, then download
        Bitmap result = memoryCache.getBitmapFromCache(url);
        if (result == null) {
            result = fileCache.getImage(url);
            if (result == null) {
                result = ImageGetFromHttp.getHttpBitmap(url);
                if (result == null) {
                    // A failed download returns null and caches nothing.
                    return result;
                }
                fileCache.saveBitmap(result,url);
            }
            // Reached on a file hit or after a download, so the memory cache is filled either way.
            memoryCache.addBitmapToCache(url,result);
        }
        return result;
    }
}
