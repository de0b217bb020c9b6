/*
 * Shows one row per search result with no footer, so the row count equals the list size.
 * onCreateViewHolder always inflates the same item layout and onBindViewHolder fills it by
 * position. Each holder's constructor attaches a click listener to the root layout that opens the
 * goods details screen with the tapped entry's goods id.
 */
package com.Symevia.activity.newmall.adapter;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.GoodsDetailsActivity;
import com.Symevia.activity.newmall.bean.SearchResultBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SearchResultBean.ResultsBean> searchResultBeanList;
    /**
     * Created from the application context when the adapter is built, before the constructor body
     * runs.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    /**
     * goods and resultBean hold the last tapped entry and its id; all holders share them, and only
     * the click handler writes them.
     */
    private String goods;
    private SearchResultBean.ResultsBean resultBean;

    public SearchResultAdapter(Context context, List<SearchResultBean.ResultsBean> list) {
        mContext = context;
        searchResultBeanList = list;
    }


    @Override
    public int getItemCount() {

        searchResultBeanList.size();
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return searchResultBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView( searchResultBeanList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the item layout.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_displayrecycle_shoppingserach, parent, false);
        return new MyHolder(view);
    }

    class MyHolder extends RecyclerView.ViewHolder {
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

        public MyHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, not per bind, and it resolves the entry at click time through
            // getLayoutPosition, so a recycled holder opens the item it currently shows.
            rel_displayrecycle_shopping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent();

                    resultBean = searchResultBeanList.get(getLayoutPosition());
                    goods = resultBean.getGOODS_ID();

                    intent.setClass(mContext,GoodsDetailsActivity.class);
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID",goods);
                    mContext.startActivity(intent);
                }
            });

        }

        /**
         * A null entry returns early and leaves a recycled row's previous content in place.
         */
        public void bindView(SearchResultBean.ResultsBean searchResultBean) {
            if (searchResultBean == null)
                return;
            ImageLoader.loadImage(requestManager,iv_displayrecycle_shopping, "http://203.0.113.10:8888/EStore-app-boss/"+searchResultBean.getIMAGE_URL());
            tv_displayrecycle_describe.setText(searchResultBean.getGOODS_DESCRIBE());
            // The name goes into the drugstore view and the description into the describe view;
            // the sales volume view is not set here and keeps what it last showed.
            tv_displayrecycle_drugstore.setText(searchResultBean.getGOODS_NAME());

            tv_displayrecycle_price.setText("￥" + searchResultBean.getGOODS_PRICE());
        }
    }

}
