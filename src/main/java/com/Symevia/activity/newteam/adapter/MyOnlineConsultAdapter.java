/*
 * Shows online consultation records in a RecyclerView, one row per bean in the list given to the
 * constructor. onCreateViewHolder inflates a row, and its OnlineViewHolder binds the views through
 * ButterKnife and attaches a long-click handler. onBindViewHolder then asks the holder to fill the
 * row from the bean at that position. Tapping an unrated row opens EvaluateDocActivity with the
 * bean, and tapping a rated row shows a toast. The long-click listener is read at press time, so
 * setOnLItemListener may be called before or after rows exist.
 */
package com.Symevia.activity.newteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.EvaluateDocActivity;
import com.Symevia.activity.newteam.bean.MyOnlineConsultBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class MyOnlineConsultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Built from the application context, so image loads follow the application's lifetime rather
     * than one screen's.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    private OnLItemListener mOnLItemListener;
    private Context mContext;//抽取全局的Context
    /**
     * Held by reference, not copied, so changes the caller makes show up only after the adapter is
     * notified.
     */
    private List<MyOnlineConsultBean> myOnlineConsultBeanList;//数据集合

    //构造函数，需要传入的参数
    public MyOnlineConsultAdapter(Context mContext, List<MyOnlineConsultBean> myOnlineConsultBeanList) {
        this.mContext = mContext;
        this.myOnlineConsultBeanList = myOnlineConsultBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw, so the constructor needs a non-null list.
        return myOnlineConsultBeanList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates an OnlineViewHolder,
        // whatever the viewType.
        OnlineViewHolder onlineViewHolder = (OnlineViewHolder) holder;
        onlineViewHolder.bindView(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is shared with the phone consultation adapter. attachToRoot is false
        // because RecyclerView adds the row itself, while the parent still supplies the layout
        // params.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_telconsult, parent, false);
        OnlineViewHolder holder = new OnlineViewHolder(inflate);
        return holder;
    }

    class OnlineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_image)
        UserCircleIcon ivImage;
        @BindView(R.id.tv_docname)
        TextView tvDocname;
        @BindView(R.id.tv_doclev)
        TextView tvDoclev;
        @BindView(R.id.tv_docsub)
        TextView tvDocsub;
        @BindView(R.id.tv_dochos)
        TextView tvDochos;
        @BindView(R.id.tv_hoslev)
        TextView tvHoslev;
        @BindView(R.id.doc_info_ll)
        LinearLayout docInfoLl;
        @BindView(R.id.tv_cost)
        TextView tvCost;
        @BindView(R.id.tv_comment_state)
        TextView tvCommentState;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_all_time)
        TextView tvAllTime;
        @BindView(R.id.item_root)
        LinearLayout item_root;
        @BindView(R.id.startonline)
        TextView startonline;
        @BindView(R.id.endonline)
        TextView endonline;
        @BindView(R.id.allonline)
        TextView allonline;
        private MyOnlineConsultBean myOnlineConsultBean;

        OnlineViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //添加长点击事件
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The position can be RecyclerView.NO_POSITION while the row is being removed
                    // or laid out again, so a listener should check it before indexing. Returning
                    // true consumes the press even when no listener is set.
                    if (mOnLItemListener != null) {
                        mOnLItemListener.onItemLongClick(v, getAdapterPosition());
                    }
                    return true;
                }
            });
        }

        public void bindView(final int position) {
            myOnlineConsultBean = myOnlineConsultBeanList.get(position);
            ImageLoader.loadImage(requestManager, ivImage, "http://203.0.113.10:8888/SymeVia_service" + myOnlineConsultBean.getDoctorImage(), R.drawable.moren_doc);
            String statTime = myOnlineConsultBean.getStatTime();
            // statTime must hold a date and a time separated by a space. For "D T", split gives
            // [D, T], so the row shows D as its date and T as its start time. A value with no
            // space makes split[1] throw ArrayIndexOutOfBoundsException.
            String[] split = statTime.split(" ");
            String startTime = split[1];
            String timeTime = split[0];
            String endTime = myOnlineConsultBean.getEndTime();
            // Only the time part of the end value is shown, since the row's date comes from the
            // start value.
            String[] split1 = endTime.split(" ");
            String endFTime = split1[1];
            tvTime.setText(timeTime);
            tvStartTime.setText(startTime);
            tvEndTime.setText(endFTime);
            tvAllTime.setText(myOnlineConsultBean.getTimeDiff());
            tvDocname.setText(myOnlineConsultBean.getDoctorName());
            tvDocsub.setText(myOnlineConsultBean.getSubjectName());
            tvDochos.setText(myOnlineConsultBean.getHospitalName());
            tvHoslev.setText("(" + myOnlineConsultBean.getHospitalLevelName() + ")");
            // Appending an empty string turns the cost into text, whatever type the getter
            // returns.
            tvCost.setText(myOnlineConsultBean.getConsultCost() + "");
            final int commentStatus = myOnlineConsultBean.getCommentStatus();
            // A status other than 0 or 1 leaves the label as it was, which on a recycled row is
            // the previous bean's text and color.
            if (commentStatus == 0) {
                // 未评价
                tvCommentState.setText("未评价");
                tvCommentState.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_time));
            } else if (commentStatus == 1) {
                tvCommentState.setText("已评价");
                tvCommentState.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_name));
            }
            // A new listener is set on every bind so that the captured commentStatus matches this
            // position; the bean itself is read from the holder field when the click happens.
            item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到评价界面,并把这条咨询的数据传递过去
                    if (commentStatus == 0) {
                        Intent intent = new Intent(mContext, EvaluateDocActivity.class);
                        intent.putExtra("MyOnlineConsultBean", myOnlineConsultBean);
                        mContext.startActivity(intent);
                    } else if (commentStatus == 1) {
                        //吐司用户已经评价
                        XToastUtils.showShort("你已经评价了哦~~");
                    }
                }
            });
            startonline.setText("开始时间");
            endonline.setText("结束时间");
            allonline.setText("总共时长");
        }
    }

    /************************************
     * 关于Item点击事件的部分
     ************************************/

    public interface OnLItemListener {
        //长点击事件
        void onItemLongClick(View view, int position);

    }

    public void setOnLItemListener(OnLItemListener mOnLItemListener) {
        this.mOnLItemListener = mOnLItemListener;
    }
}
