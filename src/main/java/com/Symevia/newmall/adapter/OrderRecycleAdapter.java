/*
 * Shows a list of orders in a RecyclerView, choosing one of five row layouts and holder classes
 * from each order's status string. Every holder binds the store icon, name, price and item count,
 * and feeds the order's goods into its own nested OrderAllGoodsAdapter. Taps reach each holder's
 * onClick through ButterKnife and do one of three things: open OrderListDetailsActivity or
 * EvaluateGoodsActivity, show a toast, or, after a confirm dialog, send a signed POST that cancels
 * or deletes the order and then asks the owning fragment to reload. Holders read orders from the
 * adapter's list by their layout position and share one parameter map and one Gson instance.
 */
package com.Symevia.newmall.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.Symevia.constant.GetSign;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.activity.EvaluateGoodsActivity;
import com.Symevia.newmall.activity.OrderListDetailsActivity;
import com.Symevia.newmall.bean.EvaluateIntentBean;
import com.Symevia.newmall.bean.Orderbean;
import com.Symevia.newmall.bean.ResultBean;
import com.Symevia.newmall.frag.OrderAlllFragment;
import com.Symevia.newmall.frag.OrderPaymentFragment;
import com.Symevia.newmall.widget.CustomDialog;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.ImageLoader;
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
 * 订单列表
 */

