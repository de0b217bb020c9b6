/*
 * Lists hot search entries as text rows. Tapping a row opens the search result screen with that
 * entry's shop name as the search word. The constructor creates one Intent. Each click writes the
 * word into that Intent and starts it, so the same Intent object is used for every click and the
 * extra is replaced each time.
 */
package com.Symevia.activity.newmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.Symevia.activity.newmall.bean.HotBean;

import java.util.List;

public class HotRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HotBean> hotBeanList;
    private Intent intent;
    private Context mContext;

    public HotRecycleAdapter(Context context, List list) {
        mContext=context;
        hotBeanList=list;
        // The Intent targets SearchResultActivity and is created once from the passed context,
        // which is also the context used to start it.
        intent=new Intent(mContext,SearchResultActivity.class);
    }

    @Override
    public int getItemCount() {
        // The count follows the list held by reference, so later changes to that list show up
        // here.
        return hotBeanList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder){
            ((MyHolder) holder).bindView(hotBeanList.get(position));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the application context; parent supplies the layout params, and
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view= LayoutInflater.from(MyApplication.sContext).inflate(R.layout.hot_or_recomm_item,parent,false);
        return new MyHolder(view);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hot_or_recomm_tv)
        TextView hot_or_recomm_tv;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindView(HotBean hotBean) {
            // A null entry returns early and does not touch the row's text.
            if (hotBean == null)return;
            hot_or_recomm_tv.setText(hotBean.getShopname());
        }

        @OnClick(R.id.hot_or_recomm_tv)
        public void onClick(View view) {
            // The switch has only the one id, so a click on any other view does nothing.
            switch (view.getId()) {
                case R.id.hot_or_recomm_tv:
                    // getLayoutPosition gives the row's position at click time, which picks the
                    // entry whose shop name becomes the search word under this extra key.
                    intent.putExtra("SearchHistoryActivity_word",hotBeanList.get(getLayoutPosition()).getShopname());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

}
