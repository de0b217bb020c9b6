/*
 * Shows search results for one keyword as six sort-order fragments inside search_main_frame,
 * switching between them with hide/show transactions so each fragment stays added after its first
 * display. initView builds fragList in a fixed order (0 comprehensive, 1 popularity, 2 price, 3
 * volume, 4 price low, 5 volume low). initData reads the keyword from the launching intent and
 * shows the fragment at mFragIndex, or shows an error tip with a reload action when offline.
 * onClick maps each tab to an index and calls turnToFrag, while the search button swaps in six
 * fresh fragments for a new keyword.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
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
import com.Symevia.activity.newmall.frag.search.ComprehensiveFragment;
import com.Symevia.activity.newmall.frag.search.PopularityFragment;
import com.Symevia.activity.newmall.frag.search.PriceFragment;
import com.Symevia.activity.newmall.frag.search.PriceFragmentLow;
import com.Symevia.activity.newmall.frag.search.VolumeFragment;
import com.Symevia.activity.newmall.frag.search.VolumeFragmentLow;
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

/**
 * turnToFrag indexes fragList without a null check, so initView must have filled the list before
 * initData or any click reaches it.
 */
public class SearchResultActivity extends NewBaseAct {
    // 搜索的关键字
    private String keyword;
    //综合
    @BindView(R.id.act_mall_searchresultdisplay_comprehensive)
    TextView act_mall_searchresultdisplay_comprehensive;
    @BindView(R.id.act_mall_searchresultdisplay_popularity)
    TextView act_mall_searchresultdisplay_popularity;
    @BindView(R.id.act_mall_searchresultdisplay_price)
    TextView act_mall_searchresultdisplay_price;
    @BindView(R.id.act_searchresultmall_display_sale)
    TextView act_searchresultmall_display_sale;
    //返回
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
    //搜索框
    @BindView(R.id.mall_searchresult_do_et)
    EditText mall_searchresult_do_et;
    @BindView(R.id.search_main_frame)
    FrameLayout search_main_frame;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    /**
     * Index into fragList, 0 to 5; a new search leaves it unchanged, so the same sort order is
     * shown again for the new keyword.
     */
    private int mFragIndex;
    private List<Fragment> fragList;
    /**
     * Fragment now visible in search_main_frame, hidden on the next switch; null until the first
     * turnToFrag and again right after a search rebuilds the list.
     */
    private Fragment mCurrentFrag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchresult;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing or empty extra makes the keyword checks below return, so no fragment is added
        // and the frame stays empty.
        keyword = intent.getStringExtra("SearchHistoryActivity_word");
        ELogUtil.elog_error("搜索的关键字 " + keyword);
        if (CommonUtil.isNetworkAvailable(this)) {
            if (intent == null) {
                return;
            }
            if (StringUtils.isEmpty(keyword)) {
                return;
            }
            LoadingDialog.showDialogForLoading(this);
            turnToFrag();
            LoadingDialog.cancelDialogForLoading();
        } else {
            search_main_frame.setVisibility(View.GONE);
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            // Reload repeats the same network and keyword checks; only on success does it set the
            // tip to finish and reveal the frame again, otherwise it shows a toast and keeps the
            // error state.
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    if (CommonUtil.isNetworkAvailable(SearchResultActivity.this)) {
                        if (intent == null) {
                            return;
                        }
                        if (StringUtils.isEmpty(keyword)) {
                            return;
                        }
                        LoadingDialog.showDialogForLoading(SearchResultActivity.this);
                        turnToFrag();
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        search_main_frame.setVisibility(View.VISIBLE);
                        LoadingDialog.cancelDialogForLoading();
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        }

    }


    @Override
    public void initEvent() {
        super.initEvent();
    }


    @Override
    public void initView() {
        mFragIndex = 0;
        // Wrapped in an ArrayList because the search action calls clear() and add(), which the
        // fixed-size Arrays.asList view would reject.
        fragList = new ArrayList<>(Arrays.asList(
                new ComprehensiveFragment(),
                new PopularityFragment(),
                new PriceFragment(),
                new VolumeFragment(),
                new PriceFragmentLow(),//价格下
                new VolumeFragmentLow()));//销量下
        reuseRestoredFragments(fragList);
    }

    /**
     * Price toggle: false means the next price click shows index 2, true means index 4; choosing
     * another tab does not reset it.
     */
    private boolean flag_price = false;//价格排序
    /**
     * Same toggle for the sales tab, choosing between index 3 and 5.
     */
    private boolean flag_volume = false;//销售排


