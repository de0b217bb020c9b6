/*
 * Adapter for the mall home screen, which shows the whole page as a single list item. The one
 * MyHolderType1 builds its banner pager, scrolling text banner and three nested lists once, in its
 * constructor. Each bind then refills the banner pages and dots and asks the nested adapters to
 * redraw. The five lists passed in are kept by reference and read by the holder, so the banner
 * data is read again on every bind.
 */
package com.Symevia.newmall.adapter;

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
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.activity.SearchHistoryActivity;
import com.Symevia.newmall.bean.AdAutoTvBean;
import com.Symevia.newmall.bean.CategoryBean;
import com.Symevia.newmall.bean.MainBaseBean;
import com.Symevia.newmall.bean.StoreBean;
import com.Symevia.newmall.bean.VpImgBean;
import com.Symevia.newmall.widget.AutoViewPager;
import com.Symevia.newteam.utils.DensityUtils;
import com.Symevia.newteam.utils.ImageLoader;
import com.Symevia.newteam.widget.VerticalBannerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class BaisuiMallRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Glide request manager tied to the application context; the banner images here use it, and it
     * is also handed to the store list adapter.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    /**
     * The Activity is used to start screens and to build the nested adapters, while inflation and
     * the layout managers use the application context instead.
     */
    private Activity mContext;
    private List<MainBaseBean> mainBaseBeanList;
    private List<VpImgBean> vpList;
    private List<AdAutoTvBean> adAutoList;
    private List<CategoryBean> categoryBeanList;
    private List<StoreBean> storeBeanList;

    /**
     * The raw List parameters are stored unchecked into typed fields, so a list with other element
     * types fails only when one of its elements is read.
     */
    public BaisuiMallRecycleAdapter(Activity ctx, List list, List vpList, List adAutoList, List categoryBeanList, List storeBeanList) {
        super();
        mContext = ctx;
        mainBaseBeanList = list;
        this.vpList = vpList;
        this.adAutoList = adAutoList;
        this.categoryBeanList = categoryBeanList;
        this.storeBeanList = storeBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same page layout and the same holder; the viewType argument is
        // ignored.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_main_mall_recycler_layout, parent, false);
        return new MyHolderType1(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyHolderType1) {
            MyHolderType1 myHolderType1 = (MyHolderType1) holder;
            myHolderType1.bindView();
        }
    }

    @Override
    public int getItemCount() {
        // There is always exactly one item, because the whole page lives in a single row, so
        // onBindViewHolder runs only for position 0.
        return 1 ;
    }

    //商城首页整体布局
    class MyHolderType1 extends RecyclerView.ViewHolder {
        @BindView(R.id.main_mall_search_ll)
        LinearLayout main_mall_search_ll;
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

        /**
         * The pager adapter is built once over list and listUrl. bindView1 refills those same two
         * lists, so the adapter sees new pages without being replaced.
         */
        private VpAdaper mVpAdapter;
        /**
         * Banner image views, one for each entry of vpList, kept in the same order as listUrl.
         */
        private List<View> list;
        private LinearLayout.LayoutParams dotParams;
        private List<String> listUrl;
        private MainMallRecycleMainGoodsAdapter mainMallRecycleMainGoodsAdapter;
        private MainMallAutoAdAdapter mainMallAutoAdAdapter;
        private CateGoryRecycleAdapter cateGoryRecycleAdapter;
        private StoreRecycleAdapter storeRecycleAdapter;
        private LinearLayoutManager linearLayoutManager;
        private LinearLayoutManager lmForCategory;
        private LinearLayoutManager lmForStore;

        /**
         * ButterKnife.bind must come first because init and initEvent use the bound views; running
         * them earlier would hit null fields.
         */
        public MyHolderType1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();
            initEvent();
        }

        public void init() {
            init1();
            init3();
            init4();
            init5();
        }

        /**
         * Both lists start empty, so the pager shows nothing until bindView1 fills them.
         */
        public void init1() {
            list = new ArrayList<>();
            listUrl = new ArrayList<>();
            mVpAdapter = new VpAdaper(mContext, list, listUrl);
            main_mall_auto_pager.setAdapter(mVpAdapter);
        }

        public void init3() {
            // The category adapter keeps the outer categoryBeanList reference itself, so bindView3
            // only has to notify it.
            cateGoryRecycleAdapter = new CateGoryRecycleAdapter(mContext, categoryBeanList);
            // The grid has four columns; with the category adapter's cap of eight items, this
            // gives at most two rows.
            lmForCategory = new GridLayoutManager(MyApplication.sContext, 4);
            main_mall_category_recycle.setLayoutManager(lmForCategory);
            main_mall_category_recycle.setAdapter(cateGoryRecycleAdapter);
        }

        public void init4(){
            storeRecycleAdapter = new StoreRecycleAdapter(requestManager, storeBeanList,mContext);
            // The stores form a horizontal list that scrolls sideways inside the vertical page.
            lmForStore = new LinearLayoutManager(MyApplication.sContext, LinearLayoutManager.HORIZONTAL, false);
            main_mall_store_recycle.setLayoutManager(lmForStore);
            main_mall_store_recycle.setAdapter(storeRecycleAdapter);
        }

        public void init5(){
            mainMallRecycleMainGoodsAdapter = new MainMallRecycleMainGoodsAdapter(mContext, mainBaseBeanList);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            main_mall_recycle_item_maingoods_recycle.setLayoutManager(linearLayoutManager);
            main_mall_recycle_item_maingoods_recycle.setAdapter(mainMallRecycleMainGoodsAdapter);
        }

        @OnClick({R.id.main_mall_search_et})
        public void onClick(View view) {
            // Only the search field is routed here, so any other id falls through without doing
            // anything.
            switch (view.getId()) {
                case R.id.main_mall_search_et:
                    // The screen is started through the activity, but the Intent is built on the
                    // application context.
                    mContext.startActivity(new Intent(MyApplication.sContext,SearchHistoryActivity.class));
                    break;
            }
        }

        public void initEvent() {
            main_mall_auto_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Highlights the dot at the selected page and resets all the others. This
                    // relies on position being within the dot count, which holds while bindView1
                    // builds dots and pages together.
                    for (int i = 0; i < main_mall_auto_dot_ll.getChildCount(); i++) {
                        if (i == position) {
                            main_mall_auto_dot_ll.getChildAt(position).setBackgroundResource(R.drawable.icon_rectangle3);
                        } else {
                            main_mall_auto_dot_ll.getChildAt(i).setBackgroundResource(R.drawable.icon_rectangle1);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        //数据绑定
        public void bindView() {
            bindView1();
            bindView2();
            bindView3();
            bindView4();
            bindView5();
        }

        //BIND 1数据绑定
        public void bindView1() {
            //动态小圆点设置
            dotParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Six dp margins on every side, converted to pixels, keep the dots apart.
            dotParams.setMargins(DensityUtils.dip2px(MyApplication.sContext, 6), DensityUtils.dip2px(MyApplication.sContext, 6), DensityUtils.dip2px(MyApplication.sContext, 6), DensityUtils.dip2px(MyApplication.sContext, 6));
            // With a null or empty vpList nothing is cleared, so the pager and dots keep whatever
            // the previous bind showed.
            if (vpList != null && vpList.size() > 0) {
                // Clearing before the loop keeps repeated binds from doubling the pages and dots;
                // for example, binding three banners twice still gives three.
                if (list != null && listUrl != null) {
                    list.clear();
                    listUrl.clear();
                    main_mall_auto_dot_ll.removeAllViews();
                }
                for (int i = 0; i < vpList.size(); i++) {
                    ImageView iv = new ImageView(MyApplication.sContext);

                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    list.add(iv);
                    listUrl.add(vpList.get(i).getAdvertUrl());
                    // Each image path from the beans is appended to a fixed server base path.
                    ImageLoader.loadImage(requestManager, iv, "http://203.0.113.10:8888/EStore-app-boss/" + vpList.get(i).getImageUrl());

                    //动态加载小圆点
                    ImageView iv_2 = new ImageView(MyApplication.sContext);
                    // All the dots share the one LayoutParams object created for this bind.
                    iv_2.setLayoutParams(dotParams);
                    iv_2.setBackgroundResource(R.drawable.icon_rectangle1);
                    main_mall_auto_dot_ll.addView(iv_2);
                }
                //第一个小圆点设为选中状态
                main_mall_auto_dot_ll.getChildAt(0).setBackgroundResource(R.drawable.icon_rectangle3);
                // After the loop the first dot is marked as selected. This notify then makes the
                // pager pick up the refilled pages before auto scrolling starts with the list and
                // 2000.
                mVpAdapter.notifyDataSetChanged();
                main_mall_auto_pager.autoScroll(list, 2000);
            }

        }

        //BIND 2数据绑定
        public void bindView2() {
            // Expects a non-null list; when it is empty, the text banner is neither given an
            // adapter nor started.
            if (!adAutoList.isEmpty()) {
                // The text banner adapter is created once and reused, while start is called on
                // every bind.
                if (mainMallAutoAdAdapter == null) {
                    mainMallAutoAdAdapter = new MainMallAutoAdAdapter(adAutoList);
                    main_mall_auto_tv.setAdapter(mainMallAutoAdAdapter);
                }
                main_mall_auto_tv.start();
        }
        }

        //BIND 3数据绑定
        public void bindView3() {
            // The nested adapters already hold their data lists, so these binds only ask them to
            // redraw.
            cateGoryRecycleAdapter.notifyDataSetChanged();
        }

        //BIND 4数据绑定
        public void bindView4() {
            storeRecycleAdapter.notifyDataSetChanged();
        }

        //BIND 5数据绑定
        public void bindView5() {
            mainMallRecycleMainGoodsAdapter.notifyDataSetChanged();
        }

    }
}
