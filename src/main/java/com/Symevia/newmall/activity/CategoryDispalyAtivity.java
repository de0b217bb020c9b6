/*
 * Shows a category's goods under four sort tabs, each backed by one of six child fragments held in
 * a single FrameLayout. initView builds the fragment list and shows the first fragment. initData
 * reads the category id, title and field type from the launching Intent. When online it shows the
 * title; when offline it hides the frame behind a LoadingTip that has a reload handler. Each tab
 * click in onClick sets mFragIndex and the tab indicators, then turnToFrag swaps fragments by
 * hiding the current one and showing or adding the chosen one. The public getters expose the
 * category id and, from the field type, which query key and AppConfig URL to use.
 */
package com.Symevia.newmall.activity;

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
import com.Symevia.newmall.frag.category.ComprehensiveFragment;
import com.Symevia.newmall.frag.category.PopularityFragment;
import com.Symevia.newmall.frag.category.PriceFragment;
import com.Symevia.newmall.frag.category.PriceFragmentLow;
import com.Symevia.newmall.frag.category.VolumeFragment;
import com.Symevia.newmall.frag.category.VolumeFragmentLow;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.view.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mall商品展示页面
 */
public class CategoryDispalyAtivity extends NewBaseAct {
    /**
     * Child fragments indexed by mFragIndex: 0 comprehensive, 1 popularity, 2 and 4 the two price
     * fragments, 3 and 5 the two volume fragments.
     */
    private List<Fragment> fragList;
    /**
     * Fragment currently shown; it is null until the first turnToFrag, which is how turnToFrag
     * knows there is nothing to hide.
     */
    private Fragment mCurrentFrag;
    /**
     * The four tab containers; clicks on them are routed to onClick, which decides mFragIndex from
     * the clicked id.
     */
    private RelativeLayout rl_relative1;
    private RelativeLayout rl_relative2;
    private RelativeLayout rl_relative3;
    private RelativeLayout rl_relative4;
    /**
     * Indicator views under each tab; every tab case in onClick makes only the clicked tab's
     * indicator visible and hides the other three.
     */
    private View view_view1;
    private View view_view2;
    private View view_view3;
    private View view_view4;

