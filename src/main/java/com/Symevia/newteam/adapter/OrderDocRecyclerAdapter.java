/*
 * Lists subjects as icon-and-name rows and opens a follow-up screen when a row is tapped. Row i
 * takes its name from nameList and its icon from picList at the same index, so picList needs at
 * least as many entries as nameList. A tap starts Tel_Consult when from_type is 1 and Doc_Order
 * otherwise, passing the tapped subject's code under ORDERDOCRECYCLERADAPTER_POSITION.
 */
package com.Symevia.newteam.adapter;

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

import com.Symevia.activity.Doc_Order;
import com.Symevia.activity.R;
import com.Symevia.activity.Tel_Consult;
import com.Symevia.application.MyApplication;
import com.Symevia.entity.Subject;
import com.Symevia.newteam.utils.StringUtils;

import java.util.List;

public class OrderDocRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int from_type;

    /**
     * 跳转时传递科目编码的键
     */
    public static final String ORDERDOCRECYCLERADAPTER_POSITION="OrderDocRecyclerAdapter_position";
    private List<Subject>  nameList;
    private int[] picList;
    private Context mContext;
    /**
     * mContext is used only to start the next screen; layout inflation uses MyApplication.sContext
     * instead.
     */
    public OrderDocRecyclerAdapter(Context contexts, List<Subject> nameList, int[] picList,int from_type) {
        this.nameList = nameList;
        this.picList = picList;
        this.mContext = contexts;
        this.from_type=from_type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row uses the same layout and holder.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_order_doc_layout, parent, false);
        IconHolder holder = new IconHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IconHolder) {
            IconHolder iconHolder = (IconHolder) holder;
            iconHolder.bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows nameList alone; picList only needs to be at least as long.
        return nameList.size();
    }

 class IconHolder extends RecyclerView.ViewHolder {
     @BindView(R.id.order_doc_icon_iv)
     ImageView order_doc_icon_iv;
     @BindView(R.id.order_doc_name_tv)
     TextView order_doc_name_tv;
     public IconHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
     }
     public void bindView(int Position) {
         // Clears the row when the icon id is not positive or the name is empty.
         if(picList[Position]<=0 || StringUtils.isEmpty(nameList.get(Position).getName())){
             order_doc_icon_iv.setImageDrawable(null);
             order_doc_name_tv.setText("");
             return;
         }
         order_doc_icon_iv.setImageResource(picList[Position]);
         order_doc_name_tv.setText(nameList.get(Position).getName());
     }

     @OnClick({R.id.itme_order_doc_root})
     public void click(View v) {
         switch (v.getId()) {
             case R.id.itme_order_doc_root:
                 Intent it=new Intent();
                 // from_type 1 sends the tap to Tel_Consult with an extra TAG entry; any other
                 // value goes to Doc_Order without it.
                 if(from_type==1){
                     it.setClass(mContext, Tel_Consult.class);
                     //电话预约
                     it.putExtra("TAG", "OrderDocActivity");
                 }else{
                     it.setClass(mContext, Doc_Order.class);
                 }
                 // getLayoutPosition gives the row's position at tap time, and the code is read
                 // from nameList at that index; tapping the third row sends
                 // nameList.get(2).getCode().
                 it.putExtra(ORDERDOCRECYCLERADAPTER_POSITION,nameList.get(getLayoutPosition()).getCode());
                 mContext.startActivity(it);

                 break;
         }


     }
 }
}
