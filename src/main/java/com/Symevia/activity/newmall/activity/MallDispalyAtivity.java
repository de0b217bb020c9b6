/*
 * Shows one of six fragments inside mall_main_frame, chosen through four clickable tabs, under a
 * header name read from an intent extra. When there is no network, the frame is hidden behind an
 * error tip whose reload handler restores it once a connection exists. initView builds the
 * fragment list and shows index 0. onClick maps the tapped tab to an index in mFragIndex, moves
 * the indicator line and updates backgrounds, then calls turnToFrag, which hides the current
 * fragment and shows or adds the chosen one.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.frag.ComprehensiveFragment;
import com.Symevia.activity.newmall.frag.PopularityFragment;
import com.Symevia.activity.newmall.frag.PriceFragment;
import com.Symevia.activity.newmall.frag.PriceFragmentLow;
import com.Symevia.activity.newmall.frag.VolumeFragment;
import com.Symevia.activity.newmall.frag.VolumeFragmentLow;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.view.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MallDispalyAtivity extends NewBaseAct{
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
     * The tab containers and indicator views are assigned with findViewById in initView rather
     * than bound. initEvent registers this activity as their click listener, so it relies on
     * initView having run first.
     */
    private RelativeLayout rl_relative1;
    private RelativeLayout rl_relative2;
    private RelativeLayout rl_relative3;
    private RelativeLayout rl_relative4;
    private View view_view1;
    private View view_view2;
    private View view_view3;
    private View view_view4;
    /**
     * Index into fragList: 0 to 3 for the four tabs, and 4 and 5 for the alternate state of the
     * third and fourth tabs.
     */
    private int mFragIndex ;
    /**
     * The order is fixed as ComprehensiveFragment, PopularityFragment, PriceFragment,
     * VolumeFragment, PriceFragmentLow, VolumeFragmentLow, and the indices chosen in onClick
     * depend on it.
     */
    private List<Fragment> fragList;
    /**
     * Holds the fragment shown last. It is null until the first turnToFrag, which is why hiding it
     * is conditional.
     */
    private Fragment mCurrentFrag;
    private String title_id ;
    private String title_name;
    /**
     * Toggle state for the third and fourth tabs. Each tap on that tab flips its flag, and
     * choosing another tab does not reset it.
     */
    private boolean flag_price = false;
    private boolean flag_volume =false;


    @Override
    protected int getLayoutId() {
        return R.layout.act_mall_display;
    }

    /**
     * Exposes the id read from the MAINMALLRECYCLE_TITLE_ID extra to code that holds this
     * activity.
     */
    public String getTitle_id() {
        return title_id;
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        title_id = intent.getStringExtra("MAINMALLRECYCLE_TITLE_ID");
        title_name = intent.getStringExtra("MAINMALLRECYCLE_TITLE_NAME");
        ELogUtil.elog_error("局部标题  :要展示的 "+title_name);
        // 无网络时显示错误提示，等待重新加载
        if(!CommonUtil.isNetworkAvailable(MallDispalyAtivity.this)){
            mall_main_frame.setVisibility(View.GONE);
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // A reload while still offline only shows a toast. With a connection, it sets
                    // the header, switches the tip to finished and shows the frame again.
                    if(!CommonUtil.isNetworkAvailable(MallDispalyAtivity.this)){
                        XToastUtils.showShort("请连接网络....");
                        return;
                    }
                    LoadingDialog.showDialogForLoading(MallDispalyAtivity.this);
                    if(intent ==null){
                        return;
                    }
                    if(!StringUtils.isEmpty(title_name)){
                        mall_display_name.setText(title_name);
                    }
                    frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                    mall_main_frame.setVisibility(View.VISIBLE);
                    LoadingDialog.cancelDialogForLoading();
                }
            });
            return;
        }



        if(intent ==null){
            return;
        }
        if(!StringUtils.isEmpty(title_name)){
            mall_display_name.setText(title_name);
        }



    }

    @Override
    public void initEvent() {

        rl_relative1.setOnClickListener(this);
        rl_relative2.setOnClickListener(this);
        rl_relative3.setOnClickListener(this);
        rl_relative4.setOnClickListener(this);
        Mall_displaygoback.setOnClickListener(this);




    }

    @Override
    public void initView() {
        rl_relative1 = (RelativeLayout) findViewById(R.id.rl_relative1);
        rl_relative2 = (RelativeLayout) findViewById(R.id.rl_relative2);
        rl_relative3 = (RelativeLayout) findViewById(R.id.rl_relative3);
        rl_relative4 = (RelativeLayout) findViewById(R.id.rl_relative4);
        view_view1 = findViewById(R.id.view_view1);
        view_view2 = findViewById(R.id.view_view2);
        view_view3 = findViewById(R.id.view_view3);
        view_view4 = findViewById(R.id.view_view4);

        mFragIndex = 0;
        final Fragment fragment1 = new ComprehensiveFragment();
        final Fragment fragment2 = new PopularityFragment();
        final Fragment fragment3 = new PriceFragment();
        final Fragment fragment4 = new VolumeFragment();
        final Fragment fragment5 = new PriceFragmentLow();
        final Fragment fragment6 = new VolumeFragmentLow();

        fragList = new ArrayList<>(Arrays.asList(fragment1,fragment2,fragment3,fragment4,fragment5,fragment6));
        reuseRestoredFragments(fragList);
        turnToFrag();






    }

    @Override
    public void onClick(View v) {
        // Each tab branch sets mFragIndex, shows only the tapped tab's indicator and resets the
        // background of the toggle tab not tapped. The back branch calls finish and still reaches
        // turnToFrag below, and an unmatched id leaves the index unchanged.
        int id = v.getId();
        switch (id) {
            case R.id.Mall_displaygoback:
                finish();
                break;
            case R.id.rl_relative1:
                mFragIndex = 0;
                view_view1.setVisibility(View.VISIBLE);
                view_view2.setVisibility(View.INVISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.INVISIBLE);

                rl_relative3.setBackgroundResource(R.drawable.xialassssss);
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.rl_relative2:
                mFragIndex =1;
                view_view1.setVisibility(View.INVISIBLE);
                view_view2.setVisibility(View.VISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.INVISIBLE);

                rl_relative3.setBackgroundResource(R.drawable.xialassssss);
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.rl_relative3:
                mFragIndex =2;
                // Taps alternate the index. The first tap, with flag_price false, gives index 2
                // and the xialassss_down background; the second gives index 4 and xialassss_up;
                // the third gives 2 again. The flag survives visits to other tabs.
                if(!flag_price){
                    rl_relative3.setBackgroundResource(R.drawable.xialassss_down);
                }
                else{
                    mFragIndex = 4;
                    rl_relative3.setBackgroundResource(R.drawable.xialassss_up);
                }

                flag_price= !flag_price;
                view_view1.setVisibility(View.INVISIBLE);
                view_view2.setVisibility(View.INVISIBLE);
                view_view3.setVisibility(View.VISIBLE);
                view_view4.setVisibility(View.INVISIBLE);

                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.rl_relative4:

                // Same alternation as the third tab, between index 3 and index 5, driven by
                // flag_volume.
                mFragIndex = 3;
                if(!flag_volume){
                    rl_relative4.setBackgroundResource(R.drawable.xialassss_down);
                }
                else{
                    mFragIndex = 5;
                    rl_relative4.setBackgroundResource(R.drawable.xialassss_up);
                }
                flag_volume= !flag_volume;
                view_view1.setVisibility(View.INVISIBLE);
                view_view2.setVisibility(View.INVISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.VISIBLE);
                rl_relative3.setBackgroundResource(R.drawable.xialassssss);
                break;
        }

        //fragment跳转
        turnToFrag();

    }

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }

    /**
     * Hides the previous fragment and shows the chosen one in a single transaction. A fragment is
     * added to mall_main_frame only the first time, tagged with its index as a string such as "2",
     * and is only shown after that, so it stays in the manager across tab switches. If the chosen
     * fragment is already current, it is hidden and shown again.
     */
    public void turnToFrag() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment fragment = fragList.get(mFragIndex);

        if (mCurrentFrag != null) {
            transaction.hide(mCurrentFrag);// 隐藏fragment
        }

        if (fragment.isAdded()) {// fragment已经添加
            transaction.show(fragment);// 显示我的fragment
        } else {// fragment没有添加过
            transaction.add(R.id.mall_main_frame, fragment, String.valueOf(mFragIndex));
        }
        // commitAllowingStateLoss commits even after the activity state has been saved, at the
        // cost that the switch may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();// 提交
        mCurrentFrag = fragment;// 保存当前fragment
    }
}
