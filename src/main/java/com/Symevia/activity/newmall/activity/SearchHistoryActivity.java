/*
 * Search entry screen: an edit box, a list of past keywords kept in shared preferences, and two
 * tabs of suggestion fragments. initView creates the lists and adapters, which readWordFromSD and
 * saveWordToSD depend on. initData, when online, creates the result intent and loads saved
 * keywords. When offline, it shows an error tip instead, and its reload does the same loading once
 * the network returns. Tapping search sends the trimmed keyword to SearchResultActivity and moves
 * it to the front of the history, which is written back under SP_SEARCH_WORD.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.adapter.SearchRecycleAdapter;
import com.Symevia.activity.newmall.adapter.SearchViewPagerAdapter;
import com.Symevia.activity.newmall.bean.SearchAutoBean;
import com.Symevia.activity.newmall.frag.HotSearchFrag;
import com.Symevia.activity.newmall.frag.RecommendSearchFrag;
import com.Symevia.activity.newmall.widget.LoadingTip;
import com.Symevia.activity.newteam.adapter.SearchAutoOneAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.SpUtils;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.view.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SearchHistoryActivity extends NewBaseAct {


    /**
     * Preference key under which the whole history list is saved.
     */
    public static final String SP_SEARCH_WORD = "SP_SearchHistoryActivity_word";
    /**
     * Intent extra key that carries the keyword to the result screen.
     */
    public static final String SEARCH_WORD = "SearchHistoryActivity_word";


    @BindView(R.id.mall_search_vp)
    ViewPager mall_search_vp;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.mall_search_recycler)
    RecyclerView mall_search_recycler;


    @BindView(R.id.mall_search_do_et)
    EditText mall_search_do_et;

    @BindView(R.id.mall_search_back_iv)
    ImageView mall_search_back_iv;
    @BindView(R.id.frag_recycle_loadTip)
    LoadingTip frag_recycle_loadTip;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.display_search)
    LinearLayout display_search;


    /**
     * These titles match, by index, the fragments added to fragList in initView: recommended
     * first, hot second.
     */
    private List<String> titleList = new ArrayList<>(
            Arrays.asList(
                    "推荐搜索", "热门搜索"));
    private List<Fragment> fragList = new ArrayList<>();
    private SearchViewPagerAdapter searchViewPagerAdapter;
    private SearchRecycleAdapter searchRecycleAdapter;
    /**
     * History shown by searchRecycleAdapter, newest first after any save.
     */
    private List<String> stringList;

    private String keyword;

    /**
     * Stays null until the history has been read, either at start when online or after a
     * successful reload. onClick treats null as "still offline".
     */
    private Intent mIntent;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager lm;
    private List<SearchAutoBean> searchAutoBeanList;
    private SearchAutoOneAdapter searchAutoOneAdapter;
    private Map<String, String> searMaps;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_hisory;
    }

    @Override
    public void initData() {
        boolean networkAvailable = CommonUtil.isNetworkAvailable(this);
        // Offline, the list, tabs and pager are hidden and only the error tip shows. Nothing is
        // read until reLoad succeeds.
        if (!networkAvailable) {//如果无网络
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_search_recycler.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            mall_search_vp.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // The network is checked again on each reload. On failure a toast is shown and
                    // the screen stays in the error state.
                    if (CommonUtil.isNetworkAvailable(SearchHistoryActivity.this)) {
                        LoadingDialog.showDialogForLoading(SearchHistoryActivity.this);
                        mIntent = new Intent(SearchHistoryActivity.this, SearchResultActivity.class);
                        readWordFromSD(SP_SEARCH_WORD);
                        //刷新页面
                        frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.finish);
                        mall_search_recycler.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                        mall_search_vp.setVisibility(View.VISIBLE);

                        LoadingDialog.cancelDialogForLoading();
                    } else {
                        XToastUtils.showShort("请连接网络....");
                    }
                }
            });
        } else {
            // The dialog wraps a read that runs on this thread, so it closes as soon as
            // readWordFromSD returns.
            LoadingDialog.showDialogForLoading(this);
            mIntent = new Intent(this, SearchResultActivity.class);//搜索结果
            readWordFromSD(SP_SEARCH_WORD);
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void initView() {
        stringList = new ArrayList<>();
        searchAutoBeanList = new ArrayList<>();
        // Added in the same order as titleList so each tab title sits over its fragment.
        fragList.add(new RecommendSearchFrag());
        fragList.add(new HotSearchFrag());
        linearLayoutManager = new LinearLayoutManager(this);
        searchRecycleAdapter = new SearchRecycleAdapter(this, stringList);
        mall_search_recycler.setLayoutManager(linearLayoutManager);
        mall_search_recycler.setAdapter(searchRecycleAdapter);
        searchViewPagerAdapter = new SearchViewPagerAdapter(getSupportFragmentManager(), fragList, titleList);
        mall_search_vp.setAdapter(searchViewPagerAdapter);
        tabLayout.setupWithViewPager(mall_search_vp);
        lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_search.setLayoutManager(lm);
        searchAutoOneAdapter = new SearchAutoOneAdapter(this, searchAutoBeanList);
        rv_search.setAdapter(searchAutoOneAdapter);

    }

    @Override
    public void initEvent() {
        // The back button is wired here because the binding wires only mall_search_do_tv. Both
        // clicks end up in onClick.
        mall_search_back_iv.setOnClickListener(this);

    }

    @OnClick(R.id.mall_search_do_tv)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mall_search_back_iv:
                finish();// 退出Activity
                break;
            case R.id.mall_search_do_tv:
                // The text is trimmed before the check, so input of only spaces is refused.
                keyword = mall_search_do_et.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    XToastUtils.showShort("请输入搜索内容");
                    return;
                }
                // Opened offline, the history is read and the result intent made only by reload.
                if (mIntent == null) {
                    XToastUtils.showShort("请连接网络....");
                    return;
                }
                // The same intent object is reused for each search, and putExtra replaces the
                // previous keyword.
                mIntent.putExtra(SearchHistoryActivity.SEARCH_WORD, keyword);
                startActivity(mIntent);
                // History stores the same trimmed keyword that is sent.
                saveWordToSD(keyword);
                break;
            default:
                break;
        }
    }

    /**
     * Appends the stored list to stringList instead of replacing it, then redraws the history
     * list.
     */
    public void readWordFromSD(String key) {
        stringList.addAll(SpUtils.getListData(key));
        searchRecycleAdapter.notifyDataSetChanged();
    }

    /**
     * Moves word to the front of the history and saves the whole list. Example: history [b, a]
     * with word a becomes [a, b]. A new word c turns [b, a] into [c, b, a]. No length limit is
     * applied here.
     */
    public void saveWordToSD(String word) {
        // Empty input stores nothing. onClick already refuses it, so this only matters for other
        // callers.
        if (StringUtils.isEmpty(word)) {
            return;
        }
        boolean exists = false;
        for (int i = 0; i < stringList.size(); i++) {
            String data = stringList.get(i);
            if (data.equals(word)) {
                exists = true;
                break;
            }
        }
        if (exists) {
            stringList.remove(word);
        }
        stringList.add(0, word);
        // The full list is written each time, so the stored order always matches the shown order
        // after a save.
        SpUtils.setListData(SP_SEARCH_WORD, stringList);
        searchRecycleAdapter.notifyDataSetChanged();
    }
}
