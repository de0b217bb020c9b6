/*
 * Loads a bitmap off the main thread with an AsyncTask and caches it as a file under the app cache
 * directory plus path, named by the URL's hashCode. A cached file is decoded without any network
 * access. Otherwise the image is fetched, decoded, saved as PNG and returned. Only a non-null
 * bitmap reaches the OnImageDownload callback, which runs on the main thread, so a failure is
 * silent to the caller.
 */
package com.Symevia.activity.xmlService;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步加载图片：先找缓存目录下的文件，没有再下载并存入该目录，得到后在主线程回调
 */
public class ImageDownloader {

    /**
     * @param path 缓存子目录，如 "/Symevia_user"
     */
    public void imageDownload(final String url, final ImageView imageView, String path, Context context,
                              final OnImageDownload download) {
        // path is joined to the cache directory as plain text, so it must begin with a separator,
        // as in "/Symevia_user".
        final File file = new File(context.getCacheDir() + path, String.valueOf(url.hashCode()));
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                if (file.exists()) {
                    // decodeFile returns null for an unreadable file, and then nothing is
                    // delivered.
                    return BitmapFactory.decodeFile(file.getPath());
                }
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting is limited to 5 seconds; no read timeout is set.
                    conn.setConnectTimeout(5000);
                    is = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    if (bitmap != null) {
                        // mkdirs creates the cache subdirectory on first use; PNG is lossless, so
                        // the quality value of 100 has no effect.
                        file.getParentFile().mkdirs();
                        fos = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                    }
                    return bitmap;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    // Runs on every path; closing a stream that is already closed or was never
                    // opened is ignored.
                    closeQuietly(is);
                    closeQuietly(fos);
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null result is dropped, so the image view keeps whatever it showed before.
                if (bitmap != null) {
                    download.onDownloadSucc(bitmap, url, imageView);
                }
            }
        }.execute();
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
