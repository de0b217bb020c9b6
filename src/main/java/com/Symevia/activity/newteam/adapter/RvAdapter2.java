/*
 * Shows birth records followed by one footer row whose look depends on a loading status set by the
 * owner. getItemCount adds one slot to the list, and getItemViewType marks the last slot as the
 * footer. onCreateViewHolder inflates view_footer or birth_result_list_item to match.
 * onBindViewHolder sends footers to FooterHoler.bindItem, which reads the shared status field, and
 * data rows to ItemHolder.bindItem, which shows names and date and opens BirthDetails on tap.
 */
package com.Symevia.activity.newteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.BirthDetails;
import com.Symevia.activity.newteam.bean.BirthItemBean;

import java.io.Serializable;
import java.util.List;

/**
 * 出生详情历史 适配器
 */

public class RvAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LOAD_MORE = 0;//正在加载
    public static final int LOAD_PULL_TO = 1;//上拉加载更多
    public static final int LOAD_NONE = 2;//没有数据加载
    public static final int LOAD_END = 3;//隐藏底部
    /**
     * Starts at LOAD_PULL_TO, so the footer invites pulling up until updateStatus says otherwise;
     * values outside the four constants leave the footer's views as they were.
     */
    private int status = LOAD_PULL_TO;//默认状态
    private Context mContext;
    private List<BirthItemBean> list;
    public static final String RVADAPTER_BIRTH_POSITION = "RvAdapter_birth_position";
    /**
     * View type ids for data rows and the footer; the code only compares against TYPE_FOOTER, so
     * they just have to differ.
     */
    private static final int TYPE_TOP = 100;
    private static final int TYPE_FOOTER = 101;

    public RvAdapter2(Context _context, List<BirthItemBean> _list) {
        mContext = _context;
        list = _list;
    }


    @Override
    public int getItemCount() {
        // One extra slot for the footer: 3 records give a count of 4, and an empty list still
        // gives 1, the footer alone.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 3 records, positions 0 to 2 get TYPE_TOP and
        // position 3 gets TYPE_FOOTER.
        if (position == (getItemCount() - 1)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_TOP;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHoler) {
            ((FooterHoler) holder).bindItem();
        } else if (holder instanceof ItemHolder) {
            // An ItemHolder only sits at positions below list.size(), because the footer takes the
            // last slot, so list.get(position) stays in range.
            ItemHolder h = (ItemHolder) holder;
            if (list.size() > 0)
                h.bindItem(list.get(position), position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.view_footer, parent, false);
            return new FooterHoler(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.birth_result_list_item, parent, false);
            return new ItemHolder(view);
        }

    }

    /**
     * Stores the new status, which should be one of the LOAD_ constants. notifyDataSetChanged then
     * rebinds every visible row, not only the footer, and that rebind is what makes the footer
     * read the new status.
     */
    public void updateStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    //item 正常 显示数据
    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_birth_name)
        TextView item_birth_name;
        @BindView(R.id.item_birth_date)
        TextView item_birth_date;
        @BindView(R.id.item_birth_rl)
        RelativeLayout item_birth_rl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindItem(BirthItemBean birthItemBean, final int position) {
            if (birthItemBean == null) return;

            // Names are joined by a full-width space, and a null name prints as "null".
            item_birth_name.setText(birthItemBean.getUserNameMale() + "　" + birthItemBean.getUserNameFemale());
            item_birth_date.setText(birthItemBean.getCreateTime());

            item_birth_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyApplication.sContext, BirthDetails.class);
                    // Sends the bean at the position captured during the last bind as a
                    // Serializable extra under RVADAPTER_BIRTH_POSITION.
                    intent.putExtra(RVADAPTER_BIRTH_POSITION, (Serializable) list.get(position));
                    mContext.startActivity(intent);
                }
            });
        }
    }

    //item 底部 加载中
    class FooterHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.view_footer_tv)
        TextView view_foot_tv;
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_pb;

        public FooterHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindItem() {
            // Each visible case sets the progress bar, the text and the row's visibility, so a
            // footer recycled from another status shows no leftovers; only LOAD_MORE shows the
            // spinner.
            switch (status) {
                case LOAD_MORE:
                    view_footer_pb.setVisibility(View.VISIBLE);
                    view_foot_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_PULL_TO:
                    view_footer_pb.setVisibility(View.GONE);
                    view_foot_tv.setText("上拉加载更多..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_NONE:
                    view_footer_pb.setVisibility(View.GONE);
                    view_foot_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                // LOAD_END hides the whole footer and leaves its children untouched; the other
                // cases make it visible again.
                case LOAD_END:
                    //隐藏
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
