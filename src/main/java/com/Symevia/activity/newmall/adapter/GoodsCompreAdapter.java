/*
 * Shows a list of goods, one row per bean, with the sales count, name, price and first image. Each
 * holder looks its views up once, and bindView fills them from the bean at its position. Tapping a
 * row opens the goods details screen with that row's goods id. All rows load images through one
 * shared Glide request manager.
 */
package com.Symevia.activity.newmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.GoodsDetailsActivity;
import com.Symevia.activity.newmall.bean.SelfAllGoodsBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class GoodsCompreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once with the adapter and shared by every row; because it is built on the
     * application context, its requests follow the application's lifetime, not an activity's.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    private Context mContext;
    private List<SelfAllGoodsBean> selfAllGoodsBeanList;

    public GoodsCompreAdapter(Context context, List<SelfAllGoodsBean> selfAllGoodsBeanList) {
        this.mContext = context;
        this.selfAllGoodsBeanList=selfAllGoodsBeanList;
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, with no header or footer rows.
        return selfAllGoodsBeanList.size();    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row uses the one holder type, so this cast always succeeds.
        GoodsCompreHolder goodsCompreHolder = (GoodsCompreHolder) holder;
        goodsCompreHolder.bindView(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_compre, parent, false);
        return new GoodsCompreHolder(view);
    }

    private class GoodsCompreHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView describe;
        private final TextView num;
        private final TextView price;
        private final LinearLayout root;

        public GoodsCompreHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder rather than on each bind; the casts assume the
            // item_goods_compre layout uses these widget types.
            root = (LinearLayout) itemView.findViewById(R.id.root_item);
            num = (TextView) itemView.findViewById(R.id.tv_num);
            describe = (TextView) itemView.findViewById(R.id.tv_describe);
            price = (TextView) itemView.findViewById(R.id.price_tv);
            image = (ImageView) itemView.findViewById(R.id.image);

        }

        public void bindView(int position) {
            SelfAllGoodsBean selfAllGoodsBean = selfAllGoodsBeanList.get(position);

            String goodsId = selfAllGoodsBean.getGoodsId();
            int salesNum = selfAllGoodsBean.getSalesNum();
            // The empty-string prefix turns the count into text; passing a bare int to setText
            // would be read as a string resource id.
            num.setText("" +salesNum );
            describe.setText(selfAllGoodsBean.getGoodsName());
            Double goodsPrice = selfAllGoodsBean.getGoodsPrice();
            // Double concatenation prints the Java form of the price, for example 12.5 as "12.5"
            // and 30 as "30.0", and a null price as "null".
            price.setText("" + goodsPrice);

            // The bean's image path is appended to a fixed server base URL and loaded through the
            // shared request manager.
            ImageLoader.loadImage(requestManager, image, "http://203.0.113.10:8888/EStore-app-boss/" + selfAllGoodsBean.getImageUrl());//商品的首页图片

            // A new listener is set on every bind so that it captures this row's goodsId. The
            // details screen receives that id under the MAINMALLRECYCLE_GOODS_ID extra.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goodsDetails = new Intent(mContext, GoodsDetailsActivity.class);

                    goodsDetails.putExtra("MAINMALLRECYCLE_GOODS_ID", goodsId);
                    mContext.startActivity(goodsDetails);
                }
            });

        }
    }
}
