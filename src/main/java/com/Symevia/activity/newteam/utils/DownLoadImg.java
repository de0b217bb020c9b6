/*
 * Runnable that loads an image URL through Glide as a full-size Bitmap, waiting on the request,
 * then writes it as a quality-100 JPEG named by the current milliseconds in a Symevia folder under
 * FinalConfig.DEFAULT_SAVE_IMG_PATH. The finally block reports saveSuccess when a bitmap loaded
 * and its file exists, otherwise saveFail; either path asks the media scanner to index the file
 * when one was created. The wait on get() means run belongs on a worker thread, and the callbacks
 * run on that same thread.
 */
package com.Symevia.activity.newteam.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.FinalConfig;
import com.Symevia.activity.newteam.interf.DownLoadImgInterf;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownLoadImg  implements Runnable {
    private RequestManager requestManager;
    private String url;
    private DownLoadImgInterf downLoadImgInterf;
    private File currentFile;
    public DownLoadImg(String url,DownLoadImgInterf downLoadImgInterf){
        this.url=url;
        this.downLoadImgInterf=downLoadImgInterf;
        // Tied to the application context, so the request does not depend on any activity's
        // lifecycle.
        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            bitmap = requestManager.load(url).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            if(bitmap!=null){
                saveToDir(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A non-null bitmap means saveToDir set currentFile. A failed write deletes the file,
            // so exists() turns false and saveFail is reported.
            if(bitmap!=null && currentFile.exists()){
                MyApplication.sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
                downLoadImgInterf.saveSuccess();
            }else{
                if (currentFile != null) {
                    MyApplication.sContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(currentFile.getPath()))));
                }
                downLoadImgInterf.saveFail();
            }
        }
    }

    public void saveToDir(Bitmap bmp) {
        // Saves go into an Symevia subfolder, which is created when missing.
        File imgDir = new File(FinalConfig.DEFAULT_SAVE_IMG_PATH, "Symevia");
        if (!imgDir.exists()) {
            imgDir.mkdirs();
        }
        String imgName =System.currentTimeMillis() + ".jpg";
        currentFile = new File(imgDir, imgName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            // compress returns false rather than throwing on failure; turning that into an
            // exception sends it to the catch that deletes the partial file.
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("JPEG compress failed");
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            currentFile.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
