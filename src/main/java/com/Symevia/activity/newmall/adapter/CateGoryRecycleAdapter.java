/*
 * Shows at most eight shop categories in a RecyclerView, each as an image loaded through Glide
 * with a name below, and turns taps into screen changes. getItemCount caps the row count,
 * onCreateViewHolder inflates one cell layout per row, and onBindViewHolder passes the category at
 * that position to MyHolder.bindView. The last visible cell acts as a "more" entry: tapping it
 * opens MoreGoodsCategoryActivity, while any other cell opens CategoryDispalyAtivity with the
 * category's id and name as extras. The list is stored by reference, so every bind and click reads
 * whatever the caller's list holds at that moment.
 */
package com.Symevia.activity.newmall.adapter;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.CategoryDispalyAtivity;
import com.Symevia.activity.newmall.activity.MoreGoodsCategoryActivity;
import com.Symevia.activity.newmall.bean.CategoryBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class CateGoryRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 首页分类Title点击后在跳转到商品展示界面前传输的数据
     */
    public static final String  MAINMALLRECYCLE_TITLE_NAME = "MAINMALLRECYCLE_TITLE_NAME";
    /**
     * Extra key whose value this adapter always sets to the string "2" when it opens a category.
     */
    public static final String  MAINMALLRECYCLE_TITLE_FIELD = "MAINMALLRECYCLE_TITLE_FIELD";
    /**
     * Extra key that carries the tapped category's sclassId.
     */
    public static final String  MAINMALLRECYCLE_SCLASSID = "MAINMALLRECYCLE_SCLASSID";

    private Context mContext;
    private List<CategoryBean> categoryBeanList;
    private RequestManager requestManager;

    {
        // The instance initializer runs before the constructor body, so each adapter gets a Glide
        // RequestManager tied to the application context rather than to mContext.
        requestManager = Glide.with(MyApplication.sContext);
    }


    public CateGoryRecycleAdapter(Context context, List<CategoryBean> categoryBeanLists) {
        this.mContext = context;
        this.categoryBeanList = categoryBeanLists;
    }

    @Override
    public int getItemCount() {
        int n = 0;
        // Caps the grid at eight cells: a list of 12 categories shows positions 0 to 7, while a
        // list of 5 shows all five. A null list throws a NullPointerException here.
        if (categoryBeanList.size() > 8) {
            n = 8;
        } else {
            n = categoryBeanList.size();
        }
        return n;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only MyHolder is ever created, so this check passes for every row.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(categoryBeanList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context instead of mContext; attachToRoot is false so
        // RecyclerView can add the view itself.
        View view = LayoutInflater.from(MyApplication.sContext)
                .inflate(R.layout.category_recycle_item, parent, false);
        return new MyHolder(view);
    }

    /**
     * 自定义的ViewHOLDER
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_recycle_item_iv)
        ImageView category_recycle_item_iv;
        @BindView(R.id.category_recycle_item_tv)
        TextView category_recycle_item_tv;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(CategoryBean categoryBean) {
            // A null entry returns early, so a recycled cell keeps the image and name from its
            // previous binding.
            if (categoryBean == null) {
                return;
            }
            // The image path from the bean is appended to a fixed server base before Glide loads
            // it.
            ImageLoader.loadImage(requestManager, category_recycle_item_iv, "http://203.0.113.10:8888/EStore-app-boss/" + categoryBean.getSclassImage());
            category_recycle_item_tv.setText(categoryBean.getSclassName());
        }

        @OnClick({R.id.category_recycle_item_root})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.category_recycle_item_root:
                    // Uses the adapter's capped count. With 12 categories, position 7 is the
                    // "more" entry even though it shows the eighth category's image and name. With
                    // 3 categories, position 2 plays that role.
                    if (getLayoutPosition() == getItemCount() - 1) {
                        //点击更多的时候跳转到category类目数据显示页
                        Intent intent = new Intent(
                                mContext, MoreGoodsCategoryActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        //点击Item后直接跳转到CategoryDispalyAtivity页面显示该Item的类型对应的商品
                        Intent intent = new Intent(mContext, CategoryDispalyAtivity.class);
                        // getLayoutPosition indexes back into the list, so the id and name sent
                        // match the cell as it is currently laid out.
                        intent.putExtra(MAINMALLRECYCLE_SCLASSID, categoryBeanList.get(getLayoutPosition()).getSclassId());
                        intent.putExtra(MAINMALLRECYCLE_TITLE_NAME, categoryBeanList.get(getLayoutPosition()).getSclassName());
                        intent.putExtra(MAINMALLRECYCLE_TITLE_FIELD, "2");
                        mContext.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
