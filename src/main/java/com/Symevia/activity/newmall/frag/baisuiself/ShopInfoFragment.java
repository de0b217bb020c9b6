/*
 * Shows a store's opening hours, address and merchant phone, and lets a logged-in user dial that
 * phone after confirming. newInstance puts the store id in the arguments, and onCreate reads it
 * back and creates the Gson and the parameter map. onCreateView binds the views, sends one Volley
 * GET for the store details and wires the call icon. The response fills the three text views, and
 * the call icon reads the number back out of callNum, so the number dialed is whatever the
 * response last displayed. onDestroyView unbinds the views, and the response handler checks for
 * that before touching them.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Symevia.activity.NewMessage.NewsMessage;
import com.Symevia.activity.R;
import com.Symevia.activity.activity.Login;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.bean.ShopInfoBean;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.NoFastClickUtils;
import com.Symevia.activity.newteam.utils.Utils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面功能： 品牌店铺信息
 **/
public class ShopInfoFragment extends Fragment {
    @BindView(R.id.dispatch_time)
    TextView dispatchTime;
    @BindView(R.id.shop_address)
    TextView shopAddress;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.call_num)
    TextView callNum;
    @BindView(R.id.call_iv)
    ImageView callIv;
    private Gson mGson;
    Unbinder unbinder;
    /**
     * Query parameters for the details request; the same map is reused, so each call overwrites
     * the same three keys.
     */
    private Map<String, String> shopInfomaps;
    private String storeId;
    /**
     * Number for the dial intent, copied from callNum's text on each icon click.
     */
    private String phone;
    /**
     * Holds the parsed error response; only its error entry is read.
     */
    private Map<String, String> resultInfomap;

    /**
     * Asks for confirmation before calling. ACTION_DIAL opens the dialer with the number filled
     * in (no permission needed), and it uses the `phone` value set by the click handler in initEvent.
     */
    private void dialogphone() {

        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("确认要拨打客服电话吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);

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

    public ShopInfoFragment() {
    }

    /**
     * onCreate calls getString on the arguments bundle, so the fragment needs the store id put
     * under the key "one" as done here.
     */
    public static ShopInfoFragment newInstance(String one) {
        ShopInfoFragment fragment = new ShopInfoFragment();
        Bundle args = new Bundle();
        args.putString("one", one);
        fragment.setArguments(args);
        return fragment;
    }

    //获取商铺详情
    public void getShopDetailsInfo(String shopId) {
        // The fixed sid and the current user id go alongside the store id; the map is then
        // filtered and joined into a query string that is appended to the endpoint.
        shopInfomaps.put("sid", "123");
        shopInfomaps.put("userId", NewsMessage.userId);
        shopInfomaps.put("storeId", shopId);
        String shopInfomapsParam = AlipayCore.createLinkString(AlipayCore.paraFilter(shopInfomaps));
        String resultUrl = AppConfig.SHOP_ALLINFO + shopInfomapsParam;
        ELogUtil.elog_error("商品信息路径 ：" + resultUrl);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, resultUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String infoData) {
                ELogUtil.elog_error("我获得的商铺信息 ： " + infoData);
                // unbind in onDestroyView sets dispatchTime to null, so a response that arrives
                // after the view is gone is dropped here.
                if (dispatchTime == null) {
                    return;
                }
                // A body containing the substring error is read as a flat map and its error entry
                // is shown as a toast; any other body is parsed as a ShopInfoBean.
                if (infoData.contains("error")) {
                    resultInfomap = SocializeUtils.jsonToMap(infoData);
                    String error = resultInfomap.get("error");
                    XToastUtils.showShort(error);
                } else {
                    if (infoData == null) {
                        XToastUtils.showShort("根据商铺ID未查询到商铺信息");
                    } else {
                        ShopInfoBean infoBean = mGson.fromJson(infoData, ShopInfoBean.class);
                        final String openBeginHours = infoBean.getOpenBeginHours();
                        final String closeEndHours = infoBean.getCloseEndHours();
                        final String storeAddress = infoBean.getStoreAddress();
                        final String storeMerchantPhone = infoBean.getStoreMerchantPhone();
                        // Opening and closing hours are joined with two spaces, e.g. 09:00 and
                        // 21:00 show as "09:00  21:00".
                        dispatchTime.setText(openBeginHours + "  " + closeEndHours);
                        shopAddress.setText(storeAddress);
                        // This text is also the number later dialed from the call icon.
                        callNum.setText(storeMerchantPhone);
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only shows the network error hint, leaving the text views as
                // they were.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }));
    }

    public void initEvent() {
        callIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read before the login check so that it is set by the time
                // dialogphone runs; a user who is not logged in goes to toLogin with the tag
                // baisuiself instead.
                phone = callNum.getText().toString().trim();
                if (!Utils.isLogin(getActivity())) {
                    toLogin("baisuiself");
                    return;
                }
                dialogphone();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        storeId = bundle.getString("one");
        mGson = new Gson();
        shopInfomaps = new HashMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopinfo, container, false);
        // Binding must come before the request and the click wiring, since both use the bound
        // views.
        unbinder= ButterKnife.bind(this,view);
        getShopDetailsInfo(storeId);
        initEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound view fields, which the null check in the response handler relies
        // on.
        unbinder.unbind();
    }

    public void toLogin(String tag) {
        // The toast is shown even when the fast-click guard below then cancels the redirect.
        XToastUtils.showShort("请先登录，2秒后跳转到登陆页");
        if (NoFastClickUtils.isFastClick()) {
            XToastUtils.showShort("正在操作");
            return;
        }
        Handler handler = new Handler();
        final String finalTag = tag;
        // After 2000 ms the login screen opens with intoTag set to the given tag; the getActivity
        // check skips this if the fragment has been detached in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), Login.class);
                intent.putExtra("intoTag", finalTag);
                startActivity(intent);
            }
        }, 2000);
    }
}