    @OnClick({R.id.act_mall_searchresultdisplay_comprehensive, R.id.act_mall_searchresultdisplay_popularity,
            R.id.act_mall_searchresultdisplay_price, R.id.act_searchresultmall_display_sale,
            R.id.mall_searchresult_back_iv, R.id.mall_searchresult_do_tv
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tab case sets mFragIndex, makes only its own view_viewN visible and resets the
            // backgrounds of the toggle layouts it does not own.
            case R.id.act_mall_searchresultdisplay_comprehensive://综合
                mFragIndex = 0;
                view_view1.setVisibility(View.VISIBLE);
                view_view2.setVisibility(View.INVISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.INVISIBLE);
                rl_relative3.setBackgroundResource(R.drawable.xialassssss);
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.act_mall_searchresultdisplay_popularity://人气
                mFragIndex = 1;
                view_view1.setVisibility(View.INVISIBLE);
                view_view2.setVisibility(View.VISIBLE);
                view_view3.setVisibility(View.INVISIBLE);
                view_view4.setVisibility(View.INVISIBLE);
                rl_relative3.setBackgroundResource(R.drawable.xialassssss);
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.act_mall_searchresultdisplay_price://根据价格排序
                mFragIndex = 2;
                // Example: with flag_price false the first click keeps index 2 with the down
                // drawable and flips the flag to true; the second click gives index 4 with the up
                // drawable and flips it back; a third click returns to 2.
                if (flag_price) {//价格低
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
                rl_relative4.setBackgroundResource(R.drawable.xialassssss);
                break;
            case R.id.act_searchresultmall_display_sale://根据销量排序
                mFragIndex = 3;
                mFragIndex = 3;
                // Same alternation as price: index 3 with the down drawable, then 5 with the up
                // drawable.
                if (flag_volume) {//销量低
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
            case R.id.mall_searchresult_back_iv://返回
                finish();
                break;
            case R.id.mall_searchresult_do_tv://搜索
                String newKeyword = mall_searchresult_do_et.getText().toString();
                // An empty entry returns before turnToFrag, so the keyword and the shown fragment
                // stay as they were.
                if (StringUtils.isEmpty(newKeyword)) {
                    XToastUtils.showShort("请输入内容");
                    return;
                }
                setKeyword(newKeyword);
                // Fresh instances replace the list. The old fragments are removed first, and
                // mCurrentFrag is cleared so nothing stale is hidden.
                FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
                // Only fragments already added to the manager are removed; those never shown have
                // nothing to remove.
                for (Fragment oldFrag : fragList) {
                    if (oldFrag.isAdded()) {
                        removeTransaction.remove(oldFrag);
                    }
                }
                removeTransaction.commitAllowingStateLoss();
                mCurrentFrag = null;
                fragList.clear();
                // Refilled in the same order as initView, so indexes 0 to 5 still select the same
                // sort.
                fragList.add(new ComprehensiveFragment());
                fragList.add(new PopularityFragment());
                fragList.add(new PriceFragment());
                fragList.add(new VolumeFragment());
                fragList.add(new PriceFragmentLow());//价格下
                fragList.add(new VolumeFragmentLow());//销量下
                break;
        }
        // Reached by every case that does not return, so tab clicks and a new search all end by
        // showing fragList.get(mFragIndex).
        turnToFrag();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Swaps the visible fragment in one transaction: hide the current one, then show the target if
     * it is already added, or add it tagged with its index. Example: going from comprehensive to
     * price low adds index 4 with tag "4" and hides index 0; going back only hides 4 and shows 0.
     * Clicking the tab already shown hides and shows the same fragment, leaving it visible.
     */
    public void turnToFrag() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment nextFrag = fragList.get(mFragIndex);
        if (mCurrentFrag != null) {
            transaction.hide(mCurrentFrag);
        }
        if (nextFrag.isAdded()) {
            transaction.show(nextFrag);
        } else {
            transaction.add(R.id.search_main_frame, nextFrag, String.valueOf(mFragIndex));//把Frag添加到容器
        }

        // commitAllowingStateLoss lets the switch proceed even after the activity state has been
        // saved, accepting that the change may be lost on restore.
        transaction.commitAllowingStateLoss();
        // Recorded at once, though the commit is applied later, so the next call hides this
        // fragment.
        mCurrentFrag = nextFrag;
    }
}
