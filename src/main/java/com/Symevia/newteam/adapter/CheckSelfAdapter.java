/*
 * Lists body places as rows of a picture and a name, taking each position's picture from list_pic
 * at the same index. Tapping a row opens CheckSelfCategoryActivity with the whole place list, the
 * tapped position and a type flag taken from from_type.
 */
package com.Symevia.newteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.entity.BodyPlace;
import com.Symevia.newteam.activity.CheckSelfCategoryActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 自查模块的Adapter
 */

public class CheckSelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BodyPlace> bpData;
    /**
     * Holds drawable resource ids parallel to bpData; it must have at least as many entries as
     * bpData, or binding a later row fails.
     */
    private List<Integer> list_pic;
    /**
     * Only the value 1 is singled out: it becomes the intent's type 1, and any other value, such
     * as 0 or 2, becomes type 2.
     */
    private int from_type;
    private Context mContext;
    public static final String CHECKSELFADAPTER_POSITION = "CheckSelfAdapter_position";
    public static final String CHECKSELFADAPTER_LIST = "CHECKSELFADAPTER_list";

    public CheckSelfAdapter(Context mContext, List bpData, List list_pic, int from_type) {
        this.bpData = bpData;
        this.list_pic = list_pic;
        this.from_type = from_type;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(
                R.layout.item_check_self_layout, parent, false);
        return new CheckHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckHolder) {
            CheckHolder checkHolder = (CheckHolder) holder;
            checkHolder.bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows bpData alone, so extra pictures in list_pic are never shown.
        return bpData.size();
    }

    class CheckHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_check_self_iv)
        ImageView item_check_self_iv;
        @BindView(R.id.item_check_self_name_tv)
        TextView item_check_self_name_tv;

        public CheckHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            item_check_self_name_tv.setText(bpData.get(position).getPlaceName());
            item_check_self_iv.setImageResource(list_pic.get(position));
        }

        @OnClick({R.id.item_check_self_root})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_check_self_root:
                    Intent it = new Intent();
                    if (from_type == 1) {
                        it.putExtra("type", 1);
                    } else {
                        it.putExtra("type", 2);
                    }
                    // The list is cast to Serializable so it can travel in the intent, so the
                    // caller's list type must implement Serializable.
                    it.putExtra(CHECKSELFADAPTER_LIST, (Serializable) bpData);
                    // getAdapterPosition gives the row's index in the adapter's current data,
                    // which the next screen pairs with the list sent above.
                    it.putExtra(CHECKSELFADAPTER_POSITION, getAdapterPosition());
                    it.setClass(mContext, CheckSelfCategoryActivity.class);
                    mContext.startActivity(it);
                    break;
            }
        }
    }
}
