/*
 * Renders a list of titled sections, each holding its own nested RecyclerView of shop entries.
 * onCreateViewHolder inflates the section layout into a ShopHomeHolder, and onBindViewHolder hands
 * the position to that holder. The holder reads the matching ShopHomeInfoListBean from the list
 * given to the constructor and sets the title text. It then attaches a fresh layout manager and a
 * fresh ShopHomeTwoAdapter over the bean's shop list on every bind.
 */
package com.Symevia.activity.newmall.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.bean.ShopHomeInfoListBean;
import com.Symevia.activity.newmall.widget.FullyGridLayoutManager;

import java.util.List;

public class ShopHomeTwoAllAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    /**
     * Held by reference, as passed to the constructor; it must be non-null, since getItemCount
     * calls size() on it.
     */
    private List<ShopHomeInfoListBean> shopHomeInfoListBeanList;
    private Activity mContext;
    public ShopHomeTwoAllAdapter(Activity context, List<ShopHomeInfoListBean>shopHomeInfoListBeanList){
        this.mContext=context;
        this.shopHomeInfoListBeanList=shopHomeInfoListBeanList;
    }

    @Override
    public int getItemCount() {
        return shopHomeInfoListBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast cannot fail, because onCreateViewHolder in this adapter returns only
        // ShopHomeHolder instances.
        ShopHomeHolder shopHomeHolder=(ShopHomeHolder)holder;
        shopHomeHolder.bindView(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_category_two_all,parent,false);
        return new ShopHomeHolder(view);
    }
    private class ShopHomeHolder extends RecyclerView.ViewHolder{
        private final RecyclerView rvCategory;
        private final TextView tvCategoryName;
        public ShopHomeHolder(View itemView) {
            super(itemView);
            tvCategoryName = (TextView) itemView.findViewById(R.id.tv_category_details);
            rvCategory = (RecyclerView) itemView.findViewById(R.id.rv_category_details);
        }
        public void bindView(int position) {
            ShopHomeInfoListBean shopHomeInfoListBean = shopHomeInfoListBeanList.get(position);
             String titleName = shopHomeInfoListBean.getTitleName();
            tvCategoryName.setText(titleName);

            List<ShopHomeInfoListBean.ShopInfoListBean> shopInfoList = shopHomeInfoListBean.getShopInfoList();
            // A new layout manager and adapter are built on each bind, so a recycled holder never
            // keeps the previous section's shop list. The manager is asked for two columns laid
            // out vertically.
            FullyGridLayoutManager fullyGridLayoutManager=new FullyGridLayoutManager(mContext,2,FullyGridLayoutManager.VERTICAL,false);
            rvCategory.setLayoutManager(fullyGridLayoutManager);
            ShopHomeTwoAdapter shopHomeTwoAdapter=new ShopHomeTwoAdapter(mContext,shopInfoList);
            rvCategory.setAdapter( shopHomeTwoAdapter);
            shopHomeTwoAdapter.notifyDataSetChanged();
        }
    }
}
