/*
 * Shows the user's delivery addresses in a list. The first row uses a separate layout for the
 * default address, and every other row can be pinned to the top. The adapter keeps the list it was
 * given and reads the user id from shared preferences. Each row's holder fills its text views from
 * one address. A click opens the edit screen with that address, returns the address to the calling
 * activity when it asks for one, or posts a set-default request and reloads the list on success.
 */
package com.Symevia.activity.newmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.activity.AddAddressActivity;
import com.Symevia.activity.newmall.activity.SelectAddressActivity;
import com.Symevia.activity.newmall.bean.NewAddressBean;
import com.Symevia.activity.newmall.bean.SetDefaultResultBean;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Request code used when editing the first row's address; the other rows use 3, so the two
     * kinds of edit carry different codes.
     */
    public static final int EXCHANGEADDRESSS_NUMBER = 4;

    /**
     * One Intent is shared by every edit click, so each click overwrites the addressModify extra
     * and the class set by the one before.
     */
    private Intent intent = new Intent();//点击按钮跳转到添加收货地址

    /**
     * 显示获取到的收货地址的条目
     */

    private List<NewAddressBean> newaddressBeenList;
    public static final int SELECTADDRESSADAPTER_NUMBER = 3;
    private SelectAddressActivity selectAddressActivity;

    //布局有两种，一种是默认的收获地址，一种是可以被设置为置顶的地址
    private static final int TYPE_HEADERS = 1;         //第一种显示默认的地址栏

    private static final int TYPE_NORMALS = 2;


    /**
     * Reused for each set-default request; addressToTop clears it before filling it, so no entry
     * from an earlier request remains.
     */
    private Map<String, String> setDefaultaddressMap;

    private Gson mGson = new Gson();
    private String myId;//用户的ID

    /**
     * Holds the last parsed set-default reply; each response overwrites it.
     */
    private SetDefaultResultBean setDefaultResultBean;


    /**
     * mContext must be a SelectAddressActivity or the cast throws ClassCastException. The same
     * list object is kept, not copied, so the adapter always reads its current contents.
     */
    public SelectAddressAdapter(Context mContext, List newaddressBeenList) {
        this.selectAddressActivity = (SelectAddressActivity) mContext;
        this.newaddressBeenList = newaddressBeenList;
        SharedPreferences sp = mContext.getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        // myId stays null when the saved-login preferences hold no Id.
        myId = sp.getString("Id", null);
        setDefaultaddressMap = new HashMap<>();


    }



    @Override
    public int getItemCount() {
        // newaddressBeenList must be non-null; an empty list shows no rows.
        return newaddressBeenList.size();
    }

    @Override
    public int getItemViewType(int position) {
        //根据位置返回不同的条目类型
        if (position == 0) {
            return TYPE_HEADERS;
        }

        return TYPE_NORMALS;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder type, not the position, picks the bind method. Each bindview skips a null
        // address, which leaves a recycled row's old text in place.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindview(newaddressBeenList.get(position));

        } else if (holder instanceof MoRenHolder) {
            ((MoRenHolder) holder).bindview(newaddressBeenList.get(position));

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_NORMALS gets the default-address layout and holder;
        // getItemViewType returns only TYPE_HEADERS besides that.
        if(viewType != TYPE_NORMALS) {
            View contentView=   LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_manageraddress_address, parent, false);

            return new MoRenHolder(contentView);
        }

        View contentView = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_manager_address, parent, false);
        return new MyHolder(contentView);

    }



    /**
     * Holder for row 0, the default address; it has an edit button and a clickable root but no pin
     * button.
     */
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
            if (newAddressBean == null) {
                return;
            }
            manager_name_address.setText(newAddressBean.getReceiveUser());
            send_phonenumber_address.setText(newAddressBean.getReceiveTel());
            tv_send_address.setText(newAddressBean.getReceiveAddress());
        }

        @OnClick({R.id.iv_manageraddress_root, R.id.item_moren_complise_iv})
        public void onClick(View view) {
            switch (view.getId()) {
                // The row index is read at click time through getLayoutPosition, so the extra is
                // the address this row shows now.
                case R.id.item_moren_complise_iv:
                    //携带对象过去
                    intent.putExtra("addressModify", newaddressBeenList.get(getLayoutPosition()));
                    intent.setClass(selectAddressActivity, AddAddressActivity.class);
                    //获取到了之前的地址信息，需要显示出来
                    selectAddressActivity.startActivityForResult(intent, EXCHANGEADDRESSS_NUMBER);
                    break;
                case R.id.iv_manageraddress_root:
                    // The address is returned only when the activity reports a request; otherwise
                    // the click does nothing. A fresh Intent carries the address under dizhi with
                    // result code 99, and then the activity closes.
                    if (selectAddressActivity.isRequest()) {
                        Intent intent = new Intent();
                        intent.putExtra("dizhi", newaddressBeenList.get(getLayoutPosition()));
                        selectAddressActivity.setResult(99, intent);
                        selectAddressActivity.finish();
                    }

                    break;
            }
        }
    }

    /**
     * Holder for every row after the first; besides the edit and root clicks it has a pin button
     * that makes its address the default.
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

        //把精选地址置顶
        public void addressToTop() {
            // Clearing first limits the shared map to the three keys of this request.
            setDefaultaddressMap.clear();
            setDefaultaddressMap.put("sid","123");
            setDefaultaddressMap.put("userId", myId);
            setDefaultaddressMap.put("addressId", newaddressBeenList.get(getLayoutPosition()).getAddressId());
            // The map's entries become the query string appended to the set-default URL of the
            // POST.
            final String linkString = AlipayCore.createLinkString(setDefaultaddressMap);

            String endUrl = AppConfig.USER_SETDEFAULTADDRESS + linkString;
            StringForRequestNoCache setDefaultRequest = new StringForRequestNoCache(Request.Method.POST,
                    endUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ELogUtil.elog_error("提交地址给后台" + response);
                    // A null or malformed response throws here and shows the failure toast.
                    // Any result other than "succeed" shows the failure toast.
                    try {
                        setDefaultResultBean = mGson.fromJson(response, SetDefaultResultBean.class);
                        if ("succeed".equals(setDefaultResultBean.getResult())) {
                            XToastUtils.showLong("设置成功");
                            // Only a succeed result reloads the list here; any other result leaves
                            // the shown list unchanged.
                            selectAddressActivity.getNetAddress();
                        } else {
                            XToastUtils.showLong("设置失败");
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                        XToastUtils.showLong("设置失败");
                        // A parse failure also reloads the list, unlike the non-succeed branch.
                        selectAddressActivity.getNetAddress();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error only shows a message; the list is not reloaded.
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            });
            // The request runs on Volley's queue, so addressToTop returns at once and the toast
            // appears later.
            HttpByVolley.getInstance(selectAddressActivity).addToRequestQueue(setDefaultRequest);
        }

        public void bindview(NewAddressBean newAddressBean) {
            if (newAddressBean == null) {
                return;
            }
            manager_name.setText(newAddressBean.getReceiveUser());
            send_phonenumber.setText(newAddressBean.getReceiveTel());
            send_address.setText(newAddressBean.getReceiveAddress());
        }

        /**
         * Each id maps to one action below; the root click behaves the same as the first row's
         * root click.
         */
        @OnClick({R.id.iv_manageraddress_root, R.id.iv_manageraddress_zhiding, R.id.tv_manageraddress_compile})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_manageraddress_zhiding:
                    addressToTop();
                    break;
                case R.id.tv_manageraddress_compile:
                    //携带对象过去
                    intent.putExtra("addressModify", newaddressBeenList.get(getLayoutPosition()));
                    intent.setClass(selectAddressActivity, AddAddressActivity.class);
                    //获取到了之前的地址信息，需要显示出来
                    selectAddressActivity.startActivityForResult(intent, SELECTADDRESSADAPTER_NUMBER);
                    ELogUtil.elog_error("name" + manager_name.getText().toString());
                    ELogUtil.elog_error("send_phonenumber" + send_phonenumber.getText().toString());
                    ELogUtil.elog_error("send_address" + send_address.getText().toString());
                    break;

                case R.id.iv_manageraddress_root:
                    if (selectAddressActivity.isRequest()) {
                        Intent intent = new Intent();
                        intent.putExtra("dizhi", newaddressBeenList.get(getLayoutPosition()));
                        selectAddressActivity.setResult(99, intent);
                        selectAddressActivity.finish();
                    }
                    break;

            }

        }
    }


}
