/*
 * Shows message beans in a RecyclerView, one item_my_live row per bean with a category label,
 * alert text, time, a read-state marker and, in edit mode, a check mark. The list passed to the
 * constructor is used as the backing list itself; notifyAdapter either swaps it or appends to it,
 * then redraws every row. Tapping a row's root view opens MyNewDataStatusActivity with that
 * message's info, id and read flag. A tap on the whole item goes to the listener from
 * setOnItemClickListener with its position and the full list, so a listener must be set before
 * rows can be tapped, because that call has no null check.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.activity.registration.MyNewDataStatusActivity;
import com.Symevia.activity.newteam.bean.registratbean.MyMessageDataBean;

import java.util.ArrayList;
import java.util.List;

public class MineRadioAdapter extends RecyclerView.Adapter<MineRadioAdapter.ViewHolder> {

    /**
     * 0, which is MYLIVE_MODE_CHECK, hides the check marks and keeps the root view clickable; any
     * other value shows them and makes the root view unclickable.
     */
    int editMode = 0;
    private static final int MYLIVE_MODE_CHECK = 0;
    private int secret = 0;
    private String title = "";
    private Context context;
    private List<MyMessageDataBean> Mymessagedatabeanlist;

    public MineRadioAdapter(Context context,List<MyMessageDataBean> Mymessagedatabeanlist) {
        this.context=context;
        this.Mymessagedatabeanlist=Mymessagedatabeanlist;

    }

    @Override
    public int getItemCount() {
        return Mymessagedatabeanlist.size();
    }

    /**
     * A null list is replaced with a new empty one before returning, so the caller always gets a
     * list it can change in place; rows show such changes only after a notify call.
     */
    public List<MyMessageDataBean> getMyLiveList() {
        if(Mymessagedatabeanlist==null){
            Mymessagedatabeanlist=new ArrayList<MyMessageDataBean>();
        }
        return Mymessagedatabeanlist;
    }


    /**
     * With isAdd false, mList becomes the backing list itself; with isAdd true, its items are
     * appended to the current list, which must then be non-null and modifiable.
     */
    public void notifyAdapter(List<MyMessageDataBean> mList, boolean isAdd){
        if(!isAdd){
            Mymessagedatabeanlist=mList;
        }else{
            Mymessagedatabeanlist.addAll(mList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MineRadioAdapter.ViewHolder holder, int position) {
        final MyMessageDataBean bean =Mymessagedatabeanlist.get(holder.getAdapterPosition());

        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MyNewDataStatusActivity.class);
                intent.putExtra("messageInfo",bean.getMessageInfo());
                intent.putExtra("id",bean.getId());
                intent.putExtra("isread",bean.getIsRead());
                context.startActivity(intent);
            }
        });
        // Types "1" to "4" map to fixed labels; any other type leaves the label a recycled holder
        // showed before, and a null type throws.
        if(bean.getMessageType().equals("1")){
            holder.mTvSource.setText("就诊通知");
        }else if(bean.getMessageType().equals("2")){
            holder.mTvSource.setText("服务项目通知");
        }else if(bean.getMessageType().equals("3")){
           holder.mTvSource.setText("报告通知");
        }else if(bean.getMessageType().equals("4")){
            holder.mTvSource.setText("预约挂号通知");
        }
        holder.mTvTitle.setText(bean.getAlert());
        holder.mTvtime.setText(bean.getMessageTime());

        // "0" shows the messagetishi drawable and "1" a plain white background; any other value
        // keeps the previous row's background.
        if(bean.getIsRead().equals("0")){
            holder.mIvwramtishi.setBackgroundResource(R.drawable.messagetishi);
        }else if(bean.getIsRead().equals("1")){
            holder.mIvwramtishi.setBackgroundResource(R.color.white);
        }

        // This comes after the root view's listener is set, because setOnClickListener marks a
        // view clickable and would undo setClickable(false).
        if (editMode == MYLIVE_MODE_CHECK) {
            holder.mCheckBox.setVisibility(View.GONE);
            holder.mRootView.setClickable(true);
        } else {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mRootView.setClickable(false);
            if (bean.isSelect()) {
                holder.mCheckBox.setImageResource(R.drawable.ic_checked);
            } else {
                holder.mCheckBox.setImageResource(R.drawable.ic_uncheck);
            }

        }
        // The live backing list is passed, not a copy, so changes the listener makes to its beans
        // appear at the next rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), Mymessagedatabeanlist);
            }
        });
    }


    @Override
    public MineRadioAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_live, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Every row is rebound, so check marks appear or disappear at once.
     */
    public void setEditMode(int editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the annotated fields from the inflated view in the constructor, so
     * they are set before onBindViewHolder reads them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_source)
        TextView mTvSource;
        @BindView(R.id.tv_time)
        TextView mTvtime;
        @BindView(R.id.root_view)
        RelativeLayout mRootView;
        @BindView(R.id.check_box)
        ImageView mCheckBox;
        @BindView(R.id.iv_wramtishi)
        ImageView mIvwramtishi;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClickListener(int index,List<MyMessageDataBean> Mymessagedatabeanlist);
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
