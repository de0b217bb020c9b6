/*
 * Lists string options as single-choice check boxes using the same row layout as the booking list.
 * check_position names the one checked row, and each bind checks only the row whose position
 * equals it. When a ButtonSymeviaInterface is set, a click reports the row, moves check_position
 * there and refreshes all rows, so the previous choice unchecks.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;

import java.util.List;

public class CheckSymeviaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    private List<String> options;

    //回调接口
    private ButtonSymeviaInterface buttonSymeviaInterface;

    /**
     * Starts at 0, so the first option shows checked until setCheck_position is called; an
     * out-of-range value leaves none checked.
     */
    private int check_position;

    //设置回调接口
    public void buttonSetOnclick(ButtonSymeviaInterface buttonSymeviaInterface){
        this.buttonSymeviaInterface = buttonSymeviaInterface;
    }

    public void setCheck_position(int check_position) {
        this.check_position = check_position;
    }

    public int getCheck_position() {
        return check_position;
    }

    public CheckSymeviaAdapter(Context context, List<String> options) {
        this.mcontext = context;
        this.options = options;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_bookingcata,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder){
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bookingcata)
        CheckBox tv_bookingcata;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bindView(final int position) {
            tv_bookingcata.setText(options.get(position));
            tv_bookingcata.setChecked(position==check_position ? true: false);
            tv_bookingcata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(buttonSymeviaInterface!=null){
                        // The callback gets the position captured at bind time, while the stored
                        // choice uses getLayoutPosition, so the two can differ if rows moved since
                        // binding.
                        buttonSymeviaInterface.onclick(v,position);
                        // Kept only when a callback is set. Example: with option 1 checked,
                        // clicking option 3 reports 3, sets check_position to 3, and the refresh
                        // clears option 1.
                        check_position = getLayoutPosition();
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    // 定义内部回调接口
    public interface ButtonSymeviaInterface {
        public void onclick(View view, int position);
    }
}