    /**
     * Price tab toggle: false picks index 2 on the next price click and true picks index 4; it
     * flips on every price click and is not reset when another tab is chosen.
     */
    private boolean flag_price = false;
    /**
     * Volume tab toggle, with the same rule as flag_price: false picks index 3 and true picks
     * index 5.
     */
    private boolean flag_volume = false;
    /**
     * Index into fragList of the fragment to show; it must stay within 0 to 5 or fragList.get
     * throws.
     */
    private int mFragIndex;
    @BindView(R.id.mall_display_name)
    TextView mall_display_name;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.mall_main_frame)
    FrameLayout mall_main_frame;
    private Intent intent;
    @BindView(R.id.act_mall_display_price)
    TextView act_mall_display_price;
    @BindView(R.id.Mall_displaygoback)
    ImageView Mall_displaygoback;//返回键
    @BindView(R.id.act_mall_display_sale)
    TextView act_mall_display_sale;

    @Override
    protected int setLayout() {
        return R.layout.act_mall_display;
    }

    @Override
    public void initView() {
        // These tab views are looked up by id here rather than bound by annotation, so they are
        // only usable after initView has run.
        rl_relative1 = (RelativeLayout) findViewById(R.id.rl_relative1);
        rl_relative2 = (RelativeLayout) findViewById(R.id.rl_relative2);
        rl_relative3 = (RelativeLayout) findViewById(R.id.rl_relative3);
        rl_relative4 = (RelativeLayout) findViewById(R.id.rl_relative4);
        view_view1 = (View) findViewById(R.id.view_view1);
        view_view2 = (View) findViewById(R.id.view_view2);
        view_view3 = (View) findViewById(R.id.view_view3);
        view_view4 = (View) findViewById(R.id.view_view4);
        //內置多个子Fragment
        mFragIndex = 0;
        // Fragment instances are created once and reused; turnToFrag only hides and shows them, so
        // each keeps its own state across tab switches.
        fragList = new ArrayList<>(Arrays.asList(
                new ComprehensiveFragment(), new PopularityFragment()
                , new PriceFragment(), new VolumeFragment(), new PriceFragmentLow(), new VolumeFragmentLow()));
        // Shows fragment 0 at once, which also records it as mCurrentFrag for later switches.
        turnToFrag();
    }

    @Override
    public void initData() {
        // Extras are read once into fields that the getters below return; a missing extra leaves
        // its field null.
        Intent intent = getIntent();
        sclassId = intent.getStringExtra("MAINMALLRECYCLE_SCLASSID");
        title_name = intent.getStringExtra("MAINMALLRECYCLE_TITLE_NAME");
        field_type = intent.getStringExtra("MAINMALLRECYCLE_TITLE_FIELD");
        boolean isNetAvailable = CommonUtil.isNetworkAvailable(this);
        // Offline: hide the fragment frame and show the error tip; the content is only revealed
        // from the tip's reload callback once the network is back.
        if (!isNetAvailable) {
            mall_main_frame.setVisibility(View.GONE);
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            //点击事件
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // The network is rechecked on every reload tap; while still offline only a
                    // toast is shown and the tip stays in its error state.
                    if (CommonUtil.isNetworkAvailable(CategoryDispalyAtivity.this)) {  //判断网络是否存在
                        LoadingDialog.showDialogForLoading(CategoryDispalyAtivity.this);
                        if (intent == null) {
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
                        } else {
                            if (!StringUtils.isEmpty(title_name)) {
                                mall_display_name.setText(title_name);
                            }
                            // Switching the tip to finish and making the frame visible undoes the
                            // two offline steps above.
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                            mall_main_frame.setVisibility(View.VISIBLE);
                            LoadingDialog.cancelDialogForLoading();
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });

        } else {
            // Online path: the frame stays visible as laid out and only the title is applied.
            LoadingDialog.showDialogForLoading(this);
            if (intent == null) {
                frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.empty);
            } else {
                // When StringUtils reports the title empty, mall_display_name keeps the text the
                // layout gives it.
                if (!StringUtils.isEmpty(title_name)) {
                    mall_display_name.setText(title_name);
                }
                LoadingDialog.cancelDialogForLoading();
            }
        }
    }


    @Override
    public void initEvent() {
        // All five clickable views share the activity as listener and are told apart by id in
        // onClick.
        rl_relative1.setOnClickListener(this);
        rl_relative2.setOnClickListener(this);
        rl_relative3.setOnClickListener(this);
        rl_relative4.setOnClickListener(this);
        Mall_displaygoback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Every case, including the back button after finish and any unmatched id, reaches the
        // turnToFrag call below.
        switch (v.getId()) {
            case R.id.Mall_displaygoback:
                finish();
                break;
            case R.id.rl_relative1:
                mFragIndex = 0;
                view_view1.setVisibility(View.VISIBLE);
                view_view2.setVisibility(View.INVISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.INVISIBLE);
                // Leaving the sort tabs resets the price and volume backgrounds to their neutral
                // drawable, but flag_price and flag_volume keep their values.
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
                mFragIndex = 2;
                // Worked example: on the first price click flag_price is false, so index 2 is
                // shown with the down drawable and the flag is set. The second click shows index 4
                // with the up drawable and clears the flag, and a third goes back to 2.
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
                // Only the volume tab's drawable is reset here, since the price tab's drawable was
                // just set above.
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.rl_relative4:
                // Same alternation as price: index 3 with the down drawable when flag_volume is
                // false, index 5 with the up drawable when it is true.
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
        //切换Fragment
        turnToFrag();
    }

    //显示当前选中的Fragment
    public void turnToFrag() {
        // One transaction both hides the old fragment and shows or adds the new one, so the swap
        // is applied together.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment toFragment = fragList.get(mFragIndex);//得到一个新的Fragment
        // Re-selecting the current tab hides and then shows the same fragment in one transaction,
        // which leaves it visible.
        if (mCurrentFrag != null) {//如果不是第一次
            ft.hide(mCurrentFrag);//隐藏当前的Fragment
        }
        // isAdded keeps a fragment from being added to the frame twice; later visits only show it.
        if (toFragment.isAdded()) {//如果已经添加过就show
            ft.show(toFragment);
        } else {
            ft.add(R.id.mall_main_frame, toFragment);//否则添加
        }
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // but the switch may then be lost on restore.
        ft.commitAllowingStateLoss();//提交
        // mCurrentFrag is updated right after commit, before the transaction has executed, so the
        // next call hides this fragment.
        mCurrentFrag = toFragment;//记录当前的Fragment
    }

    /**
     * Category id taken from the MAINMALLRECYCLE_SCLASSID extra, or set through setTitle_id.
     */
    private String sclassId;

    public String getTitle_id() {
        return sclassId;
    }

    public void setTitle_id(String title_id) {
        this.sclassId = title_id;
    }

    private String field_type, title_name;

    /**
     * Returns threeClassId only when field_type is exactly "1"; any other value, null included,
     * gives sclassId. getInterface makes the same choice, so the key and the URL always
     * correspond.
     */
    public String getFieldKey() {
        return "1".equals(field_type) ? "threeClassId" : "sclassId";
    }

    public String getInterface() {
        return "1".equals(field_type) ? AppConfig.ESORE_APP_GETGOODSLISTBYTHREECLASSID : AppConfig.USER_GETGOODSLISTBYSCLASS;
    }
}
