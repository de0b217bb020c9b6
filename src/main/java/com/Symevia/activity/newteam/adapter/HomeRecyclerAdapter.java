/*
 * Builds the home screen as a RecyclerView with exactly one row, whose single card holds nested
 * lists. A vertical list uses HomeDocAdapter and a horizontal popularity row uses HomePopAdapter;
 * a hospital adapter and a news banner adapter are also built over the caller's lists. HomeHolder
 * creates its child adapters once, over the same list objects the caller passed in, and each bind
 * only calls notifyDataSetChanged on them. Callers therefore refill those lists and then notify
 * this adapter. Six entry views start different screens, chosen by view id in click.
 */
package com.Symevia.activity.newteam.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.Symevia.activity.entity.DoctorRecommendBean;
import com.Symevia.activity.newmall.adapter.VpAdaper;
import com.Symevia.activity.newteam.activity.OrderDocActivity;
import com.Symevia.activity.newteam.activity.QuickAskActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.FollowUpActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.PremaritalActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.ReproductionActivity;
import com.Symevia.activity.newteam.bean.homeact.DocBean;
import com.Symevia.activity.newteam.bean.homeact.HomeVpImgBean;
import com.Symevia.activity.newteam.bean.homeact.HosBean;
import com.Symevia.activity.newteam.bean.homeact.NewsDataBean;
import com.Symevia.activity.newteam.utils.DensityUtils;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<HomeVpImgBean> vpList;
    private List<HosBean.TngouBean> hosBeanList;
    private List<DocBean> docBeanList;
    private List<NewsDataBean> newsDataBeanList;
    private List<DoctorRecommendBean.DoctorListBean> doctorListBeanlist;
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    //构造方法
    public HomeRecyclerAdapter(Context mContext, List hosBeanList, List docBeanList, List vpList, List newsDataBeanList, List doctorListBeanlist) {
        // The raw List parameters are assigned to typed fields without a check, so a list holding
        // the wrong element type fails only when an element is read. The lists are stored, not
        // copied.
        this.mContext = mContext;

        this.hosBeanList = hosBeanList;
        this.docBeanList = docBeanList;
        this.vpList = vpList;
        this.newsDataBeanList = newsDataBeanList;
        this.doctorListBeanlist = doctorListBeanlist;

    }

    @Override
    public int getItemCount() {
        // The whole home content lives in one HomeHolder, so the count is fixed at one whatever
        // the lists contain.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeHolder) {
            HomeHolder homeHolder = (HomeHolder) holder;
            homeHolder.bindView();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_homeact_recycler, parent, false);
        HomeHolder viewHolder = new HomeHolder(inflate);
        return viewHolder;
    }

    /**
     * Holds the single home card; ButterKnife fills its annotated RecyclerView fields, then init
     * builds the child adapters over the outer adapter's lists.
     */
    class HomeHolder extends RecyclerView.ViewHolder {

        private LinearLayout.LayoutParams dotParams;
        //专题
        @BindView(R.id.item_homefrag_doc)
        RecyclerView item_homefrag_doc;
        //排行榜
        @BindView(R.id.recy_renqibang_symevia)
        RecyclerView recy_renqibang_symevia;

        private LinearLayoutManager linearLayoutManager;
        private LinearLayoutManager linearLayoutManager2;


        //vp
        private VpAdaper mVpAdapter;
        private List<View> list;
        private List<String> listUrl;


        //医院
        private HomeHosAdapter homeHosAdapter;

        //医生
        private HomeDocAdapter homeDocAdapter;

        //排行榜
        private HomePopAdapter homePopAdapter;

        //自动滚动广告
        private MainHomeAutoAdAdapter mainHomeAutoAdAdapter;

        public HomeHolder(View itemView) {
            super(itemView);
            // Binding must come before init, because init calls setAdapter on RecyclerViews that
            // stay null until ButterKnife has assigned them.
            ButterKnife.bind(this, itemView);
            init();
        }

        /**
         * Each bind refreshes the doctor, hospital, news and popularity parts in that order; the
         * adapters are not rebuilt.
         */
        public void bindView() {
            docNotify();
            hosNotify();
            newsDataAuto();
            recDocNotify();
        }

        public void recDocNotify() {
            // HomePopAdapter holds the same list object as this adapter, so notifying makes it
            // re-read whatever the caller has put there.
            homePopAdapter.notifyDataSetChanged();
        }

        public void docNotify() {
            homeDocAdapter.notifyDataSetChanged();
        }

        public void hosNotify() {
            homeHosAdapter.notifyDataSetChanged();
        }


        /**
         * Runs once per holder. The child adapters receive the outer list objects and the shared
         * requestManager, so they see later changes to those lists.
         */
        public void init() {
            //初始化滚动图片数据
            list = new ArrayList<>();
            listUrl = new ArrayList<>();
            mVpAdapter = new VpAdaper(mContext, list, listUrl);

            //医院部分
            homeHosAdapter = new HomeHosAdapter(mContext, hosBeanList, requestManager);
            //医生部分
            homeDocAdapter = new HomeDocAdapter(mContext, docBeanList,requestManager);
            homePopAdapter = new HomePopAdapter(mContext, doctorListBeanlist);
            //线性布局管理器
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            linearLayoutManager2 = new LinearLayoutManager(MyApplication.sContext);
            // Horizontal with reverseLayout set to false, so the popularity cards run left to
            // right.
            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(MyApplication.sContext, LinearLayoutManager.HORIZONTAL, false);

            item_homefrag_doc.setAdapter(homeDocAdapter);
            item_homefrag_doc.setLayoutManager(linearLayoutManager2);

            recy_renqibang_symevia.setLayoutManager(linearLayoutManager3);
            recy_renqibang_symevia.setAdapter(homePopAdapter);
        }

        @OnClick({R.id.item_homefrag_ask_ll, R.id.item_homefrag_ask_ll_num, R.id.item_homefrag_order_root, R.id.item_homefrag_order_root_num, R.id.item_homefrag_call_root, R.id.item_homefrag_call_root_num})
        public void click(View view) {
            // order_root only shows a toast; the other five ids each start an activity.
            switch (view.getId()) {
                case R.id.item_homefrag_ask_ll:
                    mContext.startActivity(new Intent(mContext, QuickAskActivity.class));
                    break;
                case R.id.item_homefrag_ask_ll_num:
                    mContext.startActivity(new Intent(mContext, FollowUpActivity.class));
                    break;
                case R.id.item_homefrag_order_root:
                    XToastUtils.showLong("功能开发中...");
                    break;
                case R.id.item_homefrag_order_root_num:
                    mContext.startActivity(new Intent(mContext, ReproductionActivity.class));
                    break;
                case R.id.item_homefrag_call_root:
                    Intent order = new Intent(mContext, OrderDocActivity.class);
                    // OrderDocActivity receives From_act set to 1 with this entry.
                    order.putExtra("From_act", 1);
                    mContext.startActivity(order);
                    break;
                case R.id.item_homefrag_call_root_num:
                    mContext.startActivity(new Intent(mContext, PremaritalActivity.class));
                    break;
            }
        }

        //滚动图片
        public void adAuto() {
            dotParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // dip2px converts 6 dp into pixels for the device density, giving an equal margin on
            // all four sides.
            dotParams.setMargins(
                    DensityUtils.dip2px(MyApplication.sContext, 6),
                    DensityUtils.dip2px(MyApplication.sContext, 6),
                    DensityUtils.dip2px(MyApplication.sContext, 6),
                    DensityUtils.dip2px(MyApplication.sContext, 6));


            // Null or empty carousel data leaves list and listUrl with their earlier contents and
            // skips the adapter notify.
            if (vpList == null || vpList.size() <= 0) {
                return;
            }
            // Clearing before the refill keeps repeated calls from adding pages twice.
            if (list != null && listUrl != null) {
                list.clear();
                listUrl.clear();
            }
            // Each carousel entry adds one ImageView page and its link URL at the same index, so
            // list and listUrl stay aligned for VpAdaper.
            for (int i = 0; i < vpList.size(); i++) {
                ImageView imageview = new ImageView(MyApplication.sContext);

                imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                list.add(imageview);


                listUrl.add(vpList.get(i).getCarouselUrl());

                ImageLoader.loadImage(requestManager,imageview,"http://203.0.113.10:8888/SymeVia_service" + vpList.get(i).getCarouselImage());

                ImageView imageView = new ImageView(MyApplication.sContext);
                imageView.setLayoutParams(dotParams);
                imageView.setBackgroundResource(R.drawable.icon_dian2_mall);
            }


            //通知更新adapter
            mVpAdapter.notifyDataSetChanged();
        }

        //自动滚动新闻
        public void newsDataAuto() {
            // A null newsDataBeanList throws here. The banner adapter is created only once, and
            // later calls keep the first instance, which already holds this same list.
            if (!newsDataBeanList.isEmpty()) {
                if (mainHomeAutoAdAdapter == null) {
                    mainHomeAutoAdAdapter = new MainHomeAutoAdAdapter(newsDataBeanList);
                }

            }
        }
    }
}
