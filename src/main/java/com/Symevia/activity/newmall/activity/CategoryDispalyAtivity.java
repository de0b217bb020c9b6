/*
 * Shows the goods of one category under six sort orders, each held by its own fragment inside
 * mall_main_frame. initData reads the category id, title and field type from the launching Intent,
 * and getFieldKey, getInterface and getTitle_id expose them publicly as the request key, endpoint
 * and id. initView builds the six-fragment list and shows index 0. Each click on a sort header
 * sets mFragIndex and calls turnToFrag, which hides the current fragment and shows or adds the
 * chosen one. Without a network the frame is hidden and an error tip offers a reload.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.frag.category.ComprehensiveFragment;
import com.Symevia.activity.newmall.frag.category.PopularityFragment;
import com.Symevia.activity.newmall.frag.category.PriceFragment;
import com.Symevia.activity.newmall.frag.category.PriceFragmentLow;
import com.Symevia.activity.newmall.frag.category.VolumeFragment;
import com.Symevia.activity.newmall.frag.category.VolumeFragmentLow;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.view.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryDispalyAtivity extends NewBaseAct {
    @BindView(R.id.act_mall_display_price)
    TextView act_mall_display_price;
    @BindView(R.id.Mall_displaygoback)
    ImageView Mall_displaygoback;
    @BindView(R.id.act_mall_display_sale)
    TextView act_mall_display_sale;
    @BindView(R.id.mall_display_name)
    TextView mall_display_name;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.mall_main_frame)
    FrameLayout mall_main_frame;

    /**
     * Index into fragList of the fragment to show: 0 or 1 for the first two headers, 2 or 4 for
     * the price header, and 3 or 5 for the volume header.
     */
    private int mFragIndex;

    private String sclassId;
    private String title_name;

    /**
     * Toggled on each price-header click, so repeated clicks alternate between index 2 and index
     * 4, starting at 2.
     */
    private boolean flag_price = false;
    /**
     * Toggled on each volume-header click, so repeated clicks alternate between index 3 and index
     * 5, starting at 3.
     */
    private boolean flag_volume = false;


    /**
     * Six fragments in a fixed order; their positions must match the mFragIndex values set in
     * onClick.
     */
    private List<Fragment> fragList;
    /**
     * The fragment shown last, which the next turnToFrag hides; null until the first call.
     */
    private Fragment mCurrentFrag;

    private RelativeLayout rl_relative1, rl_relative2, rl_relative3, rl_relative4;
    private View view_view1, view_view2, view_view3, view_view4;

    private String field_type;//"1": third-level class, otherwise second-level class

    @Override
    protected int getLayoutId() {
        return R.layout.act_mall_display;
    }

    /**
     * 回去请求key
     *
     * @return
     */
    public String getFieldKey() {
        // Only the exact string "1" selects the third-level key; null or any other value falls
        // back to sclassId.
        if ("1".equals(field_type)) {
            return "threeClassId";
        }
        return "sclassId";
    }

    /**
     * 获取请求接口
     *
     * @return
     */
    public String getInterface() {
        // Uses the same test as getFieldKey, so the key and the endpoint always switch together.
        if ("1".equals(field_type)) {
            return AppConfig.ESORE_APP_GETGOODSLISTBYTHREECLASSID;
        }
        return AppConfig.USER_GETGOODSLISTBYSCLASS;
    }

    /**
     * 请求参数
     *
     * @return
     */
    public String getTitle_id() {
        // Returns whatever setTitle_id last stored, or else the Intent extra read in initData.
        return sclassId;
    }


    @Override
    public void initData() {
        // Kept final so the reload listener below can capture it.
        final Intent startIntent = getIntent();
        // Any of these extras is null if the caller omitted it; a null field_type makes
        // getFieldKey and getInterface use the second-level choices.
        sclassId = startIntent.getStringExtra("MAINMALLRECYCLE_SCLASSID");
        title_name = startIntent.getStringExtra("MAINMALLRECYCLE_TITLE_NAME");
        field_type = startIntent.getStringExtra("MAINMALLRECYCLE_TITLE_FIELD");//分类获取的字段
        // Online path: the loading dialog is shown, the title is set, and the dialog is closed
        // again right away.
        if (CommonUtil.isNetworkAvailable(this)) {
            LoadingDialog.showDialogForLoading(this);
            if (startIntent == null) {
                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
            } else {
                // The title is only replaced when it is non-empty, so otherwise the layout's own
                // text stays.
                if (!StringUtils.isEmpty(title_name))
                    mall_display_name.setText(title_name);
                LoadingDialog.cancelDialogForLoading();
            }
        } else {
            // Offline path: hide the fragment frame and show the error tip. The listener repeats
            // the online steps and, unlike the first pass, also marks the tip finished and makes
            // the frame visible again.
            mall_main_frame.setVisibility(View.GONE);
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(CategoryDispalyAtivity.this)) {
                        LoadingDialog.showDialogForLoading(CategoryDispalyAtivity.this);
                        if (startIntent == null) {
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                        } else {
                            if (!StringUtils.isEmpty(title_name))
                                mall_display_name.setText(title_name);
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                            mall_main_frame.setVisibility(View.VISIBLE);
                            LoadingDialog.cancelDialogForLoading();
                        }
                    } else {
                        // Still offline: only a toast is shown and the error tip stays, so the
                        // user can retry.
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        }

    }

    @Override
    public void initEvent() {
        // The rl_relative fields are assigned in initView, so initView must have run before these
        // listeners are set.
        rl_relative1.setOnClickListener(this);
        rl_relative2.setOnClickListener(this);
        rl_relative3.setOnClickListener(this);
        rl_relative4.setOnClickListener(this);
        Mall_displaygoback.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // These headers and underline views are looked up by hand rather than bound with
        // @BindView, so the view binding's unbind does not clear them.
        rl_relative1 = (RelativeLayout) findViewById(R.id.rl_relative1);
        rl_relative2 = (RelativeLayout) findViewById(R.id.rl_relative2);
        rl_relative3 = (RelativeLayout) findViewById(R.id.rl_relative3);
        rl_relative4 = (RelativeLayout) findViewById(R.id.rl_relative4);
        view_view1 = (View) findViewById(R.id.view_view1);
        view_view2 = (View) findViewById(R.id.view_view2);
        view_view3 = (View) findViewById(R.id.view_view3);
        view_view4 = (View) findViewById(R.id.view_view4);

        mFragIndex = 0;
        ComprehensiveFragment comprehensiveFragment = new ComprehensiveFragment();
        PopularityFragment popularityFragment = new PopularityFragment();
        PriceFragment priceFragment = new PriceFragment();
        VolumeFragment volumeFragment = new VolumeFragment();
        PriceFragmentLow priceFragmentLow = new PriceFragmentLow();
        VolumeFragmentLow volumeFragmentLow = new VolumeFragmentLow();
        // The list order fixes what mFragIndex means: 0 ComprehensiveFragment, 1
        // PopularityFragment, 2 PriceFragment, 3 VolumeFragment, 4 PriceFragmentLow, 5
        // VolumeFragmentLow.
        fragList = new ArrayList<Fragment>(Arrays.asList(comprehensiveFragment, popularityFragment, priceFragment, volumeFragment, priceFragmentLow, volumeFragmentLow));
        reuseRestoredFragments(fragList);
        // Shows index 0 now, so a fragment is visible before any click.
        turnToFrag();
    }


    @Override
    public void onClick(View v) {
        // Each header branch leaves mFragIndex within the list's range for the turnToFrag call
        // after the switch; the back arrow also reaches that call after finish().
        switch (v.getId()) {
            case R.id.Mall_displaygoback:
                finish();
                break;
            case R.id.rl_relative1:
                mFragIndex = 0;
                // Only the underline view of the chosen header is made visible.
                view_view1.setVisibility(View.VISIBLE);
                view_view2.setVisibility(View.INVISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.INVISIBLE);

                // Resets both toggle headers' backgrounds but leaves flag_price and flag_volume as
                // they are, so going back to price resumes the alternation where it stopped.
                rl_relative3.setBackgroundResource(R.drawable.xialassssss);
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.rl_relative2:
                mFragIndex = 1;
                view_view1.setVisibility(View.INVISIBLE);
                view_view2.setVisibility(View.VISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.INVISIBLE);

                rl_relative3.setBackgroundResource(R.drawable.xialassssss);
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.rl_relative3:
                // Example: on the first click flag_price is false, so index 2 is shown with
                // xialassss_down and the flag becomes true; on the second click index 4 is shown
                // with xialassss_up and the flag becomes false.
                mFragIndex = 2;
                if (flag_price) {
                    mFragIndex = 4;
                    rl_relative3.setBackgroundResource(R.drawable.xialassss_up);
                } else {
                    rl_relative3.setBackgroundResource(R.drawable.xialassss_down);
                }
                flag_price = !flag_price;

                view_view1.setVisibility(View.INVISIBLE);
                view_view2.setVisibility(View.INVISIBLE);
                view_view3.setVisibility(View.VISIBLE);
                view_view4.setVisibility(View.INVISIBLE);

                // Resets the volume header's background but not flag_volume.
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);

                break;
            case R.id.rl_relative4:
                // Same alternation as price: the first click gives index 3 with xialassss_down,
                // and the next gives index 5 with xialassss_up.
                mFragIndex = 3;
                if (flag_volume) {
                    mFragIndex = 5;
                    rl_relative4.setBackgroundResource(R.drawable.xialassss_up);
                } else {
                    rl_relative4.setBackgroundResource(R.drawable.xialassss_down);
                }
                flag_volume = !flag_volume;

                view_view1.setVisibility(View.INVISIBLE);
                view_view2.setVisibility(View.INVISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.VISIBLE);

                rl_relative3.setBackgroundResource(R.drawable.xialassssss);

                break;
        }
        // Runs on every click, even when the same index is picked again; turnToFrag then hides and
        // reshows the same fragment.
        turnToFrag();
    }

    /**
     * Changes only the id returned by getTitle_id; getFieldKey and getInterface read field_type
     * and are not affected.
     */
    public void setTitle_id(String title_id) {
        this.sclassId = title_id;
    }

    /**
     * Switches the frame to fragList[mFragIndex] in one transaction: it hides the previous
     * fragment, then shows the chosen one if it is already added, or adds it with its index as the
     * tag. Fragments are hidden here but never removed, so each keeps its state and this method
     * adds it at most once.
     */
    public void turnToFrag() {
        FragmentTransaction mft = getSupportFragmentManager().beginTransaction();
        Fragment frag = fragList.get(mFragIndex);
        if (mCurrentFrag != null) {
            mft.hide(mCurrentFrag);
        }

        if (frag.isAdded()) {
            mft.show(frag);
        } else {
            mft.add(R.id.mall_main_frame, frag, String.valueOf(mFragIndex));
        }
        // commitAllowingStateLoss lets the switch commit even after the activity state has been
        // saved, in which case the change is not kept in that saved state.
        mft.commitAllowingStateLoss();
        // Recorded only after the commit, so the next call hides this fragment.
        mCurrentFrag = frag;
    }

}