public class OrderRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One Glide RequestManager built from the application context and shared by the store icons
     * and every nested goods adapter, so image loads follow the application's lifecycle rather
     * than an activity's.
     */
    private  RequestManager requestManager = Glide.with(MyApplication.sContext);
    /**
     * Held by reference. getItemCount, getItemViewType, onBindViewHolder and every click handler
     * index into this list, so the caller must notify the adapter whenever it changes.
     */
    private List<Orderbean> orderbeanList;
    /**
     * Used to start the detail and evaluation activities, build the confirm dialogs and send the
     * cancel broadcast.
     */
    private Context mContext;
    /**
     * Checked with instanceof after a successful cancel or delete. Only the fragment types tested
     * in deleteGoods and abolishorder are told to reload.
     */
    private Fragment fragment;
    /**
     * A single parameter map shared by all holders. deleteGoods and abolishorder clear it before
     * filling it, so keys left from an earlier request are never signed or sent.
     */
    private Map<String, String> baseMap = new HashMap<String, String>();
    private Gson mGson = new Gson();

    /**
     * Row view types, one per holder class. getItemViewType maps status codes 0 to 3 onto TYPE_1
     * to TYPE_4 and every other status onto TYPE_5.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    private String[] orderResultList;

    /**
     * Intent extra key under which the evaluate button of a successful order passes its
     * EvaluateIntentBean to EvaluateGoodsActivity.
     */
    public static final String ORDERRECYCLEADAPTER_GOODS = "OrderRecycleAdapter_GoodsId";

    public OrderRecycleAdapter(Fragment fragment,Context context, List<Orderbean> orderbeanList) {
        this.fragment = fragment;
        this.mContext = context;
        this.orderbeanList = orderbeanList;
        orderResultList = MyApplication.getAppResources().getStringArray(R.array.order_result);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Starts as null, but every switch branch, including default, assigns it, so this method
        // never returns null.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_1:
                // Inflated with attachToRoot false: the parent supplies the layout params, and
                // RecyclerView adds the view itself later. The application context is used for
                // inflation, so rows take the application theme.
                view = LayoutInflater.from(MyApplication.sContext)
                        .inflate(R.layout.order_recycle_item_fukuan, parent, false);
                holder = new OrderHolder_1(view);
                break;
            case TYPE_2:
                view = LayoutInflater.from(MyApplication.sContext)
                        .inflate(R.layout.order_recycle_item_fahuo, parent, false);
                holder = new OrderHolder_2(view);
                break;
            case TYPE_3:
                view = LayoutInflater.from(MyApplication.sContext)
                        .inflate(R.layout.order_recycle_item_shouhuo, parent, false);
                holder = new OrderHolder_3(view);
                break;
            case TYPE_4:
                view = LayoutInflater.from(MyApplication.sContext)
                        .inflate(R.layout.order_recycle_item_chenggong, parent, false);
                holder = new OrderHolder_4(view);
                break;
            // Covers TYPE_5 and any other view type, so an unexpected status still gets the
            // closed-order layout.
            default:
                view = LayoutInflater.from(MyApplication.sContext)
                        .inflate(R.layout.order_recycle_item_guanbi, parent, false);
                holder = new OrderHolder_5(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class. onCreateViewHolder chose that class from this
        // position's view type, and RecyclerView reuses a holder only for the same type, so each
        // order reaches the layout for its status.
        if (holder instanceof OrderHolder_1) {
            OrderHolder_1 orderHolder = (OrderHolder_1)holder;
            orderHolder.bindView(orderbeanList.get(position));
        } else if (holder instanceof OrderHolder_2) {
            OrderHolder_2 OrderHolder = (OrderHolder_2)holder;
            OrderHolder.bindView(orderbeanList.get(position));

        } else if (holder instanceof OrderHolder_3) {
            OrderHolder_3 OrderHolder = (OrderHolder_3)holder;
            OrderHolder.bindView(orderbeanList.get(position));
        } else if (holder instanceof OrderHolder_4) {
            OrderHolder_4 OrderHolder = (OrderHolder_4)holder;
            OrderHolder.bindView(orderbeanList.get(position));
        }else if (holder instanceof OrderHolder_5) {
            OrderHolder_5 OrderHolder = (OrderHolder_5)holder;
            OrderHolder.bindView(orderbeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One row per order; an empty list shows no rows.
        return orderbeanList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Example: status "2" fails the "0" and "1" tests and matches "2", giving TYPE_3. A null
        // status fails every test because the literal is the receiver, so it falls through to
        // TYPE_5 without a NullPointerException.
        String str = orderbeanList.get(position).getOrderStatus();
        //待付款0 , 待发货1 ,待收货2 ,  成功交易3  ,已关闭4
        return "0".equals(str) ? TYPE_1 : "1".equals(str) ? TYPE_2 : "2".equals(str)? TYPE_3 : "3".equals(str) ? TYPE_4 : TYPE_5;

    }

    /**
     * 已关闭
     */
    class OrderHolder_5 extends RecyclerView.ViewHolder {
        /**
         * Fields filled by OrderHolder_5_ViewBinding during ButterKnife.bind. They must stay
         * non-private so the binding can assign them.
         */
        @BindView(R.id.order_recycle_item_icon)
        ImageView order_recycle_item_icon;
        @BindView(R.id.order_recycle_item_name)
        TextView order_recycle_item_name;
        @BindView(R.id.order_recycle_item_result)
        TextView order_recycle_item_result;
        @BindView(R.id.order_recycle_item_price)
        TextView order_recycle_item_price;
        @BindView(R.id.order_recycle_item_count)
        TextView order_recycle_item_count;
        @BindView(R.id.order_recycle_item_recycle)
        RecyclerView order_recycle_item_recycle;
        @BindView(R.id.order_recycle_item_evaluate)
        TextView order_recycle_item_evaluate;
        //RecyclerView的显示相关
        private OrderAllGoodsAdapter orderAllGoodsAdapter;
        /**
         * Owned by this holder and handed to OrderAllGoodsAdapter once in init. bindView refills
         * it in place, so the nested adapter keeps seeing the same list object.
         */
        private List<Orderbean.Shopre> shopreList;
        private LinearLayoutManager linearLayoutManager;

        /**
         * Last reply parsed by deleteGoods; written from the Volley response callback.
         */
        private ResultBean resultBean;

        public OrderHolder_5(View itemView) {
            super(itemView);
            // ButterKnife.bind must run before init, because init uses order_recycle_item_recycle,
            // which stays null until the binding assigns it.
            ButterKnife.bind(this, itemView);
            init();
        }

        /**
         * Runs once per holder. Later binds reuse this nested adapter and layout manager instead
         * of creating new ones.
         */
        public void init() {
            shopreList = new ArrayList<>();
            orderAllGoodsAdapter = new OrderAllGoodsAdapter(requestManager, shopreList,mContext);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            order_recycle_item_recycle.setAdapter(orderAllGoodsAdapter);
            order_recycle_item_recycle.setLayoutManager(linearLayoutManager);
        }

        /**
         * Called on every bind, including for recycled holders, so each view it sets is
         * overwritten here. The store image path from the order is appended to a fixed server
         * prefix and loaded through the shared RequestManager.
         */
        public void bindView(Orderbean orderbean) {
            //加载
            ImageLoader.loadImage(requestManager, order_recycle_item_icon, "http://203.0.113.10:8888/EStore-app-boss/" + orderbean.getStoreImage());
            order_recycle_item_name.setText(orderbean.getStoreName());
            // Getter results are concatenated as they are, so a null price or count shows as the
            // text null.
            order_recycle_item_price.setText("￥" + orderbean.getOrderPrice());
            order_recycle_item_count.setText("共计" + orderbean.getSumNum() + "件商品");
            order_recycle_item_name.setText(orderbean.getStoreName());
            // Clearing first makes a recycled holder drop the previous order's goods. addAll
            // throws if getShopresult returns null. notifyDataSetChanged then redraws the whole
            // nested list.
            shopreList.clear();
            shopreList.addAll(orderbean.getShopresult());
            orderAllGoodsAdapter.notifyDataSetChanged();
        }

        @OnClick({R.id.order_recycle_item_evaluate})
        public void onClick(View view) {
            // Only the evaluate button is wired for closed orders, and its tap opens the delete
            // confirmation.
            switch (view.getId()) {
                //删除
                case R.id.order_recycle_item_evaluate:
                    dialog();
                    break;
                default:
                    break;
            }

        }

        //确认删除
        public void deleteGoods() {
            // Runs only from the dialog's confirm button, so the order id comes from this holder's
            // layout position at the moment of confirming, not when the dialog was opened.
            baseMap.clear();
            baseMap.put("sid", "123");
            baseMap.put("orderId", orderbeanList.get(getLayoutPosition()).getOrderId());

            // AlipayCore filters the map and joins it into the parameter string. GetSign signs
            // exactly that string, and the signature is appended as sign, so it covers only what
            // baseMap held at this point.
            String str = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
            String url = AppConfig.USER_DELORDER + str + "&sign=" + GetSign.get(str);
            Log.d("xndone", url);
            HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
            // The parameters travel in the URL query. The listeners run later on the main thread,
            // once Volley delivers the reply.
            StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String str) {
                    ELogUtil.elog_error("数据为：" + str);
                    try {
                        // An empty body parses to null. The resulting exception is caught and
                        // shown as a failure toast, like a malformed body.
                        resultBean = mGson.fromJson(str, ResultBean.class);
                        // Only a result equal to succeed counts as success. Because the literal is
                        // the receiver, a missing result is treated as failure instead of throwing
                        // here.
                        if ("succeed".equals(resultBean.getResult())) {
                            // After a deletion only OrderAlllFragment reloads its orders. Under
                            // any other fragment just the toast appears.
                            if (fragment instanceof OrderAlllFragment) {
                                OrderAlllFragment orderAlllFragment = (OrderAlllFragment) fragment;
                                orderAlllFragment.getOrderData();
                            }
                            XToastUtils.showShort("删除成功");
                        } else {
                            XToastUtils.showShort("删除失败");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtils.showShort("删除失败");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Network and HTTP errors skip the result check and toasts above; NetErrorHint
                    // reports them instead.
                    NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                }
            });
            // Queues the request and returns at once; nothing here waits for the reply.
            hbBolly.addToRequestQueue(sq);
        }

        private void dialog() {
            // Confirm dismisses the dialog and then calls deleteGoods. Cancel only dismisses, and
            // no request is sent.
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setMessage("确认要删除该订单吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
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
     * 交易成功
     */
    class OrderHolder_4 extends RecyclerView.ViewHolder {
        /**
         * The same row views as the other holders plus tv_checkorder, all assigned by
         * OrderHolder_4_ViewBinding.
         */
        @BindView(R.id.order_recycle_item_icon)
        ImageView order_recycle_item_icon;
        @BindView(R.id.order_recycle_item_name)
        TextView order_recycle_item_name;
        @BindView(R.id.order_recycle_item_result)
        TextView order_recycle_item_result;
        @BindView(R.id.order_recycle_item_price)
        TextView order_recycle_item_price;
        @BindView(R.id.order_recycle_item_count)
        TextView order_recycle_item_count;
        @BindView(R.id.order_recycle_item_recycle)
        RecyclerView order_recycle_item_recycle;
        @BindView(R.id.order_recycle_item_evaluate)
        TextView order_recycle_item_evaluate;
        @BindView(R.id.tv_checkorder)
        TextView tv_checkorder;
        //RecyclerView的显示相关
        private OrderAllGoodsAdapter orderAllGoodsAdapter;
        /**
         * Refilled in place by bindView; the nested adapter created in init keeps this same list.
         */
        private List<Orderbean.Shopre> shopreList;
        private LinearLayoutManager linearLayoutManager;

        public OrderHolder_4(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // init needs the bound RecyclerView, so it must follow ButterKnife.bind.
            init();
        }

        public void init() {
            shopreList = new ArrayList<>();
            orderAllGoodsAdapter = new OrderAllGoodsAdapter(requestManager, shopreList,mContext);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            order_recycle_item_recycle.setAdapter(orderAllGoodsAdapter);
            order_recycle_item_recycle.setLayoutManager(linearLayoutManager);
        }

        /**
         * Same filling as the other holders, except that the price text here is getOrderPrice with
         * no currency sign in front.
         */
        public void bindView(Orderbean orderbean) {
            //加载
            ImageLoader.loadImage(requestManager, order_recycle_item_icon, "http://203.0.113.10:8888/EStore-app-boss/" + orderbean.getStoreImage());
            order_recycle_item_name.setText(orderbean.getStoreName());
            order_recycle_item_price.setText(orderbean.getOrderPrice());
            order_recycle_item_count.setText("共计" + orderbean.getSumNum() + "件商品");
            order_recycle_item_name.setText(orderbean.getStoreName());
            shopreList.clear();
            // Throws if getShopresult returns null. Clearing first keeps a recycled row from
            // showing the previous order's goods.
            shopreList.addAll(orderbean.getShopresult());
            orderAllGoodsAdapter.notifyDataSetChanged();
        }

        /**
         * Both buttons land here, and the view id decides which activity starts.
         */
        @OnClick({R.id.order_recycle_item_evaluate, R.id.tv_checkorder})
        public void onClick(View view) {
            switch (view.getId()) {
                //评价商品
                case R.id.order_recycle_item_evaluate:
                    //订单ID   商品图片 和商品ID
                    Intent intent = new Intent(mContext, EvaluateGoodsActivity.class);
                    // Passes the image and goods id of the first goods entry only, plus the order
                    // id. An order whose goods list is empty therefore throws here.
                    EvaluateIntentBean evaluateIntentBean = new EvaluateIntentBean(orderbeanList.get(getLayoutPosition()).getShopresult().get(0).getImageUrl(), orderbeanList.get(getLayoutPosition()).getOrderId(), orderbeanList.get(getLayoutPosition()).getShopresult().get(0).getGoodsId());
                    intent.putExtra(ORDERRECYCLEADAPTER_GOODS, evaluateIntentBean);
                    mContext.startActivity(intent);
                    break;

                case R.id.tv_checkorder:
                    // The details screen receives the order id under orderId and the status string
                    // under order.
                    Intent intent1 =new Intent(mContext,OrderListDetailsActivity.class);
                    intent1.putExtra("orderId",orderbeanList.get(getLayoutPosition()).getOrderId());
                    intent1.putExtra("order",orderbeanList.get(getLayoutPosition()).getOrderStatus());
                    mContext.startActivity(intent1);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * 待收货
     */
    class OrderHolder_3 extends RecyclerView.ViewHolder {
        /**
         * The same row views as OrderHolder_1, assigned by OrderHolder_3_ViewBinding; both
         * clickable views route to onClick below.
         */
        @BindView(R.id.order_recycle_item_icon)
        ImageView order_recycle_item_icon;
        @BindView(R.id.order_recycle_item_name)
        TextView order_recycle_item_name;
        @BindView(R.id.order_recycle_item_result)
        TextView order_recycle_item_result;
        @BindView(R.id.order_recycle_item_price)
        TextView order_recycle_item_price;
        @BindView(R.id.order_recycle_item_count)
        TextView order_recycle_item_count;
        @BindView(R.id.order_recycle_item_recycle)
        RecyclerView order_recycle_item_recycle;
        @BindView(R.id.order_recycle_item_evaluate)
        TextView order_recycle_item_evaluate;
        @BindView(R.id.order_recycle_item_delete)
        TextView order_recycle_item_delete;
        //RecyclerView的显示相关
        private OrderAllGoodsAdapter orderAllGoodsAdapter;
        private List<Orderbean.Shopre> shopreList;
        private LinearLayoutManager linearLayoutManager;

        public OrderHolder_3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after ButterKnife.bind so the nested RecyclerView already exists.
            init();
        }

        public void init() {
            shopreList = new ArrayList<>();
            orderAllGoodsAdapter = new OrderAllGoodsAdapter(requestManager, shopreList,mContext);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            order_recycle_item_recycle.setAdapter(orderAllGoodsAdapter);
            order_recycle_item_recycle.setLayoutManager(linearLayoutManager);
        }

        /**
         * Overwrites every view it sets on each bind. The goods list is cleared and refilled, so
         * getShopresult must not return null.
         */
        public void bindView(Orderbean orderbean) {
            //加载
            ImageLoader.loadImage(requestManager, order_recycle_item_icon, "http://203.0.113.10:8888/EStore-app-boss/" + orderbean.getStoreImage());
            order_recycle_item_name.setText(orderbean.getStoreName());
            // Set straight from getOrderPrice, with no currency sign added.
            order_recycle_item_price.setText(orderbean.getOrderPrice());
            order_recycle_item_count.setText("共计" + orderbean.getSumNum() + "件商品");
            order_recycle_item_name.setText(orderbean.getStoreName());
            shopreList.clear();
            shopreList.addAll(orderbean.getShopresult());
            orderAllGoodsAdapter.notifyDataSetChanged();
        }

        @OnClick({R.id.order_recycle_item_evaluate, R.id.order_recycle_item_delete})
        public void onClick(View view) {
            switch (view.getId()) {

                //查看订单详情
                case R.id.order_recycle_item_evaluate:
                    // For orders awaiting receipt, the evaluate view opens order details with the
                    // order id and status.
                    Intent intent = new Intent(mContext, OrderListDetailsActivity.class);
                    intent.putExtra("orderId", orderbeanList.get(getLayoutPosition()).getOrderId());
                    intent.putExtra("order", orderbeanList.get(getLayoutPosition()).getOrderStatus());
                    mContext.startActivity(intent);
                    break;

                //申请退货
                case R.id.order_recycle_item_delete:
                    // No request is sent; the toast tells the user to contact customer service for
                    // a return.
                    XToastUtils.showShort("请联系客服，进行退货");
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * 待发货
     */
    class OrderHolder_2 extends RecyclerView.ViewHolder {
        /**
         * Seven bound views, with no delete field. The tv_checkorderlist view has no field and is
         * reached only through its click binding.
         */
        @BindView(R.id.order_recycle_item_icon)
        ImageView order_recycle_item_icon;
        @BindView(R.id.order_recycle_item_name)
        TextView order_recycle_item_name;
        @BindView(R.id.order_recycle_item_result)
        TextView order_recycle_item_result;
        @BindView(R.id.order_recycle_item_price)
        TextView order_recycle_item_price;
        @BindView(R.id.order_recycle_item_count)
        TextView order_recycle_item_count;
        @BindView(R.id.order_recycle_item_recycle)
        RecyclerView order_recycle_item_recycle;
        @BindView(R.id.order_recycle_item_evaluate)
        TextView order_recycle_item_evaluate;

        //RecyclerView的显示相关
        private OrderAllGoodsAdapter orderAllGoodsAdapter;
        private List<Orderbean.Shopre> shopreList;
        private LinearLayoutManager linearLayoutManager;

        public OrderHolder_2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // init must follow ButterKnife.bind, since it uses the bound nested RecyclerView.
            init();
        }

        public void init() {
            shopreList = new ArrayList<>();
            orderAllGoodsAdapter = new OrderAllGoodsAdapter(requestManager, shopreList,mContext);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            order_recycle_item_recycle.setAdapter(orderAllGoodsAdapter);
            order_recycle_item_recycle.setLayoutManager(linearLayoutManager);
        }

        /**
         * Same filling as the other holders. Clearing shopreList first keeps a recycled row from
         * showing stale goods.
         */
        public void bindView(Orderbean orderbean) {
            //加载
            ImageLoader.loadImage(requestManager, order_recycle_item_icon, "http://203.0.113.10:8888/EStore-app-boss/" + orderbean.getStoreImage());
            order_recycle_item_name.setText(orderbean.getStoreName());
            order_recycle_item_price.setText(orderbean.getOrderPrice());
            order_recycle_item_count.setText("共计" + orderbean.getSumNum() + "件商品");
            order_recycle_item_name.setText(orderbean.getStoreName());
            shopreList.clear();
            shopreList.addAll(orderbean.getShopresult());
            orderAllGoodsAdapter.notifyDataSetChanged();
        }

        /**
         * tv_checkorderlist has no field here; its click binding is the only link to this holder.
         */
        @OnClick({R.id.order_recycle_item_evaluate, R.id.tv_checkorderlist})
        public void onClick(View view) {
            switch (view.getId()) {

                // Opens details with the order id and status string, read at the holder's current
                // layout position.
                case R.id.tv_checkorderlist:
                    Intent intent = new Intent(mContext, OrderListDetailsActivity.class);
                    intent.putExtra("orderId", orderbeanList.get(getLayoutPosition()).getOrderId());
                    intent.putExtra("order", orderbeanList.get(getLayoutPosition()).getOrderStatus());
                    mContext.startActivity(intent);
                    break;

                //申请退货
                case R.id.order_recycle_item_evaluate:
                    // No request is sent; only a toast tells the user to contact customer service
                    // about a return.
                    XToastUtils.showShort("请联系客服，进行退货");
                    break;

                default:
                    break;
            }

        }

    }

    /**
     * 待付款
     */
    class OrderHolder_1 extends RecyclerView.ViewHolder {
        /**
         * Same row views as OrderHolder_3, assigned by OrderHolder_1_ViewBinding; taps on evaluate
         * and delete route to onClick below.
         */
        @BindView(R.id.order_recycle_item_icon)
        ImageView order_recycle_item_icon;
        @BindView(R.id.order_recycle_item_name)
        TextView order_recycle_item_name;
        @BindView(R.id.order_recycle_item_result)
        TextView order_recycle_item_result;
        @BindView(R.id.order_recycle_item_price)
        TextView order_recycle_item_price;
        @BindView(R.id.order_recycle_item_count)
        TextView order_recycle_item_count;
        @BindView(R.id.order_recycle_item_recycle)
        RecyclerView order_recycle_item_recycle;
        @BindView(R.id.order_recycle_item_evaluate)
        TextView order_recycle_item_evaluate;
        @BindView(R.id.order_recycle_item_delete)
        TextView order_recycle_item_delete;

        //RecyclerView的显示相关
        private OrderAllGoodsAdapter orderAllGoodsAdapter;
        private List<Orderbean.Shopre> shopreList;
        private LinearLayoutManager linearLayoutManager;
        /**
         * Last reply parsed by abolishorder; written from the Volley response callback.
         */
        private ResultBean resultBean;

        public OrderHolder_1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();
        }

        public void init() {
            shopreList = new ArrayList<>();
            orderAllGoodsAdapter = new OrderAllGoodsAdapter(requestManager, shopreList,mContext);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            order_recycle_item_recycle.setAdapter(orderAllGoodsAdapter);
            order_recycle_item_recycle.setLayoutManager(linearLayoutManager);
        }

        /**
         * Like OrderHolder_5, it shows the price after a yuan sign. The goods list is cleared and
         * refilled, so getShopresult must not return null.
         */
        public void bindView(Orderbean orderbean) {
            //加载
            ImageLoader.loadImage(requestManager, order_recycle_item_icon, "http://203.0.113.10:8888/EStore-app-boss/" + orderbean.getStoreImage());
            order_recycle_item_name.setText(orderbean.getStoreName());
            order_recycle_item_price.setText("￥" + orderbean.getOrderPrice());
            order_recycle_item_count.setText("共计" + orderbean.getSumNum() + "件商品");
            order_recycle_item_name.setText(orderbean.getStoreName());
            shopreList.clear();
            shopreList.addAll(orderbean.getShopresult());
            orderAllGoodsAdapter.notifyDataSetChanged();
        }

        @OnClick({R.id.order_recycle_item_evaluate, R.id.order_recycle_item_delete})
        public void onClick(View view) {
            switch (view.getId()) {

                //付款
                case R.id.order_recycle_item_evaluate:
                    // Besides orderId and the status, pending-payment orders also pass consumeId
                    // to the details screen.
                    Intent intent = new Intent(mContext, OrderListDetailsActivity.class);
                    intent.putExtra("orderId", orderbeanList.get(getLayoutPosition()).getOrderId());
                    intent.putExtra("consumeId", orderbeanList.get(getLayoutPosition()).getConsumeId());
                    intent.putExtra("order", orderbeanList.get(getLayoutPosition()).getOrderStatus());
                    mContext.startActivity(intent);
                    break;

                //取消订单
                case R.id.order_recycle_item_delete:
                    dialog();
                    break;
                default:
                    break;
            }

        }

        /**
         * Confirm dismisses the dialog and then calls abolishorder. Cancel only dismisses, and
         * nothing is sent.
         */
        private void dialog() {
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setMessage("确认要取消该订单吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    abolishorder();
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

        //取消订单
        public void abolishorder() {
            // Clears the shared map, then puts sid and the order id at the layout position current
            // when the user confirmed.
            baseMap.clear();
            baseMap.put("sid", "123");
            baseMap.put("orderId", orderbeanList.get(getLayoutPosition()).getOrderId());

            String str = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
            // Signed the same way as deleteGoods, but sent to USER_ABOLISHORDER.
            String url = AppConfig.USER_ABOLISHORDER + str + "&sign=" + GetSign.get(str);
            HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String str) {
                    ELogUtil.elog_error("数据为：" + str);
                    try {
                        resultBean = mGson.fromJson(str, ResultBean.class);
                        // A missing or different result, or a body that fails to parse, ends in
                        // the failure toast.
                        if ("succeed".equals(resultBean.getResult())) {
                            if (fragment instanceof OrderAlllFragment) {
                                OrderAlllFragment orderAlllFragment = (OrderAlllFragment) fragment;
                                orderAlllFragment.getOrderData();

                            } else if (fragment instanceof OrderPaymentFragment) {
                                OrderPaymentFragment orderPaymentFragment = (OrderPaymentFragment) fragment;
                                orderPaymentFragment.getOrderData();
                                //发送广播通知订单查询页面更新
                                Intent intent = new Intent("Action_OrderQueryActivity_getData");
                                intent.putExtra("ACTION_ORDERQUERYACTIVITY_BROAD", 1);
                                mContext.sendBroadcast(intent);
                            }
                            XToastUtils.showShort("取消成功");
                        } else {
                            XToastUtils.showShort("取消失败");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtils.showShort("取消失败");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Network and HTTP errors bypass both toasts and are reported by NetErrorHint.
                    NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                }
            });
            // Queues the request and returns at once; the result arrives later through the
            // listeners above.
            hbBolly.addToRequestQueue(sq);
        }
    }
}
