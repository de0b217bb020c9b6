/*
 * Shows a list of strings as single-choice check boxes. checked_position holds the one checked
 * row, and bindView checks only the row whose position equals it. A click, when a ButtonInterface
 * is set, reports the row to the callback, moves checked_position to the clicked row and rebinds
 * every row so the old choice unchecks.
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

public class BookingCataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    private List<String> list;
    //回调接口
    private ButtonInterface buttonInterface;

    /**
     * Starts at 0, so the first row shows checked until setChecked_position is called; a value
     * outside the list leaves every row unchecked.
     */
    private int checked_position;

    //设置回调接口
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public void setChecked_position(int checked_position) {
        this.checked_position = checked_position;
    }

    public int getChecked_position() {
        return checked_position;
    }

    public BookingCataAdapter(Context context, List<String> list) {
        this.mcontext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext)
                .inflate(R.layout.item_bookingcata, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bookingcata)
        CheckBox tv_bookingcata;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final int position) {
            tv_bookingcata.setText(list.get(position));
            tv_bookingcata.setChecked(position == checked_position ? true : false);

            tv_bookingcata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonInterface != null) {
                        buttonInterface.onclick(v, position);
                        // Stored only when a callback is set; without one the box still toggles on
                        // its own but the choice is not kept. Example: with row 0 checked,
                        // clicking row 2 calls onclick(v, 2), sets checked_position to 2, and the
                        // full refresh unchecks row 0.
                        checked_position = getLayoutPosition();
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    // 定义内部回调接口
    public interface ButtonInterface {
        public void onclick(View view, int position);
    }
}
