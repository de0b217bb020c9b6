/*
 * Shows one cart row per store. Each row holds a nested list of that store's goods, driven by
 * ShopCartGoodsListAdapter, and the adapter keeps the store and goods check and edit flags in the
 * shared CartBean list in step with the activity. Each non-null bind copies the store's goods into
 * the holder's own list, refreshes the nested adapter and pushes the recomputed cart total to the
 * activity. Tapping the store checkbox gives the store and all its goods the same check flag.
 * Tapping the edit label flips edit mode for the store and its goods. Both click paths refresh the
 * whole adapter and update the activity's select-all checkbox.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.MallShopCartActivity2;
import com.Symevia.activity.newmall.bean.CartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺 item
 */
public class ShopCartAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor stores the caller's list without copying it, so flag changes made here and
     * changes made by the caller act on the same objects.
     */
    private List<CartBean> cartBeanList;
    private MallShopCartActivity2 mActivity;
    private double mTotalPrice;
    /**
     * Each holder's init sets this from the activity and passes it to its nested goods adapter, so
     * every holder overwrites the same adapter-wide field.
     */
    private String myId;

    /**
     * It is a non-static inner class so it can read the adapter's cartBeanList, mActivity and myId
     * and call the adapter's notifyDataSetChanged.
     */
    public class CartHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_cart2_store_item_recycler)
        RecyclerView shop_cart2_store_item_recycler;
        @BindView(R.id.mall_cart_store_item_cb)
        CheckBox mall_cart_store_item_cb;
        @BindView(R.id.mall_cart_store_item_name)
        TextView mall_cart_store_item_name;
        @BindView(R.id.tv_shopcarstore_freight)
        TextView tv_shopcarstore_freight;
        @BindView(R.id.tv_shopcarstore_compile)
        TextView tv_shopcarstore_compile;



        private LinearLayoutManager linearLayoutManager;
        private ShopCartGoodsListAdapter shopCartGoodsListAdapter;
        /**
         * This is the one list object handed to the nested adapter in init. bindView refills it in
         * place, so the nested adapter keeps reading the same list across rebinds.
         */
        private List<CartBean.GoodsBean> goodsBeanList;
        private  boolean  isChecAll;


        public CartHolder(View view) {
            super(view);
            // Binding has to finish before init, because init configures the RecyclerView field
            // that ButterKnife.bind fills.
            ButterKnife.bind(this, view);
            init();
        }

        public void bindView(CartBean cartBean) {
            if (cartBean == null) {
                return;
            }

            // In edit mode the label offers to finish and the freight text is hidden. Otherwise
            // the label offers to edit and the freight text is shown.
            if (cartBean.isEdit()) {
                tv_shopcarstore_compile.setText("完成");
                tv_shopcarstore_compile.setTextColor(ContextCompat.getColor(mActivity, R.color.tv_light_blue));
                tv_shopcarstore_freight.setVisibility(View.GONE);
            } else {
                tv_shopcarstore_compile.setText("编辑");
                tv_shopcarstore_compile.setTextColor(ContextCompat.getColor(mActivity, R.color.tv_default_color));
                tv_shopcarstore_freight.setVisibility(View.VISIBLE);
            }

            mall_cart_store_item_name.setText(cartBean.getStoreName());
            mall_cart_store_item_cb.setChecked(cartBean.isCheck());

            // Clearing before addAll stops a recycled holder from keeping the goods of the store
            // it showed earlier.
            goodsBeanList.clear();
            goodsBeanList.addAll(cartBean.getShoplist());
            shopCartGoodsListAdapter.notifyDataSetChanged();

            // totalPrice sums over every store, not only this one, so each bound row sends the
            // same cart-wide figure. For example, two checked goods with status "1" priced 12.5
            // and 3 are sent as "15.50".
            mActivity.setTotalPrice(String.format("%.2f", totalPrice()));

        }

        public void init() {
            // mActivity is the adapter's field, and the adapter constructor always runs before
            // onCreateViewHolder creates any holder, so it is set by the time this runs.
            myId = mActivity.getMyId();
            goodsBeanList = new ArrayList<>();
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            shopCartGoodsListAdapter = new ShopCartGoodsListAdapter(mActivity, goodsBeanList, this, myId);
            shop_cart2_store_item_recycler.setLayoutManager(linearLayoutManager);
            shop_cart2_store_item_recycler.setAdapter(shopCartGoodsListAdapter);
        }


        //判断所有的商品是否都是选中状态
        public  boolean isAllcheck(){
            // Returns true only when the list is non-null, non-empty and every store is checked.
            // For stores [checked, unchecked] the loop returns false at index 1. Goods flags are
            // not consulted.
            if (cartBeanList!=null){
                if (cartBeanList.size()>0){
                    for (int i = 0; i <cartBeanList.size() ; i++) {
                        if (!cartBeanList.get(i).isCheck()){
                            return false;
                        }
                    }
                }else {
                    return false;
                }
            }else {
                return false;
            }
            return  true;
        }


        @OnClick({R.id.mall_cart_store_item_cb, R.id.tv_shopcarstore_compile})
        public void onClick(View v) {
            // getLayoutPosition is read again on every access, so all the lookups below act on the
            // store this holder currently shows.
            switch (v.getId()) {
                //店铺这部分的选定
                case R.id.mall_cart_store_item_cb:
                    // Flips the store flag and copies the new value onto each of its goods, so
                    // after this tap the store and its goods carry the same flag.
                    if (cartBeanList.get(getLayoutPosition()).isCheck()) {
                        cartBeanList.get(getLayoutPosition()).setCheck(false);
                        for (int i = 0; i < cartBeanList.get(getLayoutPosition()).getShoplist().size(); i++) {
                            cartBeanList.get(getLayoutPosition()).getShoplist().get(i).setCheck(false);
                        }
                    } else {
                        cartBeanList.get(getLayoutPosition()).setCheck(true);
                        for (int i = 0; i < cartBeanList.get(getLayoutPosition()).getShoplist().size(); i++) {
                            cartBeanList.get(getLayoutPosition()).getShoplist().get(i).setCheck(true);
                        }
                    }
                    //当点击一个店铺的时候调用下面的方法  刷新并判断店铺的选择 和所有商品的总价
                    notifyDataSetChanged();

                    // The select-all state comes from the store flags only, so it becomes true
                    // once every store is checked.
                    mActivity.setMainCheck(isAllcheck());
                    break;

                //店铺这部分的编辑
                case R.id.tv_shopcarstore_compile:
                    // Leaving edit mode also calls the activity's getCartData before the goods
                    // edit flags are cleared. Entering edit mode only sets the flags.
                    if (cartBeanList.get(getLayoutPosition()).isEdit()) {
                        cartBeanList.get(getLayoutPosition()).setEdit(false);
                        mActivity.getCartData();
                        for (int i = 0; i < cartBeanList.get(getLayoutPosition()).getShoplist().size(); i++) {
                            cartBeanList.get(getLayoutPosition()).getShoplist().get(i).setEdit(false);
                        }

                    } else {
                        cartBeanList.get(getLayoutPosition()).setEdit(true);
                        for (int i = 0; i < cartBeanList.get(getLayoutPosition()).getShoplist().size(); i++) {
                            cartBeanList.get(getLayoutPosition()).getShoplist().get(i).setEdit(true);
                        }
                    }

                    //点击后应该把所有的商品全部改为不选定
                    mActivity.setMainCheck(false);
                    // Only the activity's select-all box was cleared above. The check flags in
                    // cartBeanList stay as they were, so the refresh redraws rows with their
                    // current check state.
                    notifyDataSetChanged();
                    break;
            }
        }

        /**
         * 这个接口是接收店铺总体选择后  通过子item设置 商品的情况
         * @param isAll
         */
        public void setMainCheck(boolean isAll){
            // Clears this holder's store check whatever isAll is, then refreshes every row.
            // Because one store is now unchecked, isAllcheck reports false to the activity.
            isChecAll=isAll;
            cartBeanList.get(getLayoutPosition()).setCheck(false);
            notifyDataSetChanged();

            //子项选中的时候调用主项目设置
            mActivity.setMainCheck(isAllcheck());
        }


    }

    /**
     * The list is raw-typed, and bindView and totalPrice read its items as CartBean.
     */
    public ShopCartAdapter2(MallShopCartActivity2 activity, List list) {
        this.mActivity = activity;
        this.cartBeanList = list;
    }

    @Override
    public int getItemCount() {
        return cartBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns a CartHolder, so this check always passes.
        if (holder instanceof CartHolder) {
            ((CartHolder) holder).bindView(cartBeanList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params that fit the parent
        // without adding it. RecyclerView attaches the view itself.
        View v = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.shop_cart2_store_item, parent, false);
        return new CartHolder(v);
    }

    //底部总价的计算
    public double totalPrice() {
        // Walks every store and each of its goods. A price is added only when the item is checked
        // and its status string equals "1", and it is converted with Double.valueOf. An empty list
        // returns 0.0.
        double totalPrice = 0.00;
        for (int i = 0; i < cartBeanList.size(); i++) {
            for (int j = 0; j <  cartBeanList.get(i).getShoplist().size(); j++) {
                if (cartBeanList.get(i).getShoplist().get(j).isCheck()) {
                    if ("1".equals(cartBeanList.get(i).getShoplist().get(j).getIsStatus())) {
                        totalPrice += Double.valueOf(cartBeanList.get(i).getShoplist().get(j).getGoodsPrice());
                    }
                }
            }
        }
        return totalPrice;
    }
}
