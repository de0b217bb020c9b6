package com.Symevia.newmall.frag.goodsdetail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.adapter.GoodsDetailsCheckRecycleAdapter;
import com.Symevia.newteam.base.NewBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists image strings in a vertical RecyclerView, using the same layout, adapter type and update
 * path as MoreImageFrag.
 */
public class ParameterImageFrag extends NewBaseFragment {
    @BindView(R.id.act_goods_details_check_recycler)
    RecyclerView act_goods_details_check_recycler;
    private LinearLayoutManager llmGoodsDetails;
    private GoodsDetailsCheckRecycleAdapter goodsDetailsCheckRecycleAdapter;

    /**
     * Created with the fragment so notifyData can fill it before initView; initView then gives the
     * filled list to the adapter.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    protected int setLayout() {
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
     * A null list is ignored and an empty one clears the display. The list given to the adapter's
     * constructor is refilled in place, and no notify happens before the adapter exists.
     */
    public void notifyData(List<String> list) {
        if (list != null) {
            picList.clear();
            picList.addAll(list);
            if (goodsDetailsCheckRecycleAdapter != null) {
                goodsDetailsCheckRecycleAdapter.notifyDataSetChanged();
            }
        }
    }
}
