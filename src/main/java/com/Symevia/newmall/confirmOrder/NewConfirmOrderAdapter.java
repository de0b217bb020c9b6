/*
 * Drives the order confirmation list as one address row, then one row per store, then one totals
 * row at the end. getItemCount adds the two fixed rows to the store count, and getItemViewType
 * picks the row kind from the position. onBindViewHolder sends each holder to its own bindView and
 * maps store rows back to storeList by position minus one. Each store row holds a nested
 * RecyclerView whose adapter shares a list that the row refills on every bind. All rows read the
 * bean and address list passed in at construction. Tapping the address row asks the hosting
 * activity to open the address picker.
 */
package com.Symevia.newmall.confirmOrder;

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
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.activity.SelectAddressActivity;
import com.Symevia.newmall.bean.NewAddressBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单适配器
 */

public class NewConfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Number of fixed rows besides stores (address and totals). getItemCount uses it as a count,
     * not as a view type, even though its value equals TYPE_ACCOUNT.
     */
    private static final int ITEM_TYPE=2;
    private static final int TYPE_ADDRESS=1;
    private static final int TYPE_ACCOUNT=2;
    /**
     * onCreateViewHolder has no case for this value; its default branch inflates a goods row for
     * it.
     */
    private static final int TYPE_GOODS=3;
    private RequestManager requestManager;
    private NewConfirmOrderActivity confirmOrderActivity;
    private NewConfirmListBean newConfirmListBean;
    private List<NewAddressBean> defaultAddressBeanList;


    public NewConfirmOrderAdapter(Activity activity, List<NewAddressBean> defaultAddressBeanList, NewConfirmListBean newConfirmListBean) {
        // The cast means this adapter works only inside NewConfirmOrderActivity; any other
        // activity throws ClassCastException here.
        confirmOrderActivity= (NewConfirmOrderActivity) activity;
        this.defaultAddressBeanList=defaultAddressBeanList;
        this.newConfirmListBean=newConfirmListBean;
        // Glide is bound to the application context, so its requests follow the app's lifetime
        // rather than this activity's. The same manager is shared with every nested goods adapter.
        requestManager= Glide.with(MyApplication.sContext);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType){
                case TYPE_ADDRESS:
                    // Inflating with the parent and attachToRoot false gives the row its layout
                    // params from the RecyclerView without adding it to the RecyclerView.
                    View addressView= LayoutInflater.from(MyApplication.sContext).inflate(R.layout.confirm_order_item_address,parent,false);
                    holder=new AddressHolder(addressView);
                    break;
                case TYPE_ACCOUNT:
                    View accountView= LayoutInflater.from(MyApplication.sContext).inflate(R.layout.confirm_order_item_account,parent,false);
                    holder=new AccountHolder(accountView);
                    break;
                default:
                    View goodsView= LayoutInflater.from(MyApplication.sContext).inflate(R.layout.confirm_order_item_goods,parent,false);
                    holder=new GoodsHolder(goodsView);
                    break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressHolder){
            AddressHolder addressHolder= (AddressHolder) holder;
            // With an empty address list bindView is skipped, and the row's text views keep
            // whatever they already show.
            if (defaultAddressBeanList.size()>0){
                addressHolder.bindView(defaultAddressBeanList.get(0));
            }

        }else if (holder instanceof AccountHolder){
            AccountHolder accountHolder= (AccountHolder) holder;
            accountHolder.bindView();
        }else if (holder instanceof GoodsHolder){
            GoodsHolder goodsHolder= (GoodsHolder) holder;
            // Store rows start at position 1, so position minus one indexes storeList; with three
            // stores, positions 1 to 3 read indexes 0 to 2.
            goodsHolder.bindView(newConfirmListBean.getStoreList().get(position-1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first. With an empty store list the count is 2 and position 1 is
        // the totals row; with three stores the count is 5 and only position 4 is totals.
        return position==0?TYPE_ADDRESS:position==getItemCount()-1?TYPE_ACCOUNT:TYPE_GOODS;
    }

    @Override
    public int getItemCount() {
        // Never below 2, because the address and totals rows are always present.
        return newConfirmListBean.getStoreList().size()+ITEM_TYPE;
    }

    class AccountHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.confirm_order_item_acount_all)
        TextView confirm_order_item_acount_all;
        @BindView(R.id.confirm_order_item_acount_freight)
        TextView confirm_order_item_acount_freight;
        @BindView(R.id.confirm_order_item_acount_reduce)
         TextView confirm_order_item_acount_reduce;
        public AccountHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindView() {
            // The totals come from the adapter's shared bean as it stands at bind time, each
            // prefixed with a currency sign.
            confirm_order_item_acount_all.setText("￥"+newConfirmListBean.getSumshopPrice());
            confirm_order_item_acount_freight.setText("￥"+newConfirmListBean.getSumfreight());
            confirm_order_item_acount_reduce.setText("￥"+newConfirmListBean.getRemission());
        }
    }

    class GoodsHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.confirm_order_item_goods_recycler)
        RecyclerView confirm_order_item_goods_recycler;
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
        @BindView(R.id.confirm_order_item_goods_store_icon)
        ImageView confirm_order_item_goods_store_icon;
        /**
         * This is the same list object the nested adapter reads, and bindView changes it in place
         * so the adapter sees new contents without being replaced.
         */
        private List<NewConfirmListBean.ShopListBean> goodsBeanList;
        private NewConfirmOrderGoodsAdapter confirmOrderGoodsAdapter;
        private LinearLayoutManager linearLayoutManager;
        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // init must follow ButterKnife.bind, because it uses the bound nested RecyclerView.
            init();
        }

        public void init() {
            goodsBeanList=new ArrayList<>();
            // The nested adapter is built once per holder, so a recycled holder reuses it for
            // whichever store it is bound to next.
            confirmOrderGoodsAdapter=new NewConfirmOrderGoodsAdapter(requestManager,goodsBeanList);
            linearLayoutManager=new LinearLayoutManager(MyApplication.sContext);
            confirm_order_item_goods_recycler.setAdapter(confirmOrderGoodsAdapter);
            confirm_order_item_goods_recycler.setLayoutManager(linearLayoutManager);
        }

        public void bindView(NewConfirmListBean.StoreListBean cartBean) {
            // Clearing before addAll keeps goods from the store last shown in this recycled row
            // from piling up.
            goodsBeanList.clear();
            goodsBeanList.addAll(cartBean.getShopList());
            confirm_order_item_goods_price.setText("￥"+cartBean.getStorePrice());
            confirm_order_item_goods_store_name.setText(cartBean.getStoreName());
            confirm_order_item_goods_freight.setText("￥"+cartBean.getFreight());
            confirm_order_item_goods_invoice.setText(cartBean.getBill());
            confirm_order_item_goods_express.setText(cartBean.getExpressWay());
            confirm_order_item_goods_pay.setText(cartBean.getPayWay());
            // The item count is wrapped in fixed text, so a sumNum of 3 renders as 共3件商品.
            confirm_order_item_goods_price_count.setText("共"+cartBean.getSumNum()+"件商品");
            // The store image path is appended to a fixed server base address to form the icon
            // URL.
            ImageLoader.loadImage(requestManager,confirm_order_item_goods_store_icon, "http://203.0.113.10:8888/shop-app/"+cartBean.getStoreImage());
            // This must come after the list is refilled, or the nested list redraws the old items.
            confirmOrderGoodsAdapter.notifyDataSetChanged();
        }
    }
    class AddressHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.confirm_order_item_address_name)
        TextView confirm_order_item_address_name;
        @BindView(R.id.confirm_order_item_address_phone)
        TextView confirm_order_item_address_phone;
        @BindView(R.id.confirm_order_item_address_address)
        TextView confirm_order_item_address_address;
        public AddressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindView(NewAddressBean defaultAddressBean) {
            // A null entry leaves the three text views unchanged.
            if (defaultAddressBean!=null){
                confirm_order_item_address_name.setText(defaultAddressBean.getReceiveUser());
                confirm_order_item_address_phone.setText(defaultAddressBean.getReceiveTel());
                confirm_order_item_address_address.setText(defaultAddressBean.getReceiveAddress());
            }

        }
        @OnClick(R.id.confirm_order_item_address_root)
        public void click(View v){
            if (v.getId()==R.id.confirm_order_item_address_root){
                 // 选择地址  （跳转到 选择地址页）
                confirmOrderActivity.startAct(SelectAddressActivity.class);
            }
        }
    }
}
