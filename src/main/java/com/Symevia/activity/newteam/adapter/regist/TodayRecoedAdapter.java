/*
 * Shows a list of registration orders in a RecyclerView, followed by one extra footer row that
 * reflects a load-more state. getItemCount and getItemViewType reserve the last position for the
 * footer, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes either an
 * order or nothing to the holder. The footer reads the adapter's mStatus when it is bound, so
 * callers change that state through updateLoadStatus to redraw it. Tapping an order row starts
 * RecordDatasActivity with that order's id and flags as extras. A long press is reported to an
 * optional listener registered with setOnItemLongClickListener.
 */
package com.Symevia.activity.newteam.adapter.regist;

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
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.registration.RecordDatasActivity;
import com.Symevia.activity.newteam.bean.registratbean.NewOrderBean.OrderListBean;
import com.Symevia.activity.newteam.utils.DateUtils;

import java.util.List;

/**
 * Uses the base ViewHolder type because two holder classes share one adapter; onBindViewHolder
 * tells them apart with instanceof.
 */
public class TodayRecoedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to start RecordDatasActivity and to read the status text colours; layouts are inflated
     * from the application context instead.
     */
    private  Context context;
    /**
     * Shared by every MyHolder: each bindView overwrites these fields while it computes the status
     * label for the row it binds.
     */
    private int orderStatusCode;
    private String orderstatus;
    /**
     * Held by reference, not copied, so changes the caller makes become visible once the adapter
     * is notified; it must not be null, because getItemCount calls size on it.
     */
    private List<OrderListBean> orderListBeanlist;
    public TodayRecoedAdapter(Context context, List<OrderListBean> orderListBeanlist){
        this.context=context;
        this.orderListBeanlist=orderListBeanlist;
    }
    /**
     * Callback for long presses on an order row; position is the adapter position at the moment of
     * the press.
     */
    public interface OnItemLongClickListener {
        public void onItemLongClicks(View itemView, int position);
    }

    /**
     * Optional; while it is null, long presses are consumed without any callback.
     */
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * item显示类型
     */
    public static final int TYPE_NORMAL = 2;       // 普通Item View
    public static final int TYPE_FOOT = 3;         // 底部FootView

    /**
     * 上拉加载状态常量
     */
    public static final int LOAD_MORE = 0;      // 正在加载中
    public static final int LOAD_PULL_TO = 1;   // 上拉加载
    public static final int LOAD_NONE = 2;      // 没有数据
    public static final int LOAD_END = 3;       // 不显示加载


    /**
     * 上拉加载状态标志
     */
    private int mStatus = LOAD_PULL_TO;

    @Override
    public int getItemCount() {
        // One more than the order count, to make room for the footer; an empty list yields 1, so
        // only the footer shows.
        return orderListBeanlist.size() + 1;
    }
    @Override
    public int getItemViewType(int position) {
        // With 3 orders the count is 4, so positions 0 to 2 are orders and position 3 is the
        // footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }



    /**
     * 加载状态
     */
    public int getmStatus() {
        return mStatus;
    }

    /**
     * Changes the state without notifying, so the footer keeps its old look until something
     * rebinds it.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }
    public void updateLoadStatus(int status) {
        this.mStatus = status;
        // Rebinds every visible row, not only the footer, because notifyDataSetChanged invalidates
        // the whole list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        // Only order holders index the list; the footer's position equals the list size, so
        // passing it to get would go out of range.
        if (viewHolder instanceof MyHolder){
            ((MyHolder)viewHolder).bindView(orderListBeanlist.get(position));
        }else if (viewHolder instanceof FootHolder){
            ((FootHolder)viewHolder).bindView();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_NORMAL gets a footer, which matches getItemViewType returning
        // only these two values.
        if (viewType==TYPE_NORMAL){
            // attachToRoot is false so that RecyclerView adds the row itself, while parent still
            // supplies the layout params.
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_todayrecord, parent, false);
            return new MyHolder(view);
            //直接创建一个Holder
        }else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            return new FootHolder(view);
            //直接创建一个Holder
        }
    }
    /**
     * Non-static inner class, so bindView can read the adapter's mStatus directly.
     */
    class FootHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * 设置底部布局
         */
        public void bindView() {
            // LOAD_MORE and LOAD_NONE show the whole row with a message, while LOAD_PULL_TO and
            // LOAD_END set it to GONE; any other value leaves the row as it was last bound.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                // The text is not reset here, but it cannot be seen while the row is gone.
                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                    itemView.setVisibility(View.GONE);
                    break;

                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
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

    /**
     * Also a non-static inner class: onClick and bindView use the adapter's context, list,
     * listener and status fields.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_todayrecord_hospitalname)
        TextView tv_todayrecord_hospitalname;
        @BindView(R.id.tv_todayrecord_hospitalroom)
        TextView tv_todayrecord_hospitalroom;
        @BindView(R.id.tv_todayrecord_hospitalcataage)
        TextView tv_todayrecord_hospitalcataage;
        @BindView(R.id.tv_todayrecord_time)
        TextView tv_todayrecord_time;
        @BindView(R.id.tv_todayrecord_week)
        TextView tv_todayrecord_week;
        @BindView(R.id.tv_todayrecodr_up)
        TextView tv_todayrecodr_up;
        @BindView(R.id.tv_content_name)
        TextView tv_content_name;
        @BindView(R.id.tv_content_data)
        TextView tv_content_data;
        @OnClick({R.id.rel_todayrecord})
        public void onClick(View view){
            // Only rel_todayrecord is bound to this method, so the switch has a single case.
            switch (view.getId()){
                case R.id.rel_todayrecord:
                    Intent intent = new Intent(context, RecordDatasActivity.class);
                    // getLayoutPosition picks the order under the tapped row. The status and flag
                    // fields are sent as strings through String.valueOf, so the receiving screen
                    // must read them with getStringExtra.
                    intent.putExtra("registrationId",orderListBeanlist.get(getLayoutPosition()).getRegistrationId());
                    intent.putExtra("orderstatus",String.valueOf(orderListBeanlist.get(getLayoutPosition()).getOrderStatus()));
                    intent.putExtra("isAccounts",String.valueOf(orderListBeanlist.get(getLayoutPosition()).getIsAccounts()));
                    intent.putExtra("invalidate",String.valueOf(orderListBeanlist.get(getLayoutPosition()).getInvalidate()));
                    intent.putExtra("isCounts",String.valueOf(orderListBeanlist.get(getLayoutPosition()).getIsCounts()));
                    context.startActivity(intent);
                    break;
            }
        }
        @BindView(R.id.rel_todayrecord)
        RelativeLayout rel_todayrecord;
        /**
         * Per-holder copy of the bound order's invalidate flag.
         */
        private int invalidate;
        public MyHolder(View view){
            super(view);
            ButterKnife.bind(this,view);

        }
        /**
         * A null order leaves the text views showing whatever they showed before, but the
         * long-press listener is still attached.
         */
        public void bindView(OrderListBean orderListBean){
            if (orderListBean!=null){
                tv_todayrecord_hospitalname.setText(orderListBean.getHospitalName());
                tv_todayrecord_hospitalroom.setText(orderListBean.getDepartmentName());
                tv_todayrecord_hospitalcataage.setText(orderListBean.getOutpatientType());
                tv_todayrecord_time.setText(orderListBean.getRegistrationDate());
                // am becomes 上午 and pm becomes 下午; any other value leaves the previous text in
                // place.
                if(orderListBean.getDateTime().equals("am")){
                    tv_todayrecodr_up.setText("上午");
                }else if(orderListBean.getDateTime().equals("pm")){
                    tv_todayrecodr_up.setText("下午");
                }
                // The weekday text is derived from the same registration date string shown above
                // it.
                tv_todayrecord_week.setText(DateUtils.getWeek(orderListBean.getRegistrationDate()));
                tv_content_name.setText(orderListBean.getContactName());

                orderStatusCode = orderListBean.getOrderStatus();
                // invalidate takes priority: a value of 1 marks the order expired whatever its
                // status, and the status code is only consulted when invalidate is 0.
                invalidate = orderListBean.getInvalidate();
                //  0待支付  1、5等待就诊  2、3已取号  -1用户取消  -2订单超时  -3用户退号
                if (invalidate == 1) {
                    orderstatus ="已过期";
                    tv_content_data.setTextColor(context.getResources().getColor(R.color.text_tiji));
                }else if (invalidate == 0){
                    // Worked case: invalidate 0 with status 5 gives 等待就诊 in the same colour as
                    // status 1, and statuses 2 and 3 both give 已取号.
                    if (orderStatusCode ==0) {
                        orderstatus ="待支付";
                        tv_content_data.setTextColor(context.getResources().getColor(R.color.text_time));
                    }else if (orderStatusCode == 1) {
                        orderstatus ="等待就诊";
                        tv_content_data.setTextColor(context.getResources().getColor(R.color.background_check));
                    }else if (orderStatusCode ==2 ){
                        orderstatus ="已取号";
                        tv_content_data.setTextColor(context.getResources().getColor(R.color.text_tiji));
                    }else if (orderStatusCode ==5){
                        orderstatus ="等待就诊";
                        tv_content_data.setTextColor(context.getResources().getColor(R.color.background_check));
                    }else if (orderStatusCode == -1){
                        orderstatus ="用户取消";
                        tv_content_data.setTextColor(context.getResources().getColor(R.color.text_tiji));
                    }else if (orderStatusCode == -3){
                        orderstatus ="用户退号";
                        tv_content_data.setTextColor(context.getResources().getColor(R.color.text_tiji));
                    }else if (orderStatusCode == -2){
                        orderstatus ="订单超时";
                        tv_content_data.setTextColor(context.getResources().getColor(R.color.text_tiji));
                    }else if (orderStatusCode ==3 ){
                        orderstatus ="已取号";
                        tv_content_data.setTextColor(context.getResources().getColor(R.color.text_tiji));
                    }
                }
                // Reads the shared orderstatus field, which the branches above set for this row.
                tv_content_data.setText(orderstatus);
            }
            // Re-attached on every bind. The listener field is read at press time, so a listener
            // registered after binding still receives presses.
            rel_todayrecord.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemLongClickListener != null) {
                        //我们是在基类RecyclerView.ViewHolder里面
                        //getAdapterPosition()，这样就不需要
                        //每次复写ViewHolder，在onClick时获取啦
                        mOnItemLongClickListener.onItemLongClicks(v, getAdapterPosition());
                    }
                    // Returning true consumes the long press, so the row's click handler does not
                    // also fire when the finger lifts.
                    return true;
                }
            });

        }
    }
    /**
     * May be called at any time, including with null to stop callbacks, because each press checks
     * the field afresh.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }


}
