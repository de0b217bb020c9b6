/*
 * Builds the mall home screen as a RecyclerView with exactly one row whose holder hosts every
 * section. The sections are a search entry, an auto-scrolling image banner with indicator dots, a
 * vertical notice scroller, a four-column category grid, a horizontal store list and a vertical
 * goods list. The constructor's lists are kept by reference and shared with the nested adapters,
 * so the caller refreshes the screen by changing those lists and notifying this adapter. The
 * holder's constructor binds views, creates the nested adapters and installs the dot listener
 * once, and every bind rebuilds the banner and refreshes the other sections.
 */
package com.Symevia.activity.newmall.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.SearchHistoryActivity;
import com.Symevia.activity.newmall.bean.AdAutoTvBean;
import com.Symevia.activity.newmall.bean.CategoryBean;
import com.Symevia.activity.newmall.bean.MainBaseBean;
import com.Symevia.activity.newmall.bean.StoreBean;
import com.Symevia.activity.newmall.bean.VpImgBean;
import com.Symevia.activity.newmall.widget.AutoViewPager;
import com.Symevia.activity.newteam.utils.DensityUtils;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.widget.VerticalBannerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class BaisuiMallRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MainBaseBean> mainBaseBeanList; //主商品列表
    private List<VpImgBean> vpList;//轮播图列表
    private List<AdAutoTvBean> adAutoList;//滚动公告图列表
    private List<StoreBean> storeBeanList;//推荐商家列表
    private Activity mContext;
    private List<CategoryBean> categoryBeanList;//功能列表（无限极分类）
    /**
     * Glide request manager on the application context, shared by banner image loading and the
     * store adapter.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);


    public BaisuiMallRecycleAdapter(Activity mContext, List<MainBaseBean> mainBaseBeanList, List<VpImgBean> vpList, List<AdAutoTvBean> adAutoList, List<CategoryBean> categoryBeanList, List<StoreBean> storeBeanList) {
        this.mContext = mContext;
        this.mainBaseBeanList = mainBaseBeanList;
        this.vpList = vpList;
        this.adAutoList = adAutoList;
        this.categoryBeanList = categoryBeanList;
        this.storeBeanList = storeBeanList;
    }

    /**
     * Returns one row only: the holder created in onCreateViewHolder carries the whole page, so
     * the position is never used.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyHolderType1) {
            ((MyHolderType1) holder).bindView();

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false since the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_main_mall_recycler_layout, parent, false);
        return new MyHolderType1(view);
    }

    /**
     * Holds the page's section views and nested adapters; its list and listUrl back the banner
     * adapter and are refilled on each bind.
     */
    class MyHolderType1 extends RecyclerView.ViewHolder {


        @BindView(R.id.main_mall_auto_dot_ll)
        LinearLayout main_mall_auto_dot_ll;
        @BindView(R.id.main_mall_auto_pager)
        AutoViewPager main_mall_auto_pager;
        @BindView(R.id.main_mall_auto_tv)
        VerticalBannerView main_mall_auto_tv;

        @BindView(R.id.main_mall_category_recycle)
        RecyclerView main_mall_category_recycle;
        @BindView(R.id.main_mall_store_recycle)
        RecyclerView main_mall_store_recycle;

        @BindView(R.id.main_mall_recycle_item_maingoods_recycle)
        RecyclerView main_mall_recycle_item_maingoods_recycle;
        private List<View> list;
        private List<String> listUrl;
        @BindView(R.id.main_mall_search_ll)
        LinearLayout main_mall_search_ll;
        private VpAdaper mVpAdapter;
        private MainMallAutoAdAdapter mainMallAutoAdAdapter;
        private CateGoryRecycleAdapter cateGoryRecycleAdapter;
        private StoreRecycleAdapter storeRecycleAdapter;
        private MainMallRecycleMainGoodsAdapter mainMallRecycleMainGoodsAdapter;
        private LinearLayoutManager linearLayoutManager;
        private LinearLayoutManager lmForCategory;
        private LinearLayoutManager lmForStore;
        private LinearLayout.LayoutParams dotParams;

        public MyHolderType1(View itemView) {
            super(itemView);
            // Views must be bound before init and initEvent run, because those methods set
            // adapters and listeners on them.
            ButterKnife.bind(this, itemView);
            init();
            initEvent();
        }

        @OnClick({R.id.main_mall_search_et})
        public void onClick(View view) {
            switch (view.getId()) {


                // The intent is built on the application context but started from the activity, so
                // no new-task flag is needed.
                case R.id.main_mall_search_et:
                    mContext.startActivity(new Intent(MyApplication.sContext,SearchHistoryActivity.class));
                    break;


                default:
                    break;
            }
        }

        /**
         * Runs on every bind, and each step relies on the adapters and lists that init created in
         * the constructor.
         */
        public void bindView() {

            bindView1();
            bindView2();
            bindView3();
            bindView4();
            bindView5();

        }

        public void bindView1() {

            // Dot layout params are rebuilt on each call, using DensityUtils.dip2px of 6 as every
            // margin.
            dotParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dotParams.setMargins(DensityUtils.dip2px(MyApplication.sContext, 6), DensityUtils.dip2px(MyApplication.sContext, 6), DensityUtils.dip2px(MyApplication.sContext, 6), DensityUtils.dip2px(MyApplication.sContext, 6));


            // A null or empty banner list returns before clearing, so pages and dots from an
            // earlier bind stay in place.
            if (vpList == null || vpList.size() <= 0) {
                return;
            }

            // list and listUrl are the same objects the banner adapter holds, so they are cleared
            // in place rather than replaced.
            if (list != null && listUrl != null) {
                list.clear();
                listUrl.clear();
                main_mall_auto_dot_ll.removeAllViews();

            }
            // For example, three banner entries give three CENTER_CROP pages, three link URLs at
            // matching indexes and three dots, with each image path appended to a fixed server
            // prefix.
            for (int i = 0; i < vpList.size(); i++) {

                ImageView imageView = new ImageView(MyApplication.sContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                list.add(imageView);
                listUrl.add(vpList.get(i).getAdvertUrl());
                ImageLoader.loadImage(requestManager, imageView, "http://203.0.113.10:8888/EStore-app-boss/" + vpList.get(i).getImageUrl());
                ImageView imageViewdot = new ImageView(MyApplication.sContext);
                imageViewdot.setLayoutParams(dotParams);
                imageViewdot.setBackgroundResource(R.drawable.icon_rectangle1);
                main_mall_auto_dot_ll.addView(imageViewdot);
            }
            // The first dot starts highlighted to match page 0, and onPageSelected moves the
            // highlight afterwards.
            main_mall_auto_dot_ll.getChildAt(0).setBackgroundResource(R.drawable.icon_rectangle3);
            mVpAdapter.notifyDataSetChanged();
            // Hands the rebuilt pages to the pager's auto-scroll, with 2000 as the second
            // argument.
            main_mall_auto_pager.autoScroll(list, 2000);

        }

        public void bindView2() {

            if (adAutoList.isEmpty()) {
                return;
            }
            // The notice adapter is created once over the shared list, so later binds only restart
            // the scroller.
            if(mainMallAutoAdAdapter==null){
                mainMallAutoAdAdapter = new MainMallAutoAdAdapter(adAutoList);
                main_mall_auto_tv.setAdapter(mainMallAutoAdAdapter);
            }

            main_mall_auto_tv.start();
        }

        /**
         * The category, store and goods adapters hold the shared lists, so a notify is enough to
         * show the caller's changes.
         */
        public void bindView3() {

            cateGoryRecycleAdapter.notifyDataSetChanged();

        }

        public void bindView4() {

            storeRecycleAdapter.notifyDataSetChanged();
        }

        public void bindView5() {

            mainMallRecycleMainGoodsAdapter.notifyDataSetChanged();
        }

        /**
         * Sets up every section except the notice scroller, whose adapter is made in bindView2
         * once its list has entries.
         */
        public void init() {


            init1();
            init3();
            init4();
            init5();
        }

        public void init1() {


            // Passed to VpAdaper here and kept for bindView1 to refill in place.
            list = new ArrayList<View>();
            listUrl = new ArrayList<String>();
            mVpAdapter = new VpAdaper(mContext, list, listUrl);
            main_mall_auto_pager.setAdapter(mVpAdapter);

        }

        public void init3() {

            cateGoryRecycleAdapter = new CateGoryRecycleAdapter(mContext, categoryBeanList);
            // Four columns per row in the category grid.
            lmForCategory = new GridLayoutManager(MyApplication.sContext, 4);
            main_mall_category_recycle.setLayoutManager(lmForCategory);
            main_mall_category_recycle.setAdapter(cateGoryRecycleAdapter);

        }

        public void init4() {


            storeRecycleAdapter = new StoreRecycleAdapter(requestManager, storeBeanList, mContext);
            lmForStore = new LinearLayoutManager(MyApplication.sContext, LinearLayoutManager.HORIZONTAL, false);
            main_mall_store_recycle.setLayoutManager(lmForStore);
            main_mall_store_recycle.setAdapter(storeRecycleAdapter);

        }

        public void init5() {

            mainMallRecycleMainGoodsAdapter = new MainMallRecycleMainGoodsAdapter(mContext, mainBaseBeanList);
            // Default vertical orientation for the goods list inside this single row.
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            main_mall_recycle_item_maingoods_recycle.setLayoutManager(linearLayoutManager);
            main_mall_recycle_item_maingoods_recycle.setAdapter(mainMallRecycleMainGoodsAdapter);
        }

        /**
         * The listener is added once in the constructor, so rebinding does not stack duplicate
         * listeners.
         */
        public void initEvent() {

            main_mall_auto_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Scroll progress and scroll state changes are not needed for the dots.
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {

                    // For example, with three dots and page 1 selected, dot 1 gets icon_rectangle3
                    // and dots 0 and 2 get icon_rectangle1.
                    for (int pos = 0; pos < main_mall_auto_dot_ll.getChildCount(); pos++) {
                        if (pos == i) {
                            //当当前页小点是当前页的时候,使用能够显示当前页的背景图片
                            main_mall_auto_dot_ll.getChildAt(i).setBackgroundResource(R.drawable.icon_rectangle3);
                        } else {
                            //当当前页小点不是当前页的时候，使用正常的背景图片
                            main_mall_auto_dot_ll.getChildAt(pos).setBackgroundResource(R.drawable.icon_rectangle1);
                        }
                    }


                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }


    }
}
