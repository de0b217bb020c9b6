/*
 * Shows a list of orders, choosing one of five item layouts and holder classes from each order's
 * status string. Every holder shows the store image, name, price and item count, and loads the
 * order's goods into its own nested list. Depending on the status, a row can open order details,
 * start a goods review, or cancel or delete the order after a confirmation dialog. Cancel and
 * delete share the adapter's parameter map, sign the query, POST it through the app's Volley queue
 * and, on success, ask the owning fragment to reload. Holders look up their order at click time by
 * current layout position, so the list must match what is shown.
 */
package com.Symevia.activity.newmall.adapter;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.activity.EvaluateGoodsActivity;
import com.Symevia.activity.newmall.activity.OrderListDetailsActivity;
import com.Symevia.activity.newmall.activity.OrderQueryActivity;
import com.Symevia.activity.newmall.bean.EvaluateIntentBean;
import com.Symevia.activity.newmall.bean.Orderbean;
import com.Symevia.activity.newteam.bean.base.ResultBean;
import com.Symevia.activity.newmall.frag.OrderAlllFragment;
import com.Symevia.activity.newmall.frag.OrderPaymentFragment;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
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

public class OrderRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; each maps
     * to one holder class.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    /**
     * Used to build dialogs, start activities and send the refresh broadcast, so it must be able
     * to start activities.
     */
    private Context mContext;
    /**
     * Caller's list, read both when binding and when a row is clicked; the adapter never changes
     * it.
     */
    private List<Orderbean> orderbeanList;
    /**
     * Glide request manager tied to the application context, handed to every nested goods adapter
     * as well.
     */
    private RequestManager requestManager;
    /**
     * One parameter map reused by every cancel and delete request; each request clears it before
     * filling it.
     */
    private Map<String, String> baseMap;
    private String[] orderResultList;
    private Gson mGson;
    /**
     * Owning fragment, checked by type after a successful cancel or delete to choose which reload
     * to run.
     */
    private Fragment fragment;
    /**
     * Intent extra key under which the review screen receives its EvaluateIntentBean.
     */
    public static final String ORDERRECYCLEADAPTER_GOODS="OrderRecycleAdapter_GoodsId";
    public OrderRecycleAdapter(Fragment fragment, Context mContext, List<Orderbean> orderbeanList) {
        requestManager = Glide.with(MyApplication.sContext);
        baseMap = new HashMap<>();
        this.fragment = fragment;
        this.mContext = mContext;
        this.orderbeanList = orderbeanList;
        mGson = new Gson();
        orderResultList = MyApplication.getAppResources().getStringArray(R.array.order_result);
    }

    @Override
    public int getItemCount() {
        // Follows the caller's list, so the caller must notify the adapter after changing it.
        return orderbeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Status is matched as a string, with the literal first so a null status does not throw;
        // for example "2" gives TYPE_3.
        String orderStatus = orderbeanList.get(position).getOrderStatus();
        if ("0".equals(orderStatus)) {
            return TYPE_1;//付款
        }
        if ("1".equals(orderStatus)) {
            return TYPE_2;//发货
        }
        if ("2".equals(orderStatus)) {
            return TYPE_3;//收货
        }
        if ("3".equals(orderStatus)) {
            return TYPE_4;//成功
        }
        // Every other status, including null or an unexpected value such as "7", falls back to the
        // TYPE_5 layout.
        return TYPE_5;//关闭
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder class comes only from its matching view type, so this instanceof chain picks
        // the same order that decided the type.
        if (holder instanceof OrderHolder_1) {
            ((OrderHolder_1) holder).bindView(orderbeanList.get(position));
            return;
        }
        if (holder instanceof OrderHolder_2) {
            ((OrderHolder_2) holder).bindView(orderbeanList.get(position));
            return;
        }
        if (holder instanceof OrderHolder_3) {
            ((OrderHolder_3) holder).bindView(orderbeanList.get(position));
            return;

        }
        if (holder instanceof OrderHolder_4) {
            ((OrderHolder_4) holder).bindView(orderbeanList.get(position));
            return;

        }
        if (holder instanceof OrderHolder_5) {
            ((OrderHolder_5) holder).bindView(orderbeanList.get(position));
            return;

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_1:
                // Inflated against parent for layout params but not attached, because RecyclerView
                // attaches item views itself.
                View inflate1 = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.order_recycle_item_fukuan, parent, false);
                return new OrderHolder_1(inflate1);
            case TYPE_2:

                View inflate2 = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.order_recycle_item_fahuo, parent, false);
                return new OrderHolder_2(inflate2);
            case TYPE_3:
                View inflate3 = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.order_recycle_item_shouhuo, parent, false);
                return new OrderHolder_3(inflate3);
            case TYPE_4:
                View inflate4 = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.order_recycle_item_chenggong, parent, false);
                return new OrderHolder_4(inflate4);
            // Covers TYPE_5 and any other value, matching the fallback in getItemViewType.
            default: {
                View inflate5 = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.order_recycle_item_guanbi, parent, false);
                return new OrderHolder_5(inflate5);
            }
        }

    }

    /**
     * Row for orders with status "0": offers details and a confirmed cancel request.
     */
    class OrderHolder_1 extends RecyclerView.ViewHolder {
        @BindView(R.id.order_recycle_item_recycle)
        RecyclerView order_recycle_item_recycle;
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
        @BindView(R.id.order_recycle_item_evaluate)
        TextView order_recycle_item_evaluate;
        @BindView(R.id.order_recycle_item_delete)
        TextView order_recycle_item_delete;


        /**
         * Nested goods list state: built once in init and reused across rebinds of this holder.
         */
        private LinearLayoutManager linearLayoutManager;
        private OrderAllGoodsAdapter orderAllGoodsAdapter;
        private List<Orderbean.Shopre> shopreList;
        /**
         * Last parsed cancel response; stays null if parsing fails.
         */
        private ResultBean resultBean;

        public OrderHolder_1(View itemView) {
            super(itemView);
            // Binding must come first, since init uses the nested RecyclerView field that
            // ButterKnife fills.
            ButterKnife.bind(this, itemView);
            init();
        }

        /**
         * Asks the user to confirm cancelling; only the confirm button triggers the request,
         * cancel just closes the dialog.
         */
        private void dialog() {
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setMessage("确认要取消该订单吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The dialog closes before the request is queued, so the result appears only
                    // as a toast later.
                    abolishorder();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        /**
         * Sends the cancel request for this row's order and reports the outcome in a toast.
         */
        public void abolishorder() {
            // Clearing drops keys left by an earlier cancel or delete from any holder, since the
            // map is shared.
            baseMap.clear();
            baseMap.put("sid", "123");
            // Position is read when the user confirms, so it must still index the shown order in
            // orderbeanList.
            baseMap.put("orderId", orderbeanList.get(getLayoutPosition()).getOrderId());
            // Parameters are filtered and joined into a query string, then a signature of that
            // exact string is appended as sign.
            String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
            final String URL = AppConfig.USER_ABOLISHORDER + linkString + "&sign=" + GetSign.get(linkString);
            // Queued as a POST that skips the cache, so every cancel reaches the server.
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(
                    new StringForRequestNoCache(
                            Request.Method.POST,
                            URL,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    ELogUtil.elog_error("数据为：" + response);
                                    // A malformed or empty response, which leaves resultBean null,
                                    // is caught and shown as a failed cancel.
                                    try {
                                        resultBean = mGson.fromJson(response, ResultBean.class);
                                        String result = "";
                                        // Only a result field equal to "succeed" counts as
                                        // success; any other value, including null, shows the
                                        // failure toast.
                                        if ("succeed".equals(resultBean.getResult())) {
                                            // Reload depends on the owning fragment; when it is
                                            // neither known type, nothing reloads, though success
                                            // is still shown.
                                            if (fragment instanceof OrderAlllFragment) {
                                                ((OrderAlllFragment) fragment).getOrderData();
                                            } else if (fragment instanceof OrderPaymentFragment) {
                                                ((OrderPaymentFragment) fragment).getOrderData();
                                                // The payment-list path also broadcasts so a
                                                // listening query screen can reload its own data.
                                                Intent broadcast = new Intent("Action_OrderQueryActivity_getData");
                                                broadcast.putExtra("ACTION_ORDERQUERYACTIVITY_BROAD", OrderQueryActivity.ACTION_ORDERQUERYACTIVITY_BROAD_DATA);
                                                mContext.sendBroadcast(broadcast);
                                            }
                                            result = "取消成功";
                                        } else {
                                            result = "取消失败";
                                        }
                                        XToastUtils.showShort(result);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        XToastUtils.showShort("取消失败");
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // Transport failures go to the shared error hint rather than the
                            // cancel toasts.
                            NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                        }
                    }));
        }

        /**
         * Fills the row from one order; the same holder can be rebound to another order, so every
         * field is set each time.
         */
        public void bindView(Orderbean orderbean) {
            ImageLoader.loadImage(requestManager, order_recycle_item_icon, "http://203.0.113.10:8888/EStore-app-boss/" + orderbean.getStoreImage());
            order_recycle_item_name.setText(orderbean.getStoreName());
            order_recycle_item_price.setText("￥" + orderbean.getOrderPrice());
            order_recycle_item_count.setText("共计" + orderbean.getSumNum() + "件商品");

            order_recycle_item_name.setText(orderbean.getStoreName());
            // The same list object is refilled before the nested adapter that received it in init
            // is notified.
            shopreList.clear();
            shopreList.addAll(orderbean.getShopresult());
            orderAllGoodsAdapter.notifyDataSetChanged();
        }

        /**
         * Sets up the nested goods list with a vertical linear layout; called once, from the
         * constructor.
         */
        public void init() {
            shopreList = new ArrayList<>();
            orderAllGoodsAdapter = new OrderAllGoodsAdapter(requestManager, shopreList, mContext);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            order_recycle_item_recycle.setAdapter(orderAllGoodsAdapter);
            order_recycle_item_recycle.setLayoutManager(linearLayoutManager);
        }

        /**
         * Evaluate opens order details; delete opens the cancel confirmation.
         */
        @OnClick({R.id.order_recycle_item_evaluate, R.id.order_recycle_item_delete})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.order_recycle_item_evaluate:
                    Intent intent = new Intent(mContext, OrderListDetailsActivity.class);
                    // Details get the order id, consume id and status, all read from the order at
                    // the current position.
                    intent.putExtra("orderId", orderbeanList.get(getLayoutPosition()).getOrderId());
                    intent.putExtra("consumeId", orderbeanList.get(getLayoutPosition()).getConsumeId());
                    intent.putExtra("order", orderbeanList.get(getLayoutPosition()).getOrderStatus());
                    mContext.startActivity(intent);
                    break;
                case R.id.order_recycle_item_delete:
                    dialog();
                    break;
            }

        }


    }


    /**
     * Row for orders with status "1": has no cancel, only a return hint and a link to details.
     */
    class OrderHolder_2 extends RecyclerView.ViewHolder {
        @BindView(R.id.order_recycle_item_recycle)
        RecyclerView order_recycle_item_recycle;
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
        @BindView(R.id.order_recycle_item_evaluate)
        TextView order_recycle_item_evaluate;

        private LinearLayoutManager linearLayoutManager;
        private OrderAllGoodsAdapter orderAllGoodsAdapter;
        private List<Orderbean.Shopre> shopreList;

        public OrderHolder_2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();
        }

        /**
         * Rebinds the row and refills the nested goods list in place for the given order.
         */
        public void bindView(Orderbean orderbean) {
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
         * Same nested-list setup as the other holders; must run after ButterKnife.bind.
         */
        public void init() {
            shopreList = new ArrayList<>();
            orderAllGoodsAdapter = new OrderAllGoodsAdapter(requestManager, shopreList, mContext);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            order_recycle_item_recycle.setAdapter(orderAllGoodsAdapter);
            order_recycle_item_recycle.setLayoutManager(linearLayoutManager);
        }

        /**
         * Evaluate only shows a toast telling the user to contact customer service for a return;
         * the list link opens details.
         */
        @OnClick({R.id.order_recycle_item_evaluate, R.id.tv_checkorderlist})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.order_recycle_item_evaluate:
                    XToastUtils.showShort("请联系客服，进行退货");
                    break;
                case R.id.tv_checkorderlist:
                    Intent intent = new Intent(mContext, OrderListDetailsActivity.class);
                    // Unlike the status "0" row, details here get only the order id and status.
                    intent.putExtra("orderId", orderbeanList.get(getLayoutPosition()).getOrderId());
                    intent.putExtra("order", orderbeanList.get(getLayoutPosition()).getOrderStatus());
                    mContext.startActivity(intent);
                    break;
            }

        }


    }


    /**
     * Row for orders with status "2": details plus a return hint.
     */
    class OrderHolder_3 extends RecyclerView.ViewHolder {
        @BindView(R.id.order_recycle_item_recycle)
        RecyclerView order_recycle_item_recycle;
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
        @BindView(R.id.order_recycle_item_evaluate)
        TextView order_recycle_item_evaluate;
        @BindView(R.id.order_recycle_item_delete)
        TextView order_recycle_item_delete;

        private LinearLayoutManager linearLayoutManager;
        private OrderAllGoodsAdapter orderAllGoodsAdapter;
        private List<Orderbean.Shopre> shopreList;

        public OrderHolder_3(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();
        }

        /**
         * Refills the row's views and nested goods list for the order at this position.
         */
        public void bindView(Orderbean orderbean) {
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
         * Builds this holder's own goods list and adapter once per holder.
         */
        public void init() {
            shopreList = new ArrayList<>();
            orderAllGoodsAdapter = new OrderAllGoodsAdapter(requestManager, shopreList, mContext);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            order_recycle_item_recycle.setAdapter(orderAllGoodsAdapter);
            order_recycle_item_recycle.setLayoutManager(linearLayoutManager);
        }

        /**
         * Evaluate opens details; delete shows the contact-customer-service toast and sends no
         * request.
         */
        @OnClick({R.id.order_recycle_item_evaluate, R.id.order_recycle_item_delete})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.order_recycle_item_evaluate:
                    Intent intent = new Intent(mContext, OrderListDetailsActivity.class);
                    intent.putExtra("orderId", orderbeanList.get(getLayoutPosition()).getOrderId());
                    intent.putExtra("order", orderbeanList.get(getLayoutPosition()).getOrderStatus());
                    mContext.startActivity(intent);
                    break;
                case R.id.order_recycle_item_delete:
                    XToastUtils.showShort("请联系客服，进行退货");
                    break;
            }

        }


    }

    /**
     * Row for orders with status "3": offers a goods review and a details link.
     */
    class OrderHolder_4 extends RecyclerView.ViewHolder {
        @BindView(R.id.order_recycle_item_recycle)
        RecyclerView order_recycle_item_recycle;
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
        @BindView(R.id.order_recycle_item_evaluate)
        TextView order_recycle_item_evaluate;
        @BindView(R.id.tv_checkorder)
        TextView tv_checkorder;

        private LinearLayoutManager linearLayoutManager;
        private OrderAllGoodsAdapter orderAllGoodsAdapter;
        private List<Orderbean.Shopre> shopreList;

        public OrderHolder_4(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();
        }

        /**
         * Rebinds the row and refills the nested goods list from the order.
         */
        public void bindView(Orderbean orderbean) {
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
         * Sets up the nested goods list; depends on the bound RecyclerView field.
         */
        public void init() {
            shopreList = new ArrayList<>();
            orderAllGoodsAdapter = new OrderAllGoodsAdapter(requestManager, shopreList, mContext);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            order_recycle_item_recycle.setAdapter(orderAllGoodsAdapter);
            order_recycle_item_recycle.setLayoutManager(linearLayoutManager);
        }

        /**
         * Both branches only build the intent; one shared startActivity call below launches it.
         */
        @OnClick({R.id.order_recycle_item_evaluate, R.id.tv_checkorder})
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.order_recycle_item_evaluate:
                    intent = new Intent(mContext, EvaluateGoodsActivity.class);
                    // Needs at least one goods entry: the first entry's image and goods id, plus
                    // the order id, go into the review bean.
                    intent.putExtra(ORDERRECYCLEADAPTER_GOODS,new EvaluateIntentBean(orderbeanList.get(getLayoutPosition()).getShopresult().get(0).getImageUrl(),orderbeanList.get(getLayoutPosition()).getOrderId(),orderbeanList.get(getLayoutPosition()).getShopresult().get(0).getGoodsId()));
                    break;
                case R.id.tv_checkorder:
                    intent = new Intent(mContext, OrderListDetailsActivity.class);
                    intent.putExtra("orderId", orderbeanList.get(getLayoutPosition()).getOrderId());
                    intent.putExtra("order", orderbeanList.get(getLayoutPosition()).getOrderStatus());
                    break;
                default:
                    // Unknown ids return here, so intent is never used unset.
                    return;
            }
            mContext.startActivity(intent);

        }


    }

    /**
     * Row for closed orders, every status other than "0" to "3": its one button deletes after
     * confirmation.
     */
    class OrderHolder_5 extends RecyclerView.ViewHolder {
        @BindView(R.id.order_recycle_item_recycle)
        RecyclerView order_recycle_item_recycle;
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
        @BindView(R.id.order_recycle_item_evaluate)
        TextView order_recycle_item_evaluate;

        private LinearLayoutManager linearLayoutManager;
        private OrderAllGoodsAdapter orderAllGoodsAdapter;
        private List<Orderbean.Shopre> shopreList;
        /**
         * Last parsed delete response; stays null if parsing fails.
         */
        private ResultBean resultBean;

        public OrderHolder_5(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();
        }

        /**
         * Confirms deletion; only the confirm button calls deleteGoods.
         */
        private void dialog() {
            CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
            builder.setMessage("确认要删除该订单吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    deleteGoods();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        /**
         * Rebinds the row and refills its nested goods list in place.
         */
        public void bindView(Orderbean orderbean) {
            ImageLoader.loadImage(requestManager, order_recycle_item_icon, "http://203.0.113.10:8888/EStore-app-boss/" + orderbean.getStoreImage());
            order_recycle_item_name.setText(orderbean.getStoreName());
            order_recycle_item_price.setText("￥" + orderbean.getOrderPrice());
            order_recycle_item_count.setText("共计" + orderbean.getSumNum() + "件商品");
            order_recycle_item_name.setText(orderbean.getStoreName());
            shopreList.clear();
            shopreList.addAll(orderbean.getShopresult());
            orderAllGoodsAdapter.notifyDataSetChanged();
        }

        /**
         * Builds the same signed query as cancel, aimed at the delete endpoint, and reports the
         * result in a toast.
         */
        public void deleteGoods() {
            baseMap.clear();
            baseMap.put("sid", "123");
            // Order is taken from the current layout position at the moment the user confirms.
            baseMap.put("orderId", orderbeanList.get(getLayoutPosition()).getOrderId());
            String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(baseMap));
            final String URL = AppConfig.USER_DELORDER + linkString + "&sign=" + GetSign.get(linkString);
            // Logs the full signed request address under a debug tag.
            Log.d("xndone", URL);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(
                    new StringForRequestNoCache(
                            Request.Method.POST,
                            URL,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    ELogUtil.elog_error("数据为：" + response);
                                    try {
                                        resultBean = mGson.fromJson(response, ResultBean.class);
                                        String result = "";
                                        // Success needs a result field equal to "succeed"; parse
                                        // errors and null results fall to the failure toasts.
                                        if ("succeed".equals(resultBean.getResult())) {
                                            // Only the all-orders fragment is reloaded after a
                                            // delete; no broadcast is sent on this path.
                                            if (fragment instanceof OrderAlllFragment) {
                                                ((OrderAlllFragment) fragment).getOrderData();
                                            }
                                            result = "删除成功";
                                        } else {
                                            result = "删除失败";
                                        }
                                        XToastUtils.showShort(result);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        XToastUtils.showShort("删除失败");
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                        }
                    }));
        }

        /**
         * Creates this holder's goods list and adapter; run once from the constructor.
         */
        public void init() {
            shopreList = new ArrayList<>();
            orderAllGoodsAdapter = new OrderAllGoodsAdapter(requestManager, shopreList, mContext);
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            order_recycle_item_recycle.setAdapter(orderAllGoodsAdapter);
            order_recycle_item_recycle.setLayoutManager(linearLayoutManager);
        }



        /**
         * Only the evaluate view is bound here, and in this row it starts the delete confirmation.
         */
        @OnClick(R.id.order_recycle_item_evaluate)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.order_recycle_item_evaluate:
                    dialog();
                    break;
            }

        }


    }
}
