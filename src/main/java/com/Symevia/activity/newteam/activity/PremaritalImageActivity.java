/*
 * Shows one examination image full screen with pinch zoom and lets the user save it to storage.
 * initView reads a relative image path from the launching intent, adds a fixed server base URL in
 * front and loads the result into a PhotoView through Glide; saveImg builds the same full URL.
 * Tapping the download area checks the write-storage permission and either saves at once or asks
 * for it, and onRequestPermissionsResult resumes the save when it is granted. The download runs on
 * a new thread and reports back through mHandle, which turns the outcome into a toast on the main
 * thread.
 */
package com.Symevia.activity.newteam.activity;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.interf.DownLoadImgInterf;
import com.Symevia.activity.newteam.utils.DownLoadImg;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/*
* 查看孕检大图所用的activity*/
public class PremaritalImageActivity extends NewBaseAct {
    @BindView(R.id.premarital_photoView)
    PhotoView premarital_photoView;
    private RequestManager requestManager;
    private String img_url;
    private PhotoViewAttacher mAttacher;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; the two
     * must stay equal or a granted permission will not start the save.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;///声明用于访问SD卡的内部码

    /*在UI线程上显示下载结果
    * */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String hint = "";
            if (msg.what == 1) {
                hint = "下载成功";
            } else if (msg.what == 2) {
                hint = "下载失败";
            } else {
                return;
            }
            XToastUtils.showLong(hint);
        }
    };

    public void DownImgDialog() {
        final View mView = LayoutInflater.from(this).inflate(R.layout.downimg_dilog, null);
        final Dialog dialog = new Dialog(this, R.style.dialog_doctor_style);
        dialog.setContentView(mView);
        dialog.setCanceledOnTouchOutside(true);//如果为true，点击外部或者按返回dialog就会被dismiss掉
        dialog.show();
        mView.findViewById(R.id.tv_img_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
            }
        });
        mView.findViewById(R.id.tv_img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.premarital_layout;
    }

    @Override
    public void initView() {

        // The extra holds a path relative to the server base; if it is empty or missing, the
        // method returns before Glide and the PhotoViewAttacher are set up, so the view stays
        // blank.
        img_url = getIntent().getStringExtra("rvpremaritaladapter_url");
        ELogUtil.elog_error("图片加载的网页为：" + img_url);
        if (StringUtils.isEmpty(img_url)) {
            return;
        }

        requestManager = Glide.with(this);
        // The attacher supplies zoom and pan gestures on the PhotoView; update() after the load
        // call lets it recompute its matrix for the view's current drawable.
        mAttacher = new PhotoViewAttacher(premarital_photoView);
        ImageLoader.loadImage(requestManager, premarital_photoView, "http://203.0.113.10:8888/app_service/" + img_url);

        mAttacher.update();
    }

    @Override
    @OnClick({R.id.img_down_ll, R.id.img_back_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_rl:
                finish();
                break;
            case R.id.img_down_ll:

                // If write permission has not been granted, saving waits for
                // onRequestPermissionsResult; otherwise the image is fetched immediately.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

                } else {
                    saveImg();
                }
                break;
        }
    }

    /*
    * 获取权限后回调的方法
    * */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {

                // An empty grantResults array, as when the request is interrupted, counts as
                // denied and shows a "download forbidden" toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    saveImg();
                } else {
                    XToastUtils.showLong("禁止下载");
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /*
    * 保存图片
    * */
    public void saveImg() {
        // DownLoadImg runs as a Runnable on a new thread; its callbacks only post a Message with
        // code 1 or 2 and never touch the UI directly.
        DownLoadImg downLoadImg = new DownLoadImg("http://203.0.113.10:8888/app_service/" + img_url, new DownLoadImgInterf() {
            @Override
            public void saveSuccess() {
                Message mMessage = Message.obtain();
                mMessage.what = 1;
                mHandle.sendMessage(mMessage);
            }

            @Override
            public void saveFail() {
                Message mMessage = Message.obtain();
                mMessage.what = 2;
                mHandle.sendMessage(mMessage);
            }
        });
        new Thread(downLoadImg).start();
    }
}
