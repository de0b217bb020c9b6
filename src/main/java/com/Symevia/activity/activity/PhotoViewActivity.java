/*
 * Full-screen image viewer that pages through a list of relative image paths passed in the
 * starting intent. Each path is loaded by Glide from a fixed server base URL into a zoomable
 * PhotoView. A counter shows "current/total". The download button first checks for storage write
 * permission, then saves the current page on a background thread, and the result is posted back to
 * a main-thread Handler for the toast.
 */
package com.Symevia.activity.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.interf.DownLoadImgInterf;
import com.Symevia.activity.newteam.utils.DownLoadImg;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewActivity extends NewBaseAct {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.photoview_vp)
    ViewPager mPhotoviewVp;
    @BindView(R.id.num_tv)
    TextView mNumTv;

    /**
     * Start index from the intent extra "position", 0 when absent.
     */
    private int mPosition;
    /**
     * Relative image paths from the intent extra "urls"; initView reads its size right away, so
     * the extra must be present.
     */
    private ArrayList<String> mUrls;
    /**
     * Total page count cached for the counter text.
     */
    private int mSize;

    /**
     * Created on the main thread while the activity is built, so messages sent from the download
     * thread are handled on the main thread, where toasts may be shown. what 1 means the save
     * succeeded and 2 means it failed.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                XToastUtils.showLong("");
            } else if (msg.what == 2) {
                XToastUtils.showLong("");
            }
        }
    };

    /**
     * Builds and shows a dialog from downimg_dilog; both of its buttons only dismiss it.
     */
    public void DownImgDialog(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.downimg_dilog, null);
        Dialog dialog = new Dialog(this,R.style.dialog_doctor_style);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        inflate.findViewById(R.id.tv_img_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();;
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    /**
     * Reads the start position and paths, fills the pager and keeps the counter in step with the
     * selected page. For example, position 2 with 5 paths shows "3/5" and opens the third page.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        mPosition = intent.getIntExtra("position", 0);
        mUrls = intent.getStringArrayListExtra("urls");
        mSize = mUrls.size();
        mNumTv.setText((mPosition + 1) + "/" + mSize);
        mPhotoviewVp.setAdapter(new MyPagerAdapter(mUrls));
        mPhotoviewVp.setCurrentItem(mPosition);
        // Only onPageSelected matters here; it rewrites the counter for the page that became
        // current.
        mPhotoviewVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mNumTv.setText((position + 1) + "/" + mSize);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Handles the back area and the download area. The download needs WRITE_EXTERNAL_STORAGE: when
     * it is already granted the current page is saved at once, otherwise a request with code 1 is
     * made and onRequestPermissionsResult finishes the save.
     */
    @OnClick({R.id.img_back_rl, R.id.img_down_ll})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_rl:
                finish();
                break;
            case R.id.img_down_ll:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    saveImg(mPhotoviewVp.getCurrentItem());
                }
                break;
        }
    }

    /**
     * Request code 1 matches the one used in onClick. When the first result is granted, the
     * current page is saved. An empty or denied result shows a toast. Other codes go to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImg(mPhotoviewVp.getCurrentItem());
            } else {
                XToastUtils.showLong("");
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Builds the full image URL from the same base as the pager and runs DownLoadImg on a new
     * thread. Its callbacks only post a message, because they run off the main thread.
     */
    public void saveImg(int currentItem) {
        String url = "http://203.0.113.1:8888/SymeVia_service/" + mUrls.get(currentItem);
        new Thread(new DownLoadImg(url, new DownLoadImgInterf() {
            @Override
            public void saveSuccess() {
                Message message = Message.obtain();
                message.what = 1;
                mHandle.sendMessage(message);
            }

            @Override
            public void saveFail() {
                Message message = Message.obtain();
                message.what = 2;
                mHandle.sendMessage(message);
            }
        })).start();
    }

    /**
     * Pager adapter whose page object is the PhotoView itself.
     */
    class MyPagerAdapter extends PagerAdapter {
        private List<String> mUrls;

        public MyPagerAdapter(List<String> urls) {
            this.mUrls = urls;
        }

        /**
         * The cast holds because instantiateItem only ever returns a PhotoView.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((PhotoView) object);
        }

        @Override
        public int getCount() {
            // A null path list gives zero pages.
            return mUrls == null ? 0 : mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity is enough because instantiateItem returns the view that it added to the
            // container.
            return view == object;
        }

        /**
         * Creates a new PhotoView for each page, starts the Glide load from the base URL plus the
         * path, and adds the view to the container before returning it.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(PhotoViewActivity.this);
            Glide.with(PhotoViewActivity.this)
                    .load("http://203.0.113.1:8888/SymeVia_service/" + mUrls.get(position))
                    .into(photoView);
            container.addView(photoView);
            return photoView;
        }
    }
}
