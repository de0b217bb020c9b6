/*
 * Lays out an order confirmation list: position 0 shows the delivery address, one row per CartBean
 * (store) follows, and the last position shows the order total. Each goods row filters its cart to
 * checked items and shows them in a nested ConfirmOrderGoodsAdapter. It also writes their summed
 * price back into the CartBean as allPrice. The account row then adds up those allPrice strings,
 * so its total reflects whatever each CartBean held when that row was bound.
 */
package com.Symevia.newmall.adapter;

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
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.activity.ConfirmOrderActivity;
import com.Symevia.newmall.activity.SelectAddressActivity;
import com.Symevia.newmall.bean.CartBean;
import com.Symevia.newmall.bean.NewAddressBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE = 2;
    private static final int TYPE_ADDRESS = 1;
    private static final int TYPE_ACCOUNT = 2;
    private static final int TYPE_GOODS = 3;
    private List<NewAddressBean> defaultAddressBeanList;
    private List<CartBean> cartBeanList;
    private ConfirmOrderActivity confirmOrderActivity;

    /**
     * The cast throws ClassCastException unless the activity is a ConfirmOrderActivity. Both lists
     * are stored by reference, so later changes by the caller show up on the next bind.
     */
    public ConfirmOrderAdapter(Activity activity, List<NewAddressBean> defaultAddressBeanList, List<CartBean> list) {
        this.confirmOrderActivity = (ConfirmOrderActivity) activity;
        this.defaultAddressBeanList = defaultAddressBeanList;
        this.cartBeanList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than address or account gets the goods layout, including TYPE_GOODS
        // itself.
        switch (viewType) {
            case TYPE_ADDRESS:
                // Passing parent with attachToRoot false lets the layout's params be resolved
                // without adding the view; the RecyclerView attaches it later.
                View viewAddress = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.confirm_order_item_address, parent, false);
                holder = new AddressHolder(viewAddress);
                break;
            case TYPE_ACCOUNT:
                View viewAccount = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.confirm_order_item_account, parent, false);
                holder = new AccountHolder(viewAccount);
                break;
            default:
                View viewInfo = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.confirm_order_item_goods, parent, false);
                holder = new GoodsHolder(viewInfo);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressHolder) {
            AddressHolder addressHolder = (AddressHolder) holder;
            // Only the first address is shown. With an empty list the row's views keep their
            // layout defaults.
            if (defaultAddressBeanList.size() > 0) {
                addressHolder.bindView(defaultAddressBeanList.get(0));
            }
        } else if (holder instanceof AccountHolder) {
            AccountHolder accountHolder = (AccountHolder) holder;
            accountHolder.bindView();
        } else if (holder instanceof GoodsHolder) {
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            // Subtracting 1 skips the address row: position 1 maps to cartBeanList index 0. The
            // last position is the account row and never reaches this branch.
            goodsHolder.bindView(cartBeanList.get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With two carts, getItemCount is 4: position 0 is the address, positions 1 and 2 are
        // goods, and position 3 is the account. With no carts, the count is 2 and position 1 is
        // the account row.
        return position == 0 ? TYPE_ADDRESS : position == getItemCount() - 1 ? TYPE_ACCOUNT : TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        // The two extra rows are the address header and the account footer.
        return cartBeanList.size() + 2;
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

        public void bindView(NewAddressBean defaultAddressBean) {
            if(defaultAddressBean!=null){
                confirm_order_item_address_name.setText(defaultAddressBean.getReceiveUser());
                confirm_order_item_address_phone.setText(defaultAddressBean.getReceiveTel());
                confirm_order_item_address_address.setText(defaultAddressBean.getReceiveAddress());
            }
        }

        /**
         * Only the root view is registered for clicks, so the switch has a single case. A tap
         * opens address selection through the activity.
         */
        @OnClick(R.id.confirm_order_item_address_root)
        public void click(View v) {
            switch (v.getId()){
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

        /**
         * Adds up each cart's allPrice string as written by GoodsHolder.bindView, then shows it to
         * two decimals. For example, "12.50" plus "3.00" gives "15.50". The freight and reduce
         * views are not set here.
         */
        public void bindView() {
            double price = 0;
            for (int i = 0; i < cartBeanList.size(); i++) {
                price += Double.valueOf(cartBeanList.get(i).getAllPrice());
            }
            String sPrice = String.format("%.2f", price);
            confirm_order_item_acount_all.setText(sPrice);
        }
    }

    class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.confirm_order_item_goods_recycler)
        RecyclerView confirm_order_item_goods_recycler;
        @BindView(R.id.confirm_order_item_goods_price)
        TextView confirm_order_item_goods_price;
        @BindView(R.id.confirm_order_item_goods_store_name)
        TextView confirm_order_item_goods_store_name;
        /**
         * Each GoodsHolder owns one nested adapter and one list. The nested adapter keeps this
         * exact list object, so bindView refills it in place rather than replacing it.
         */
        private ConfirmOrderGoodsAdapter confirmOrderGoodsAdapter;
        private List<CartBean.GoodsBean> goodsBeanList;
        private LinearLayoutManager linearLayoutManager;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();
        }

        /**
         * Must run after ButterKnife.bind, because it uses the bound RecyclerView field.
         */
        public void init() {
            goodsBeanList = new ArrayList<>();
            confirmOrderGoodsAdapter = new ConfirmOrderGoodsAdapter(goodsBeanList);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            confirm_order_item_goods_recycler.setAdapter(confirmOrderGoodsAdapter);
            confirm_order_item_goods_recycler.setLayoutManager(linearLayoutManager);
        }

        public void bindView(CartBean cartBean) {
            double allPrice = 0;
            // Clearing first keeps a recycled holder from showing the previous store's goods.
            goodsBeanList.clear();
            for (int i = 0; i < cartBean.getShoplist().size(); i++) {
                // Only goods marked as checked appear on the confirmation screen or count toward
                // the price.
                if (cartBean.getShoplist().get(i).isCheck()) {
                    goodsBeanList.add(cartBean.getShoplist().get(i));
                }
            }
            for (int j = 0; j < goodsBeanList.size(); j++) {
                // Adds each checked item's getGoodsPrice once. For example, prices "10" and "5.5"
                // give 15.5, stored as "15.50".
                allPrice += Double.valueOf(goodsBeanList.get(j).getGoodsPrice());
            }
            // Locale.US forces a dot as the decimal mark, so AccountHolder's Double.valueOf can
            // parse the value back. This call also changes the shared CartBean in cartBeanList.
            cartBean.setAllPrice(String.format(Locale.US, "%.2f", allPrice));
            confirm_order_item_goods_price.setText(cartBean.getAllPrice());
            confirm_order_item_goods_store_name.setText(cartBean.getStoreName());
            // The nested adapter reads the same refilled list, so notifying it redraws the checked
            // goods.
            confirmOrderGoodsAdapter.notifyDataSetChanged();
        }
    }
}
