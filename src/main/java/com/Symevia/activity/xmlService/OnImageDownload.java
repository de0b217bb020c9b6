/*
 * Gets the bitmap together with the URL and image view it was asked for, so one callback can serve
 * many views.
 */
package com.Symevia.activity.xmlService;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * ImageDownloader 下好图片后在主线程回调
 */
public interface OnImageDownload {
    void onDownloadSucc(Bitmap bitmap, String url, ImageView imageView);
}
