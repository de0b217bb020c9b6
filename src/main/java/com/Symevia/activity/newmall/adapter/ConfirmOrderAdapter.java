/*
 * Lays out the checkout screen as one RecyclerView: a delivery-address row first, one goods row
 * per store in the cart list, and an order-total row last. getItemViewType picks the row kind from
 * the position, and onCreateViewHolder inflates the matching layout. Each goods row filters its
 * store's checked items into a nested list, sums their prices and writes that sum back into the
 * CartBean. The total row then adds up those stored sums, so its figure depends on the goods rows
 * having been bound. Address taps are passed to the hosting ConfirmOrderActivity.
 */
package com.Symevia.activity.newmall.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.ConfirmOrderActivity;
import com.Symevia.activity.newmall.activity.SelectAddressActivity;
import com.Symevia.activity.newmall.bean.CartBean;
import com.Symevia.activity.newmall.bean.NewAddressBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 结算中心
 */

public class ConfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_ADDRESS = 1;
    private static final int TYPE_ACCOUNT = 2;
    private static final int TYPE_GOODS = 3;
    private static final int ITEM_TYPE = 2;
    private List<NewAddressBean> defaultAddressBeanList;
    private List<CartBean> cartBeanList;
    private ConfirmOrderActivity confirmOrderActivity;

    public ConfirmOrderAdapter(Activity activity, List<NewAddressBean> defaultAddressBeanList,
                               List<CartBean> cartBeanList) {
        // The activity must be a ConfirmOrderActivity, because address clicks call its startAct;
        // any other activity makes this cast throw.
        confirmOrderActivity = (ConfirmOrderActivity) activity;
        this.defaultAddressBeanList = defaultAddressBeanList;
        this.cartBeanList = cartBeanList;
    }

    @Override
    public int getItemCount() {
        // One address row, one row per cart entry and one total row: three stores give 5 rows, and
        // an empty list still gives 2.
        return cartBeanList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 stores, position 0 is the address, 4 is the total and 1 to 3 are goods; with an
        // empty list, position 1 is the total.
        if (position == 0) {
            //显示地址
            return TYPE_ADDRESS;
        } else if (position == getItemCount() - 1) {
            //显示总价
            return TYPE_ACCOUNT;
        } else {
            return TYPE_GOODS;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressHolder) {
            AddressHolder addressHolder = (AddressHolder) holder;
            // With no saved address, the address fields are not set.
            if (defaultAddressBeanList.size() > 0) {
                addressHolder.bindView(defaultAddressBeanList.get(0));
            }
        } else if (holder instanceof AccountHolder) {
            AccountHolder accountHolder = (AccountHolder) holder;
            accountHolder.bindView();
        } else if (holder instanceof GoodsHolder) {
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            // Goods rows start at position 1, so position 1 shows cart entry 0.
            goodsHolder.bindView(cartBeanList.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_ADDRESS:
                view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.confirm_order_item_address, parent, false);
                return new AddressHolder(view);
            case TYPE_ACCOUNT:
                view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.confirm_order_item_account, parent, false);
                return new AccountHolder(view);
            case TYPE_GOODS:
            // An unknown view type falls through to the goods layout.
            default:
                view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.confirm_order_item_goods, parent, false);
                return new GoodsHolder(view);

        }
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

        @OnClick({R.id.confirm_order_item_address_root})
        public void click(View v) {
            switch (v.getId()) {
                case R.id.confirm_order_item_address_root:
                    // Opening the address picker is delegated to the hosting activity.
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

        /**
         * Totals the allPrice text of every cart entry, which GoodsHolder.bindView writes.
         * Double.valueOf throws if any entry's value is null or not a number.
         */
        public void bindView() {
            double allPrice = 0;
            double price;
            for (int i = 0; i < cartBeanList.size(); i++) {
                price = Double.valueOf(cartBeanList.get(i).getAllPrice());
                allPrice += price;
            }
            // Two decimals, e.g. 15.5 and 3 give 18.50.
            String toPrice = String.format("%.2f", allPrice);
            confirm_order_item_acount_all.setText(toPrice);
        }
    }

    class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.confirm_order_item_goods_recycler)
        RecyclerView confirm_order_item_goods_recycler;
        @BindView(R.id.confirm_order_item_goods_price)
        TextView confirm_order_item_goods_price;
        @BindView(R.id.confirm_order_item_goods_store_name)
        TextView confirm_order_item_goods_store_name;

        private ConfirmOrderGoodsAdapter confirmOrderGoodsAdapter;
        private LinearLayoutManager linearLayoutManager;
        /**
         * The nested adapter is built over this list once, so the list is refilled in place rather
         * than replaced.
         */
        private List<CartBean.GoodsBean> goodsBeanList;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();
        }

        public void bindView(CartBean cartBean) {
            // A recycled holder still holds the previous store's items, so the list is emptied
            // first.
            goodsBeanList.clear();
            for (int i = 0; i < cartBean.getShoplist().size(); i++) {
                // Only items marked checked are shown and priced.
                if (cartBean.getShoplist().get(i).isCheck()) {
                    goodsBeanList.add(cartBean.getShoplist().get(i));
                }
            }
            double allPrice = 0;
            double price;
            // Adds each checked item's price once, e.g. 12.5 and 3 give 15.50. Double.valueOf
            // throws on a null or non-numeric price.
            for (int i = 0; i < goodsBeanList.size(); i++) {
                price = Double.valueOf(goodsBeanList.get(i).getGoodsPrice());
                allPrice += price;
            }
            // Locale.US keeps the decimal point a dot whatever the device locale.
            String toPrice = String.format(Locale.US, "%.2f", allPrice);
            // Stored on the bean so the total row can sum the per-store prices.
            cartBean.setAllPrice(toPrice);
            confirm_order_item_goods_price.setText(cartBean.getAllPrice());
            confirm_order_item_goods_store_name.setText(cartBean.getStoreName());
            // Redraws the nested list from the refilled goodsBeanList.
            confirmOrderGoodsAdapter.notifyDataSetChanged();
        }

        /**
         * Called from the constructor after ButterKnife.bind, since it needs the nested
         * RecyclerView already looked up.
         */
        public void init() {
            goodsBeanList = new ArrayList<>();
            confirmOrderGoodsAdapter = new ConfirmOrderGoodsAdapter(goodsBeanList);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            confirm_order_item_goods_recycler.setAdapter(confirmOrderGoodsAdapter);
            confirm_order_item_goods_recycler.setLayoutManager(linearLayoutManager);
        }
    }


}
