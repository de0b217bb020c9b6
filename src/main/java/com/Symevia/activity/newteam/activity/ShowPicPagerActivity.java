/*
 * Builds a swipeable full-screen gallery. initView reads the path list from the intent and gives
 * the pager an adapter that makes one zoomable PhotoView per page, loading it with Glide from the
 * service base plus the path. It then opens the start page. A counter text shows the one-based
 * page over the total and is updated on each page change, and the back view closes the screen.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.bumptech.glide.Glide;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * The pictures of a question, one page each, opened at the one that was tapped: extras "imgs"
 * (the pictures' paths) and "position".
 */
public class ShowPicPagerActivity extends NewBaseAct {

    private List<String> imgs;
    private TextView numTv;

    @Override
    protected int getLayoutId() {
        return R.layout.act_show_pic_pager;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        // imgs is null when the extra is missing; both count checks then give 0, so the pager
        // stays empty.
        imgs = (List<String>) getIntent().getSerializableExtra("imgs");
        int position = getIntent().getIntExtra("position", 0);
        numTv = (TextView) findViewById(R.id.show_pic_num);
        ViewPager pager = (ViewPager) findViewById(R.id.show_pic_vp);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs == null ? 0 : imgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(ShowPicPagerActivity.this);
                // The stored path is appended to a fixed service base, and a failed load shows the
                // load_failed drawable.
                Glide.with(ShowPicPagerActivity.this).load("http://203.0.113.10:8888/app_service" + imgs.get(position))
                        .error(R.drawable.load_failed).into(photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                numTv.setText((position + 1) + "/" + getCountOfImgs());
            }
        });
        pager.setCurrentItem(position);
        // Set here as well because the listener fires only when the page actually changes, so
        // opening at page 0 would leave the counter blank; position is zero-based, so index 2 of 5
        // shows "3/5".
        numTv.setText((position + 1) + "/" + getCountOfImgs());
        findViewById(R.id.show_pic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private int getCountOfImgs() {
        return imgs == null ? 0 : imgs.size();
    }
}
