/*
 * Shows collected goods in a RecyclerView, one row per CollectGoodsBean, and opens the goods
 * detail screen for a tapped row. onCreateViewHolder inflates the row and MyHolder binds its views
 * through Butter Knife. onBindViewHolder then fills the image, description and price from the bean
 * at that position. The caller's list is held as is, so the caller must notify the adapter after
 * changing it.
 */
package com.Symevia.activity.newmall.adapter;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.GoodsDetailsActivity;
import com.Symevia.activity.newmall.bean.CollectGoodsBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class CollectGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    private List<CollectGoodsBean> collectgoodsbeanlist;
    private RequestManager requestManager;

    public CollectGoodsAdapter(Context mcontext, List<CollectGoodsBean> collectgoodsbeanlist) {
        this.mcontext = mcontext;
        this.collectgoodsbeanlist = collectgoodsbeanlist;
        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list; a null list throws here.
        return collectgoodsbeanlist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(collectgoodsbeanlist.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, because RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_displayrecycle_shoppingserach, parent, false);
        return new MyHolder(view);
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
            if (collectGoodsBean == null) {
                return;
            }
            // The image path is appended to a fixed server base address. The card background shows
            // while the image loads, and the error drawable shows if the load fails.
            Glide.with(mcontext).load("http://203.0.113.10:8888/EStore-app-boss/"+collectGoodsBean.getGoodImage()).placeholder(R.drawable.bg_card).error(R.drawable.erro).into(iv_displayrecycle_shopping);
            tv_displayrecycle_describe.setText(collectGoodsBean.getGoodsDescribe());
            // The price shows as the yuan sign followed by the bean's price, e.g. 9.9 becomes
            // ￥9.9.
            tv_displayrecycle_price.setText("￥" + collectGoodsBean.getGoodsPrice());
            // The second sales-volume view is always hidden; the drugstore and other sales-volume
            // views keep whatever the layout sets.
            tv_displayrecycle_alesvolume.setVisibility(View.GONE);

        }

        //将子条目的商品ID传到商品详情
        @OnClick({R.id.rel_displayrecycle_shopping_root})
        public void click(View v) {
            switch (v.getId()) {
                case R.id.rel_displayrecycle_shopping_root:

                    // The adapter position picks the bean from the current data, even before the next layout pass.
                    int pos = getAdapterPosition();
                    // NO_POSITION means the row is being removed or a data change is pending, so
                    // the tap is ignored rather than indexing the list with -1.
                    if (pos == RecyclerView.NO_POSITION) {
                        break;
                    }
                    Intent intent = new Intent(mcontext, GoodsDetailsActivity.class);
                    // The detail screen receives only the goods id, under this extra key.
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID", collectgoodsbeanlist.get(pos).getGoodsId());
                    mcontext.startActivity(intent);
                    break;
            }
        }
    }
}
