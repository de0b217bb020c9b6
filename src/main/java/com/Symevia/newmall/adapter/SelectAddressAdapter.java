/*
 * Adapter for the address-selection screen. The first list entry is shown as the default address
 * and the rest as ordinary rows. Tapping a row returns it to the caller when the screen was opened
 * for a result. Edit buttons open AddAddressActivity for a result, and the set-default button
 * posts a Volley request, then asks the activity to reload its addresses on success. Both holder
 * types are inner classes, so they share the adapter's list, the selectAddressActivity reference,
 * one Intent and the request map.
 */
package com.Symevia.newmall.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newmall.activity.AddAddressActivity;
import com.Symevia.newmall.activity.SelectAddressActivity;
import com.Symevia.newmall.bean.NewAddressBean;
import com.Symevia.newmall.bean.SetDefaultResultBean;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list, read live by position; index 0 is always treated as the default address.
     */
    private List<NewAddressBean> newaddressBeenList;
    private SelectAddressActivity selectAddressActivity;
    /**
     * The user id read from the "savelogin" preferences at construction and sent with set-default
     * requests.
     */
    private String myId;
    /**
     * One map reused for each request; addressToTop clears it before refilling it.
     */
    private Map<String, String> setDefaultaddressMap;
    private Gson mGson = new Gson();
    private SetDefaultResultBean setDefaultResultBean;

    /**
     * One Intent shared by both holder types; each edit click overwrites its extra and target
     * class before starting the activity.
     */
    private Intent intent = new Intent();

    //分哈item类型
    private static final int TYPE_HEADERS = 1;
    /**
     * TYPE_HEADERS marks position 0 and TYPE_NORMALS marks every other position, as chosen in
     * getItemViewType.
     */
    private static final int TYPE_NORMALS = 2;

    /**
     * Request codes for AddAddressActivity: 3 when editing an ordinary row and 4 when editing the
     * default row, so the activity's result handling can tell them apart.
     */
    public static final int SELECTADDRESSADAPTER_NUMBER = 3;
    public static final int EXCHANGEADDRESSS_NUMBER = 4;

    /**
     * The context must be a SelectAddressActivity or this cast throws ClassCastException. The raw
     * List parameter is assigned unchecked, so it must hold NewAddressBean items.
     */
    public SelectAddressAdapter(Context mcontent, List newaddressBeenList) {
        selectAddressActivity = (SelectAddressActivity) mcontent;

        this.newaddressBeenList = newaddressBeenList;
        // Yields null when no "Id" has been saved, and that null is then put into the request map.
        myId = mcontent.getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
        setDefaultaddressMap = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        // Only TYPE_NORMALS gets the ordinary layout; any other type, in practice TYPE_HEADERS,
        // falls to default and gets the default-address layout.
        switch (viewType) {
            case TYPE_NORMALS:
                View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_manager_address,
                        parent, false);
                holder = new MyHolder(view);
                break;
            default: {

                View view1 = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_manageraddress_address,
                        parent, false);
                holder = new MoRenHolder(view1);

            }
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder type was fixed by position, so position 0 binds through MoRenHolder and every
        // later position through MyHolder.
        if (holder instanceof MyHolder) {

            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindview(newaddressBeenList.get(position));
        } else if (holder instanceof MoRenHolder) {
            MoRenHolder moRenHolder = (MoRenHolder) holder;
            moRenHolder.bindview(newaddressBeenList.get(position));


        }
    }

    /**
     * For a list of three addresses, positions 0, 1 and 2 give types 1, 2 and 2.
     */
    @Override
    public int getItemViewType(int position) {

        //确定type
        if (position == 0) {
            return TYPE_HEADERS;
        } else {
            return TYPE_NORMALS;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so getItemViewType is never asked for position 0 and no
        // header appears.
        return newaddressBeenList.size();
    }

    //默认地址的holer

    class MoRenHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.manager_name_address)
        TextView manager_name_address;

        @BindView(R.id.send_phonenumber_address)
        TextView send_phonenumber_address;

        @BindView(R.id.tv_send_address)
        TextView tv_send_address;


        public MoRenHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindview(NewAddressBean newAddressBean) {
            // A null bean leaves the recycled text in place.
            if (newAddressBean != null) {
                manager_name_address.setText(newAddressBean.getReceiveUser());
                send_phonenumber_address.setText(newAddressBean.getReceiveTel());
                tv_send_address.setText(newAddressBean.getReceiveAddress());
            }
        }

        @OnClick({R.id.item_moren_complise_iv, R.id.iv_manageraddress_root})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_moren_complise_iv:
                    // The bean is sent through the Intent as Serializable, so NewAddressBean must
                    // implement Serializable or the cast throws.
                    intent.putExtra("addressModify", (Serializable) newaddressBeenList.get(getLayoutPosition()));
                    intent.setClass(selectAddressActivity, AddAddressActivity.class);
                    selectAddressActivity.startActivityForResult(intent, EXCHANGEADDRESSS_NUMBER);
                    break;

                case R.id.iv_manageraddress_root:
                    // The whole-row tap does something only when the activity reports isRequest();
                    // otherwise the tap is ignored.
                    boolean isRequest=selectAddressActivity.isRequest();
                    if (isRequest){
                        Intent intent1 =new Intent();
                        intent1.putExtra("dizhi",(Serializable) newaddressBeenList.get(getLayoutPosition()));
                        // Result code 99 with the chosen address under "dizhi", after which the
                        // screen closes so the caller receives it.
                        selectAddressActivity.setResult(99,intent1);
                        selectAddressActivity.finish();
                    }
                    break;


            }
        }
    }

    /**
     * Holder for every row after the first. It adds a set-default button and an edit button to the
     * row-selection behaviour of the default holder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.manager_name)
        TextView manager_name;

        @BindView(R.id.send_phonenumber)
        TextView send_phonenumber;

        @BindView(R.id.send_address)
        TextView send_address;

        @BindView(R.id.iv_manageraddress_zhiding)
        ImageView iv_manageraddress_zhiding;

        @BindView(R.id.tv_manageraddress_compile)
        ImageView tv_manageraddress_compile;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindview(NewAddressBean newAddressBean) {
            if (newAddressBean != null) {
                manager_name.setText(newAddressBean.getReceiveUser());
                send_phonenumber.setText(newAddressBean.getReceiveTel());
                send_address.setText(newAddressBean.getReceiveAddress());
            }
        }

        /**
         * Each id listed here must be wired by the matching generated binding, or its clicks never
         * arrive.
         */
        @OnClick({R.id.iv_manageraddress_zhiding, R.id.tv_manageraddress_compile, R.id.iv_manageraddress_root})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_manageraddress_zhiding:
                    // Sends the set-default request for this row's address.
                    addressToTop();
                    break;
                case R.id.tv_manageraddress_compile:

                    /**
                     * 通过Layoutposition来定位当前条目
                     */
                    intent.putExtra("addressModify", (Serializable) newaddressBeenList.get(getLayoutPosition()));
                    intent.setClass(selectAddressActivity, AddAddressActivity.class);
                    // Request code 3 tells the activity that an ordinary row, not the default one,
                    // was edited.
                    selectAddressActivity.startActivityForResult(intent, SELECTADDRESSADAPTER_NUMBER);
                    // These log the texts currently shown in the row, not the bean values.
                    ELogUtil.elog_error("name" + manager_name.getText().toString());
                    ELogUtil.elog_error("send_phonenumber" + send_phonenumber.getText().toString());
                    ELogUtil.elog_error("send_address" + send_address.getText().toString());
                    break;

                case R.id.iv_manageraddress_root:
                    boolean isRequest=selectAddressActivity.isRequest();
                    if (isRequest){
                        Intent intent1 =new Intent();
                        intent1.putExtra("dizhi",(Serializable) newaddressBeenList.get(getLayoutPosition()));
                        selectAddressActivity.setResult(99,intent1);
                        selectAddressActivity.finish();
                    }
                    break;

            }
        }

        //设置默认地址
        public void addressToTop() {
            // Clearing first removes entries left from an earlier click, since the map is shared.
            setDefaultaddressMap.clear();
            // The sid value is a fixed constant sent on every request.
            setDefaultaddressMap.put("sid", "123");
            setDefaultaddressMap.put("userId", myId);
            // The address is read at click time by layout position, so it matches the row the user
            // sees.
            setDefaultaddressMap.put("addressId", newaddressBeenList.get(getLayoutPosition()).getAddressId());
            // AlipayCore.createLinkString turns the map into the parameter string that is appended
            // to the endpoint URL.
            String setDefaultaddressMapLink = AlipayCore.createLinkString(setDefaultaddressMap);
            String setDefaultAddressGetMessageURL = AppConfig.USER_SETDEFAULTADDRESS + setDefaultaddressMapLink;
            HttpByVolley httpByVolley = HttpByVolley.getInstance(selectAddressActivity);
            // A POST whose parameters travel in the URL; the response arrives later through the
            // listeners below.
            StringForRequestNoCache sq = new StringForRequestNoCache(Request.Method.POST, setDefaultAddressGetMessageURL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    ELogUtil.elog_error("提交地址给后台" + response);
                    try {
                        // Malformed JSON, or a null bean from an empty response, throws inside
                        // this try and is only printed, so the user then sees no toast.
                        setDefaultResultBean = mGson.fromJson(response, SetDefaultResultBean.class);

                        //判断是否设置成功
                        String result = setDefaultResultBean.getResult();
                        // Comparing against the constant keeps a null result in the failure branch
                        // rather than throwing.
                        if ("succeed".equals(result)) {
                            XToastUtils.showLong("设置成功");
                            // On success the activity reloads the list, which moves the new
                            // default address to position 0 if the server orders it first.
                            selectAddressActivity.getNetAddress();
                        } else {

                            XToastUtils.showLong("设置失败");

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    // Network and HTTP failures show a generic error through NetErrorHint, using
                    // the application context.
                    NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                }
            });
            // Queuing returns at once and the callbacks run later, so the holder may have been
            // recycled by the time the response arrives.
            httpByVolley.addToRequestQueue(sq);

        }
    }
}
