/*
 * Shows the user's phone consultation records in a RecyclerView, reusing the row layout of the
 * online list. onCreateViewHolder inflates a row whose TelViewHolder binds its views with
 * ButterKnife and adds a long-click handler. onBindViewHolder has the holder fill the row from the
 * bean at that position, writing debug logs along the way. Tapping an unrated row opens
 * EvaluateDocTelActivity with the bean, and tapping a rated row shows a toast. setOnPItemListener
 * installs the long-click callback, which is read when the press happens.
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
import com.Symevia.activity.newteam.activity.EvaluateDocTelActivity;
import com.Symevia.activity.newteam.bean.MyTelConsultBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * @描述 我的电话咨询列表适配器
 */

public class MyTelConsultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Tied to the application context, so image requests are not cancelled with any one screen.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    private OnPItemListener mOnPItemListener;
    private Context mContext;//抽取全局的Context
    /**
     * Kept by reference, so edits the caller makes to the list show up only after the adapter is
     * notified.
     */
    private List<MyTelConsultBean> myTelConsultBeanList;//数据集合

    //构造函数，需要传入的参数
    public MyTelConsultAdapter(Context mContext, List<MyTelConsultBean> myTelConsultBeanList) {
        this.mContext = mContext;
        this.myTelConsultBeanList = myTelConsultBeanList;
    }

    @Override
    public int getItemCount() {
        // Logs the count on every call, and RecyclerView calls this often during layout.
        ELogUtil.elog_error("我的电话咨询路径个数  ：" + myTelConsultBeanList.size());
        return myTelConsultBeanList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns a TelViewHolder for every viewType.
        TelViewHolder telViewHolder = (TelViewHolder) holder;
        telViewHolder.bindView(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_telconsult, parent, false);
        TelViewHolder holder = new TelViewHolder(inflate);
        return holder;
    }

    class TelViewHolder extends RecyclerView.ViewHolder {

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
        LinearLayout itemRoot;
        /**
         * These fields only carry values between statements of one bindView call and are
         * overwritten on each bind.
         */
        private String beginTime;
        private String[] split;
        private String endTime;
        private String[] split1;
        private MyTelConsultBean myTelConsultBean;

        TelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //添加长点击事件
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnPItemListener != null) {
                        // The position may be RecyclerView.NO_POSITION while the row is leaving
                        // the list. Returning true consumes the press even when no listener is
                        // set.
                        mOnPItemListener.onItemLongClick(v, getAdapterPosition());
                    }
                    return true;
                }
            });
        }

        public void bindView(final int position) {
            myTelConsultBean = myTelConsultBeanList.get(position);
            // The doctor's image path is appended to a fixed server base, and moren_doc is passed
            // as the default drawable.
            ImageLoader.loadImage(requestManager, ivImage, "http://203.0.113.10:8888/SymeVia_service" + myTelConsultBean.getDoctorImage(), R.drawable.moren_doc);
            beginTime = myTelConsultBean.getBeginTime();
            ELogUtil.elog_error("开始时间 ：" + beginTime);
            // beginTime is expected as a date and a time separated by a space. For "D T", split
            // gives [D, T], so the row shows D as its date and T as its start time. A value with
            // no space makes split[1] throw ArrayIndexOutOfBoundsException, and a null value
            // throws NullPointerException.
            split = beginTime.split(" ");
            endTime = myTelConsultBean.getEndTime();
            split1 = endTime.split(" ");
            tvTime.setText(split[0]);
            tvStartTime.setText(split[1]);
            // Only the time half of the end value is shown, since the row's date comes from the
            // start value.
            tvEndTime.setText(split1[1]);
            tvAllTime.setText(myTelConsultBean.getTimeDiff());
            tvDocname.setText(myTelConsultBean.getDoctorName());
            tvDocsub.setText(myTelConsultBean.getSubjectName());
            tvDochos.setText(myTelConsultBean.getHospitalName());
            tvHoslev.setText("(" + myTelConsultBean.getHospitalLevelName() + ")");
            tvCost.setText(myTelConsultBean.getCallPrice());
            ELogUtil.elog_error("费用 ：" + myTelConsultBean.getCallPrice());
            final int commentStatus = myTelConsultBean.getCommentStatus();
            // A status other than 0 or 1 leaves the label untouched, so a recycled row keeps the
            // text and color from its last bean.
            if (commentStatus == 0) {
                // 未评价
                tvCommentState.setText("未评价");
                tvCommentState.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_time));
            } else if (commentStatus == 1) {
                tvCommentState.setText("已评价");
                tvCommentState.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_name));
            }
            // Rebuilt on every bind so the captured commentStatus belongs to the current position;
            // the bean is read from the holder field at click time.
            itemRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到评价界面,并把这条咨询的数据传递过去
                    if (commentStatus == 0) {
                        Intent intent = new Intent(mContext, EvaluateDocTelActivity.class);
                        intent.putExtra("MyTelConsultBean", myTelConsultBean);
                        mContext.startActivity(intent);
                    } else if (commentStatus == 1) {
                        //吐司用户已经评价
                        XToastUtils.showShort("你已经评价了哦~~");
                    }
                }
            });
        }
    }

    /************************************
     * 关于Item点击事件的部分
     ************************************/

    public interface OnPItemListener {
        //长点击事件
        void onItemLongClick(View view, int position);

    }

    /**
     * May be called at any time, because holders read this field on each long press; passing null
     * turns the callback off.
     */
    public void setOnPItemListener(OnPItemListener mOnPItemListener) {
        this.mOnPItemListener = mOnPItemListener;
    }
}
