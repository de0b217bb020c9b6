/*
 * Shows each store in the shopping cart as a row whose nested RecyclerView lists that store's
 * goods. Each CartHolder builds its own goods adapter over a private list once, when it is
 * created; bindView then refills that list and pushes a freshly computed total to the activity.
 * Clicks change the CartBean objects in cartBeanList directly, call notifyDataSetChanged so every
 * row rebinds from the changed data, and report to the activity whether all stores are selected.
 * The list is held by reference, so changes the caller makes appear after a notify.
 */
package com.Symevia.newmall.adapter;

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
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.activity.MallShopCartActivity2;
import com.Symevia.newmall.bean.CartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车店铺列表的适配器
 */
public class ShopCartAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the computed total and the all-selected state, and is asked to reload cart data
     * when editing ends.
     */
    private MallShopCartActivity2 mActivity;

    /**
     * Read from the activity when each holder is created, then handed to that holder's goods
     * adapter.
     */
    private String myId;
    private double mTotalPrice;
    private List<CartBean> cartBeanList;

    /**
     * The raw List is stored unchecked as List<CartBean>; a list with any other element type fails
     * only when an element is read.
     */
    public ShopCartAdapter2(MallShopCartActivity2 activity, List list) {
        this.mActivity = activity;
        this.cartBeanList = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.shop_cart2_store_item, parent, false);
        CartHolder holder = new CartHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CartHolder) {
            CartHolder cartHolder = (CartHolder) holder;
            cartHolder.bindView(cartBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return cartBeanList.size();
    }


    /**
     * Sums the price of every goods item across all stores that is checked and whose status is the
     * string "1". For example, two such items priced "12.5" and "3" give 15.5. Prices are parsed
     * with Double.valueOf, so a null or non-numeric price throws.
     */
    public double totalPrice() {
        double price = 0l;
        for (int i = 0; i < cartBeanList.size(); i++) {
            for (int j = 0; j < cartBeanList.get(i).getShoplist().size(); j++) {
                if (cartBeanList.get(i).getShoplist().get(j).isCheck() && "1".equals(cartBeanList.get(i).getShoplist().get(j).getIsStatus())) {
                    price = price + Double.valueOf(cartBeanList.get(i).getShoplist().get(j).getGoodsPrice());
                }
            }
        }
        return price;
    }

    public class CartHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shop_cart2_store_item_recycler)
        RecyclerView shop_cart2_store_item_recycler;


        //店铺名字
        @BindView(R.id.mall_cart_store_item_name)
        TextView mall_cart_store_item_name;

        //选择图标
        @BindView(R.id.mall_cart_store_item_cb)
        CheckBox mall_cart_store_item_cb;

        @BindView(R.id.tv_shopcarstore_compile)
        TextView tv_shopcarstore_compile;//编辑

        @BindView(R.id.tv_shopcarstore_freight)
        TextView tv_shopcarstore_freight;//运费


        private ShopCartGoodsListAdapter shopCartGoodsListAdapter;
        private LinearLayoutManager linearLayoutManager;
        /**
         * Goods of the store currently bound to this row; the goods adapter is given this same
         * list at init.
         */
        private List<CartBean.GoodsBean> goodsBeanList;

        //主界面的 判断是否全选的bool
        private boolean isChecAll;

        public CartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Views must be bound before init, because init configures the nested RecyclerView
            // field.
            init();
        }

        /**
         * Runs once per holder, so recycled holders keep their goods adapter and only swap data in
         * bindView.
         */
        public void init() {
            myId = mActivity.getMyId();
            goodsBeanList = new ArrayList<>();
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            shopCartGoodsListAdapter = new ShopCartGoodsListAdapter(mActivity, goodsBeanList, this, myId);
            shop_cart2_store_item_recycler.setLayoutManager(linearLayoutManager);
            shop_cart2_store_item_recycler.setAdapter(shopCartGoodsListAdapter);

        }

        public void bindView(CartBean cartBean) {
            if (cartBean != null) {
                //判断编辑状态
                if (cartBean.isEdit()) {
                    // In edit mode the label offers to finish and the freight text is hidden; the
                    // else branch reverses both.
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
                // Cleared and refilled rather than reassigned, because the goods adapter keeps the
                // original list instance.
                goodsBeanList.clear();
                goodsBeanList.addAll(cartBean.getShoplist());
                shopCartGoodsListAdapter.notifyDataSetChanged();
                // The total covers all stores, not just this row, and is formatted to two
                // decimals, so 15.5 becomes "15.50"; it is recomputed on every row bind.
                mActivity.setTotalPrice(String.format("%.2f", totalPrice())); //保留小数点后2位


            }
        }


        /*如果子布局状态发生变化, 就刷新数据... 首先要更新数据 ...*/
        public void setMainCheck(boolean mainCheck) {
            isChecAll = mainCheck;
            // Whatever mainCheck is, the store at this row's position is marked unchecked; then
            // all rows rebind and the activity is told whether every store is still checked.
            cartBeanList.get(getLayoutPosition()).setCheck(false);
            notifyDataSetChanged();
            mActivity.setMainCheck(isAllcheck());
        }

        @OnClick({R.id.mall_cart_store_item_cb, R.id.tv_shopcarstore_compile})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mall_cart_store_item_cb://判断全选

                    // Toggles the store and copies the new state to every goods item in it, so
                    // checking a store checks all of its goods.
                    if (cartBeanList.get(getLayoutPosition()).isCheck()) {//说明当前是选中
                        cartBeanList.get(getLayoutPosition()).setCheck(false);
                        for (int i = 0; i < cartBeanList.get(getLayoutPosition()).getShoplist().size(); i++) {
                            cartBeanList.get(getLayoutPosition()).getShoplist().get(i).setCheck(false);
                        }
                    } else {//说明当前是没选中
                        cartBeanList.get(getLayoutPosition()).setCheck(true);
                        for (int i = 0; i < cartBeanList.get(getLayoutPosition()).getShoplist().size(); i++) {
                            cartBeanList.get(getLayoutPosition()).getShoplist().get(i).setCheck(true);
                        }
                    }
                    // Rebinds every row so the checkboxes and the total refresh, then updates the
                    // activity's select-all state.
                    notifyDataSetChanged();
                    mActivity.setMainCheck(isAllcheck());
                    break;
                case R.id.tv_shopcarstore_compile:
                    // Leaving edit mode asks the activity to reload the cart before the goods
                    // flags are cleared; entering it sets the edit flag on the store and on each
                    // of its goods.
                    if (cartBeanList.get(getLayoutPosition()).isEdit()) {
                        cartBeanList.get(getLayoutPosition()).setEdit(false);
                        mActivity.getCartData();//重新获取值

                        for (int i = 0; i < cartBeanList.get(getLayoutPosition()).getShoplist().size(); i++) {
                            cartBeanList.get(getLayoutPosition()).getShoplist().get(i).setEdit(false);
                        }
                    } else {
                        cartBeanList.get(getLayoutPosition()).setEdit(true);
                        for (int i = 0; i < cartBeanList.get(getLayoutPosition()).getShoplist().size(); i++) {
                            cartBeanList.get(getLayoutPosition()).getShoplist().get(i).setEdit(true);
                        }
                    }

                    mActivity.setMainCheck(false);
                    notifyDataSetChanged();
                    break;
            }
        }

        /**
         * Returns true only when the list is non-empty and every store is checked; a null or empty
         * list gives false. For example, stores that are checked, checked and unchecked return
         * false at the third.
         */
        public boolean isAllcheck() {//判断是否全部选中
            boolean isAll = false;
            if (cartBeanList != null && cartBeanList.size() > 0) {
                for (int i = 0; i < cartBeanList.size(); i++) {
                    if (!cartBeanList.get(i).isCheck()) {
                        return isAll;
                    }
                }
                isAll = true;
            }
            return isAll;

        }
    }
}
