/*
 * Builds the order details screen as one RecyclerView list: an address and status row, then one
 * row per OrderListDetailBean showing a store and a nested list of its goods, then a totals row.
 * getItemCount and getItemViewType derive the row kind from the position, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder fills the address and totals rows from
 * the first bean and each store row from its own bean. Every store row keeps its own goods list
 * and OrderGoodssAdapter, which are refilled in place on each bind.
 */
package com.Symevia.newmall.adapter;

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

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.activity.OrderListDetailsActivity;
import com.Symevia.newmall.bean.OrderListDetailBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class OrderListDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OrderListDetailsActivity orderListDetailsActivity;
    private List<OrderListDetailBean> orderListDetailBeanList;
    private List<OrderListDetailBean.ShopresultBean> shopresultBeanList;

    /**
     * The totals row type; the default branch of onCreateViewHolder also builds a totals row for
     * any unknown type.
     */
    private static final int TYPE_COUNT = 3;
    private static final int TYPE_ADDRESS = 1;
    private static final int TYPE_GOODS = 2;
    /**
     * Same value as TYPE_GOODS, so the middle rows that getItemViewType tags with ITEM_TYPE reach
     * the TYPE_GOODS case and get a GoodsHolder.
     */
    private static final int ITEM_TYPE = 2;

    /**
     * Glide request manager on the application context, reached by every GoodsHolder through the
     * enclosing adapter.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    /**
     * The activity must be an OrderListDetailsActivity or the cast throws ClassCastException. The
     * shopresultBeanList argument is kept here; each GoodsHolder uses its own list.
     */
    public OrderListDetailsAdapter(Activity activity, List<OrderListDetailBean> orderListDetailBeanList, List<OrderListDetailBean.ShopresultBean> shopresultBeanList) {
        this.orderListDetailsActivity = (OrderListDetailsActivity) activity;
        this.orderListDetailBeanList = orderListDetailBeanList;
        this.shopresultBeanList = shopresultBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // The row kind picks both the layout and the holder class; onBindViewHolder later tells
        // them apart by instanceof, not by view type.
        switch (viewType) {
            case TYPE_ADDRESS:

                // Rows inflate with the application context and the parent's layout parameters,
                // but passing false for attach leaves adding the view to RecyclerView.
                view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_orderlistdetail_paynotice, parent, false);
                holder = new AddressHolder(view);
                break;
            case TYPE_GOODS:

                view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_orderlistdetail_noto, parent, false);
                holder = new GoodsHolder(view);
                break;
            case TYPE_COUNT:
            default:

                view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_order_paynotice, parent, false);
                holder = new CountHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Address and totals rows bind element 0; a goods row binds the bean at its position. On
        // an empty list nothing is bound, so a recycled holder keeps what it last showed.
        if (holder instanceof AddressHolder) {
            AddressHolder addressHolder = (AddressHolder) holder;
            if (orderListDetailBeanList.size() > 0)
                addressHolder.bindView(orderListDetailBeanList.get(0));

        } else if (holder instanceof CountHolder) {
            CountHolder accountHolder = (CountHolder) holder;
            if (orderListDetailBeanList.size() > 0)
                accountHolder.bindView(orderListDetailBeanList.get(0));

        } else if (holder instanceof GoodsHolder) {
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            // Row 0 is the address row, so a store row at position p shows bean p - 1; with three
            // beans, positions 1 to 3 show beans 0 to 2.
            if (orderListDetailBeanList.size() > 0)
                goodsHolder.bindView(orderListDetailBeanList.get(position - 1));

        }

    }

    // First row is the address, last row the totals, everything between the goods
    @Override
    public int getItemViewType(int position) {
        // With two beans the count is 4: position 0 gives TYPE_ADDRESS, 3 gives TYPE_COUNT, and 1
        // and 2 give ITEM_TYPE. With no beans the count is 2, so position 1 is already the totals
        // row.
        return position == 0 ? TYPE_ADDRESS : position == getItemCount() - 1 ? TYPE_COUNT : ITEM_TYPE;
    }


    @Override
    public int getItemCount() {
        // Two rows beyond the beans, for the address and the totals, so the list always has at
        // least two rows.
        return orderListDetailBeanList.size() + 2;

    }


    /**
     * Shows one store's part of the order with a nested list of its goods laid out by a
     * LinearLayoutManager.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.confirm_order_item_goods_store_names)
        TextView confirm_order_item_goods_store_names;

        @BindView(R.id.iv_orderdetail_image)
        ImageView iv_orderdetail_image;

        @BindView(R.id.rcy_confirm_order_item_goods_recycler)
        RecyclerView rcy_confirm_order_item_goods_recycler;
        private OrderGoodssAdapter orderGoodssAdapter;
        private LinearLayoutManager linearLayoutManager;
        /**
         * The same list object is held by orderGoodssAdapter, so it is refilled in place and never
         * replaced; a new list would leave the nested adapter showing the old one.
         */
        private List<OrderListDetailBean.ShopresultBean> shopresultBeanList;


        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // init must run after ButterKnife.bind, because it uses the nested RecyclerView field
            // that the binding fills.
            init();
        }

        public void init() {

            shopresultBeanList = new ArrayList<>();
            orderGoodssAdapter = new OrderGoodssAdapter(shopresultBeanList);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);

            rcy_confirm_order_item_goods_recycler.setAdapter(orderGoodssAdapter);
            rcy_confirm_order_item_goods_recycler.setLayoutManager(linearLayoutManager);
        }

        /**
         * A null bean changes nothing, so the row keeps what it last showed.
         */
        public void bindView(OrderListDetailBean orderListDetailBean) {
            if (orderListDetailBean != null) {
                // Clearing first stops a recycled holder from keeping the previous store's goods.
                // getShopresult must return a non-null collection, since ArrayList.addAll throws
                // on null.
                shopresultBeanList.clear();
                shopresultBeanList.addAll(orderListDetailBean.getShopresult());

                // The store image URL is the same fixed server prefix used for goods pictures,
                // followed by the bean's image path.
                ImageLoader.loadImage(requestManager, iv_orderdetail_image, "http://203.0.113.10:8888/EStore-app-boss/" + orderListDetailBean.getStoreImage());
                confirm_order_item_goods_store_names.setText(orderListDetailBean.getStoreName());

                // Tells the nested adapter its shared list changed; without this it keeps drawing
                // the old goods.
                orderGoodssAdapter.notifyDataSetChanged();
            }

        }
    }


    class CountHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_confirm_order_item_goods_pay)
        TextView tv_confirm_order_item_goods_pay;
        @BindView(R.id.tv_confirm_order_item_goods_invoice)
        TextView tv_confirm_order_item_goods_invoice;
        @BindView(R.id.tv_confirm_order_item_goods_freight)
        TextView tv_confirm_order_item_goods_freight;
        @BindView(R.id.tv_order_payorder)
        TextView tv_order_payorder;
        @BindView(R.id.tv_payallnumbers)

        TextView tv_payallnumbers;
        @BindView(R.id.tv_goodspaymulorder)
        TextView tv_goodspaymulorder;
        @BindView(R.id.tv_goodspaysendorder)
        TextView tv_goodspaysendorder;


        public CountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Amounts get a ￥ prefix and the remission a -￥ prefix, so 5 shows as -￥5; the pay line
         * joins the payment way and the express way with a plus sign.
         */
        public void bindView(OrderListDetailBean orderListDetailBean) {
            if (orderListDetailBean != null) {

                tv_confirm_order_item_goods_invoice.setText(orderListDetailBean.getBill());
                tv_confirm_order_item_goods_freight.setText("￥" + orderListDetailBean.getOrderPrice());
                tv_goodspaymulorder.setText("-￥" + orderListDetailBean.getRemission());
                tv_goodspaysendorder.setText("￥" + orderListDetailBean.getFreight());
                tv_payallnumbers.setText("￥" + orderListDetailBean.getPayPrice());
                tv_confirm_order_item_goods_pay.setText((orderListDetailBean.getPayWay() + "+" + orderListDetailBean.getExpressWay()));
                tv_order_payorder.setText(orderListDetailBean.getOrderTime());

            }
        }
    }

    class AddressHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_confirm_order_item_address_name)
        TextView tv_confirm_order_item_address_name;

        @BindView(R.id.tv_confirm_order_item_address_address)
        TextView tv_confirm_order_item_address_address;

        @BindView(R.id.tv_orderumber)
        TextView tv_orderumber;

        @BindView(R.id.tv_orderlist_ordertishi)
        TextView tv_orderlist_ordertishi;

        @BindView(R.id.tv_confirm_order_item_address_phone)
        TextView tv_confirm_order_item_address_phone;

        @BindView(R.id.tv_orderliststates)
        TextView tv_orderliststates;

        public AddressHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bindView(OrderListDetailBean orderListDetailBean) {
            if (orderListDetailBean != null) {

                tv_confirm_order_item_address_name.setText(orderListDetailBean.getReceiveUser());
                tv_confirm_order_item_address_phone.setText(orderListDetailBean.getReceiveTel());
                tv_confirm_order_item_address_address.setText(orderListDetailBean.getAddressContent());
                tv_orderumber.setText(orderListDetailBean.getOrderId());
                tv_orderlist_ordertishi.setText(orderListDetailBean.getTime());

                // Status codes "0" to "4" each map to a fixed label. Any other code, null
                // included, sets nothing, so a recycled row keeps its earlier status text.
                if ("0".equals(orderListDetailBean.getOrderStatus())) {
                    tv_orderliststates.setText("等待您付款");
                } else if ("1".equals(orderListDetailBean.getOrderStatus())) {
                    tv_orderliststates.setText("等待发货");
                } else if ("2".equals(orderListDetailBean.getOrderStatus())) {
                    tv_orderliststates.setText("等待收货");
                } else if ("3".equals(orderListDetailBean.getOrderStatus())) {
                    tv_orderliststates.setText("等待评价");

                } else if ("4".equals(orderListDetailBean.getOrderStatus())) {
                    tv_orderliststates.setText("已完成");
                }

            }
        }
    }

}
