/*
 * Shows cart goods in a RecyclerView and lets the user tick, resize, delete or open each item, or
 * pick a spec and quantity in a bottom dialog. Each row is a CommodityHolder; its clicks read the
 * item at the holder's layout position in goodsBeanList, which is the list passed in, changed in
 * place. Each server call builds a parameter map, turns it into a string with AlipayCore, appends
 * a GetSign signature of that same string and queues a Volley request. On success, edits update
 * the beans and call notifyDataSetChanged, and deletes ask MallShopCartActivity2 to reload the
 * cart.
 */
package com.Symevia.newmall.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.activity.GoodsDetailsActivity;
import com.Symevia.newmall.activity.MallShopCartActivity2;
import com.Symevia.newmall.bean.ActGoodsDetailsNatureBean;
import com.Symevia.newmall.bean.AddGoodsBean;
import com.Symevia.newmall.bean.CartBean;
import com.Symevia.newmall.bean.ResultBean;
import com.Symevia.newmall.widget.CustomDialog;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.ImageLoader;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车商品列表
 */

public class ShopCartGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the context for colors, dialogs and the detail Intent, and is asked to reload the
     * cart after a delete.
     */
    private MallShopCartActivity2 mActivity;
    private List<CartBean.GoodsBean> goodsBeanList;
    /**
     * Row holder of the outer cart adapter. Its setMainCheck is called with each item's new
     * checked state.
     */
    private ShopCartAdapter2.CartHolder mCartHolder;
    /**
     * One Gson instance parses the replies for every holder and dialog this adapter creates.
     */
    private Gson mGson = new Gson();
    /**
     * Shared by deleteGoods and MyDialog.showData; each clears it before filling. Both turn it
     * into a string before queueing, so later reuse does not alter a request already queued.
     */
    private Map<String, String> baseMap;
    /**
     * Sent as userId. MyDialog.addGoods shows a login toast and sends nothing when it is empty.
     */
    private String myId;
    /**
     * Set by an attr_2 click just before a MyDialog is built, and read by that dialog when it
     * fetches specs and when it adds to the cart. A later attr_2 click replaces it for any dialog
     * still open.
     */
    private String goods_id;
    /**
     * Holds the parsed reply of the last delete request.
     */
    private ResultBean resultBean;

    /**
     * Glide requests made with the application context follow the application lifecycle, so image
     * loads are not paused or cleared with the activity.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    /**
     * The raw List is stored without copying, so the caller and this adapter see the same items.
     * Elements are cast to CartBean.GoodsBean when read, so any other element type throws
     * ClassCastException at bind or click time.
     */
    public ShopCartGoodsListAdapter(MallShopCartActivity2 context, List goodsBeanList, ShopCartAdapter2.CartHolder cartHolder, String id) {
        mActivity = context;
        this.goodsBeanList = goodsBeanList;
        mCartHolder = cartHolder;
        myId = id;
        baseMap = new HashMap<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context, so row views take the application theme.
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.shop_cart_commodity_item, parent, false);
        return new ShopCartGoodsListAdapter.CommodityHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only CommodityHolder, so this check always passes here.
        if (holder instanceof ShopCartGoodsListAdapter.CommodityHolder) {
            ShopCartGoodsListAdapter.CommodityHolder commodityHolder = (ShopCartGoodsListAdapter.CommodityHolder) holder;
            commodityHolder.bindItem(goodsBeanList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return goodsBeanList.size();
    }

    /**
     * One cart row. ButterKnife fills the annotated fields through CommodityHolder_ViewBinding.
     * Clicks look up the current item by getLayoutPosition when they fire, not the position given
     * to bindItem.
     */
    class CommodityHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mall_cart_commodity_item_cb)
        CheckBox mall_cart_commodity_item_cb;
        @BindView(R.id.mall_cart_commodity_item_pic)
        ImageView mall_cart_commodity_item_pic;
        @BindView(R.id.mall_cart_commodity_item_name)
        TextView mall_cart_commodity_item_name;
        @BindView(R.id.mall_cart_commodity_item_attr_1)
        TextView mall_cart_commodity_item_attr_1;
        @BindView(R.id.mall_cart_commodity_item_attr_2)
        TextView mall_cart_commodity_item_attr_2;
        @BindView(R.id.mall_cart_commodity_item_price)
        TextView mall_cart_commodity_item_price;
        @BindView(R.id.mall_cart_commodity_item_account)
        TextView mall_cart_commodity_item_account;
        @BindView(R.id.mall_cart_commodity_item_count)
        TextView mall_cart_commodity_item_count;

        @BindView(R.id.mall_cart_commodity_item_count_mul)
        ImageView mall_cart_commodity_item_count_mul;
        @BindView(R.id.mall_cart_commodity_item_count_add)
        ImageView mall_cart_commodity_item_count_add;
        @BindView(R.id.tv_shopcartcommodity_delete)
        TextView tv_shopcartcommodity_delete;
        @BindView(R.id.rl_shopcarcommodity_rl1)
        RelativeLayout rl_shopcarcommodity_rl1;
        @BindView(R.id.rl_shopcarcommodity_rl2)
        RelativeLayout rl_shopcarcommodity_rl2;


        /**
         * Copied from the item's goodsNum on every bind. It guards the minus button, gives the
         * value sent on decrement, and moves by one when a change succeeds.
         */
        private int mGoodsCount;
        /**
         * One map per holder, reused for every quantity request. All six keys are overwritten on
         * each call, so no value is left over from the previous request.
         */
        private Map<String, String> modifyGoodsMap;
        private AddGoodsBean addGoodsBean;

        /**
         * init runs after ButterKnife.bind, so the map exists before the first click can call
         * addGoods.
         */
        public CommodityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();
        }

        public void init() {
            modifyGoodsMap = new HashMap<>();
        }


        /**
         * Redraws every changing view from the bean because holders are recycled. The position
         * argument is not used for lookups; clicks use getLayoutPosition instead.
         */
        public void bindItem(CartBean.GoodsBean goodsBean, int position) {
            mall_cart_commodity_item_name.setText(goodsBean.getGoodsName());
            mall_cart_commodity_item_attr_1.setText(goodsBean.getParameterContent());
            // Both attribute lines show parameterContent. Only attr_2 has a click listener, which
            // opens the spec dialog.
            mall_cart_commodity_item_attr_2.setText(goodsBean.getParameterContent());
            mall_cart_commodity_item_cb.setChecked(goodsBean.isCheck());
            mall_cart_commodity_item_price.setText("￥" + goodsBean.getGoodsPrice());
            mall_cart_commodity_item_count.setText(goodsBean.getGoodsNum());

            // Status "1" shows the count in dark text with the checkbox visible. Status "0" or "2"
            // shows red out-of-stock or delisted text and hides the checkbox with INVISIBLE, which
            // keeps its space. Any other status leaves these views as the recycled holder last set
            // them.
            if ("1".equals(goodsBean.getIsStatus())) {
                mall_cart_commodity_item_account.setTextColor(ContextCompat.getColor(mActivity, R.color.tv_light_black));
                mall_cart_commodity_item_account.setText("×　" + goodsBean.getGoodsNum());
                mall_cart_commodity_item_cb.setVisibility(View.VISIBLE);
            } else if ("0".equals(goodsBean.getIsStatus())) {
                mall_cart_commodity_item_account.setTextColor(ContextCompat.getColor(mActivity, R.color.tv_light_red));
                mall_cart_commodity_item_account.setText("暂时无货");
                mall_cart_commodity_item_cb.setVisibility(View.INVISIBLE);
            } else if ("2".equals(goodsBean.getIsStatus())) {
                mall_cart_commodity_item_account.setTextColor(ContextCompat.getColor(mActivity, R.color.tv_light_red));
                mall_cart_commodity_item_account.setText("商品已下架");
                mall_cart_commodity_item_cb.setVisibility(View.INVISIBLE);
            }
            // 商品图片
            ImageLoader.loadImage(requestManager, mall_cart_commodity_item_pic, "http://203.0.113.10:8888/EStore-app-boss/" + goodsBean.getImageUrl());
            // Integer.valueOf throws NumberFormatException on non-numeric goodsNum, and nothing
            // here catches it. So goodsNum must be decimal integer text, for example "3".
            mGoodsCount = Integer.valueOf(goodsBean.getGoodsNum());
            // Exactly one of the two layouts is shown, chosen by the bean's edit flag.
            if (goodsBean.isEdit()) {
                rl_shopcarcommodity_rl1.setVisibility(View.GONE);
                rl_shopcarcommodity_rl2.setVisibility(View.VISIBLE);
            } else {
                rl_shopcarcommodity_rl1.setVisibility(View.VISIBLE);
                rl_shopcarcommodity_rl2.setVisibility(View.GONE);
            }
        }

        /**
         * Each branch reads the current item again through getLayoutPosition at the moment of the
         * click.
         */
        @OnClick({R.id.mall_cart_commodity_item_cb, R.id.tv_shopcartcommodity_delete, R.id.mall_cart_commodity_item_attr_2, R.id.mall_cart_commodity_item_count_mul, R.id.mall_cart_commodity_item_count_add, R.id.mall_cart_commodity_item_pic})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mall_cart_commodity_item_cb:
                    // Flips the item's check flag and gives the outer holder the new value: an
                    // unchecked item becomes checked and setMainCheck(true) is called.
                    if (goodsBeanList.get(getLayoutPosition()).isCheck()) {
                        goodsBeanList.get(getLayoutPosition()).setCheck(false);
                        mCartHolder.setMainCheck(false);
                    } else {
                        goodsBeanList.get(getLayoutPosition()).setCheck(true);
                        mCartHolder.setMainCheck(true);
                    }
                    // Rebinds every row so each checkbox is redrawn from its bean.
                    ShopCartGoodsListAdapter.this.notifyDataSetChanged();
                    break;
                case R.id.mall_cart_commodity_item_pic:
                    Intent intent = new Intent(mActivity, GoodsDetailsActivity.class);
                    // The detail screen gets the item's goods id under this extra key.
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID", goodsBeanList.get(getLayoutPosition()).getGoodsId());
                    mActivity.startActivity(intent);
                    break;
                case R.id.mall_cart_commodity_item_count_mul:
                    // Out-of-stock and delisted items only show a toast. Any other status reaches
                    // the request.
                    if ("0".equals(goodsBeanList.get(getLayoutPosition()).getIsStatus())) {
                        XToastUtils.showShort("暂时无货");
                    } else if ("2".equals(goodsBeanList.get(getLayoutPosition()).getIsStatus())) {
                        XToastUtils.showShort("商品已下架");
                    } else {
                        // With a count of 1 or less the user gets a toast and no request is sent.
                        // With a count of 3 the request sends type "0" and number "2".
                        if (mGoodsCount <= 1) {
                            XToastUtils.showShort("不能再减少了");
                            break;
                        }
                        addGoods("0", String.valueOf(mGoodsCount - 1));
                    }
                    break;
                case R.id.mall_cart_commodity_item_count_add:
                    if ("0".equals(goodsBeanList.get(getLayoutPosition()).getIsStatus())) {
                        XToastUtils.showShort("暂时无货");
                    } else if ("2".equals(goodsBeanList.get(getLayoutPosition()).getIsStatus())) {
                        XToastUtils.showShort("商品已下架");
                    } else {
                        // An increase always sends type "1" with number "1", whatever the current
                        // count.
                        addGoods("1", "1");
                    }
                    break;
                case R.id.mall_cart_commodity_item_attr_2:
                    if ("0".equals(goodsBeanList.get(getLayoutPosition()).getIsStatus())) {
                            XToastUtils.showShort("暂时无货");
                    } else if ("2".equals(goodsBeanList.get(getLayoutPosition()).getIsStatus())) {
                        XToastUtils.showShort("商品已下架");
                    } else {
                        // Stored before the dialog is built because the dialog reads this adapter
                        // field when it fetches and when it submits.
                        goods_id = goodsBeanList.get(getLayoutPosition()).getGoodsId();
                        // A new dialog is built on each tap; showData shows it and then fetches
                        // the specs.
                        new MyDialog(mActivity, R.style.dialog_addcar_style).showData();
                    }
                    break;
                case R.id.tv_shopcartcommodity_delete:
                    // Deletion happens only after the user confirms in the dialog.
                    dialog();
                    break;
            }
        }

        /**
         * type "0" means decrease and any other value counts as increase when the reply is
         * applied. Local state changes only after a "succeed" reply.
         */
        public void addGoods(String type, String num) {
            final CartBean.GoodsBean goodsBean = goodsBeanList.get(getLayoutPosition());
            modifyGoodsMap.put("number", num);
            modifyGoodsMap.put("sid", "123");
            modifyGoodsMap.put("goodsId", goodsBeanList.get(getLayoutPosition()).getGoodsId());
            modifyGoodsMap.put("specialId", goodsBeanList.get(getLayoutPosition()).getSpecialId());
            modifyGoodsMap.put("userId", myId);
            modifyGoodsMap.put("type", type);
            // The same string str is put into the URL and passed to GetSign, so the signature
            // covers exactly the parameters that are sent.
            String str = AlipayCore.createLinkString(AlipayCore.paraFilter(modifyGoodsMap));
            String addGoodsUrl = AppConfig.USER_RECVIVE_UPDATESHOPCART + str + "&sign=" + GetSign.get(str);
            HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST, addGoodsUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("数据为：" + response);
                            try {
                                // A null parse result does nothing. A reply without a result field
                                // throws inside the try and is only printed, with no toast.
                                addGoodsBean = mGson.fromJson(response, AddGoodsBean.class);
                                if (addGoodsBean != null) {
                                    if (addGoodsBean.getResult().equals("succeed")) {
                                        if ("0".equals(type)) {
                                            // Example: count 3 and a successful decrease make
                                            // mGoodsCount 2 and the bean's goodsNum "2".
                                            mGoodsCount--;
                                        } else {
                                            mGoodsCount++;
                                        }
                                        // The item is taken when the request is sent, so the
                                        // count goes to that item even if the holder was rebound.
                                        goodsBean.setGoodsNum("" + (Integer.valueOf(goodsBean.getGoodsNum()) + ("0".equals(type) ? -1 : 1)));
                                        // The rebind reads goodsNum back into mGoodsCount and the
                                        // count text for every row.
                                        notifyDataSetChanged();
                                    } else {
                                        XToastUtils.showShort("修改失败");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network errors only show a message; the item and count stay as they were.
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            });
            hbBolly.addToRequestQueue(sq);
        }

        /**
         * 删除商品
         */
        public void deleteGoods() {
            // Cleared first because MyDialog.showData also fills this shared map.
            baseMap.clear();
            baseMap.put("sid", "123");
            baseMap.put("shopCartId", goodsBeanList.get(getLayoutPosition()).getShopCartId());
            String str = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
            String url = AppConfig.USER_RECVIVE_SDELSHOPCART + str + "&sign=" + GetSign.get(str);
            HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("数据为：" + response);
                            try {
                                resultBean = mGson.fromJson(response, ResultBean.class);
                                if ("succeed".equals(resultBean.getResult())) {
                                    // This adapter removes nothing itself on a successful delete;
                                    // it calls getCartData on the activity instead.
                                    mActivity.getCartData();
                                } else {
                                    XToastUtils.showShort("删除失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            });
            hbBolly.addToRequestQueue(sq);
        }

        /**
         * Builds a confirm dialog; only the positive button calls deleteGoods.
         */
        private void dialog() {
            CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
            builder.setMessage("确认要从购物车中删除该商品吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog is dismissed before the request is queued. deleteGoods reads the
                    // layout position at that moment.
                    dialog.dismiss();
                    deleteGoods();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * A bottom sheet for choosing a spec and quantity, then adding them to the cart. As an inner
     * class it uses the adapter's mActivity, baseMap, goods_id, myId, mGson and requestManager.
     * AddShopcarChageAdapter calls onChage back through the listener interface to update price,
     * stock text and picture.
     */
    public class MyDialog extends Dialog implements AddShopcarChageAdapter.OnChageDataListener {

        @BindView(R.id.iv_addshopcar_picture)
        ImageView iv_addshopcar_picture;
        @BindView(R.id.tv_addshopcar_price)
        TextView tv_addshopcar_price;
        @BindView(R.id.tv_addshopcar_info)
        TextView tv_addshopcar_info;
        @BindView(R.id.tv_addshopcar_kucun_num)
        TextView tv_addshopcar_kucun_num;
        @BindView(R.id.rel_addshopcar)
        RecyclerView rel_addshopcar;
        @BindView(R.id.tv_actgoodsdetails_number)
        TextView tv_actgoodsdetails_number;
        @BindView(R.id.iv_actgoodsdetails_add)
        ImageView iv_actgoodsdetails_add;
        @BindView(R.id.iv_actgoodsdetails_mul)
        ImageView iv_actgoodsdetails_mul;

        /**
         * Given resultlistBeanList and this dialog as its listener when the dialog is built.
         */
        private AddShopcarChageAdapter actGoodsDetailsNatureAddShopcarAdapter;
        private LinearLayoutManager linearLayoutManager3;
        /**
         * The same list instance the spec adapter holds. showData refills it in place, so the
         * adapter sees new data after notifyDataSetChanged.
         */
        private List<ActGoodsDetailsNatureBean.ResultlistBean> resultlistBeanList;
        private ActGoodsDetailsNatureBean actGoodsDetailsNatureBean;
        private AddGoodsBean addGoodsBean;
        /**
         * Index of the first checked spec, set by isAllGoodsAttributeChecked and read by addGoods.
         */
        private int myPosition;
        private Map<String, String> addGoodsMap;
        /**
         * Quantity to add. It starts at 1 and the minus button never takes it below 1.
         */
        private int count = 1;

        public static final int TYPE_ADD = 1;
        public static final int TYPE_BUY = 2;
        private int type;

        /**
         * Theme id 0 makes Dialog use the context's default dialog theme.
         */
        public MyDialog(Context context) {
            this(context, 0);
        }

        /**
         * setContentView has to come before ButterKnife.bind(this), because binding looks the
         * views up in the dialog's window.
         */
        public MyDialog(Context context, int themeResId) {
            super(context, themeResId);
            setContentView(R.layout.addshopcar);
            ButterKnife.bind(this);

            Window windowDialog = getWindow();
            // Removing the decor padding lets the width below reach both screen edges.
            windowDialog.getDecorView().setPadding(0, 0, 0, 0);
            windowDialog.setWindowAnimations(R.style.AnimBottom1);
            WindowManager.LayoutParams lp = windowDialog.getAttributes();
            DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Example: a screen 1920 pixels high gives a dialog 1344 pixels high, pinned to the
            // bottom.
            lp.height = (int) (dm.heightPixels * 0.7);
            lp.gravity = Gravity.BOTTOM;
            windowDialog.setAttributes(lp);

            resultlistBeanList = new ArrayList<>();
            addGoodsMap = new HashMap<>();


            // The spec list starts empty; the spec adapter shows items only after showData's reply
            // fills it.
            actGoodsDetailsNatureAddShopcarAdapter = new AddShopcarChageAdapter(resultlistBeanList, this);


            linearLayoutManager3 = new LinearLayoutManager(MyApplication.sContext, LinearLayoutManager.VERTICAL, false);
            rel_addshopcar.setAdapter(actGoodsDetailsNatureAddShopcarAdapter);
            rel_addshopcar.setLayoutManager(linearLayoutManager3);
            actGoodsDetailsNatureAddShopcarAdapter.notifyDataSetChanged();
            setCanceledOnTouchOutside(true);//点击外部区域可关闭对话框
        }

        /**
         * The dialog is shown before the GET is queued, so it opens with an empty spec list until
         * the reply arrives.
         */
        public void showData() {
            show();
            baseMap.clear();
            baseMap.put("sid", "123");
            baseMap.put("GoodsId", goods_id);

            String str = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
            String vpImgUrl = AppConfig.USER_RECVIVE_GETSHOPPARAMETER + str + "&sign=" + GetSign.get(str);
            HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
            // The only GET in this adapter; the cart changes use POST.
            StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.GET, vpImgUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    ELogUtil.elog_error("数据为：" + response);
                    try {
                        actGoodsDetailsNatureBean = mGson.fromJson(response, ActGoodsDetailsNatureBean.class);

                        // Clearing and refilling keeps the list instance the spec adapter holds. A
                        // reply that fails to parse is printed and leaves the list as it was.
                        if (resultlistBeanList != null) {
                            resultlistBeanList.clear();
                        }
                        resultlistBeanList.addAll(actGoodsDetailsNatureBean.getResultlist());
                        if (actGoodsDetailsNatureAddShopcarAdapter != null) {
                            actGoodsDetailsNatureAddShopcarAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            });
            hbBolly.addToRequestQueue(sq);
        }

        /**
         * Requires a non-empty myId and goods_id, otherwise it shows a toast and sends nothing. It
         * also relies on isAllGoodsAttributeChecked having just set myPosition; dialogClick
         * enforces that order.
         */
        public void addGoods() {
            if (StringUtils.isEmpty(myId)) {
                XToastUtils.showShort("请先登录");
            } else if (StringUtils.isEmpty(goods_id)) {
                XToastUtils.showShort("加入购物车失败");
            } else {
                addGoodsMap.put("sid", "123");
                addGoodsMap.put("goodsId", goods_id);
                addGoodsMap.put("userId", myId);
                addGoodsMap.put("specialId", resultlistBeanList.get(myPosition).getSpecialId());
                // Uses the same endpoint and type "1" as a row increase, but sends the chosen
                // count. Example: count 3 sends number "3".
                addGoodsMap.put("number", String.valueOf(count));
                addGoodsMap.put("type", "1");
                String str = AlipayCore.createLinkString(AlipayCore.paraFilter(addGoodsMap));
                String addGoodsUrl = AppConfig.USER_RECVIVE_UPDATESHOPCART + str + "&sign=" + GetSign.get(str);
                HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
                StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST, addGoodsUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                ELogUtil.elog_error("数据为：" + response);
                                try {
                                    addGoodsBean = mGson.fromJson(response, AddGoodsBean.class);
                                    if (addGoodsBean != null) {
                                        if (addGoodsBean.getResult().equals("succeed")) {
                                            XToastUtils.showShort("已加入购物车");
                                            // The dialog closes only on success, so after a
                                            // failure it stays open for another try. Nothing here
                                            // refreshes the cart list.
                                            dismiss();
                                        } else {
                                            XToastUtils.showShort("加入失败");
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                });
                hbBolly.addToRequestQueue(sq);
            }
        }


        @Override
        public void onChage(String myPrice, String myNum, String pic) {
            tv_addshopcar_price.setText("￥" + myPrice);
            tv_addshopcar_kucun_num.setText(myNum);
            ImageLoader.loadImage(requestManager, iv_addshopcar_picture, "http://203.0.113.10:8888/EStore-app-boss/" + pic);
        }

        /**
         * Returns true as soon as any spec is checked and stores that index in myPosition; for
         * specs [off, on, on] it sets myPosition 1. With none checked, or none loaded yet, it
         * toasts, returns false and leaves myPosition unchanged.
         */
        public boolean isAllGoodsAttributeChecked() {
            boolean isOk = false;
            for (int i = 0; i < resultlistBeanList.size(); i++) {
                if (resultlistBeanList.get(i).isChecked()) {
                    isOk = true;
                    myPosition = i;
                    break;
                }
            }
            if (!isOk) {
                XToastUtils.showShort("请选择规格");
            }
            return isOk;
        }

        @OnClick({R.id.img_ccarcancel, R.id.btn_addcarsure, R.id.iv_actgoodsdetails_add, R.id.iv_actgoodsdetails_mul})
        public void dialogClick(View v) {
            // Every dialog button comes here; the branch is chosen by view id.
            switch (v.getId()) {
                case R.id.img_ccarcancel:
                    this.dismiss();
                    break;
                case R.id.iv_actgoodsdetails_mul:
                    // At 1 the minus button only shows a toast. Otherwise count drops by one and
                    // the number text is updated.
                    if (count <= 1) {
                        XToastUtils.showShort("不能再减少了哦");
                        break;
                    }
                    count--;
                    tv_actgoodsdetails_number.setText(String.valueOf(count));
                    break;
                case R.id.iv_actgoodsdetails_add:
                    // There is no upper limit here; each tap adds one to count and redraws the
                    // number.
                    count++;
                    tv_actgoodsdetails_number.setText(String.valueOf(count));
                    break;
                case R.id.btn_addcarsure:
                    // A request is sent only after a checked spec has been found and recorded in
                    // myPosition.
                    if (isAllGoodsAttributeChecked()) {
                        addGoods();
                    }
                    break;
            }
        }

    }
}
