/*
 * Feeds a RecyclerView with exactly two rows. Position 0 is a MyHolder that shows a rotating image
 * banner with dots and a caption, plus two nested news lists. Position 1 is a FootHolder whose
 * look follows the load status in mStatus. The constructor stores the three bean lists, and the
 * holders read them at bind time, so callers change data by mutating those lists and then
 * notifying this adapter. updateLoadStatus sets mStatus and rebinds both rows, while setmStatus
 * only stores the value.
 */
package com.Symevia.activity.newteam.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.widget.AutoViewPager;
import com.Symevia.activity.newteam.adapter.newsadapter.HotTodayNewAdapter;
import com.Symevia.activity.newteam.adapter.newsadapter.RollingNewsAdapter;
import com.Symevia.activity.newteam.adapter.newsadapter.ToadayNewsAdapter;
import com.Symevia.activity.newteam.bean.newsbean.NewsDefrientBean;
import com.Symevia.activity.newteam.bean.newsbean.NewsReuterShealthBean;
import com.Symevia.activity.newteam.bean.newsbean.RollingNewsBean;
import com.Symevia.activity.newteam.utils.DensityUtils;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class HotNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Status codes are compared only in FootHolder.bindView and view types only in
     * onCreateViewHolder, so equal values such as LOAD_NONE and TYPE_NORMAL do not clash.
     */
    public static final int LOAD_MORE = 0;//上拉加载
    public static final int LOAD_PULL_TO = 1;//初始状态,不显示底部
    public static final int LOAD_NONE = 2;//没有数据
    public static final int LOAD_END = 3;//结束
    public static final int TYPE_NORMAL = 2;//正常item
    public static final int TYPE_FOOT = 3;//底部item
    /**
     * Starting at LOAD_PULL_TO keeps the footer hidden until a status update arrives.
     */
    private int mStatus = LOAD_PULL_TO;
    private Fragment fragment;
    private Context mcontent;
    private RequestManager requestManager;
    private List<RollingNewsBean> rollingNewsBeanList;
    private List<NewsReuterShealthBean> newsReuterShealthBeanList;
    private List<NewsDefrientBean> newsDefrientBeanList;
    private String code;
    public HotNewsAdapter( Fragment fragment,Context mContext,String code, List<RollingNewsBean> rollingNewsBeanList,List<NewsReuterShealthBean> newsReuterShealthBeanList,List<NewsDefrientBean>newsDefrientBeanList) {
        this.newsReuterShealthBeanList=newsReuterShealthBeanList;
        this.newsDefrientBeanList=newsDefrientBeanList;
        this.rollingNewsBeanList = rollingNewsBeanList;
        this.fragment=fragment;
        this.code=code;
        this.mcontent=mContext;
        // Glide.with on the application context ties image requests to the application lifecycle
        // rather than to the fragment.
        requestManager = Glide.with(MyApplication.sContext);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than TYPE_NORMAL gets the footer layout; with two rows that is only
        // position 1.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_hotnews_allnews, parent, false);
            holder = new MyHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView();
        } else if (holder instanceof FootHolder) {
            final FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }
    }

    /**
     * 通过判断显示类型，来创建不同的View
     */
    @Override
    public int getItemViewType(int position) {
        // With getItemCount fixed at 2, position 1 returns TYPE_FOOT and position 0 returns
        // TYPE_NORMAL.
        return position == getItemCount() - 1 ? TYPE_FOOT : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // Always two rows, the content row and the footer, whatever the size of the bean lists.
        return 2;
    }

    /**
     * 更新加载的状态
     *
     * @param state 加载状态
     */
    public void updateLoadStatus(int state) {
        // notifyDataSetChanged rebinds both rows. Besides redrawing the footer, it reruns
        // MyHolder.bindView and rebuilds the banner.
        this.mStatus = state;
        notifyDataSetChanged();
    }

    /**
     * Content row combining the banner pager, its dots and caption, and the two nested lists. Its
     * helper lists are created once per holder and refilled on every bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recy_newcent)
        RecyclerView recy_newcent;
        @BindView(R.id.recy_today_news)
        RecyclerView recy_today_news;
        @BindView(R.id.vp_hotnew_images)
        AutoViewPager vp_hotnew_images;
        @BindView(R.id.rel_newscent_image)
        RelativeLayout rel_newscent_image;
        @BindView(R.id.tv_hotnewsrolling_title)
        TextView tv_hotnewsrolling_title;
        @BindView(R.id.hotnews_image)
        LinearLayout hotnews_image;//轮播的下面的小圆点
        private List<View> list;//存放轮播的具体控件
        private List<String> listUrl;//存放轮播对应的资讯id
        private List<String> textviewlist;
        private LinearLayout.LayoutParams dotParams;
        private HotTodayNewAdapter hotTodayNewAdapter;
        private ToadayNewsAdapter toadayNewsAdapter;
        private RollingNewsAdapter rollingNewsAdapter;
        private LinearLayoutManager linearLayoutManager;
        private LinearLayoutManager linearLayoutManager1;
        public MyHolder(View itemView) {
            super(itemView);
            // Binding comes first because init and initevent dereference the injected views.
            ButterKnife.bind(this, itemView);
            init();
            initevent();
        }

        /**
         * Keeps the dots and caption in step with the pager. On each page selection the dot at the
         * new index gets the highlighted drawable, every other dot the plain one, and the caption
         * shows the matching entry of textviewlist.
         */
        private void initevent() {    vp_hotnew_images.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < hotnews_image.getChildCount(); i++) {

                    if (i == position) {
                        hotnews_image.getChildAt(position).setBackgroundResource(R.drawable.icon_dian1_mall);
                    } else {
                        hotnews_image.getChildAt(i).setBackgroundResource(R.drawable.icon_dian2_mall);
                    }

                }
                // textviewlist is filled in the same loop as the dots and pages, so the page index
                // also indexes it.
                tv_hotnewsrolling_title.setText(textviewlist.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        }

        /**
         * Refills the banner first, then notifies the two list adapters so they redraw from the
         * bean lists passed to the adapter's constructor.
         */
        public void bindView() {
            adAuto();//轮播的广告
            hotTodayNewAdapter.notifyDataSetChanged();
            toadayNewsAdapter.notifyDataSetChanged();
            if (code.equals("0")){
                recy_newcent.setVisibility(View.VISIBLE);
            }else {
                recy_newcent.setVisibility(View.GONE);
            }

        }
        //初始化列表和轮播的适配器
        private void init(){
            // init runs once per holder; adAuto clears and refills these lists on each bind
            // instead of replacing them.
            list = new ArrayList<>();
            listUrl = new ArrayList<>();
            textviewlist = new ArrayList<>();
            //热点新闻
            hotTodayNewAdapter= new HotTodayNewAdapter(fragment,mcontent,newsReuterShealthBeanList);
            linearLayoutManager = new LinearLayoutManager(mcontent);
            //今日看点
            toadayNewsAdapter=new ToadayNewsAdapter(fragment,mcontent,newsDefrientBeanList);
            linearLayoutManager1 = new LinearLayoutManager(mcontent);
            //轮播图片
            rollingNewsAdapter=new RollingNewsAdapter(fragment,mcontent,list,listUrl);
            //装配热点新闻
            recy_newcent.setAdapter(hotTodayNewAdapter);
            recy_newcent.setLayoutManager(linearLayoutManager);
            //装配今日看点
            recy_today_news.setAdapter(toadayNewsAdapter);
            recy_today_news.setLayoutManager(linearLayoutManager1);
            //轮播
            vp_hotnew_images.setAdapter(rollingNewsAdapter);
        }
        public void adAuto() {

            // LayoutParams sizes are in pixels, so each dot is 8 by 8 pixels, with every margin
            // set by DensityUtils.dip2px from 6. One params object is built per bind and shared by
            // all dots added in that bind.
            dotParams = new LinearLayout.LayoutParams(8, 8);
            dotParams.setMargins(DensityUtils.dip2px(MyApplication.sContext, 6), DensityUtils.dip2px(MyApplication.sContext, 6), DensityUtils.dip2px(MyApplication.sContext, 6), DensityUtils.dip2px(MyApplication.sContext, 6));
            // With a null or empty rollingNewsBeanList nothing is cleared, so the banner keeps
            // whatever the previous bind left.
            if (rollingNewsBeanList != null && rollingNewsBeanList.size() > 0){
                // Clearing first keeps a rebind from appending a second set of pages, ids, titles
                // and dots; init has already created all three lists.
                if (list != null && listUrl != null) {
                    list.clear();
                    listUrl.clear();
                    textviewlist.clear();
                    hotnews_image.removeAllViews();
                }
                // Each bean adds one page ImageView, its info id, one dot and its title at the
                // same index, so the four sequences stay aligned; for 3 beans that gives 3 pages,
                // 3 ids, 3 dots and 3 titles.
                for (int i = 0; i < rollingNewsBeanList.size(); i++) {
                    ImageView iv = new ImageView(MyApplication.sContext);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    list.add(iv);
                    listUrl.add(rollingNewsBeanList.get(i).getInfoId());
                    ImageLoader.loadImage(requestManager,iv,"http://203.0.113.10:8888/SymeVia_service"+rollingNewsBeanList.get(i).getImageUrl());
                    ImageView iv_2 = new ImageView(MyApplication.sContext);
                    iv_2.setLayoutParams(dotParams);
                    iv_2.setBackgroundResource(R.drawable.icon_rectangle1);
                    hotnews_image.addView(iv_2);
                    textviewlist.add(rollingNewsBeanList.get(i).getTitle());
                }
                // Every dot starts with icon_rectangle1 and only the first is then marked,
                // matching the pager's first page. Later selections give unmarked dots
                // icon_dian2_mall instead.
                hotnews_image.getChildAt(0).setBackgroundResource(R.drawable.icon_dian1_mall);
                // getLayoutPosition is 0 for this row, so this shows the first bean's title, the
                // same one carried by the first page.
                tv_hotnewsrolling_title.setText(rollingNewsBeanList.get(getLayoutPosition()).getTitle());
                rollingNewsAdapter.notifyDataSetChanged();
                vp_hotnew_images.autoScroll(list, 2000);
            }

        }

    }

    class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the footer according to mStatus at bind time. A value outside the four cases
         * leaves the views as they were.
         */
        public void bindView() {
            switch (mStatus) {
                case LOAD_MORE:

                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                // LOAD_PULL_TO hides the row and its progress bar but leaves the earlier text in
                // place.
                case LOAD_PULL_TO:

                    view_footer_progress.setVisibility(View.GONE);
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_NONE:

                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                // LOAD_END hides only the row itself. The progress bar and text keep their
                // previous state for when the row is shown again.
                case LOAD_END:

                    itemView.setVisibility(View.GONE);
                    break;
            }
        }

    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Unlike updateLoadStatus this does not notify, so the footer changes only when it is next
     * bound.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
