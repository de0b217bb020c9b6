/*
 * Shows one comment picture full screen with pinch zoom. The image path comes from an intent extra
 * and is appended to a fixed server base address. Glide loads it into a PhotoView that is wrapped
 * by a PhotoViewAttacher. Nothing is loaded when the extra is missing or empty.
 */
package com.Symevia.newmall.activity;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.newmall.adapter.PicRecycleAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.ImageLoader;
import com.Symevia.newteam.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CommentPicDetailsActivity extends NewBaseAct {

    private String img_url;


    @BindView(R.id.pic_details_photoView)
    PhotoView pic_details_photoView;
    private PhotoViewAttacher mAttacher;


    private RequestManager mRequestManager;


    @Override
    protected int setLayout() {
        return R.layout.act_comment_pic_layout;
    }

    @Override
    public void initView() {
        //贴图显示
        img_url = getIntent().getStringExtra(PicRecycleAdapter.PICRECYCLEADAPTER_URL);
        if (!StringUtils.isEmpty(img_url)) {
            // The request manager is tied to this activity, so the load follows its lifecycle.
            mRequestManager = Glide.with(this);

            mAttacher = new PhotoViewAttacher(pic_details_photoView);


            ImageLoader.loadImage(mRequestManager, pic_details_photoView, "http://203.0.113.10:8888/app-images/" + img_url);

            //加载图片后刷新缩放状态
            mAttacher.update();
        }
    }

}
