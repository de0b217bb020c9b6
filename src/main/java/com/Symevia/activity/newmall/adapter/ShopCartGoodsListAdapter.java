/*
 * Shows the goods of one shopping-cart group as RecyclerView rows and lets the user check, resize,
 * re-spec, open or delete each one through the server. Rows read and change the beans in the list
 * given to the constructor. That list is stored, not copied, so check and count changes made here
 * are also seen by the caller. Quantity changes patch the bean and redraw, while deletes and
 * dialog additions ask the activity to reload the whole cart with getCartData. Choosing a new spec
 * goes through MyDialog, which reads goods_id from the adapter, so a row must set that field
 * before building the dialog; baseMap is likewise shared between row deletes and the dialog's spec
 * query.
 */
package com.Symevia.activity.newmall.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.activity.GoodsDetailsActivity;
import com.Symevia.activity.newmall.activity.MallShopCartActivity2;
import com.Symevia.activity.newmall.bean.ActGoodsDetailsNatureBean;
import com.Symevia.activity.newmall.bean.AddGoodsBean;
import com.Symevia.activity.newmall.bean.CartBean;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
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

public class ShopCartGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One parser, reused for every server response from the rows and from the dialog.
     */
    private Gson mGson;
    private MallShopCartActivity2 mActivity;
    /**
     * A Glide request manager from the application context, so image loads are not tied to the
     * activity's lifecycle. It is shared by row pictures and the dialog's picture.
     */
    private RequestManager requestManager;
    /**
     * The parent group row. It receives the new value of every row checkbox toggle through
     * setMainCheck.
     */
    private ShopCartAdapter2.CartHolder mCartHolder;
    /**
     * Holds only the most recent delete response.
     */
    private ResultBean resultBean;
    /**
     * Request parameters shared by deleteGoods and MyDialog.showData, and both clear it first.
     * Without that, a delete would also send the GoodsId left by a spec query, and a spec query
     * would send the shopCartId left by a delete.
     */
    private Map<String, String> baseMap;
    /**
     * Goods id of the row whose second attribute text was tapped last. MyDialog.showData and
     * MyDialog.addGoods both read it, so it has to be set before a dialog is shown.
     */
    private String goods_id;
    /**
     * User id sent with each cart update. MyDialog.addGoods refuses to send when it is empty,
     * while the row quantity buttons send it as it is.
     */
    private String myId="";
    /**
     * The same list object the constructor received. Rows index it by layout position, so its
     * order must match what the RecyclerView is showing.
     */
    private List<CartBean.GoodsBean> goodsBeanList;

    /**
     * goodsBeanList is a raw List accepted without a check. An element of another type only fails,
     * with ClassCastException, when a row reads it.
     */
    public ShopCartGoodsListAdapter(MallShopCartActivity2 mActivity, List goodsBeanList, ShopCartAdapter2.CartHolder cartHolder,String id) {
        mGson = new Gson();
        requestManager = Glide.with(MyApplication.sContext);
        this.mActivity = mActivity;
        this.goodsBeanList = goodsBeanList;
        this.mCartHolder = cartHolder;
        myId=id;
        baseMap = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        // The row count follows the list directly, so the list must not be null.
        return goodsBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates CommodityHolder, so this check always passes in the
        // shown code.
        if (holder instanceof CommodityHolder) {
            ((CommodityHolder) holder).bindItem(goodsBeanList.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One row type is used whatever viewType is. attachToRoot is false because the
        // RecyclerView adds the row itself, while parent still supplies the layout params.
        View itemView = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.shop_cart_commodity_item, parent, false);
        return new CommodityHolder(itemView);
    }

    /**
     * One cart row. ButterKnife fills its view fields and routes clicks to onClick. The row's
     * state lives in the bean at its layout position plus the cached count below.
     */
    class CommodityHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mall_cart_commodity_item_cb)
        CheckBox mall_cart_commodity_item_cb;
        @BindView(R.id.tv_shopcartcommodity_delete)
        TextView tv_shopcartcommodity_delete;

        @BindView(R.id.rl_shopcarcommodity_rl1)
        RelativeLayout rl_shopcarcommodity_rl1;
        @BindView(R.id.rl_shopcarcommodity_rl2)
        RelativeLayout rl_shopcarcommodity_rl2;

        @BindView(R.id.mall_cart_commodity_item_count_mul)
        ImageView mall_cart_commodity_item_count_mul;
        @BindView(R.id.mall_cart_commodity_item_count_add)
        ImageView mall_cart_commodity_item_count_add;
        @BindView(R.id.mall_cart_commodity_item_count)
        TextView mall_cart_commodity_item_count;
        @BindView(R.id.mall_cart_commodity_item_attr_2)
        TextView mall_cart_commodity_item_attr_2;
        @BindView(R.id.mall_cart_commodity_item_account)
        TextView mall_cart_commodity_item_account;
        @BindView(R.id.mall_cart_commodity_item_pic)
        ImageView mall_cart_commodity_item_pic;
        @BindView(R.id.mall_cart_commodity_item_price)
        TextView mall_cart_commodity_item_price;
        @BindView(R.id.mall_cart_commodity_item_name)
        TextView mall_cart_commodity_item_name;
        @BindView(R.id.mall_cart_commodity_item_attr_1)
        TextView mall_cart_commodity_item_attr_1;

        /**
         * Cached from the bean at bind time. It is the base for the +/- requests and is reset from
         * the bean when the row is rebound after success.
         */
        private int mGoodsCount;
        /**
         * Reused for every quantity request from this row. All six keys are rewritten on each
         * call, so no stale value is sent.
         */
        private Map<String,String> modifyGoodsMap;
        private AddGoodsBean addGoodsBean;

        public CommodityHolder(View view) {
            super(view);
            // Binding must happen before any view field is used; it also wires the six clickable
            // views to onClick.
            ButterKnife.bind(this, view);
            init();
        }

        public void init(){
            modifyGoodsMap=new HashMap<>();
        }

        //绑定数据
        public void bindItem(CartBean.GoodsBean bean, int position) {
            // Both attribute texts show the same parameter content, one in each of the two layouts
            // that edit mode switches between.
            mall_cart_commodity_item_name.setText(bean.getGoodsName());
            mall_cart_commodity_item_attr_1.setText(bean.getParameterContent());
            mall_cart_commodity_item_attr_2.setText(bean.getParameterContent());
            mall_cart_commodity_item_cb.setChecked(bean.isCheck());
            mall_cart_commodity_item_price.setText("￥" + bean.getGoodsPrice());
            mall_cart_commodity_item_count.setText(bean.getGoodsNum());
            // Status decides the account text, its colour and whether the checkbox is visible. "1"
            // shows the count as "× n" with a visible checkbox. "0" and "2" show an out-of-stock
            // or delisted notice in red and hide the checkbox while keeping its space. Any other
            // value leaves these three views as the last binding set them.
            if ("1".equals(bean.getIsStatus())) {
                mall_cart_commodity_item_account.setTextColor(ContextCompat.getColor(mActivity, R.color.tv_light_black));
                mall_cart_commodity_item_account.setText(("×　" + bean.getGoodsNum()));
                mall_cart_commodity_item_cb.setVisibility(View.VISIBLE);
            } else if ("0".equals(bean.getIsStatus())) {
                mall_cart_commodity_item_account.setTextColor(ContextCompat.getColor(mActivity, R.color.tv_light_red));
                mall_cart_commodity_item_account.setText(("暂时无货"));
                mall_cart_commodity_item_cb.setVisibility(View.INVISIBLE);
            } else if ("2".equals(bean.getIsStatus())) {
                mall_cart_commodity_item_account.setTextColor(ContextCompat.getColor(mActivity, R.color.tv_light_red));
                mall_cart_commodity_item_account.setText(("商品已下架"));
                mall_cart_commodity_item_cb.setVisibility(View.INVISIBLE);
            }
            // Server image paths are relative, so the fixed server base path is put in front.
            ImageLoader.loadImage(requestManager, mall_cart_commodity_item_pic, "http://203.0.113.10:8888/EStore-app-boss/" + bean.getImageUrl());
            // The count text must be a decimal integer. Anything else, including an empty string,
            // throws NumberFormatException out of binding.
            mGoodsCount = Integer.valueOf(bean.getGoodsNum());
            // Edit mode hides the first layout and shows the second. Both branches set both views
            // because a recycled row may arrive in either state.
            if (bean.isEdit()) {
                rl_shopcarcommodity_rl1.setVisibility(View.GONE);
                rl_shopcarcommodity_rl2.setVisibility(View.VISIBLE);
            } else {
                rl_shopcarcommodity_rl1.setVisibility(View.VISIBLE);
                rl_shopcarcommodity_rl2.setVisibility(View.GONE);
            }
        }

        /**
         * 点击
         */
        @OnClick({R.id.tv_shopcartcommodity_delete, R.id.mall_cart_commodity_item_cb,
                R.id.mall_cart_commodity_item_count_mul, R.id.mall_cart_commodity_item_count_add,
                R.id.mall_cart_commodity_item_attr_2,R.id.mall_cart_commodity_item_pic})
        public void onClick(View view) {
            // Every branch looks up the bean by getLayoutPosition at click time, so the action
            // applies to whichever bean currently sits at this row's position.
            switch (view.getId()) {
                case R.id.tv_shopcartcommodity_delete:
                    dialog();
                    break;
                case R.id.mall_cart_commodity_item_cb:
                    // Flips the bean's flag rather than reading the checkbox, reports the new
                    // value to the parent row, then redraws every row so each checkbox shows its
                    // bean again.
                    boolean check = !goodsBeanList.get(getLayoutPosition()).isCheck();
                    goodsBeanList.get(getLayoutPosition()).setCheck(check);
                    mCartHolder.setMainCheck(check);
                    notifyDataSetChanged();
                    break;
                case R.id.mall_cart_commodity_item_count_mul:
                    // Quantity changes are blocked for status "0" and "2", each with its own
                    // notice. Any other status, not only "1", is let through.
                    if ("0".equals(goodsBeanList.get(getLayoutPosition()).getIsStatus())) {
                        XToastUtils.showShort("暂时无货");
                    } else if ("2".equals(goodsBeanList.get(getLayoutPosition()).getIsStatus())) {
                        XToastUtils.showShort("商品已下架");
                    } else {
                        // A decrease sends the absolute new count: with a cached count of 3 it
                        // sends type "0" and number "2". At 1 it only shows a toast, so the count
                        // never drops below 1 from here.
                        if (mGoodsCount > 1) {
                            addGoods("0",String.valueOf(mGoodsCount-1));
                        } else {
                            XToastUtils.showShort("不能再减少了");
                        }
                    }
                    break;
                case R.id.mall_cart_commodity_item_count_add:
                    if ("0".equals(goodsBeanList.get(getLayoutPosition()).getIsStatus())) {
                        XToastUtils.showShort("暂时无货");
                    } else if ("2".equals(goodsBeanList.get(getLayoutPosition()).getIsStatus())) {
                        XToastUtils.showShort("商品已下架");
                    } else {
                       // An increase sends type "1" with number "1" whatever the current count is,
                       // and no upper limit is checked on this side.
                       addGoods("1","1");
                    }
                    break;
                case R.id.mall_cart_commodity_item_attr_2:
                    if ("0".equals(goodsBeanList.get(getLayoutPosition()).getIsStatus())) {
                        XToastUtils.showShort("暂时无货");
                    } else if ("2".equals(goodsBeanList.get(getLayoutPosition()).getIsStatus())) {
                        XToastUtils.showShort("商品已下架");
                    } else {
                        // goods_id is written to the adapter before the dialog is built, because
                        // the dialog reads it from there. A new dialog is created on each tap.
                        goods_id=goodsBeanList.get(getLayoutPosition()).getGoodsId();
                        MyDialog myDialog=new ShopCartGoodsListAdapter.MyDialog(mActivity, R.style.dialog_addcar_style);
                        myDialog.showData();
                    }
                    break;
                case R.id.mall_cart_commodity_item_pic:
                    Intent intent=new Intent(mActivity, GoodsDetailsActivity.class);
                    // The details screen receives the goods id under this extra key.
                    intent.putExtra("MAINMALLRECYCLE_GOODS_ID",goodsBeanList.get(getLayoutPosition()).getGoodsId());
                    mActivity.startActivity(intent);
                    break;
            }
        }

        /**
         * 修改购物车中商品数量
         */
        public void addGoods(final String type, final String number) {
            // The bean is fixed when the request starts, so the response updates that bean even if
            // the rows shift before it arrives.
            final CartBean.GoodsBean goodsBean = goodsBeanList.get(getLayoutPosition());
            modifyGoodsMap.put("number",number);
            modifyGoodsMap.put("sid", "123");
            modifyGoodsMap.put("goodsId",goodsBean.getGoodsId());
            modifyGoodsMap.put("specialId",goodsBean.getSpecialId());
            modifyGoodsMap.put("userId", myId);
            modifyGoodsMap.put("type", type);
            // The same string is appended to the endpoint and also passed to GetSign. The sign
            // that follows it is therefore computed over exactly the parameters sent.
            final String data = AlipayCore.createLinkString(AlipayCore.paraFilter(modifyGoodsMap));
            String httpUrl = AppConfig.USER_RECVIVE_UPDATESHOPCART + data+"&sign="+ GetSign.get(data);
            StringForRequestNoCache stringForRequest = new StringForRequestNoCache(Request.Method.POST,
                    httpUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("数据为：" + response);
                            try {
                                //处理成功后返回数据
                                addGoodsBean = mGson.fromJson(response, AddGoodsBean.class);
                                // Gson returns null for an empty response. In that case nothing
                                // changes and no message is shown.
                                if(addGoodsBean == null){
                                    return;
                                }
                                // A null result would throw here. The catch below swallows it, as
                                // it does malformed JSON, and the bean keeps its count.
                                if (addGoodsBean.getResult().equals("succeed")) {
                                    // Decrement sent the new total (count-1), so the bean takes
                                    // it; increment sent 1, so the bean's count moves by one.
                                    int newCount;
                                    // Example with a count of 3: a decrease sent "2", so the bean
                                    // becomes 2; an increase sent "1", so the bean becomes 3 + 1 =
                                    // 4.
                                    if("0".equals(type)){
                                        newCount = Integer.valueOf(number);
                                    }else{
                                        newCount = Integer.valueOf(goodsBean.getGoodsNum()) + 1;
                                    }
                                    goodsBean.setGoodsNum(String.valueOf(newCount));
                                    // Redrawing rebinds the row, which also refreshes mGoodsCount
                                    // from the updated bean.
                                    notifyDataSetChanged();
                                }else{
                                    XToastUtils.showShort("修改失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A network failure only shows a message, and the bean keeps its count.
                    NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                }
            });
            // The request is only queued here. The count on screen changes only once the success
            // response arrives.
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequest);
        }

        /**
         * 弹出dialog
         */
        private void dialog() {
            // Deletion waits for confirmation. The positive button dismisses the dialog and then
            // starts deleteGoods, while cancel only dismisses.
            CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
            builder.setMessage("确认要从购物车中删除该商品吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    deleteGoods();
                }
            });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }

        /**
         * 删除购物车中的商品
         */
        public void deleteGoods() {
            // Cleared because MyDialog.showData also fills this map. Otherwise a leftover GoodsId
            // would be sent and signed along with the delete.
            baseMap.clear();
            baseMap.put("sid", "123");
            // The row position is read when the user confirms, not when the dialog opened.
            baseMap.put("shopCartId",goodsBeanList.get(getLayoutPosition()).getShopCartId());
            final String data = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
            String httpUrl = AppConfig.USER_RECVIVE_SDELSHOPCART + data+"&sign="+ GetSign.get(data);
            StringForRequestNoCache stringForRequest = new StringForRequestNoCache(Request.Method.POST,
                    httpUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("数据为：" + response);
                            try {
                                resultBean = mGson.fromJson(response, ResultBean.class);
                                // The comparison is null-safe on the result, but a null resultBean
                                // still throws and is caught. On success the activity reloads the
                                // whole cart instead of this adapter removing the row.
                                if("succeed".equals(resultBean.getResult())){
                                    mActivity.getCartData();
                                }else{
                                    XToastUtils.showShort("删除失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                }
            });
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequest);
        }
    }

    /**
     * A bottom sheet for choosing a spec and a quantity of the goods in goods_id and adding them
     * to the cart. Its spec list adapter reports price, stock and picture back through onChage.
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
         * Starts at 1, as the dialog shows; - never goes below 1.
         */
        private int count = 1;
        /**
         * Index of the first checked spec, set by isAllGoodsAttributeChecked. addGoods reads it,
         * so that check has to run first, as the confirm button makes it do.
         */
        private int myPosition;
        private int type;
        public final static int TYPE_ADD = 1;//添加购物车
        public final static int TYPE_BUY = 2;//立即购买

        /**
         * The last parsed spec response. resultlistBeanList holds its entries and is the list the
         * spec adapter shows.
         */
        private ActGoodsDetailsNatureBean actGoodsDetailsNatureBean;
        private List<ActGoodsDetailsNatureBean.ResultlistBean> resultlistBeanList;
        private AddGoodsBean addGoodsBean;
        private Map<String, String> addGoodsMap;
        private LinearLayoutManager linearLayoutManager3;
        private AddShopcarChageAdapter addShopcarChageAdapter;

        public MyDialog(Context context) {
            this(context, 0);
        }

        /**
         * setContentView must come before ButterKnife.bind, which looks the views up in the
         * dialog's window. The window is full width, bottom aligned and 0.7 of the screen height.
         * On a display 1920 pixels high that is 1344 pixels; the int cast drops any fraction.
         */
        public MyDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.addshopcar);
            ButterKnife.bind(this);
            Window window = getWindow();//获取当前Activity所在的窗体
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setWindowAnimations(R.style.AnimBottom1);//设置窗体弹出的动画
            WindowManager.LayoutParams lp = window.getAttributes();//获得窗体的属性
            // The display metrics come from the adapter's activity rather than from the dialog's
            // context.
            Resources resources = mActivity.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
            lp.height = (int) (dm.heightPixels * 0.7);//高度
            lp.gravity = Gravity.BOTTOM;//底部对齐
            window.setAttributes(lp);
            // The spec adapter gets this empty list now, and showData later fills the same list
            // object. A notify is then all the adapter needs to show the new data.
            resultlistBeanList = new ArrayList<>();
            addGoodsMap = new HashMap<>();
            addShopcarChageAdapter = new AddShopcarChageAdapter(resultlistBeanList, this);
            linearLayoutManager3 = new LinearLayoutManager(MyApplication.sContext, LinearLayoutManager.VERTICAL, false);
            rel_addshopcar.setAdapter(addShopcarChageAdapter);
            rel_addshopcar.setLayoutManager(linearLayoutManager3);
            addShopcarChageAdapter.notifyDataSetChanged();
            this.setCanceledOnTouchOutside(true);
        }

        /**
         * Confirm needs a checked spec first, and cancel only dismisses. Plus raises count with no
         * upper limit and no comparison against stock. Minus stops at 1 and shows a message.
         */
        @OnClick({R.id.btn_addcarsure, R.id.img_ccarcancel, R.id.iv_actgoodsdetails_add, R.id.iv_actgoodsdetails_mul})
        public void dialogClick(View view) {
            switch (view.getId()) {
                case R.id.btn_addcarsure:
                    if (!isAllGoodsAttributeChecked()) {
                        return;
                    }
                    addGoods();
                    break;
                case R.id.img_ccarcancel:
                    dismiss();
                    break;
                case R.id.iv_actgoodsdetails_add:
                    // Example: starting from 1, two taps on plus give 3, and the number text shows
                    // "3".
                    count++;
                    tv_actgoodsdetails_number.setText(String.valueOf(count));
                    break;
                case R.id.iv_actgoodsdetails_mul:
                    if (count > 1) {
                        count--;
                        tv_actgoodsdetails_number.setText(String.valueOf(count));
                    } else {
                        XToastUtils.showShort("不能再减少了哦");
                    }
                    break;

            }
        }

        /**
         * 判断是否已选择规格
         *
         * @return 已选择时为 true
         */
        public boolean isAllGoodsAttributeChecked() {
            // Returns true as soon as any one spec is checked and records its index. An empty
            // list, or one with nothing checked, shows the pick-a-spec message, returns false and
            // leaves myPosition as it was.
            for (int i = 0; i < resultlistBeanList.size(); i++) {
                if (resultlistBeanList.get(i).isChecked()) {
                    myPosition = i;
                    return true;
                }
            }
            XToastUtils.showShort("请选择规格");
            return false;
        }

        /**
         * Called back by the spec adapter with the chosen spec's price, stock and relative image
         * path. The image path gets the same server base prefix as row pictures.
         */
        @Override
        public void onChage(String mPrice, String mKcNum, String url) {
            tv_addshopcar_price.setText("￥" + mPrice);
            tv_addshopcar_kucun_num.setText(mKcNum);
            ImageLoader.loadImage(requestManager, iv_addshopcar_picture, "http://203.0.113.10:8888/EStore-app-boss/" + url);
        }

        /**
         * Shows the sheet first and fills it when the spec response arrives, so it opens with
         * whatever the list held. It reads goods_id from the adapter, so the caller must set that
         * first. baseMap is cleared because deleteGoods shares it.
         */
        public void showData() {
            this.show();
            baseMap.clear();
            baseMap.put("sid", "123");
            baseMap.put("GoodsId", goods_id);
            final String data = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
            String httpUrl = AppConfig.USER_RECVIVE_GETSHOPPARAMETER + data+"&sign="+ GetSign.get(data);
            StringForRequestNoCache stringForRequest = new StringForRequestNoCache(Request.Method.GET,
                    httpUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("数据为：" + response);
                            try {
                                //处理成功后返回数据
                                actGoodsDetailsNatureBean = mGson.fromJson(response, ActGoodsDetailsNatureBean.class);
                                /**
                                 * list不为空清空list
                                 */
                                if(resultlistBeanList != null){
                                    resultlistBeanList.clear();
                                }
                                // If the response or its result list is missing, this throws. The
                                // catch then leaves the list empty after the clear above.
                                resultlistBeanList.addAll(actGoodsDetailsNatureBean.getResultlist());
                                if (addShopcarChageAdapter != null) {
                                    addShopcarChageAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                }
            });
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequest);

        }
        /**
         * 加入购物车
         */
        public void addGoods() {
            if(StringUtils.isEmpty(myId)){
                XToastUtils.showShort("请先登录");
                return;
            }
            if(StringUtils.isEmpty(goods_id)){
                XToastUtils.showShort("加入购物车失败");
                return;
            }
            addGoodsMap.put("sid", "123");
            addGoodsMap.put("goodsId",goods_id);
            addGoodsMap.put("userId", myId);
            // myPosition comes from the isAllGoodsAttributeChecked call the confirm button makes
            // just before.
            addGoodsMap.put("specialId",resultlistBeanList.get(myPosition).getSpecialId());
            addGoodsMap.put("number",String.valueOf(count));
            addGoodsMap.put("type", "1");
            final String data = AlipayCore.createLinkString(AlipayCore.paraFilter(addGoodsMap));
            String httpUrl = AppConfig.USER_RECVIVE_UPDATESHOPCART + data+"&sign="+ GetSign.get(data);
            StringForRequestNoCache stringForRequest = new StringForRequestNoCache(Request.Method.POST,
                    httpUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("数据为：" + response);
                            try {
                                //处理成功后返回数据
                                addGoodsBean = mGson.fromJson(response, AddGoodsBean.class);
                                if(addGoodsBean == null){
                                    return;
                                }
                                // On success the activity reloads the whole cart and the sheet
                                // closes. A null result would throw and be caught, leaving the
                                // sheet open.
                                if (addGoodsBean.getResult().equals("succeed")) {
                                    XToastUtils.showShort("已加入购物车");
                                    mActivity.getCartData();
                                    dismiss();
                                }else{
                                    XToastUtils.showShort("加入失败");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                }
            });
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequest);
        }
    }
}
