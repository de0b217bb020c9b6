/*
 * Lists stores as rows that show a name, an introduction and an image loaded through the supplied
 * Glide RequestManager, each with a join-store layout sized from the screen width. The adapter
 * reads items straight from the list it was given, so the caller must notify it after changing
 * that list. Tapping the join-store area only shows a short toast.
 */
package com.Symevia.newmall.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.bean.StoreBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.Symevia.view.CommonUtil;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * 显示店铺集合的适配器
 */
public class StoreRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for the screen-width lookup and for the toast.
     */
    private Activity mcontext;
    private RequestManager requestManager;
    private List<StoreBean> storeBeanList;

    /**
     * The raw List is used as List<StoreBean> without a check, so its element type is up to the
     * caller.
     */
    public StoreRecycleAdapter(RequestManager requestManager, List storeBeanList, Activity context) {
        this.mcontext = context;
        this.requestManager = requestManager;
        this.storeBeanList = storeBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.store_recycle_item, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(storeBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return storeBeanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.store_recycle_name)
        TextView store_recycle_name;

        @BindView(R.id.store_recycle_info)
        TextView store_recycle_info;

        @BindView(R.id.store_recycle_icon)
        ImageView store_recycle_icon;

        @BindView(R.id.rel_joinstore)
        RelativeLayout rel_joinstore;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(StoreBean storeBean) {
            if (storeBean != null) {
                store_recycle_name.setText(storeBean.getStoreName());
                store_recycle_info.setText(storeBean.getStoreIntroduce());

                // The image URL is a fixed server prefix followed by the store's image path
                // exactly as given.
                ImageLoader.loadImage(requestManager, store_recycle_icon, "http://203.0.113.10:8888/EStore-app-boss/" + storeBean.getStoreImage());

                //设置加盟店布局的宽度
                int screenWidth = CommonUtil.getScreenWidth(mcontext, 2);
                // The width is reapplied on every bind from CommonUtil.getScreenWidth(mcontext,
                // 2); setLayoutParams is needed so the view lays out again with the new width.
                ViewGroup.LayoutParams params = rel_joinstore.getLayoutParams();
                params.width = screenWidth;
                rel_joinstore.setLayoutParams(params);
            }
        }

        @OnClick({R.id.rel_joinstore})
        public void click(View v) {
            // Only the join-store id is bound, so the switch has a single case; the toast says the
            // sample store is still being prepared.
            switch (v.getId()) {
                case R.id.rel_joinstore:
                    Toast.makeText(mcontext, "示例店铺筹备中.....", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
