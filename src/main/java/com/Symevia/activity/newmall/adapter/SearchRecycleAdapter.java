/*
 * Shows saved search words as rows, plus one footer row that clears them all. Word rows index
 * straight into the caller's list, and the footer always sits at index size, so the row count is
 * one more than the list. Tapping a word starts SearchResultActivity with it. Tapping a row's
 * close control removes that word, saves the rest through SpUtils and redraws, while tapping the
 * footer empties the list and clears the stored key. The list is shared with the caller and
 * changed in place.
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
import com.Symevia.activity.newteam.utils.SpUtils;

import java.util.List;

public class SearchRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> stringList;
    /**
     * One Intent is reused for every word tap; putExtra overwrites the same key each time, so only
     * the latest word is sent.
     */
    private Intent mIntent;
    public static final int TYPE_FOOT = 1;
    public static final int TYPE_NORMAL = 2;

    public SearchRecycleAdapter(Context context, List list){
        this.mContext = context;
        this.stringList = list;
        mIntent = new Intent();
    }
    @Override
    public int getItemCount() {
        // Three words give four rows: positions 0 to 2 are words and 3 is the footer. An empty
        // list still gives one footer row.
        return stringList.size()+1;
    }
    @Override
    public int getItemViewType(int position) {
        // The last row is the clear-history footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Only MyHolder indexes the list by position, so the footer's position, equal to size, never
    // reaches get.
    if (holder instanceof MyHolder){
         ((MyHolder) holder).bindView(stringList.get(position));
    }else if (holder instanceof FootHolder){
         ((FootHolder) holder).bindView();
    }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View view;
       if (viewType == TYPE_NORMAL){
           view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.search_recycle_item, parent, false);
           return new MyHolder(view);
       }else {
           view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.search_clear_item, parent, false);
           return new FootHolder(view);
       }
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_recycle_item_tv)
        TextView search_recycle_item_tv;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bindView(String data) {
            if (data == null){
                return;
            }
            search_recycle_item_tv.setText(data);
        }
        @OnClick({R.id.search_recycle_item_rl, R.id.search_recycle_item_close})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.search_recycle_item_rl:
                    mIntent.setClass(mContext,SearchResultActivity.class);
                    mIntent.putExtra("SearchHistoryActivity_word", stringList.get(getLayoutPosition()));
                    mContext.startActivity(mIntent);
                    break;
                case R.id.search_recycle_item_close:
                    // remove(Object) drops the first equal string, so when a word is stored twice
                    // the earlier copy goes, which need not be the tapped one. The trimmed list is
                    // saved before the redraw.
                    stringList.remove(stringList.get(getLayoutPosition()));
                    SpUtils.setListData("SP_SearchHistoryActivity_word", stringList);
                    // A full refresh also rebinds the footer, which changes its text once the list
                    // becomes empty.
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_clear_item_tv)
        TextView search_clear_item_tv;
        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bindView() {
            // The footer text follows the list size at bind time: one message for an empty history
            // and another otherwise.
            if (stringList.size() == 0){
                search_clear_item_tv.setText("暂无历史记录");
            }else {
                search_clear_item_tv.setText("清除所有记录");
            }
        }
        @OnClick({R.id.search_clear_item_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.search_clear_item_tv:
                    // With an empty list the clear is skipped, so tapping the footer with no
                    // history does nothing.
                    if (stringList.size() != 0){
                        stringList.clear();
                        SpUtils.clearData("SP_SearchHistoryActivity_word");
                        notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
