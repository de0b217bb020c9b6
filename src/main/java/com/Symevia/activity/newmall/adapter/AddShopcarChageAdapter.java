/*
 * Shows a goods item's spec options as checkboxes and keeps at most one in-stock option selected.
 * Each bind derives an entry's have flag from its spec count and styles the box from it. A click
 * on an in-stock row marks only that entry checked in the shared list. It then sends the entry's
 * price, count and image to the dialog listener and rebinds all rows.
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
import com.Symevia.activity.newmall.bean.ActGoodsDetailsNatureBean;
import com.Symevia.activity.newteam.utils.XToastUtils;

import java.util.List;

public class AddShopcarChageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference; the holder writes the have and checked flags into these entries.
     */
    private List<ActGoodsDetailsNatureBean.ResultlistBean> resultlistBeanList;
    /**
     * Must also be an OnChageDataListener, since onClick passes it to notifyOnChage.
     */
    private ShopCartGoodsListAdapter.MyDialog myDialog;


    public AddShopcarChageAdapter(List<ActGoodsDetailsNatureBean.ResultlistBean> resultlistBeanList, ShopCartGoodsListAdapter.MyDialog myDialog) {
        this.resultlistBeanList = resultlistBeanList;
        this.myDialog = myDialog;
    }

    @Override
    public int getItemCount() {
        return resultlistBeanList.size();
    }

    /**
     * Returns the default type for every position, so only MyHolder rows exist.
     */
    @Override
    public int getItemViewType(int position) {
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
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_actgoodsdetails_nature, parent, false);
        return new MyHolder(view);
    }
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_actgoodsdetailsnature_cb)
        CheckBox tv_actgoodsdetailsnature_cb;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(ActGoodsDetailsNatureBean.ResultlistBean resultlistBean) {

            if (resultlistBean == null) {
                return;
            }
            tv_actgoodsdetailsnature_cb.setText(resultlistBean.getSpecialValue());
            // Only the exact string "0" means out of stock; any other value, null included, sets
            // have. For example, "0" gives an unchecked box on white, while "3" shows the stored
            // checked state.
            resultlistBean.setHave(!("0").equals(resultlistBean.getSpecialNum()));

            if (resultlistBean.isHave()) {
                tv_actgoodsdetailsnature_cb.setChecked(resultlistBean.isChecked());
                tv_actgoodsdetailsnature_cb.setBackgroundResource(R.drawable.goods_dialog_category);

            } else {
                tv_actgoodsdetailsnature_cb.setChecked(false);
                tv_actgoodsdetailsnature_cb.setBackgroundResource(R.color.white);
            }
        }

        @OnClick(R.id.tv_actgoodsdetailsnature_cb)
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_actgoodsdetailsnature_cb:
                    // getLayoutPosition indexes the shared list, so rows must follow list order.
                    boolean checkFlag =resultlistBeanList.get(getLayoutPosition()).isHave();
                    // The box is unchecked again because CheckBox has already toggled itself
                    // before this click handler runs.
                    if (!checkFlag) {
                        XToastUtils.showShort("目前该规格无货");
                        tv_actgoodsdetailsnature_cb.setChecked(false);
                        return;
                    }
                    // For example, with three options and a click on position 1, only entry 1 is
                    // left checked.
                    for (int i = 0; i < resultlistBeanList.size(); i++) {
                        if (i == getLayoutPosition()) {
                            resultlistBeanList.get(getLayoutPosition()).setChecked(true);
                        } else {
                            resultlistBeanList.get(i).setChecked(false);
                        }
                    }
                    notifyOnChage(myDialog, resultlistBeanList.get(getLayoutPosition()).getSpecialPrice(),
                            resultlistBeanList.get(getLayoutPosition()).getSpecialNum(),
                            resultlistBeanList.get(getLayoutPosition()).getSpecialImage());
                    // Rebinding every row is what clears the previously checked box on screen.
                    notifyDataSetChanged();
                    break;


                default:
                    break;
            }
        }
    }


    public void notifyOnChage(OnChageDataListener onChageDataListener, String price, String num,String pic) {
        onChageDataListener.onChage(price, num,pic);
    }

    /**
     * Receives the chosen option's price, count and image exactly as the entry holds them.
     */
    public interface OnChageDataListener {
        void onChage(String price, String num,String pic);
    }

}
