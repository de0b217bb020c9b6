/*
 * Lists BirthItemBean rows and adds one footer row after them that shows the load-more state.
 * getItemCount adds a slot for the footer, and getItemViewType marks the last slot as TYPE_FOOTER.
 * onCreateViewHolder and onBindViewHolder branch on that type or on the holder class. The caller
 * reports paging progress through updateStatus, which stores a LOAD_ constant in the shared status
 * field and rebinds every row, so the footer redraws from status. Row taps open BirthDetails with
 * the tapped bean as an extra.
 */
package com.Symevia.newteam.adapter;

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
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.BirthDetails;
import com.Symevia.newteam.bean.BirthItemBean;

import java.io.Serializable;
import java.util.List;

public class RvAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public static final String RVADAPTER_BIRTH_POSITION = "RvAdapter_birth_position";        //取名的可以而传递列表TO详情页

    /**
     * Footer states for updateStatus. LOAD_MORE shows the spinner, LOAD_PULL_TO and LOAD_NONE show
     * only text, and LOAD_END hides the footer.
     */
    public static final int LOAD_MORE = 0;
    public static final int LOAD_PULL_TO = 1;
    public static final int LOAD_NONE = 2;
    public static final int LOAD_END = 3;
    /**
     * View type codes; they only need to differ from each other.
     */
    private static final int TYPE_TOP = 100;
    private static final int TYPE_FOOTER = 101;

    /**
     * Starts at LOAD_PULL_TO, so the footer shows its prompt text before any call to updateStatus.
     */
    private int status = LOAD_PULL_TO;

    private List<BirthItemBean> list;

    private Context mContext;

    public RvAdapter2(Context context, List<BirthItemBean> list){
        mContext = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 beans getItemCount is 4, so positions 0 to 2 are rows and position 3 is the
        // footer. With an empty list, position 0 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_TOP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(MyApplication.sContext).
                    inflate(R.layout.view_footer, parent, false);
            holder = new FooterHoler(view);
        } else {
            View rootView = LayoutInflater.from(MyApplication.sContext).
                    inflate(R.layout.birth_result_list_item, parent, false);
            holder = new ItemHolder(rootView);
        }

        return holder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterHoler) {
            FooterHoler fh = (FooterHoler)holder;
            fh.bindItem();
        } else if (holder instanceof ItemHolder) {
            ItemHolder th = (ItemHolder) holder;
            // Row positions stay below list.size() because the footer takes the last slot.
            if (list.size() > 0) {
                th.bindItem(list.get(position), position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    public void updateStatus(int st) {
        status = st;
        // notifyDataSetChanged rebinds all rows, not just the footer, so each status change
        // redraws the whole list.
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_birth_name)
        TextView item_birth_name;

        @BindView(R.id.item_birth_date)
        TextView item_birth_date;

        @BindView(R.id.item_birth_rl)
        RelativeLayout item_birth_rl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        private void bindItem(final BirthItemBean birthItemBean, final int position) {

            if (birthItemBean == null) {
                return;
            }

            item_birth_name.setText(birthItemBean.getUserNameMale() + "　" + birthItemBean.getUserNameFemale());
            item_birth_date.setText(birthItemBean.getCreateTime());

            item_birth_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyApplication.sContext,BirthDetails.class);
                    // position is captured when the row is bound. The cast needs the bean to be
                    // Serializable at runtime.
                    intent.putExtra(RVADAPTER_BIRTH_POSITION, (Serializable) list.get(position));
                    mContext.startActivity(intent);
                }
            });
        }
    }

    class FooterHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_pb;

        @BindView(R.id.view_footer_tv)
        TextView view_foot_tv;

        public FooterHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindItem() {
            // A value outside the four LOAD_ constants falls to default and leaves the footer as
            // it was last bound. LOAD_END hides the item, but the footer slot still counts in
            // getItemCount.
            switch (status) {
                case LOAD_MORE:
                    view_footer_pb.setVisibility(View.VISIBLE);
                    view_foot_tv.setText("正在加载..");
                    // Each visible state resets itemView to VISIBLE because a holder hidden by
                    // LOAD_END may be bound again later.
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

                case LOAD_END:
                    itemView.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    }
}
