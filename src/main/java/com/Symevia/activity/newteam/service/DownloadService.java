/*
 * Started service that downloads an update package over HTTP on a background thread into a fixed
 * file under FinalConfig.DEFAULT_SAVE_FILE_PATH. onStartCommand calls downloadApk, which uses
 * mDownloading to keep a second thread from starting. The worker writes currentProgress and mTime
 * and posts message codes to mHandle, which runs on the thread that created the service and
 * refreshes one notification. On completion the service stops itself and opens the package
 * installer only when the downloaded archive's signatures equal the installed app's. On failure it
 * posts a failure notification and stops.
 */
package com.Symevia.activity.newteam.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Tabs;
import com.Symevia.activity.newteam.FinalConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class DownloadService extends Service {

    public static final int DOWNLOAD_BEGIN = 1;  //下载进度更新
    public static final int DOWNLOAD_CONPLETE = 2; //下载完成
    public static final int DOWNLOAD_FAILED = 3; //下载失败

    private NotificationManager mNotificationManager;
    /**
     * Percent from 0 to 100, written by the download thread and read by setUpNotification when a
     * message is handled.
     */
    private int currentProgress;
    /**
     * Time in milliseconds of the last progress message; isQuck measures from it.
     */
    private long mTime;
    /**
     * Set in downloadApk and cleared by the handler on completion or failure, so a start command
     * during a download does nothing.
     */
    private boolean mDownloading;

    public DownloadService() {
        super();
    }

    /**
     * One notification id for progress, completion and failure, so each notification replaces the
     * one before it.
     */
    public static final int DOWNLOAD_PROGRESS_NOTICE=1;
    private Handler mHandle = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_CONPLETE:
                    mDownloading = false;
                    // Shows the last currentProgress, which is 100 when the server sent a length
                    // matching the bytes read. stopSelf only requests the stop, so the check and
                    // install below still run in this call.
                    setUpNotification();
                    stopSelf();

                    // Must be the same name the download runnable writes to.
                    File file = new File(FinalConfig.DEFAULT_SAVE_FILE_PATH + "Symevia3.0.002");
                    if (isSignedLikeInstalledApp(getApplicationContext(), file)) {
                        DownloadService.startInstall(getApplicationContext(), file);
                    }
                    break;
                case DOWNLOAD_BEGIN:
                    setUpNotification();
                    break;
                case DOWNLOAD_FAILED:
                    mDownloading = false;
                    // Auto-cancel notification without progress bar or tap action; it replaces the
                    // progress notification because it uses the same id.
                    mNotificationManager.notify(DOWNLOAD_PROGRESS_NOTICE, new NotificationCompat.Builder(DownloadService.this)
                            .setSmallIcon(R.drawable.icon_tubia_version)
                            .setAutoCancel(true)
                            .setContentTitle("下载失败").build());
                    stopSelf();
                    break;
            }
        };
    };
    private Runnable downApkRunnable = new Runnable() {
        @Override
        public void run() {
            String path = FinalConfig.DEFAULT_SAVE_FILE_PATH;
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            File saveFile = new File(path + "Symevia3.0.002");
            try {
                // downloadUpdateFile catches its own exceptions and reports them as
                // DOWNLOAD_FAILED, so this catch only sees errors thrown outside it.
                downloadUpdateFile("http://downloads.example/Common/download/android/user", saveFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Streams downloadUrl into saveFile, overwriting it, and reports to mHandle. On any exception a
     * failure message is sent instead, which notifies the user and stops the service.
     */
    public void downloadUpdateFile(String downloadUrl, File saveFile) {
        long totalSize;//文件总大小
        int downloadCount = 0;//已经下载好的大小
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(downloadUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setConnectTimeout(8 * 1000);//8秒连接超时
            httpURLConnection.setReadTimeout(10 * 1000);//设置读取超时为10秒
            // The progress percentage below divides by this; without a positive length the
            // progress stays 0.
            totalSize = httpURLConnection.getContentLength();//完整文件的总大小
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            }
            // HttpURLConnection throws here for error statuses such as 404, which the catch below
            // turns into DOWNLOAD_FAILED.
            inputStream = httpURLConnection.getInputStream();
            fileOutputStream = new FileOutputStream(saveFile, false);//覆盖已有文件
            byte buffer[] = new byte[1024];
            int readsize = 0;

            mTime = System.currentTimeMillis();

            while ((readsize = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, readsize);
                downloadCount += readsize;// 时时获取下载到的大小
                //为了防止频繁的通知导致应用吃紧，每隔200毫秒才通知一次
                currentProgress = totalSize > 0 ? (int)(downloadCount * 100L / totalSize) : 0;
                // Progress is still recalculated on every chunk, but a message is posted at most
                // once per 200 ms.
                if (isQuck(200)) {

                    mTime = System.currentTimeMillis();

                    Message msg = Message.obtain();
                    msg.what = DOWNLOAD_BEGIN;
                    mHandle.sendMessage(msg);
                    Log.d("xdowmload", currentProgress + "");
                }
            }
            // Sent once, only after read reports end of stream.
            Message msg = Message.obtain();
            msg.what = DOWNLOAD_CONPLETE;
            mHandle.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            mHandle.sendEmptyMessage(DOWNLOAD_FAILED);
        } finally {
            // Exceptions during cleanup are only logged and do not change the message already
            // sent.
            try {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //距上次通知是否已超过time毫秒——是否刷新UI
    public boolean isQuck(long time){
        // Example: with mTime at 1000 and time 200, now 1150 gives false and now 1200 gives true.
        if (System.currentTimeMillis() - mTime >= time) {
            return true;
        }
        return false;
    }

    @Override public void onCreate() {
        super.onCreate();
        // Set here, before any start command, so the handler's notify calls find the manager.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    /**
     * A start command launches a download thread unless one is already running.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("xdowmload", currentProgress + "启动服务");
        downloadApk();
        // Returns the superclass's default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    public void downloadApk() {
        // onStartCommand and the handler both run on the main thread, so this check and the reset
        // of mDownloading do not race.
        if (mDownloading) return;
        mDownloading = true;
        new Thread(downApkRunnable).start();
    }

    public void setUpNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setAutoCancel(true);
        // Ongoing keeps the user from swiping the notification away; tapping it opens Tabs.
        builder.setOngoing(true);
        builder.setSmallIcon(R.drawable.icon_tubia_version);
        builder.setContentTitle("下载中..." + currentProgress + "%");
        builder.setProgress(100, currentProgress, false);
        Intent intent = new Intent(this, Tabs.class);
        PendingIntent pIntent = PendingIntent.getActivity(this, 1, intent, 0);
        builder.setContentIntent(pIntent);
        Notification notification = builder.build();
        mNotificationManager.notify(DOWNLOAD_PROGRESS_NOTICE, notification);
    }

  /**
   * Reads signatures from the archive and from the installed package; returns true only when both
   * arrays are equal element by element in the same order. A missing file, unparsable archive,
   * empty signatures or any exception gives false.
   */
  private static boolean isSignedLikeInstalledApp(Context context, File file) {
    if (file == null || !file.exists()) return false;
    try {
      PackageManager pm = context.getPackageManager();
      PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
      if (archive == null || archive.signatures == null || archive.signatures.length == 0) return false;
      PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Opens the installer through a VIEW intent with the package archive MIME type. NEW_TASK is
   * needed because it is called with the application context rather than an activity.
   */
  public static void startInstall(Context context, File file) {
    if (file == null || !file.exists()) return;
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
