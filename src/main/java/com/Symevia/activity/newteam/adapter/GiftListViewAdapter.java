/*
 * Shows gift entries in a ListView. Each row has a start time, an instruction and a claim-status
 * label whose text and colour depend on getGetstatus. Both colours are read once in the
 * constructor, and row views are reused through a holder kept in each view's tag.
 */
package com.Symevia.activity.newteam.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.bean.MyGiftBean;

import java.util.List;

public class GiftListViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyGiftBean> list;
    /**
     * Index 0 holds the colour for unclaimed gifts and index 1 the colour for claimed gifts.
     */
    private int tv_color[] = new int[2];

    public GiftListViewAdapter(Context context, List<MyGiftBean> list) {
        mContext = context;
        this.list = list;
        Resources res = mContext.getResources();
        tv_color[0] = res.getColor(R.color.tv_gift_color);
        tv_color[1] = res.getColor(R.color.tv_light_color);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids follow positions and change when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a new view is inflated and given a holder. A recycled view already carries its
        // holder in the tag, which saves the three findViewById calls.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gift_list_item,viewGroup,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.dateView.setText(list.get(i).getStartTime());
        holder.infoView.setText(list.get(i).getInstruction());
        // Only "1" counts as claimed and uses colour 1. Null or any other value shows the claim
        // prompt in colour 0.
        if ("1".equals(list.get(i).getGetstatus())){
            holder.statusView.setText("已领取");
            holder.statusView.setTextColor(tv_color[1]);
        }else {
            holder.statusView.setText("点击领取");
            holder.statusView.setTextColor(tv_color[0]);
        }
        return convertView;
    }

    class ViewHolder{
        TextView dateView;
        TextView infoView;
        TextView statusView;

        public ViewHolder(View view){
            dateView = (TextView) view.findViewById(R.id.tv_date);
            infoView = (TextView) view.findViewById(R.id.tv_info);
            statusView = (TextView) view.findViewById(R.id.tv_get);
        }
    }
}
