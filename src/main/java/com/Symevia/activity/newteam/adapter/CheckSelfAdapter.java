/*
 * Lists body parts for a self-check screen. Each row shows a part name and a picture, both taken
 * at the same index from two parallel lists. Tapping a row opens CheckSelfCategoryActivity with
 * the whole part list, the tapped index and a type flag derived from from_type. All rows use one
 * layout and one holder, so there is no view-type logic.
 */
package com.Symevia.activity.newteam.adapter;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.entity.BodyPlace;
import com.Symevia.activity.newteam.activity.CheckSelfCategoryActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 自检部位列表适配器
 */

public class CheckSelfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Extra keys read by the category screen. CheckSelfCategory2Adapter also uses the position key
     * to carry a symptom code.
     */
    public static final String CHECKSELFADAPTER_LIST="CHECKSELFADAPTER_list";
    public static final String CHECKSELFADAPTER_POSITION="CheckSelfAdapter_position";

    /**
     * Only the value 1 is checked; every other value is sent on as type 2.
     */
    private int from_type;//当前列表类型


    /**
     * 部位
     */
    private List<BodyPlace> bpData;
    /**
     * 展示部位图片
     */
    private List<Integer> list_pic ;


    /**
     * bpdata must hold BodyPlace items. list_pic must have at least as many entries as bpdata,
     * because each row reads both at the same position. Its entries are used as drawable resource
     * ids.
     */
    public CheckSelfAdapter( Context mContext,List bpdata, List list_pic ,int from_type) {
        this.bpData=bpdata;
        this.list_pic=list_pic;
        this.from_type=from_type;
        this.mContext=mContext;
    }

    @Override
    public int getItemCount() {
        // The count comes from bpData alone, so any extra pictures in list_pic are never shown.
        return bpData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CheckHolder){
            ((CheckHolder)holder).bindView(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_check_self_layout, parent, false);
        CheckHolder holder = new CheckHolder(view);
        return holder;

    }

    class CheckHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_check_self_iv)
        ImageView item_check_self_iv;
        @BindView(R.id.item_check_self_name_tv)
        TextView item_check_self_name_tv;

        public CheckHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position){
            item_check_self_name_tv.setText(bpData.get(position).getPlaceName());
            // The Integer is unboxed and used as a drawable resource id.
            item_check_self_iv.setImageResource( list_pic.get(position));
        }

        @OnClick({R.id.item_check_self_root})
        public void click(final View view) {
            switch (view.getId()){
                case R.id.item_check_self_root:
                    Intent intent = new Intent();
                    // Example: from_type 1 sends type 1, while 0, 2 or any other value sends type
                    // 2.
                    if(from_type==1){
                        intent.putExtra("type",1);
                    }else{
                        intent.putExtra("type",2);
                    }
                    // The cast needs bpData to be a Serializable list implementation, or it throws
                    // ClassCastException. The whole list is sent, with the tapped row's index.
                    intent.putExtra(CHECKSELFADAPTER_LIST, (Serializable) bpData);
                    // The layout position equals the bpData index because this adapter adds no
                    // extra rows.
                    intent.putExtra(CHECKSELFADAPTER_POSITION, getLayoutPosition());
                    intent.setClass(mContext, CheckSelfCategoryActivity.class);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
