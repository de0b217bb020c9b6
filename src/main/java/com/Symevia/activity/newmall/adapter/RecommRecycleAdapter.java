/*
 * Lists recommended shop names as tappable words; tapping one opens SearchResultActivity with that
 * name as the search word. Every row shares one Intent built in the constructor, so each click
 * overwrites the same extra before starting the activity. The list is held by reference, and its
 * size sets the row count.
 */
package com.Symevia.activity.newmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.SearchResultActivity;
import com.Symevia.activity.newmall.bean.RecommBean;

import java.util.List;

/**
 * 热门推荐
 */
public class RecommRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<RecommBean> recommBeanList;
    private Intent intent;
    /**
     * The raw List parameter is read as a list of RecommBean; an element of any other type throws
     * ClassCastException when its row is bound.
     */
    public RecommRecycleAdapter( Context context ,List recommBeanList ) {
        super();
        mContext = context;
        this.recommBeanList=recommBeanList;
        intent =new Intent(mContext,SearchResultActivity.class);
    }

    @Override
    public int getItemCount() {
        return recommBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(recommBeanList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent , int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext)
                .inflate(R.layout.hot_or_recomm_item, parent, false);
        return new MyHolder(view);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder( View itemView ) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView( RecommBean recommBean ) {
            // A null entry returns early, so the recycled row keeps whatever text it showed
            // before.
            if (recommBean == null) {
                return;
            }
            hot_or_recomm_tv.setText(recommBean.getShopname());
        }

        /**
         * @param v 点击的推荐词，跳转搜索结果
         */
        @OnClick(R.id.hot_or_recomm_tv)
        public void onClick( View v ) {
            switch (v.getId()) {
                case R.id.hot_or_recomm_tv:
                    // getLayoutPosition picks the row as currently laid out, so the search word
                    // matches the tapped item.
                    intent.putExtra( "SearchHistoryActivity_word", recommBeanList.get( getLayoutPosition() ).getShopname() );
                    mContext.startActivity(intent);
                    break;

            }
        }

            /**
             * The binding class fills this field when the constructor calls ButterKnife.bind.
             */
            @BindView(R.id.hot_or_recomm_tv)
            TextView hot_or_recomm_tv;
        }

    }
