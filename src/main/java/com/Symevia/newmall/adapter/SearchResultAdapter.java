/*
 * RecyclerView adapter that shows a list of search results and opens a goods-detail screen when a
 * row is tapped. The list is supplied by the caller and read live, so its current size and
 * contents drive getItemCount, binding and clicks. Each MyHolder binds its views through Butter
 * Knife and fills them from one ResultsBean. Images load through a Glide RequestManager tied to
 * the application context.
 */
package com.Symevia.newmall.adapter;

import android.content.Context;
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

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.activity.GoodsDetailsActivity;
import com.Symevia.newmall.bean.SearchResultBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SearchResultBean.ResultsBean> searchResultBeanList;
    /**
     * Built once per adapter at field initialisation, so MyApplication.sContext must already be
     * set when the adapter is constructed.
     */
    private RequestManager requestManager= Glide.with(MyApplication.sContext);
    private SearchResultBean.ResultsBean resultBean;
    /**
     * Holds the id from the last clicked row; it is written by the click listener and shared by
     * every holder.
     */
    private String goods;

    public SearchResultAdapter(Context context,List<SearchResultBean.ResultsBean> searchResultBeanList){
        mContext=context;
        this.searchResultBeanList=searchResultBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_displayrecycle_shoppingserach,
                parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MyHolder is ever created here, so the check always passes; it only guards the cast.
        if (holder instanceof MyHolder){
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(searchResultBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (searchResultBeanList.size()==0){

        }
        // Reads the list live, so the caller must call a notify method after changing it.
        return searchResultBeanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_displayrecycle_shopping)
        ImageView iv_displayrecycle_shopping;

        @BindView(R.id.tv_displayrecycle_describe)
        TextView tv_displayrecycle_describe;

        @BindView(R.id.tv_displayrecycle_drugstore)
        TextView tv_displayrecycle_drugstore;

        @BindView(R.id.tv_displayrecycle_salesvolume)
        TextView tv_displayrecycle_salesvolume;

        @BindView(R.id.tv_displayrecycle_price)
        TextView tv_displayrecycle_price;

        @BindView(R.id.rel_displayrecycle_shopping_root)
        RelativeLayout rel_displayrecycle_shopping;

        public MyHolder(View itemView) {
            super(itemView);
            // Must run before the listener line below, because rel_displayrecycle_shopping is null
            // until Butter Knife fills it.
            ButterKnife.bind(this, itemView);
            rel_displayrecycle_shopping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // getLayoutPosition() is read at click time rather than captured at bind time,
                    // so a recycled holder opens the item it currently shows.
                    goods = searchResultBeanList.get(getLayoutPosition()).getGOODS_ID();
                    intent.setClass(mContext, GoodsDetailsActivity.class);
                    // GoodsDetailsActivity reads the goods id under this extra key.
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID", goods);
                    mContext.startActivity(intent);
                }
            });
        }

        public void bindView(SearchResultBean.ResultsBean searchResultBean){
            // A null entry leaves the row showing whatever the recycled holder displayed before.
            if (searchResultBean!=null){
                // The bean holds a relative image path that is appended to a fixed server prefix.
                String imageURL = "http://203.0.113.10:8888/EStore-app-boss/"+searchResultBean.getIMAGE_URL();
                ImageLoader.loadImage(requestManager,iv_displayrecycle_shopping,imageURL);
                tv_displayrecycle_describe.setText(searchResultBean.getGOODS_DESCRIBE());
                tv_displayrecycle_drugstore.setText(searchResultBean.getGOODS_NAME());
                // The yuan sign is prefixed here, so getGOODS_PRICE() is expected to return a bare
                // number.
                tv_displayrecycle_price.setText("￥"+searchResultBean.getGOODS_PRICE());
            }
        }
    }
}
