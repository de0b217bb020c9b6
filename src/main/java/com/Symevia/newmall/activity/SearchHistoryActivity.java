/*
 * Lets the user type a search word and keeps a history of words, most recent first, stored through
 * SpUtils under SP_SEARCH_WORD; two suggestion fragments are shown in tabs. initView builds the
 * list and the pager. initData reads the stored history and creates the result Intent at once when
 * a network is available, and otherwise only after a successful reload from the LoadingTip. Each
 * accepted search opens SearchResultActivity with the word and moves that word to the front of the
 * history.
 */
package com.Symevia.newmall.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.newmall.adapter.SearchRecycleAdapter;
import com.Symevia.newmall.adapter.SearchViewPagerAdapter;
import com.Symevia.newmall.frag.HotSearchFrag;
import com.Symevia.newmall.frag.RecommendSearchFrag;
import com.Symevia.newmall.widget.LoadingTip;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.SpUtils;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.view.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索历史
 */
public class SearchHistoryActivity extends NewBaseAct {

    /**
     * Extra key under which the keyword is passed to SearchResultActivity.
     */
    public static final String SEARCH_WORD = "SearchHistoryActivity_word";
    /**
     * SpUtils key under which the whole history list is stored.
     */
    public static final String SP_SEARCH_WORD = "SP_SearchHistoryActivity_word";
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

    private SearchViewPagerAdapter searchViewPagerAdapter;

    private LinearLayoutManager linearLayoutManager;
    //标题集合
    private List<String> titleList = new ArrayList<>(Arrays.asList("推荐搜索", "热门搜索"));
    //全部frag集合
    private List<Fragment> fragList = new ArrayList<>();
    private SearchRecycleAdapter searchRecycleAdapter;
    /**
     * The adapter shows this same list instance, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<String> stringList;
    /**
     * Intent for SearchResultActivity, created in the same step that reads the history. It is
     * reused for each search, and putExtra replaces the previous keyword.
     */
    private Intent mIntent;
    private String keyword;

    @Override
    protected int setLayout() {
        return R.layout.act_search_hisory;
    }

    @Override
    public void initView() {
        stringList = new ArrayList<>();

        // Order must match titleList: the recommend fragment is tab 0 and the hot fragment is tab
        // 1.
        fragList.add(new RecommendSearchFrag());
        fragList.add(new HotSearchFrag());

        linearLayoutManager = new LinearLayoutManager(this);
        searchRecycleAdapter = new SearchRecycleAdapter(this, stringList);
        mall_search_recycler.setLayoutManager(linearLayoutManager);
        mall_search_recycler.setAdapter(searchRecycleAdapter);

        searchViewPagerAdapter = new SearchViewPagerAdapter(getSupportFragmentManager(), fragList, titleList);
        mall_search_vp.setAdapter(searchViewPagerAdapter);
        tabLayout.setupWithViewPager(mall_search_vp);

    }

    @Override
    public void initData() {

        // With no network, the list, tabs and pager are hidden and the LoadingTip shows an error
        // with a reload handler.
        boolean isNetWork = CommonUtil.isNetworkAvailable(this);
        if (!isNetWork) {
            frag_recycle_loadTip.setLoadingTips(LoadingTip.LoadStatus.error);
            mall_search_recycler.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            mall_search_vp.setVisibility(View.GONE);
            frag_recycle_loadTip.setOnReloadListener(new LoadingTip.OnReloadListener() {
                @Override
                public void reLoad() {
                    // Reload checks the network again. On success it reads the history as the
                    // online path does and shows the hidden views; otherwise it only shows a
                    // toast.
                    if (CommonUtil.isNetworkAvailable(SearchHistoryActivity.this)) {
                        LoadingDialog.showDialogForLoading(SearchHistoryActivity.this);
                        //读取保存的搜索记录
                        mIntent = new Intent(SearchHistoryActivity.this, SearchResultActivity.class);
                        readWordFromSD(SP_SEARCH_WORD);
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
            LoadingDialog.showDialogForLoading(SearchHistoryActivity.this);
            //读取保存的搜索记录
            mIntent = new Intent(SearchHistoryActivity.this, SearchResultActivity.class);
            readWordFromSD(SP_SEARCH_WORD);
            LoadingDialog.cancelDialogForLoading();
        }

    }

    @Override
    public void initEvent() {
        // The back icon uses the same onClick as the search text, which is bound by the annotation
        // below.
        mall_search_back_iv.setOnClickListener(this);
    }

    @OnClick(R.id.mall_search_do_tv)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mall_search_do_tv://搜索
                // The text is trimmed before the check, so input of only spaces is refused. The
                // search and the history both use the trimmed keyword.
                keyword = mall_search_do_et.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    XToastUtils.showShort("请输入搜索内容");
                } else if (mIntent == null) {
                    // History is not read until a network is found, so searching waits for reLoad.
                    XToastUtils.showShort("请连接网络....");
                } else {
                    mIntent.putExtra(SEARCH_WORD, keyword);
                    startActivity(mIntent);
                    //保存搜索记录
                    saveWordToSD(keyword);
                }
                break;
            case R.id.mall_search_back_iv://返回
                finish();
                break;
        }
    }

    /**
     * 保存数据
     *
     * @param word 关键字
     */
    public void saveWordToSD(String word) {
        // Empty words are skipped; onClick already refuses an empty keyword before calling this.
        if (!StringUtils.isEmpty(word)) {
            boolean isHas = false;
            // Example: from [a, b], saving b gives [b, a], and then saving c gives [c, b, a]. The
            // list grows only when the word is not already in it.
            for (int i = 0; i < stringList.size(); i++) {
                if (stringList.get(i).equals(word)) {
                    isHas = true;
                    break;
                }
            }
            if (isHas) {
                stringList.remove(word);
                stringList.add(0, word);
            } else {
                stringList.add(0, word);
            }

            // The whole list is written back after each search, so the stored order matches the
            // order on screen.
            SpUtils.setListData(SP_SEARCH_WORD, stringList);
            searchRecycleAdapter.notifyDataSetChanged();
        }
    }

    /***
     * 读取数据
     *
     * @param filename 存储的键
     */
    public void readWordFromSD(String filename) {
        // The words are appended, not swapped in. The list starts empty from initView, so a single
        // read gives exactly the stored history.
        stringList.addAll(SpUtils.getListData(filename));
        searchRecycleAdapter.notifyDataSetChanged();
    }
}
