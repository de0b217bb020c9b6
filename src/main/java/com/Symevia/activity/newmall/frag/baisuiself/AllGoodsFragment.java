/*
 * Hosts a goods list screen with four sort tabs, each backed by a child fragment kept in a
 * six-entry list and swapped into the goods_frame container. onCreate reads the store id and
 * second argument from the arguments bundle. onCreateView binds the views, removes child fragments
 * left from a previous view, builds the list with init and shows entry 0. Each tab click sets
 * mFragIndex, recolors the tabs and calls turnToFrag, which hides the previously shown child and
 * shows or adds the chosen one. Repeated clicks on the price and sales tabs alternate between two
 * entries each, tracked by flag_price and flag_volume, while getCategoryGoods separately issues a
 * GET for a store's goods and parses the reply with the shared Gson.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.bean.SelfAllGoodsBean;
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
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllGoodsFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rl_comprehensive)
    RelativeLayout rlComprehensive;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_popularity)
    RelativeLayout rlPopularity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.rl_sale)
    RelativeLayout rlSale;
    @BindView(R.id.goods_frame)
    FrameLayout goodsFrame;
    Unbinder unbinder;

    /**
     * Position in fragList of the child to show: 0 comprehensive, 1 popularity, 2 and 4 the two
     * price orders, 3 and 5 the two sales orders, as onClick sets them.
     */
    private int mFragIndex;
    /**
     * Child currently shown, kept so turnToFrag can hide it; null before the first switch and
     * reset in onCreateView.
     */
    private Fragment mCurrentFrag;
    private List<Fragment> fragList;
    private Gson mGson;

    private String storeId;
    private String goodsName;
    private String two;




    /**
     * Stores one and two under the keys onCreate reads back; a fragment created without these
     * arguments has a null getArguments and onCreate would fail.
     */
    public static AllGoodsFragment newInstance(String one, String two) {
        AllGoodsFragment fragment = new AllGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("one", one);
        bundle.putString("two", two);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run after binding because it colors the bound tab labels; it highlights the first tab
     * and resets mFragIndex to 0 so the first turnToFrag shows the comprehensive list.
     */
    public void init() {

        tvComprehensive.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_jiqi));
        tvPopularity.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.timetimepicker_default_text_color));
        tvPrice.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.timetimepicker_default_text_color));
        tvSale.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.timetimepicker_default_text_color));

        mFragIndex = 0;
        // List order fixes the index each tab uses, so reordering these adds changes which
        // fragment onClick shows.
        fragList = new ArrayList<>();
        // A null or empty second argument is treated like "2": newInstance("s1", null) gives every
        // child ("s1", "2"), while newInstance("s1", "x") gives ("s1", "x").
        if (TextUtils.isEmpty(goodsName) || goodsName.equals("2")) {
            fragList.add(GoodsComprehensiveFragment.newInstance(storeId, "2"));
            fragList.add(GoodsPopularityFragment.newInstance(storeId, "2"));
            fragList.add(GoodsPriceFragment.newInstance(storeId, "2"));
            fragList.add(GoodsVolumeFragment.newInstance(storeId, "2"));
            fragList.add(GoodsPriceFragmentLow.newInstance(storeId, "2"));
            fragList.add(GoodsVolumeFragmentLow.newInstance(storeId, "2"));
        } else {
            fragList.add(GoodsComprehensiveFragment.newInstance(storeId, goodsName));
            fragList.add(GoodsPopularityFragment.newInstance(storeId, goodsName));
            fragList.add(GoodsPriceFragment.newInstance(storeId, goodsName));
            fragList.add(GoodsVolumeFragment.newInstance(storeId, goodsName));
            fragList.add(GoodsPriceFragmentLow.newInstance(storeId, goodsName));
            fragList.add(GoodsVolumeFragmentLow.newInstance(storeId, goodsName));
        }

    }


    /**
     * Uses its parameter, not the field of the same name, as the storeId value; the map passes
     * through the AlipayCore helpers and the result is appended to AppConfig.SHOP_ALLGOOSSINFO to
     * form the GET url.
     */
    public void getCategoryGoods(final String two) {
        Map<String, String> map = new HashMap<>();
        map.put("sid", "123");
        map.put("storeId", two);
        Map<String, String> s = AlipayCore.paraFilter(map);
        final String linkString = AlipayCore.createLinkString(s);
        final String url = AppConfig.SHOP_ALLGOOSSINFO + linkString;
        HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
        StringForRequestNoCache stringForRequestNoCache = new StringForRequestNoCache(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("我获得的所有数据 ： " + response);
                        Type listType = new TypeToken<List<SelfAllGoodsBean>>() {
                        }.getType();
                        // The body is parsed as a list of SelfAllGoodsBean; a JSON null or an
                        // empty array shows a toast, a non-empty list is copied into a new
                        // ArrayList, and malformed JSON makes fromJson throw inside this listener.
                        if (mGson.fromJson(response, listType) != null && ((Collection) mGson.fromJson(response, listType)).size() > 0) {
                            ArrayList<SelfAllGoodsBean> objects = new ArrayList<>();
                            objects.addAll((Collection) mGson.fromJson(response, listType));
                            return;
                        } else {
                            XToastUtils.showShort("没有相应商品啦~~~");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server errors are passed to NetErrorHint with the application
                        // context.
                        NetErrorHint.showNetError(MyApplication.sContext, error);
                    }
                }

        );

        httpByVolley.addToRequestQueue(stringForRequestNoCache);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allgoods, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Child fragments kept from an earlier view are dropped so fresh ones do not stack over them.
        mCurrentFrag = null;
        // mCurrentFrag is cleared just above because the child it names is removed here and must
        // not be hidden later by turnToFrag; a null list is checked before use.
        List<Fragment> oldChildren = getChildFragmentManager().getFragments();
        if (oldChildren != null && !oldChildren.isEmpty()) {
            FragmentTransaction removeTransaction = getChildFragmentManager().beginTransaction();
            for (Fragment child : oldChildren) {
                if (child != null) {
                    removeTransaction.remove(child);
                }
            }
            // Allowing state loss lets the removal commit even after state was saved, at the cost
            // of it not being recorded in that saved state.
            removeTransaction.commitAllowingStateLoss();
        }
        init();
        rlComprehensive.setOnClickListener(this);
        rlPopularity.setOnClickListener(this);
        rlPrice.setOnClickListener(this);
        rlSale.setOnClickListener(this);
        // Shows entry 0, the comprehensive list, as the initial child.
        turnToFrag();

        return view;
    }

    /**
     * Price tab toggle: false means the next price click shows entry 2 with the down icon, true
     * means entry 4 with the up icon; clicks on other tabs do not reset it.
     */
    private boolean flag_price = false;
    /**
     * Sales tab toggle with the same meaning for entries 3 and 5.
     */
    private boolean flag_volume = false;


    @Override
    public void onClick(View v) {

        // All four labels are reset first so only the clicked tab ends up highlighted.
        tvComprehensive.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.timetimepicker_default_text_color));
        tvPopularity.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.timetimepicker_default_text_color));
        tvPrice.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.timetimepicker_default_text_color));
        tvSale.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.timetimepicker_default_text_color));

        switch (v.getId()) {
            case R.id.rl_comprehensive:
                mFragIndex = 0;
                XToastUtils.showShort("我是综合");
                tvComprehensive.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_jiqi));
                rlSale.setBackgroundResource(R.drawable.xialassssss);
                rlPrice.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.rl_popularity:
                mFragIndex = 1;
                XToastUtils.showShort("我是人气");
                tvPopularity.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_jiqi));
                rlSale.setBackgroundResource(R.drawable.xialassssss);
                rlPrice.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.rl_price:

                mFragIndex = 2;
                XToastUtils.showShort("我是价格");
                tvPrice.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_jiqi));
                // Starting from false, the first price click shows entry 2 with the down icon and
                // sets the flag true; the second shows entry 4 with the up icon and sets it false,
                // so clicks alternate.
                if (flag_price) {
                    //升序
                    mFragIndex = 4;
                    rlPrice.setBackgroundResource(R.drawable.xialassss_up);
                } else {
                    rlPrice.setBackgroundResource(R.drawable.xialassss_down);
                }//降序
                flag_price = !flag_price;
                // Leaving the sales tab resets its icon to neutral but keeps flag_volume, so the
                // next sales click continues its alternation.
                rlSale.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.rl_sale:
                mFragIndex = 3;
                XToastUtils.showShort("我是销售");
                tvSale.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_jiqi));
                if (flag_volume) {
                    //升序
                    mFragIndex = 5;
                    rlSale.setBackgroundResource(R.drawable.xialassss_up);
                } else {
                    rlSale.setBackgroundResource(R.drawable.xialassss_down);
                }//降序
                flag_volume = !flag_volume;

                rlPrice.setBackgroundResource(R.drawable.xialassssss);
                break;
        }
        // An id not matched above leaves mFragIndex unchanged, so the current child is shown
        // again.
        turnToFrag();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keys match newInstance; storeId goes to every child and goodsName chooses their second
        // argument in init.
        storeId = getArguments().getString("one");
        goodsName = getArguments().getString("two");
        mGson = new Gson();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, so init and onClick must not run until the next
        // onCreateView; a second unbind throws.
        unbinder.unbind();

    }

    /**
     * Hides the previous child and shows the chosen one in one transaction, adding it to
     * goods_frame on first use so later switches reuse the same instance instead of recreating it.
     */
    public void turnToFrag() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = fragList.get(mFragIndex);
        if (mCurrentFrag != null) {
            fragmentTransaction.hide(mCurrentFrag);
        }
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.goods_frame, fragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        // Recorded at once even though the commit runs later, so the next switch hides this child.
        mCurrentFrag = fragment;
    }

}
