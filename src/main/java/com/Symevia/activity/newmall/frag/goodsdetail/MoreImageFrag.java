/*
 * Shows a list of image strings in a RecyclerView through GoodsDetailsCheckRecycleAdapter.
 * initView binds the adapter to the field list picList, and notifyData replaces that list's
 * contents and refreshes the adapter. The owner can therefore push images in either before or
 * after the view exists.
 */
package com.Symevia.activity.newmall.frag.goodsdetail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.adapter.GoodsDetailsCheckRecycleAdapter;
import com.Symevia.activity.newteam.base.NewBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MoreImageFrag extends NewBaseFragment {

    @BindView(R.id.act_goods_details_check_recycler)
    RecyclerView act_goods_details_check_recycler;

    /**
     * Created with the fragment so notifyData can fill it before initView; the adapter is given
     * this same instance.
     */
    private List<String> picList = new ArrayList<>();
    private GoodsDetailsCheckRecycleAdapter goodsDetailsCheckRecycleAdapter;
    private LinearLayoutManager llmGoodsDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_goods_details_paramter;
    }

    @Override
    public void initView(View view) {
        goodsDetailsCheckRecycleAdapter = new GoodsDetailsCheckRecycleAdapter(picList);
        llmGoodsDetails = new LinearLayoutManager(MyApplication.sContext);
        act_goods_details_check_recycler.setAdapter(goodsDetailsCheckRecycleAdapter);
        act_goods_details_check_recycler.setLayoutManager(llmGoodsDetails);
        goodsDetailsCheckRecycleAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新数据的方法
     */
    public void notifyData(List<String> picParameterList) {
        // A null list is ignored and keeps the current images, while an empty one clears them.
        // Before initView the adapter is null, so only picList changes and initView shows it
        // later.
        if (picParameterList == null) return;
        picList.clear();
        picList.addAll(picParameterList);
        if (goodsDetailsCheckRecycleAdapter != null) goodsDetailsCheckRecycleAdapter.notifyDataSetChanged();
    }

}
