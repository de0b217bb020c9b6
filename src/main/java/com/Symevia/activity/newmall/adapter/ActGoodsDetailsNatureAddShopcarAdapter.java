/*
 * Lists a product's spec options as CheckBox rows and keeps at most one of them selected. bindView
 * derives each option's in-stock flag from its stock count and sets the check state and background
 * from that flag. A tap on an in-stock option makes it the only checked one in the shared list,
 * passes its price, stock, image and id to the dialog through OnChageDataListener, and rebinds
 * every row. A tap on a sold-out option unchecks it and shows a toast.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.GoodsDetailsActivity;
import com.Symevia.activity.newmall.bean.ActGoodsDetailsNatureBean;
import com.Symevia.activity.newteam.utils.XToastUtils;

import java.util.List;

public class ActGoodsDetailsNatureAddShopcarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ActGoodsDetailsNatureBean.ResultlistBean> resultlistBeanList;
    /**
     * Set once in the constructor from the initial list size; later changes to the list do not
     * update it.
     */
    private boolean isone=false;
    /**
     * Passed to notifyOnChage as the listener, so MyDialog must implement OnChageDataListener.
     */
    private GoodsDetailsActivity.MyDialog myDialog;


    public ActGoodsDetailsNatureAddShopcarAdapter(List list,GoodsDetailsActivity.MyDialog myDialog) {
        resultlistBeanList = list;
        this.myDialog = myDialog;
        if(list.size()==1){
            isone=true;
        }
    }

    @Override
    public int getItemCount() {
        return resultlistBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The default returns one view type, so every row uses the same layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(resultlistBeanList.get(position));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_actgoodsdetails_nature, parent, false);
        return new MyHolder(inflate);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_actgoodsdetailsnature_cb)
        CheckBox tv_actgoodsdetailsnature_cb;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(ActGoodsDetailsNatureBean.ResultlistBean actGoodsDetailsNatureBean) {
            if (actGoodsDetailsNatureBean == null) return;
            tv_actgoodsdetailsnature_cb.setText(actGoodsDetailsNatureBean.getSpecialValue());
            // A stock count of exactly "0" marks the option unavailable. Any other value,
            // including null, counts as available, and the result is written back to the bean.
            if("0".equals(actGoodsDetailsNatureBean.getSpecialNum())){
                actGoodsDetailsNatureBean.setHave(false);
            }else{actGoodsDetailsNatureBean.setHave(true);}
            if (actGoodsDetailsNatureBean.isHave()) {
                tv_actgoodsdetailsnature_cb.setChecked(actGoodsDetailsNatureBean.isChecked());
                tv_actgoodsdetailsnature_cb.setBackgroundResource(R.drawable.goods_dialog_category);
            }else{
                // Unavailable options are shown unchecked on a white background, whatever their
                // stored checked flag.
                tv_actgoodsdetailsnature_cb.setChecked(false);
                tv_actgoodsdetailsnature_cb.setBackgroundResource(R.color.white);
            }
            //当规格属性中仅剩一个的时候，默认选中
            if (isone){
                tv_actgoodsdetailsnature_cb.setChecked(true);
                tv_actgoodsdetailsnature_cb.setBackgroundResource(R.drawable.goods_dialog_category);
                actGoodsDetailsNatureBean.setHave(true);
                actGoodsDetailsNatureBean.setChecked(true);
            }

        }
        // 选择规格返回数据，通知刷新
        @OnClick(R.id.tv_actgoodsdetailsnature_cb)
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tv_actgoodsdetailsnature_cb:
                    // Clicking a CheckBox toggles it before this runs, so a sold-out option is
                    // unchecked again here.
                    if(!resultlistBeanList.get(getLayoutPosition()).isHave()){
                        tv_actgoodsdetailsnature_cb.setChecked(false);
                        XToastUtils.showShort("目前该规格无货");
                        return;
                    }
                    // Single selection: the tapped row becomes checked and every other bean is
                    // cleared. For example, tapping position 1 of three leaves only bean 1
                    // checked.
                    for (int i = 0; i < resultlistBeanList.size(); i++) {

                        if ( i==getLayoutPosition()) {
                            resultlistBeanList.get(getLayoutPosition()).setChecked(true);
                        } else {
                            resultlistBeanList.get(i).setChecked(false);
                        }


                    }
                    String specialPrice = resultlistBeanList.get(getLayoutPosition()).getSpecialPrice();
                    String specialNum = resultlistBeanList.get(getLayoutPosition()).getSpecialNum();
                    String specialImage = resultlistBeanList.get(getLayoutPosition()).getSpecialImage();
                    String specialId = resultlistBeanList.get(getLayoutPosition()).getSpecialId();
                    // The dialog gets the selected option's values before the rows are redrawn.
                    notifyOnChage(myDialog,specialPrice,specialNum,specialImage,specialId);
                    // Rebinding all rows redraws each CheckBox from the updated checked flags,
                    // which undoes any stale toggle.
                    notifyDataSetChanged();
                    break;



            }
        }
    }
    /**
     * Receives the price, stock count, image and id of the option just selected.
     */
    public interface OnChageDataListener{
            public void onChage(String specialPrice ,String specialNum,String specialImage,String specialId);
    }

    public void notifyOnChage(OnChageDataListener onChageDataListener,String specialPrice,String specialNum,String specialImage,String specialId){
        // Called directly on the given listener; a null listener throws NullPointerException.
        onChageDataListener.onChage(specialPrice,specialNum,specialImage,specialId);
    }

}
