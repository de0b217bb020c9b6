/*
 * Shows a list of subjects, and opens a follow-up screen when a row is tapped. Each row pairs a
 * drawable from picList with the name of the Subject at the same index. The adapter creates
 * IconHolder rows and binds them by position. On a tap it builds an Intent carrying that subject's
 * code and name. from_type is fixed at construction and decides whether Tel_Consult or Doc_Order
 * is started.
 */
package com.Symevia.activity.newteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Doc_Order;
import com.Symevia.activity.activity.Tel_Consult;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.entity.Subject;
import com.Symevia.activity.newteam.utils.StringUtils;

import java.util.List;

public class OrderDocRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Subject>nameList;
    /**
     * Indexed by the same position as nameList. The item count comes from nameList, so this array
     * must be at least that long or bindView throws ArrayIndexOutOfBoundsException.
     */
    private int[] picList;
    private Context mContext;
    /**
     * A value of 1 sends taps to Tel_Consult with an extra TAG; any other value sends them to
     * Doc_Order.
     */
    private int from_type;
    public static final String ORDERDOCRECYCLERADAPTER_POSITION = "OrderDocRecyclerAdapter_position";
    public static final String ORDERDOCRECYCLERADAPTER_POSITIONNAME = "OrderDocRecyclerAdapter_position_name";
    /**
     * The raw List is assigned to a List<Subject>, so every element must really be a Subject.
     * Otherwise the casts behind getName and getCode fail at bind or click time.
     */
    public OrderDocRecyclerAdapter(Context context, List nameList, int[] picList,int from_type) {
        this.nameList=nameList;
        this.picList=picList;
        mContext=context;
        this.from_type=from_type;

    }

    @Override
    public int getItemCount() {
        return nameList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IconHolder) {
            ((IconHolder) holder).bindView(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context rather than mContext. attachToRoot is false so
        // that the RecyclerView adds the row itself while parent still supplies the layout params.
        View view = LayoutInflater.from(MyApplication.sContext)
                .inflate(R.layout.item_order_doc_layout, parent, false);
        return new IconHolder(view);
    }

    class IconHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_doc_icon_iv)
        ImageView order_doc_icon_iv;
        @BindView(R.id.order_doc_name_tv)
        TextView order_doc_name_tv;
        public IconHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);


        }
        public void bindView(int pos) {
            // The row is filled only for a positive drawable id and a non-empty name. Otherwise
            // the recycled views are cleared so no previous row's data remains.
            if (picList[pos] > 0 && !StringUtils.isEmpty(nameList.get(pos).getName())) {
                order_doc_icon_iv.setImageResource(picList[pos]);
                order_doc_name_tv.setText(nameList.get(pos).getName());
            } else {
                order_doc_icon_iv.setImageDrawable(null);
                order_doc_name_tv.setText("");
            }
        }

        @OnClick(R.id.itme_order_doc_root)
        public void click(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.itme_order_doc_root:
                    Intent intent=new Intent();
                    if(from_type==1){
                        intent.setClass(mContext, Tel_Consult.class);
                        intent.putExtra("TAG", "OrderDocActivity");
                    }else{
                        intent.setClass(mContext, Doc_Order.class);
                    }
                    // getLayoutPosition is read at tap time, so both extras describe the subject
                    // currently shown at that place in the list.
                    intent.putExtra(ORDERDOCRECYCLERADAPTER_POSITION,nameList.get(getLayoutPosition()).getCode());
                    intent.putExtra(ORDERDOCRECYCLERADAPTER_POSITIONNAME,nameList.get(getLayoutPosition()).getName());

                    mContext.startActivity(intent);
                    break;
                default:break;
            }

        }


    }
}
