/*
 * Feeds the order confirmation list: one address row at the top, one row per store with its goods,
 * and one totals row at the bottom. The row kind comes from the position alone, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder picks the data by holder class. Each store
 * row owns a nested RecyclerView and goods adapter, created once per holder and refilled on every
 * bind. All holders share one Glide RequestManager and the activity passed in, which the address
 * row uses to open address selection.
 */
package com.Symevia.activity.newmall.confirmOrder;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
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
import com.Symevia.activity.newmall.activity.SelectAddressActivity;
import com.Symevia.activity.newmall.bean.NewAddressBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class NewConfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType. onCreateViewHolder treats any value other than
     * address or account as goods.
     */
    private static final int TYPE_ADDRESS = 1;
    private static final int TYPE_ACCOUNT = 2;
    private static final int TYPE_GOODS = 3;

    /**
     * Created once from the application context, so image loads follow the application's lifecycle
     * rather than the activity's. The same instance is handed to every nested goods adapter.
     */
    private RequestManager requestManager;

    /**
     * The address row plus the totals row. Every other row is a store.
     */
    private static final int FIXED_ROW_COUNT = 2;
    private NewConfirmOrderActivity confirmOrderActivity;
    private List<NewAddressBean> defaultAddressBeanList;
    private NewConfirmListBean newConfirmListBean;//商品


    /**
     * The activity must be a NewConfirmOrderActivity, or the cast throws ClassCastException. Both
     * data objects are held by reference, so changes to them show on the next bind.
     */
    public NewConfirmOrderAdapter(Activity activity, List<NewAddressBean> defaultAddressBeanList, NewConfirmListBean newConfirmListBean) {
        this.confirmOrderActivity = (NewConfirmOrderActivity) activity;
        this.defaultAddressBeanList = defaultAddressBeanList;
        this.newConfirmListBean = newConfirmListBean;
        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public int getItemCount() {
        // Example: three stores give 3 + 2 = 5 rows. With no stores the count is 2, so position 0
        // is the address row and position 1 the totals row.
        return newConfirmListBean.getStoreList().size() + FIXED_ROW_COUNT;
    }

    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return TYPE_ADDRESS;
        }
        // The last position is the totals row. For 5 rows that is position 4, which leaves
        // positions 1 to 3 as stores.
        if (position == getItemCount() - 1) {
            return TYPE_ACCOUNT;
        }
        return TYPE_GOODS;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Data is chosen by holder class rather than view type. This works because each type
        // always creates its matching holder class.
        if (holder instanceof AddressHolder) {
            AddressHolder addressHolder = (AddressHolder) holder;
            // Only the first address in the list is shown. With an empty list bindView is not
            // called, and the row keeps whatever text it already had.
            if (defaultAddressBeanList.size() > 0) {
                addressHolder.bindView(defaultAddressBeanList.get(0));
            }

        } else if (holder instanceof AccountHolder) {

            AccountHolder accountHolder = (AccountHolder) holder;
            accountHolder.bindView();

        } else if (holder instanceof GoodsHolder) {

            GoodsHolder goodsHolder = (GoodsHolder) holder;
            // Store rows start at position 1, so position minus one indexes the store list:
            // position 3 shows store index 2.
            goodsHolder.bindView(newConfirmListBean.getStoreList().get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ADDRESS:
                // Inflated against the parent but not attached, so the parent's layout params
                // apply while the RecyclerView adds the view itself.
                View addressView = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.confirm_order_item_address, parent, false);
                holder = new AddressHolder(addressView);
                break;
            case TYPE_ACCOUNT:
                View accountView = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.confirm_order_item_account, parent, false);
                holder = new AccountHolder(accountView);
                break;
            // The default branch covers TYPE_GOODS and any unknown type, so holder is never null
            // on return.
            default:
                View goodsView = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.confirm_order_item_goods, parent, false);
                holder = new GoodsHolder(goodsView);
                break;
        }


        return holder;
    }

    class AddressHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.confirm_order_item_address_name)
        TextView confirm_order_item_address_name;
        @BindView(R.id.confirm_order_item_address_phone)
        TextView confirm_order_item_address_phone;
        @BindView(R.id.confirm_order_item_address_address)
        TextView confirm_order_item_address_address;


        public AddressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bindView(NewAddressBean newAddressBean) {

            if (newAddressBean == null) {
                return;
            }
            confirm_order_item_address_name.setText(newAddressBean.getReceiveUser());
            confirm_order_item_address_phone.setText(newAddressBean.getReceiveTel());
            confirm_order_item_address_address.setText(newAddressBean.getReceiveAddress());
        }

        /**
         * A tap anywhere on the address root opens SelectAddressActivity through the activity's
         * startAct.
         */
        @OnClick(R.id.confirm_order_item_address_root)
        public void click(View view) {
            switch (view.getId()) {
                case R.id.confirm_order_item_address_root:
                    confirmOrderActivity.startAct(SelectAddressActivity.class);
                    break;
            }
        }
    }

    class AccountHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.confirm_order_item_acount_all)
        TextView confirm_order_item_acount_all;
        @BindView(R.id.confirm_order_item_acount_freight)
        TextView confirm_order_item_acount_freight;
        @BindView(R.id.confirm_order_item_acount_reduce)
        TextView confirm_order_item_acount_reduce;

        public AccountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView() {

            // Totals come from the whole order bean, not from any one store, and each is shown
            // after a currency sign.
            confirm_order_item_acount_all.setText("￥" + newConfirmListBean.getSumshopPrice());
            confirm_order_item_acount_freight.setText("￥" + newConfirmListBean.getSumfreight());
            confirm_order_item_acount_reduce.setText("￥" + newConfirmListBean.getRemission());
        }
    }


    class GoodsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.confirm_order_item_goods_recycler)
        RecyclerView confirm_order_item_goods_recycler;

        @BindView(R.id.confirm_order_item_goods_store_icon)
        ImageView confirm_order_item_goods_store_icon;
        @BindView(R.id.confirm_order_item_goods_price)
        TextView confirm_order_item_goods_price;
        @BindView(R.id.confirm_order_item_goods_store_name)
        TextView confirm_order_item_goods_store_name;
        @BindView(R.id.confirm_order_item_goods_freight)
        TextView confirm_order_item_goods_freight;
        @BindView(R.id.confirm_order_item_goods_invoice)
        TextView confirm_order_item_goods_invoice;
        @BindView(R.id.confirm_order_item_goods_express)
        TextView confirm_order_item_goods_express;
        @BindView(R.id.confirm_order_item_goods_pay)
        TextView confirm_order_item_goods_pay;
        @BindView(R.id.confirm_order_item_goods_price_count)
        TextView confirm_order_item_goods_price_count;
        /**
         * Created once in init and reused across binds. goodsBeanList is the same instance handed
         * to the goods adapter.
         */
        private NewConfirmOrderGoodsAdapter confirmOrderGoodsAdapter;
        private List<NewConfirmListBean.ShopListBean> goodsBeanList;
        private LinearLayoutManager linearLayoutManager;


        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // init must follow ButterKnife.bind because it uses the nested recycler that binding
            // fills in.
            init();
        }

        public void bindView(NewConfirmListBean.StoreListBean storeListBean) {

            // Cleared and refilled in place rather than replaced, so the list given to the goods
            // adapter is the one updated when a recycled holder shows another store.
            goodsBeanList.clear();
            goodsBeanList.addAll(storeListBean.getShopList());//加入数据
            confirm_order_item_goods_price.setText("￥" + storeListBean.getStorePrice());
            confirm_order_item_goods_store_name.setText(storeListBean.getStoreName());
            confirm_order_item_goods_freight.setText("￥" + storeListBean.getFreight());
            confirm_order_item_goods_invoice.setText(storeListBean.getBill());
            confirm_order_item_goods_express.setText(storeListBean.getExpressWay());
            confirm_order_item_goods_pay.setText(storeListBean.getPayWay());
            // Wraps the item count in a Chinese phrase stating the store's total number of items.
            confirm_order_item_goods_price_count.setText("共" + storeListBean.getSumNum() + "件商品");

            // The store image value is appended to a fixed server prefix to form the full image
            // address.
            ImageLoader.loadImage(requestManager, confirm_order_item_goods_store_icon,
                    "http://203.0.113.10:8888/EStore-app-boss/" + storeListBean.getStoreImage());

            // Runs after the list is refilled, so the nested goods rows redraw with this store's
            // items.
            confirmOrderGoodsAdapter.notifyDataSetChanged();

        }

        /**
         * Runs once per holder. It builds the goods list, its adapter and a vertical
         * LinearLayoutManager, then attaches them to the nested recycler.
         */
        public void init() {
            goodsBeanList = new ArrayList<>();
            confirmOrderGoodsAdapter = new NewConfirmOrderGoodsAdapter(requestManager, goodsBeanList);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            confirm_order_item_goods_recycler.setAdapter(confirmOrderGoodsAdapter);
            confirm_order_item_goods_recycler.setLayoutManager(linearLayoutManager);
        }
    }
}
