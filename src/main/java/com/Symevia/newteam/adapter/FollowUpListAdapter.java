/*
 * Shows follow-up records in a RecyclerView, one row per list element, with the record's date,
 * contact way and finish state. The owning screen passes the list in at construction, then id and
 * code through getData and getDtaCode. These must be set before a row is tapped, because the click
 * handler copies them into the Intent; if they are not set, the extras are null. A tap on a record
 * whose finish value is "0" opens FollowUpDetailsActivity with code and id. Any other record opens
 * FollowUpDetailsCheckActivity with id only.
 */
package com.Symevia.newteam.adapter;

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
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.premaritalexam.FollowUpDetailsActivity;
import com.Symevia.newteam.activity.premaritalexam.FollowUpDetailsCheckActivity;
import com.Symevia.newteam.bean.homeact.FollowUpListBean;
import com.Symevia.newteam.utils.ELogUtil;

import java.util.List;

public class FollowUpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, and getItemCount reads its size on every call. After changing
     * it, the caller must notify the adapter so RecyclerView sees the new size.
     */
    private List<FollowUpListBean.ResultBean.EarlyPregnancyListBean> list;
    private String id;
    private String code;

    /**
     * The raw List is stored unchecked. Its elements must be EarlyPregnancyListBean or the getter
     * calls in bindView fail with a ClassCastException, and a null list makes getItemCount throw.
     */
    public FollowUpListAdapter(Context mContext, List list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Stores the id that every row click sends as the "id" extra, and logs it.
     */
    public void getData(String id) {
        this.id = id;
        ELogUtil.elog_error("222222222从activity传过来的id：" + id);
    }

    /**
     * Stores the code that is sent as the "code" extra, but only when an unfinished record is
     * tapped.
     */
    public void getDtaCode(String code) {
        this.code = code;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Inflates with the application context, not mContext. Passing parent with attachToRoot
        // false applies the parent's layout params without adding the view yet.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_follow_up_list, parent, false);
        viewHolder = new FollowUpHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FollowUpHolder) {
            FollowUpHolder followUpHolder = (FollowUpHolder) holder;
            followUpHolder.bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class FollowUpHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_follow_up_list_date)
        TextView item_follow_up_list_date;
        @BindView(R.id.item_follow_up_list_way)
        TextView item_follow_up_list_way;
        @BindView(R.id.item_follow_up_list_done)
        TextView item_follow_up_list_done;

        public FollowUpHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int positon) {
            item_follow_up_list_date.setText(list.get(positon).getCreateDate());
            // getWay codes "0" to "3" select the phone, home visit, follow-up app and user app
            // labels. Any other code leaves the text as it was.
            if ("0".equals(list.get(positon).getWay())) {
                item_follow_up_list_way.setText("电话");
            } else if ("1".equals(list.get(positon).getWay())) {
                item_follow_up_list_way.setText("上门");
            } else if ("2".equals(list.get(positon).getWay())) {
                item_follow_up_list_way.setText("随访App");
            } else if ("3".equals(list.get(positon).getWay())) {
                item_follow_up_list_way.setText("用户App");
            }
            // getFinish "0" shows the not-done label and "1" the done label. Any other value
            // leaves the text unchanged.
            if ("0".equals(list.get(positon).getFinish())) {
                item_follow_up_list_done.setText("未完成");
            } else if ("1".equals(list.get(positon).getFinish())) {
                item_follow_up_list_done.setText("已完成");
            }
        }

        @OnClick({R.id.itm_follow_up_list_root})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.itm_follow_up_list_root:

                    // getLayoutPosition gives the tapped row's current position, which reads its
                    // record. Only "0" counts as unfinished, so a null or unknown finish value
                    // goes to the check screen.
                    if ("0".equals(list.get(getLayoutPosition()).getFinish())) {
                        Intent intent = new Intent(mContext, FollowUpDetailsActivity.class);
                        intent.putExtra("code", code);
                        intent.putExtra("id", id);
                        mContext.startActivity(intent);

                    } else {
                        Intent intent = new Intent(mContext, FollowUpDetailsCheckActivity.class);
                        intent.putExtra("id", id);
                        ELogUtil.elog_error("33333333333查看早孕已完成所需的id：" + id);
                        mContext.startActivity(intent);
                    }

                    break;
            }
        }
    }
}
