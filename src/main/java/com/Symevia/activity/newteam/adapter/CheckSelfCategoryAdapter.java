/*
 * Shows a list of body places in a RecyclerView, one text row per BodyPlace, and reports taps by
 * row position. Each row holder is bound through ButterKnife when it is created, and bindView
 * fills its text from the list entry at the bound position. A tap on the row root goes through
 * click to setOnGlideRecyclerListener, which forwards the holder's layout position to the listener
 * given in the constructor. The list is kept by reference, so the caller's later changes show up
 * after a notify.
 */
package com.Symevia.activity.newteam.adapter;

import android.content.Context;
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
import com.Symevia.activity.entity.BodyPlace;
import com.Symevia.activity.newteam.utils.StringUtils;

import java.util.List;

/**
 * 身体部位
 */

public class CheckSelfCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<BodyPlace> list;
    private OnGlideRecyclerListener onGlideRecyclerListener;
    private int current_type;
    private Context mContext;
    /**
     * mlist must hold BodyPlace entries. The listener must be non-null, because
     * setOnGlideRecyclerListener calls it without a check.
     */
    public CheckSelfCategoryAdapter(List mlist,Context mContext,OnGlideRecyclerListener onGlideRecyclerListener){
        this.list = mlist;
        this.mContext = mContext;
        this.onGlideRecyclerListener = onGlideRecyclerListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressHolder) {
            ((AddressHolder)holder).bindView(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the application context rather than mContext. Every view type gets the
            // same address row layout.
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.address_list_item, parent, false);
            return new AddressHolder(view);
    }
    class AddressHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addressItem_tv)
        TextView addressItem_tv;
        public AddressHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        public void bindView(int position){
            // An empty place name clears the row's text.
            if(!StringUtils.isEmpty(list.get(position).getPlaceName())){
                addressItem_tv.setText(list.get(position).getPlaceName());
            } else {
                addressItem_tv.setText("");
            }
        }
        @OnClick(R.id.addressItem_root)
        public void click(View view){
            switch (view.getId()){
                case R.id.addressItem_root:
                    // getLayoutPosition is zero-based, so tapping the third row reports 2, the
                    // index of that row's BodyPlace in list.
                    setOnGlideRecyclerListener(onGlideRecyclerListener,getLayoutPosition());
                    break;
            }

        }
    }

    public  void setOnGlideRecyclerListener(OnGlideRecyclerListener onGlideRecyclerListener,int layoutPosition){
        onGlideRecyclerListener.OnGlide(layoutPosition);
    }
    public interface   OnGlideRecyclerListener{
        public void OnGlide(int layoutPosition);
    }
}
