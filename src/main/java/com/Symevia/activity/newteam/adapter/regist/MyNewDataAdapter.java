/*
 * Lists message beans in a RecyclerView, one item_mynewdata row per bean showing a category label,
 * alert text, time and a read-state marker. The activity and the list given to the constructor are
 * kept as they are. Tapping a row's container opens MyNewDataStatusActivity with that message's
 * info, id and read flag. A long press on a row goes to the listener set with
 * setOnLongItemClickListener, if one is set.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.app.Activity;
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
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.registration.MyNewDataStatusActivity;
import com.Symevia.activity.newteam.bean.registratbean.MyMessageDataBean;

import java.util.List;

public class MyNewDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<MyMessageDataBean> mymessagedatabeanlist;
    private Activity mcontext;

    public MyNewDataAdapter(Activity context, List<MyMessageDataBean> mymessagedatabeanlist) {

        this.mcontext = context;
        this.mymessagedatabeanlist = mymessagedatabeanlist;

    }

    @Override
    public int getItemCount() {
        return mymessagedatabeanlist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates MyHolder, so this test always passes.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(mymessagedatabeanlist.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the application context in MyApplication, not the parent's, so
        // rows are themed from that context rather than the hosting activity.
        View itemView = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_mynewdata, parent, false);
        return new MyHolder(itemView);
    }

    /**
     * Stays null until set; the long-press handler checks for null before calling it.
     */
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;

    public void setOnLongItemClickListener(OnRecyclerViewLongItemClickListener listener) {
        this.mOnLongItemClickListener = listener;
    }


    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View v, int position);


    }

    /**
     * An inner, non-static class, so it can read the adapter's list, activity and long-press
     * listener.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jiuzhentongzhi)
        TextView tv_jiuzhentongzhi;
        @BindView(R.id.tv_jiuzhentongzhidata)
        TextView tv_jiuzhentongzhidata;
        @BindView(R.id.tv_jiuzhentongzhidatatime)
        TextView tv_jiuzhentongzhidatatime;
        @BindView(R.id.iv_imagemessagetishi)
        ImageView iv_imagemessagetishi;
        @BindView(R.id.rel_mynewdata_item)
        RelativeLayout rel_mynewdata_item;


        public MyHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            // Returning true even with no listener set means every long press is consumed and does
            // not also fire a click.
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnLongItemClickListener != null) {
                        mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                    }
                    return true;
                }
            });
        }

        /**
         * The binding routes clicks on the row container here through a debouncing listener.
         */
        @OnClick({R.id.rel_mynewdata_item})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rel_mynewdata_item:
                    // The bean is chosen by getLayoutPosition, while the long press reports
                    // getAdapterPosition; the two differ only while an adapter change is still
                    // waiting for layout.
                    Intent intent = new Intent(mcontext, MyNewDataStatusActivity.class);
                    intent.putExtra("messageInfo", mymessagedatabeanlist.get(getLayoutPosition()).getMessageInfo());
                    intent.putExtra("id", mymessagedatabeanlist.get(getLayoutPosition()).getId());
                    intent.putExtra("isread", mymessagedatabeanlist.get(getLayoutPosition()).getIsRead());
                    mcontext.startActivity(intent);
                    break;
                default:
                    break;
            }
        }

        /**
         * A null bean leaves the row unchanged; type "1" to "4" picks the label and isRead "0" or
         * "1" picks the marker, and other values keep what a recycled row showed before.
         */
        public void bindView(MyMessageDataBean messageDataBean) {
            if (messageDataBean != null) {
                if (messageDataBean.getMessageType().equals("1")) {
                    tv_jiuzhentongzhi.setText("就诊通知");
                } else if (messageDataBean.getMessageType().equals("2")) {
                    tv_jiuzhentongzhi.setText("服务项目通知");
                } else if (messageDataBean.getMessageType().equals("3")) {
                    tv_jiuzhentongzhi.setText("报告通知");
                } else if (messageDataBean.getMessageType().equals("4")) {
                    tv_jiuzhentongzhi.setText("预约挂号通知");
                }
                tv_jiuzhentongzhidata.setText(messageDataBean.getAlert());
                tv_jiuzhentongzhidatatime.setText(messageDataBean.getMessageTime());

                if (messageDataBean.getIsRead().equals("0")) {
                    iv_imagemessagetishi.setBackgroundResource(R.drawable.messagetishi);
                } else if (messageDataBean.getIsRead().equals("1")) {
                    iv_imagemessagetishi.setBackgroundResource(R.color.white);
                }

            }

        }

    }
}
