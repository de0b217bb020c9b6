/*
 * Lists one category's products under four sort tabs, with each press choosing which of six
 * fragments is visible in mall_main_frame. initView fills fragList, reuses any fragments the
 * FragmentManager restored under their index tags, and shows index 0. onClick picks an index,
 * updates the tab indicators and calls turnToFrag, which hides the current fragment and shows or
 * adds the chosen one. The price and sales tabs each alternate between two fragments through
 * flag_price and flag_volume. initData reads the category id and name from the intent and, when
 * offline, hides the content behind an error tip with a reload action.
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
import com.Symevia.newmall.frag.ComprehensiveFragment;
import com.Symevia.newmall.frag.PopularityFragment;
import com.Symevia.newmall.frag.PriceFragment;
import com.Symevia.newmall.frag.PriceFragmentLow;
import com.Symevia.newmall.frag.VolumeFragment;
import com.Symevia.newmall.frag.VolumeFragmentLow;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.base.NewBaseFragment;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.view.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MallDispalyAtivity extends NewBaseAct {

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
     * False means the next press of the price tab opens index 2, true means index 4; other tabs
     * never reset it, so the alternation carries on across tab changes.
     */
    private boolean flag_price = false;//标识符
    private boolean flag_volume = false;
    private RelativeLayout rl_relative1;
    private RelativeLayout rl_relative2;
    private RelativeLayout rl_relative3;
    private RelativeLayout rl_relative4;
    /**
     * Indicator views under the four tabs; each tab press makes exactly one VISIBLE and the rest
     * INVISIBLE, so the row keeps its height.
     */
    private View view_view1;
    private View view_view2;
    private View view_view3;
    private View view_view4;
    /**
     * A fragment's position in this list is both its index and its tag, so the order here must
     * match the indices chosen in onClick.
     */
    private List<Fragment> fragList;   //控制fragment
    /**
     * Index into fragList of the fragment turnToFrag will show, from 0 to 5.
     */
    private int mFragIndex;
    /**
     * Fragment shown by the last turnToFrag; null before the first call, so nothing is hidden
     * then.
     */
    private Fragment mCurrentFrag;     //采用switch 的方式进行操作
    private String title_id;
    private String title_name;
    @Override
    protected int setLayout() {
        return R.layout.act_mall_display;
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
        // The order fixes the indices: 0 and 1 for the first two tabs, 2 and 4 for the two price
        // orders, 3 and 5 for the two sales orders.
        fragList = new ArrayList<>(Arrays.asList(new NewBaseFragment[]{
                new ComprehensiveFragment(),//综合
                new PopularityFragment(),//人气
                new PriceFragment(),//价格//由高到底
                new VolumeFragment(),//销量
                new PriceFragmentLow(),//价格由低到高
                new VolumeFragmentLow()
        }));
        // After the activity is recreated, the manager may already hold fragments tagged 0 to 5.
        // Those replace the new instances, so turnToFrag sees them as added and shows them instead
        // of adding duplicates.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction restored = fm.beginTransaction();
        for (int i = 0; i < fragList.size(); i++) {
            Fragment f = fm.findFragmentByTag(String.valueOf(i));
            if (f != null) {
                fragList.set(i, f);
                // Restored fragments are hidden here because mCurrentFrag is still null, and
                // turnToFrag would otherwise leave all of them visible.
                restored.hide(f);
            }
        }
        // commitAllowingStateLoss lets this commit go through even if the activity state was
        // already saved.
        restored.commitAllowingStateLoss();
        // Shows index 0 when the screen starts.
        turnToFrag();
    }


    @Override
    public void initData() {
        //首次跳转的时候
        final Intent intent = getIntent();
        // Stored for getTitle_id; null if the extra is absent.
        title_id = intent.getStringExtra("MAINMALLRECYCLE_TITLE_ID");//接收到类别的id
        title_name = intent.getStringExtra("MAINMALLRECYCLE_TITLE_NAME");//接收到商品的名字
        boolean b = CommonUtil.isNetworkAvailable(this);
        // Offline: the fragment frame is hidden and the tip shows its error state until a reload
        // succeeds.
        if (!b) {
           mall_main_frame.setVisibility(View.GONE);
            //失败的时候获取的图片
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // Each reload checks the network again; while still offline it only shows a
                    // toast and keeps the error state.
                    boolean b = CommonUtil.isNetworkAvailable(MallDispalyAtivity.this);
                    if (b) {
                        // The dialog opens and closes within this same call, around the title
                        // update and the switch back to the content frame.
                        LoadingDialog.showDialogForLoading(MallDispalyAtivity.this);
                        if (intent != null) {
                            if (!StringUtils.isEmpty(title_name)) {//判断是否有数据
                                mall_display_name.setText(title_name);
                            }
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                            mall_main_frame.setVisibility(View.VISIBLE);
                            LoadingDialog.cancelDialogForLoading();
                        }
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else if (!StringUtils.isEmpty(title_name)) {
            mall_display_name.setText(title_name);
        }
    }

    @Override
    public void initEvent() {
        // All five views share onClick, which dispatches by view id.
        rl_relative1.setOnClickListener(this);
        rl_relative2.setOnClickListener(this);
        rl_relative3.setOnClickListener(this);
        rl_relative4.setOnClickListener(this);
        Mall_displaygoback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Mall_displaygoback:
                finish();
                break;
            case R.id.rl_relative1:
                //跳转到综合
                mFragIndex = 0;
                view_view1.setVisibility(View.VISIBLE);
                view_view2.setVisibility(View.INVISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.INVISIBLE);
                // The price and sales backgrounds go back to the neutral arrow, but flag_price and
                // flag_volume keep their values.
                rl_relative3.setBackgroundResource(R.drawable.xialassssss);
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.rl_relative2:
                //跳转到人气
                mFragIndex = 1;
                view_view1.setVisibility(View.INVISIBLE);
                view_view2.setVisibility(View.VISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.INVISIBLE);
                rl_relative3.setBackgroundResource(R.drawable.xialassssss);
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.rl_relative3:
                //跳转到价格
                mFragIndex = 2;
                if (flag_price) {
                    mFragIndex = 4;//表示由底到高
                    rl_relative3.setBackgroundResource(R.drawable.xialassss_up);
                } else {
                    rl_relative3.setBackgroundResource(R.drawable.xialassss_down);
                }
                flag_price = flag_price ? false : true;
                view_view1.setVisibility(View.INVISIBLE);
                view_view2.setVisibility(View.INVISIBLE);
                view_view3.setVisibility(View.VISIBLE);
                view_view4.setVisibility(View.INVISIBLE);
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.rl_relative4:
                //跳转到销量
                mFragIndex = 3;
                if (flag_volume) {
                    mFragIndex = 5;//表示由低到高
                    rl_relative4.setBackgroundResource(R.drawable.xialassss_up);
                } else {
                    rl_relative4.setBackgroundResource(R.drawable.xialassss_down);
                }
                flag_volume = flag_volume ? false : true;

                view_view1.setVisibility(View.INVISIBLE);
                view_view2.setVisibility(View.INVISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.VISIBLE);
                rl_relative3.setBackgroundResource(R.drawable.xialassssss);
                break;
            default:
                break;
        }
        turnToFrag();//采用switch的方式进行fragment的tab页控制
    }


    /**
     * 采用switch的方式进行fragment的tab页控制
     */
    public void turnToFrag() {
        // One transaction hides the previous fragment, then shows the chosen one if it is already
        // added or else adds it to mall_main_frame under its index as tag, the tag the restore
        // loop in initView looks up.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment toFragment = fragList.get(mFragIndex);
        //原来的隐藏
        if (null != mCurrentFrag) {
            ft.hide(mCurrentFrag);
        }
        //导航页切换到导航页已添加的时候
        if (toFragment.isAdded()) {
            ft.show(toFragment);
        } else {
            ft.add(R.id.mall_main_frame, toFragment, String.valueOf(mFragIndex));//第一次
        }
        // mCurrentFrag is updated right away, although the committed transaction runs later on the
        // main thread.
        ft.commitAllowingStateLoss();
        mCurrentFrag = toFragment;
    }

    /**
     * Category id read from the intent; null before initData runs or when the extra is absent.
     */
    public String getTitle_id() {
        return title_id;
    }

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }
}
