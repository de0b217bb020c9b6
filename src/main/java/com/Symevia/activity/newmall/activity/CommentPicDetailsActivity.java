/*
 * Shows one comment picture full screen with pinch zoom. initView reads a relative image path from
 * the intent, builds the full address by adding a fixed server prefix, and loads the image through
 * Glide into a PhotoView wrapped by a PhotoViewAttacher. An absent or empty path returns before
 * Glide or the attacher is set up, so the view stays blank.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Intent;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.adapter.PicRecycleAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 用于展示评论详情查看大图界面
 */
public class CommentPicDetailsActivity extends NewBaseAct {
    @BindView(R.id.pic_details_photoView)
    PhotoView pic_details_photoView;

    private PhotoViewAttacher mAttacher;
    private RequestManager mRequestManager;

    private String img_url;

    @Override
    protected int getLayoutId() {
        return R.layout.act_comment_pic_layout;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        img_url = intent.getStringExtra(PicRecycleAdapter.PICRECYCLEADAPTER_URL);
        if(StringUtils.isEmpty(img_url)){
           return;
        }
        mRequestManager = Glide.with(this);
        mAttacher = new PhotoViewAttacher(pic_details_photoView);
        // The path is appended as given after a prefix that ends in a slash, so a path with a
        // leading slash would produce a double slash.
        ImageLoader.loadImage(mRequestManager, pic_details_photoView, "http://203.0.113.10:8888/EStore-app-boss/" + img_url);
        // Resyncs the attacher's zoom state with the view after the load call.
        mAttacher.update();
    }
}
