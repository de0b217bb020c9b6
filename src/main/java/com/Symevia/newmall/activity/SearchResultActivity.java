/*
 * Shows search results for a keyword taken from the launching intent, using six result fragments
 * kept in one list and swapped into one frame by index. Each tab click in onClick sets mFragIndex
 * and updates the underline views and arrow backgrounds. The price and sales tabs switch between a
 * normal and a reversed fragment on each tap. turnToFrag then hides the current fragment and shows
 * or adds the chosen one. A new search from the edit box removes every added fragment and rebuilds
 * the list, and the current keyword is exposed through getKeyword.
 */
package com.Symevia.newmall.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.newmall.frag.search.ComprehensiveFragment;
import com.Symevia.newmall.frag.search.PopularityFragment;
import com.Symevia.newmall.frag.search.PriceFragment;
import com.Symevia.newmall.frag.search.PriceFragmentLow;
import com.Symevia.newmall.frag.search.VolumeFragment;
import com.Symevia.newmall.frag.search.VolumeFragmentLow;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.view.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchResultActivity extends NewBaseAct {

    @BindView(R.id.act_mall_searchresultdisplay_comprehensive)
            TextView act_mall_searchresultdisplay_comprehensive;
    @BindView(R.id.act_mall_searchresultdisplay_popularity)
            TextView act_mall_searchresultdisplay_popularity;
    @BindView(R.id.act_mall_searchresultdisplay_price)
            TextView act_mall_searchresultdisplay_price;
    @BindView(R.id.act_searchresultmall_display_sale)
            TextView act_searchresultmall_display_sale;
    @BindView(R.id.mall_searchresult_back_iv)
            ImageView mall_searchresult_back_iv;
    @BindView(R.id.view_view1)
            View view_view1;
    @BindView(R.id.view_view2)
            View view_view2;
    @BindView(R.id.view_view3)
            View view_view3;
    @BindView(R.id.view_view4)
            View view_view4;
    @BindView(R.id.rl_relative3)
            RelativeLayout rl_relative3;
    @BindView(R.id.rl_relative4)
            RelativeLayout rl_relative4;
    @BindView(R.id.mall_searchresult_do_et)
            EditText mall_searchresult_do_et;

    /**
     * Fragment now in the frame, or null before the first turnToFrag and right after a new search;
     * turnToFrag hides it before showing the next one.
     */
    private Fragment mCurrentFrag;
    /**
     * Positions must match the index map on mFragIndex, because turnToFrag looks fragments up by
     * position only.
     */
    private List<Fragment> fragList;
    private int mFragIndex;   // 0综合，1人气，2价格，3销量，4价格(反向)，5销量(反向)

    @BindView(R.id.search_main_frame)
            FrameLayout search_main_frame;
    /**
     * Toggled on each price tap: when false the tap picks index 2 with the down arrow, when true
     * index 4 with the up arrow; the comprehensive and popularity tabs never reset it.
     */
    private boolean flag_price = false;
    /**
     * Same toggle as flag_price for the sales tab, choosing index 3 (down arrow) or 5 (up arrow).
     */
    private boolean flag_volume = false;
    @BindView(R.id.frag_recycle_loadTip)
            LoadingTip frag_recycle_loadTip;
    /**
     * Set from the intent extra in initData and replaced by each non-empty term typed into the
     * edit box.
     */
    private String keyword;

    @Override
    protected int setLayout() {
        return R.layout.activity_searchresult;
    }

    @Override
    public void initView() {

        mFragIndex = 0;
        // Starting at index 0 means the first turnToFrag shows the comprehensive fragment.
        fragList = new ArrayList<>(Arrays.asList(
                new ComprehensiveFragment(),
                new PopularityFragment(),
                new PriceFragment(),
                new VolumeFragment(),
                new PriceFragmentLow(),
                new VolumeFragmentLow()
        ));

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Null when the extra is missing; then nothing is added to the frame until a search is
        // typed.
        keyword = intent.getStringExtra("SearchHistoryActivity_word");

        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        // Offline start hides the frame and shows the error tip; its reload listener checks the
        // network again on every tap.
        if (!networkAvailable){
            search_main_frame.setVisibility(View.GONE);
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    boolean networkAvailable = CommonUtil.isNetworkAvailable(SearchResultActivity.this);
                    if (networkAvailable){
                        LoadingDialog.showDialogForLoading(SearchResultActivity.this);
                        // The frame and tip are switched back only when a keyword exists, so with
                        // no keyword the error tip stays after a successful reload.
                        if (intent != null && !StringUtils.isEmpty(keyword)){
                            turnToFrag();
                            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                            search_main_frame.setVisibility(View.VISIBLE);
                        }
                        LoadingDialog.cancelDialogForLoading();
                    }else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        }else {
            LoadingDialog.showDialogForLoading(this);
            if (intent != null && !StringUtils.isEmpty(keyword)){
                turnToFrag();
            }
            LoadingDialog.cancelDialogForLoading();
        }

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    @OnClick({R.id.mall_searchresult_back_iv, R.id.mall_searchresult_do_tv, R.id.act_mall_searchresultdisplay_comprehensive, R.id.act_mall_searchresultdisplay_popularity, R.id.act_mall_searchresultdisplay_price, R.id.act_searchresultmall_display_sale})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.mall_searchresult_back_iv:
                finish();
                break;
            case R.id.mall_searchresult_do_tv:
                String input = mall_searchresult_do_et.getText().toString();

                // Empty input returns before turnToFrag, so the fragment on screen is left
                // untouched.
                if (StringUtils.isEmpty(input)){
                    XToastUtils.showShort("请输入内容");
                    return;
                }

                setKeyword(input);

                // All added fragments go in one transaction and mCurrentFrag is cleared, so
                // turnToFrag won't hide a removed fragment. Because mFragIndex is kept, the new
                // search reopens the last chosen tab as a fresh instance.
                FragmentTransaction removeFt = getSupportFragmentManager().beginTransaction();
                for (Fragment oldFrag : fragList) {
                    if (oldFrag.isAdded()) {
                        removeFt.remove(oldFrag);
                    }
                }
                removeFt.commitAllowingStateLoss();
                mCurrentFrag = null;

                fragList.clear();

                fragList.add(new ComprehensiveFragment());
                fragList.add(new PopularityFragment());
                fragList.add(new PriceFragment());
                fragList.add(new VolumeFragment());
                fragList.add(new PriceFragmentLow());
                fragList.add(new VolumeFragmentLow());

                break;

            case R.id.act_mall_searchresultdisplay_comprehensive:
                mFragIndex = 0;
                view_view1.setVisibility(View.VISIBLE);
                view_view2.setVisibility(View.INVISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.INVISIBLE);
                // Non-sorting tabs reset both arrow backgrounds but keep flag_price and
                // flag_volume, so the next price or sales tap continues its toggle.
                rl_relative3.setBackgroundResource(R.drawable.xialassssss);
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);

                break;
            case R.id.act_mall_searchresultdisplay_popularity:
                mFragIndex = 1;
                view_view1.setVisibility(View.INVISIBLE);
                view_view2.setVisibility(View.VISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.INVISIBLE);
                rl_relative3.setBackgroundResource(R.drawable.xialassssss);
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;

            case R.id.act_mall_searchresultdisplay_price:
                // Example: first price tap gives index 2 and the down arrow, the second gives 4
                // and the up arrow, the third 2 again.
                mFragIndex = 2;

                if (flag_price){
                    mFragIndex = 4;
                    rl_relative3.setBackgroundResource(R.drawable.xialassss_up);
                }else {
                    rl_relative3.setBackgroundResource(R.drawable.xialassss_down);
                }
                flag_price = !flag_price;

                view_view1.setVisibility(View.INVISIBLE);
                view_view2.setVisibility(View.INVISIBLE);
                view_view3.setVisibility(View.VISIBLE);
                view_view4.setVisibility(View.INVISIBLE);
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.act_searchresultmall_display_sale:
                // Example: first sales tap gives index 3 and the down arrow, the second 5 and the
                // up arrow.
                mFragIndex = 3;
                mFragIndex = 3;
                if (flag_volume){
                    mFragIndex = 5;
                    rl_relative4.setBackgroundResource(R.drawable.xialassss_up);
                }else {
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
        // Reached by every case except the empty-input return.
        turnToFrag();

    }

    /**
     * Hides instead of removing, so each fragment once added keeps its state and is shown again
     * later. Example: two price taps add index 2 then hide it and add 4; a third hides 4 and shows
     * the already-added 2. commitAllowingStateLoss lets the change go through even after the
     * activity state is saved.
     */
    public void turnToFrag() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment toFragment = fragList.get(mFragIndex);
        if (mCurrentFrag != null) {
            ft.hide(mCurrentFrag);
        }
        if (toFragment.isAdded()) {
            ft.show(toFragment);
        } else {
            ft.add(R.id.search_main_frame, toFragment);
        }
        ft.commitAllowingStateLoss();
        // Recorded so the next call knows which fragment to hide.
        mCurrentFrag = toFragment;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
