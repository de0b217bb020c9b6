/*
 * Shows goods in a RecyclerView, one row per CollectGoodsBean with no footer, so the item count is
 * just the list size. Every row uses the same layout and MyHolder. onBindViewHolder fills each
 * holder from the list entry at its position. A tap on the row root opens GoodsDetailsActivity
 * with that entry's goods id, under the same extra key the category adapter uses.
 */
package com.Symevia.newmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.activity.GoodsDetailsActivity;
import com.Symevia.newmall.bean.CollectGoodsBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

/*我的收藏对应的recycleview的adapter*/
public class CollectGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CollectGoodsBean> collectgoodsbeanlist;
    private Context mcontext;
    /**
     * Glide manager bound to the application context, shared by every row's image load.
     */
    private RequestManager requestManager;
    public CollectGoodsAdapter(Context context, List<CollectGoodsBean> collectgoodsbeanlist) {
        mcontext = context;
        // The list is held by reference, so the caller must notify the adapter after changing it.
        this.collectgoodsbeanlist = collectgoodsbeanlist;
        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since every row uses this one layout.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_displayrecycle_shoppingserach, parent, false);//找到外布局
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {//给对应Holder绑定数据
        // Always true here, because onCreateViewHolder only makes MyHolder.
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(collectgoodsbeanlist.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all.
        return collectgoodsbeanlist.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_displayrecycle_describe)
        TextView tv_displayrecycle_describe;
        @BindView(R.id.iv_displayrecycle_shopping)
        ImageView iv_displayrecycle_shopping;
        @BindView(R.id.tv_displayrecycle_price)
        TextView tv_displayrecycle_price;
        @BindView(R.id.tv_displayrecycle_drugstore)
        TextView tv_displayrecycle_drugstore;
        @BindView(R.id.tv_displayrecycle_salesvolume)
        TextView tv_displayrecycle_salesvolume;
        @BindView(R.id.tv_displayrecycle_alesvolume)
        TextView tv_displayrecycle_alesvolume;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(CollectGoodsBean collectGoodsBean) {
            if (collectGoodsBean != null) {
                ImageLoader.loadImage(requestManager, iv_displayrecycle_shopping, "http://203.0.113.10:8888/EStore-app-boss/" + collectGoodsBean.getGoodImage());
                tv_displayrecycle_describe.setText(collectGoodsBean.getGoodsDescribe());
                // The price gets the ￥ sign as a prefix, so a price of 12.5 shows as ￥12.5.
                tv_displayrecycle_price.setText("￥" + collectGoodsBean.getGoodsPrice());
                // This second sales field in the row layout is hidden on every non-null bind.
                tv_displayrecycle_alesvolume.setVisibility(View.GONE);
            }


        }

        @OnClick(R.id.rel_displayrecycle_shopping_root)
        public void click(View v) {
            switch (v.getId()) {
                case R.id.rel_displayrecycle_shopping_root:
                    Intent intent = new Intent(mcontext, GoodsDetailsActivity.class);
                    // getLayoutPosition matches the list index because there is no header or
                    // footer row.
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID", collectgoodsbeanlist.get(getLayoutPosition()).getGoodsId());//将数据传到GoodsDetailsActivity中
                    mcontext.startActivity(intent);
                    break;

            }
        }
    }
}
