/*
 * Shows symptom names in a single-layout list. On tap it opens a phone-consult screen or a
 * doctor-booking screen, chosen by current_type, and passes the tapped symptom's code. Names are
 * read from the shared list at bind time. The code is read again at click time, from the holder's
 * layout position.
 */
package com.Symevia.activity.newteam.adapter;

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
import com.Symevia.activity.activity.Doc_Order;
import com.Symevia.activity.activity.Tel_Consult;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.entity.Symptom;
import com.Symevia.activity.newteam.utils.StringUtils;

import java.util.List;

public class CheckSelfCategory2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Symptom> list;
    private Context mContext;
    /**
     * Values for current_type: TYPE_C routes a tap to Tel_Consult and TYPE_O routes it to
     * Doc_Order.
     */
    public final static int TYPE_C = 1;
    public final static int TYPE_O = 2;

    private int current_type;

    /**
     * The raw list must hold Symptom items, because rows read it as that type.
     */
    public CheckSelfCategory2Adapter(List list, Context mContext, int current_type) {
        this.list = list;
        this.mContext = mContext;
        this.current_type=current_type;

    }

    @Override
    public int getItemCount() {
        // One row per symptom, with no header or footer, so positions match list indexes.
        return list.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressHolder) {
            ((AddressHolder) holder).bindView(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.address_list_item, parent, false);
        AddressHolder holder = new AddressHolder(view);
        return holder;

    }

    class AddressHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addressItem_tv)
        TextView addressItem_tv;

        public AddressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void bindView(int position) {
            // An empty name clears the text view, so a recycled row does not keep its earlier
            // text.
            if (StringUtils.isEmpty(list.get(position).getName())) {
                addressItem_tv.setText("");
                return;
            }
            addressItem_tv.setText(list.get(position).getName());
        }

        @OnClick({R.id.addressItem_root})
        public void click(final View view) {
            switch (view.getId()) {
                case R.id.addressItem_root:
                    Intent intent= new Intent();
                    // TYPE_C also adds a "TAG" extra naming the self-check screen as the caller;
                    // TYPE_O sends no tag.
                    switch (current_type){
                        case TYPE_C:
                            intent.setClass(mContext,Tel_Consult.class);
                            intent.putExtra("TAG","CheckSelfActivity") ;
                            break;
                        case TYPE_O:
                            intent.setClass(mContext,Doc_Order.class);
                            break;
                    }

                    // The value put under CheckSelfAdapter's position key is the symptom's code,
                    // not a row index.
                    intent.putExtra(CheckSelfAdapter.CHECKSELFADAPTER_POSITION, list.get(getLayoutPosition()).getCode());
                    mContext.startActivity(intent);
                    break;
            }
        }

    }
}
