/*
 * Shows a list of stores; each row has a name, an introduction, a remote image and a tap area that
 * opens the store page. onCreateViewHolder inflates store_recycle_item into a MyHolder bound by
 * the view-binding library. onBindViewHolder passes the StoreBean at that position to
 * MyHolder.bindView. A tap on rel_joinstore starts BaisuiSelfMallActivity with the id and URL the
 * holder saved during its last bind, and images load through the RequestManager supplied by the
 * caller.
 */
package com.Symevia.activity.newmall.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.BaisuiSelfMallActivity;
import com.Symevia.activity.newmall.bean.StoreBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.view.CommonUtil;
import com.bumptech.glide.RequestManager;

import java.util.List;

/*店铺的adapter*/
public class StoreRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<StoreBean> storeBeanList;
    private Activity mcontext;
    private RequestManager requestManager;

    /**
     * Callers must pass StoreBean elements. The raw List is stored unchecked, so a wrong element
     * type surfaces only as a ClassCastException when onBindViewHolder reads it.
     */
    public StoreRecycleAdapter(RequestManager requestManager, List list, Activity context) {
        this.mcontext = context;
        this.requestManager = requestManager;
        this.storeBeanList = list;
    }

    @Override
    public int getItemCount() {
        return storeBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder here comes from onCreateViewHolder, so this check always passes.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(storeBeanList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the application context rather than mcontext. The parent supplies only
        // layout parameters, and attachToRoot false leaves it to the RecyclerView to add the view.
        View mView = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.store_recycle_item, parent, false);
        return new MyHolder(mView);
    }

    private String storeName, storeIntroduce;

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.store_recycle_icon)
        ImageView store_recycle_icon;//店铺头像
        @BindView(R.id.store_recycle_name)
        TextView store_recycle_name;//店铺名称
        @BindView(R.id.store_recycle_info)
        TextView store_recycle_info;//店铺介绍
        @BindView(R.id.rel_joinstore)
        RelativeLayout rel_joinstore;//进入店铺布局

        /**
         * storeId and storeUrl are per-holder values refreshed on each bind, so a click sends the
         * values of the row currently shown.
         */
        private String storeId;//店铺id
        private String storeUrl;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(StoreBean bean) {
            // A null bean leaves the row showing whatever the recycled holder displayed before.
            if (bean == null) {
                return;
            }

            store_recycle_name.setText(bean.getStoreName());
            store_recycle_info.setText(bean.getStoreIntroduce());
            storeId = bean.getStoreId();
            storeName = bean.getStoreName();
            storeUrl = bean.getStoreUrl();


            // The bean's image name is appended to a fixed server base path. A null image name
            // would end the path with the text "null".
            ImageLoader.loadImage(requestManager, store_recycle_icon, "http://203.0.113.10:8888/EStore-app-boss/" + bean.getStoreImage());

            // The width from CommonUtil.getScreenWidth is reapplied on every bind through
            // setLayoutParams, so the entry area is laid out again with it.
            int widthPixels = CommonUtil.getScreenWidth(mcontext, 2);
            ViewGroup.LayoutParams layoutParams = rel_joinstore.getLayoutParams();
            layoutParams.width = widthPixels;
            rel_joinstore.setLayoutParams(layoutParams);
        }


        @OnClick({R.id.rel_joinstore})
        public void click(View view) {
            // Only rel_joinstore is wired to this method, so the switch has one case. The
            // receiving activity must read the extras under the keys "storeId" and "storeUrl".
            switch (view.getId()) {
                case R.id.rel_joinstore://进入店铺
                    Intent intent = new Intent(mcontext, BaisuiSelfMallActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("storeUrl", storeUrl);
                    mcontext.startActivity(intent);
                    break;
            }
        }
    }
}
