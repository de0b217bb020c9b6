/*
 * Shows a list of strings as CheckBox rows, one row per entry, each labeled with its string.
 * onCreateViewHolder inflates the row, and MyHolder binds its CheckBox through ButterKnife.
 * onBindViewHolder then sets the text from the entry at that position.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;

import java.util.List;

public class ActGoodsActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   
    private List<String> actlist;

    /**
     * The list is stored by reference, not copied, so the row count and labels follow later
     * changes to it once the adapter is notified. A null list makes getItemCount throw.
     */
    public ActGoodsActivityAdapter(List actlist) {
        this.actlist = actlist;
    }

    @Override
    public int getItemCount() {
        return actlist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(actlist.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_actgoodsdetails_natures, parent, false);
        return new ActGoodsActivityAdapter.MyHolder(inflate);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_actgoodsdetailsnature_classify1)
        CheckBox tv_actgoodsdetailsnature_classify1;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(String actGoodsDetailsNatureBean) {
            // Holders are reused; a null value clears the CheckBox text rather than leaving it from
            // its earlier binding.
            tv_actgoodsdetailsnature_classify1.setText(actGoodsDetailsNatureBean);
        }
    }

}
