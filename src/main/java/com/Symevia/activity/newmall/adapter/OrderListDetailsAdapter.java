/*
 * Lays out an order detail screen as one list: an address and status row, one goods row per
 * OrderListDetailBean, then a totals row. getItemViewType picks the row kind from position alone,
 * onCreateViewHolder inflates one layout per kind, and onBindViewHolder sends each holder its
 * bean. The address and totals rows both read the first bean, while each goods row reads the bean
 * at position minus one. Each goods row owns a nested RecyclerView and OrderGoodssAdapter, which
 * are refilled from that bean's shop results on every bind.
 */
package com.Symevia.activity.newmall.adapter;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.OrderListDetailsActivity;
import com.Symevia.activity.newmall.bean.OrderListDetailBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class OrderListDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * These are the row kinds returned by getItemViewType. onCreateViewHolder matches goods rows
     * on ITEM_TYPE, which has the same value as TYPE_GOODS, and sends every other kind to the
     * totals layout.
     */
    private static final int TYPE_ADDRESS = 1;
    private static final int TYPE_GOODS = 2;
    private static final int TYPE_COUNT = 3;
    private RequestManager requestManager;
    private List<OrderListDetailBean> orderListDetailBeanList;
    private final OrderListDetailsActivity orderListDetailsActivity;
    private static final int ITEM_TYPE = 2;
    /**
     * activity must be an OrderListDetailsActivity, or the cast throws. The bean list is kept by
     * reference, so later changes appear after a notify, and it must not be null.
     */
    public OrderListDetailsAdapter(Activity activity, List<OrderListDetailBean> orderListDetailBeanList, List<OrderListDetailBean.ShopresultBean> shopresultBeanList) {
        this.orderListDetailsActivity = (OrderListDetailsActivity) activity;
        this.requestManager = Glide.with(MyApplication.sContext);
        this.orderListDetailBeanList = orderListDetailBeanList;
    }
    @Override
    public int getItemCount() {
        // The count is the number of beans plus the two fixed rows. For example, 3 beans give 5
        // rows at positions 0 to 4, and an empty list still gives 2 rows.
        return 2+orderListDetailBeanList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so with 2 rows position 0 is the address row and position 1
        // the totals row. With 5 rows: 0 is the address row, 1 to 3 are goods rows, and 4 is the
        // totals row.
        if (position == 0){
            return TYPE_ADDRESS;
        }
        else if (position == getItemCount() - 1){
            return TYPE_COUNT;
        }
        else {
            return TYPE_GOODS;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type. Every branch skips binding
        // when the list is empty and leaves the views unchanged. The address and totals rows both
        // take bean 0.
        if (holder instanceof AddressHolder){
            AddressHolder addressHolder = (AddressHolder) holder;
            if (orderListDetailBeanList.size()>0){
                addressHolder.bindView(orderListDetailBeanList.get(0));

            }
        } else if (holder instanceof CountHolder){
            CountHolder countHolder = (CountHolder) holder;
            if (orderListDetailBeanList.size()>0){
                countHolder.bindView(orderListDetailBeanList.get(0));

            }
        } else if (holder instanceof GoodsHolder){
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            if (orderListDetailBeanList.size()>0){
                // Each goods row binds the bean at its position, after the address row.
                goodsHolder.bindView(orderListDetailBeanList.get(position - 1));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets the address layout, 2 the goods layout, and any other value, TYPE_COUNT
        // included, the totals layout. Views are inflated from the application context without
        // attaching, so RecyclerView adds them itself.
        switch (viewType){
            case TYPE_ADDRESS:
                View addressView = LayoutInflater.from(MyApplication.sContext)
                        .inflate(R.layout.item_orderlistdetail_paynotice, parent, false);
                return new AddressHolder(addressView);
            case ITEM_TYPE:
                View goodsView = LayoutInflater.from(MyApplication.sContext)
                        .inflate(R.layout.item_orderlistdetail_noto, parent, false);
                return new GoodsHolder(goodsView);
            default:
                View countView = LayoutInflater.from(MyApplication.sContext)
                        .inflate(R.layout.item_order_paynotice, parent, false);
                return new CountHolder(countView);
        }
    }

    class AddressHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_confirm_order_item_address_name)
        TextView tv_confirm_order_item_address_name;
        @BindView(R.id.tv_confirm_order_item_address_phone)
        TextView tv_confirm_order_item_address_phone;
        @BindView(R.id.tv_confirm_order_item_address_address)
        TextView tv_confirm_order_item_address_address;
        @BindView(R.id.tv_orderliststates)
        TextView tv_orderliststates;
        @BindView(R.id.tv_orderumber)
        TextView tv_orderumber;
        @BindView(R.id.tv_orderlist_ordertishi)
        TextView tv_orderlist_ordertishi;

        public AddressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null bean returns before any view changes. The status is compared as a string, and "0"
         * to "4" each pick one fixed text. Any other value, null included, leaves
         * tv_orderliststates with its earlier text, which on a reused holder is the previous
         * order's.
         */
        public void bindView(OrderListDetailBean orderListDetailBean) {
            if (orderListDetailBean == null){
                return;
            }
            tv_confirm_order_item_address_name.setText(orderListDetailBean.getReceiveUser());
            tv_confirm_order_item_address_phone.setText(orderListDetailBean.getReceiveTel());
            tv_confirm_order_item_address_address.setText(orderListDetailBean.getAddressContent());
            tv_orderumber.setText(orderListDetailBean.getOrderId());
            tv_orderlist_ordertishi.setText(orderListDetailBean.getTime());
            if ("0".equals(orderListDetailBean.getOrderStatus())){
                tv_orderliststates.setText("等待您付款");
            }else if ("1".equals(orderListDetailBean.getOrderStatus())){
                tv_orderliststates.setText("等待发货");
            }else if ("2".equals(orderListDetailBean.getOrderStatus())){
                tv_orderliststates.setText("等待收货");
            }else if ("3".equals(orderListDetailBean.getOrderStatus())){
                tv_orderliststates.setText("等待评价");
            }else if ("4".equals(orderListDetailBean.getOrderStatus())){
                tv_orderliststates.setText("已完成");
            }
        }
    }
    /**
     * One store's block: its name, its image and a nested list of its goods.
     */
    class GoodsHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.confirm_order_item_goods_store_names)
        TextView confirm_order_item_goods_store_names;
        @BindView(R.id.rcy_confirm_order_item_goods_recycler)
        RecyclerView rcy_confirm_order_item_goods_recycler;
        @BindView(R.id.iv_orderdetail_image)
        ImageView iv_orderdetail_image;
        /**
         * These are built once per holder in init and reused across binds. OrderGoodssAdapter
         * holds this same list object, so bindView must change it in place; assigning a new list
         * would leave the nested adapter reading the old one.
         */
        private OrderGoodssAdapter orderGoodssAdapter;
        private LinearLayoutManager linearLayoutManager;
        private List<OrderListDetailBean.ShopresultBean> shopresultBeanList;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // init must follow ButterKnife.bind, since it uses the nested RecyclerView field that
            // bind fills.
            init();
        }

        /**
         * Returns early on null. Otherwise it refills the goods list, loads the store image from a
         * fixed base path plus getStoreImage, sets the store name and redraws the nested list.
         */
        public void bindView(OrderListDetailBean orderListDetailBean) {
            if (orderListDetailBean == null){
                return;
            }
            // Refills the list in place through the holder's field. getShopresult must not return
            // null, since addAll(null) throws.
            shopresultBeanList.clear();
            shopresultBeanList.addAll(orderListDetailBean.getShopresult());
            ImageLoader.loadImage(requestManager, this.iv_orderdetail_image, "http://203.0.113.10:8888/EStore-app-boss/"+orderListDetailBean.getStoreImage());
            confirm_order_item_goods_store_names.setText(orderListDetailBean.getStoreName());
            // The list changed behind the nested adapter, so without this call the rows keep
            // showing the previous store's goods.
            orderGoodssAdapter.notifyDataSetChanged();
        }

        public void init() {
            // Gives this holder its own shopresultBeanList. bindView refills this list, not the
            // one passed to the adapter's constructor.
            shopresultBeanList = new ArrayList<>();
            orderGoodssAdapter = new OrderGoodssAdapter(shopresultBeanList);
            // The default vertical orientation stacks each goods row under the one before it.
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            rcy_confirm_order_item_goods_recycler.setAdapter(orderGoodssAdapter);
            rcy_confirm_order_item_goods_recycler.setLayoutManager(linearLayoutManager);
        }
    }
    class CountHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_confirm_order_item_goods_pay)
        TextView tv_confirm_order_item_goods_pay;
        @BindView(R.id.tv_confirm_order_item_goods_invoice)
        TextView tv_confirm_order_item_goods_invoice;
        @BindView(R.id.tv_confirm_order_item_goods_freight)
        TextView tv_confirm_order_item_goods_freight;
        @BindView(R.id.tv_goodspaymulorder)
        TextView tv_goodspaymulorder;
        @BindView(R.id.tv_goodspaysendorder)
        TextView tv_goodspaysendorder;
        @BindView(R.id.tv_payallnumbers)
        TextView tv_payallnumbers;
        @BindView(R.id.tv_order_payorder)
        TextView tv_order_payorder;
        public CountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null bean returns early. Money fields are concatenated after a ￥ sign, and the
         * remission after "-￥", with no formatting or arithmetic. For example, a remission of 5
         * shows as "-￥5" and a freight of 10 as "￥10", while a payWay A with expressWay B shows as
         * "A+B".
         */
        public void bindView(OrderListDetailBean orderListDetailBean) {
            if (orderListDetailBean == null){
                return;
            }
            tv_confirm_order_item_goods_invoice.setText(orderListDetailBean.getBill());
            tv_confirm_order_item_goods_freight.setText("￥"+orderListDetailBean.getOrderPrice());
            tv_goodspaymulorder.setText("-￥"+orderListDetailBean.getRemission());
            tv_goodspaysendorder.setText("￥"+orderListDetailBean.getFreight());
            tv_payallnumbers.setText("￥"+orderListDetailBean.getPayPrice());
            tv_confirm_order_item_goods_pay.setText(orderListDetailBean.getPayWay()+"+"+orderListDetailBean.getExpressWay());
            tv_order_payorder.setText(orderListDetailBean.getOrderTime());
        }
    }
}
