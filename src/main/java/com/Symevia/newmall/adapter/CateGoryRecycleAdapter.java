/*
 * Adapter for the category grid on the mall home page, showing up to eight categories from a list
 * that it reads by reference. Each cell loads its category's image and name. Tapping the last
 * shown cell opens the full category screen. Tapping any other cell opens a category display
 * screen, passing the category's id, its name and a field value as Intent extras under this
 * class's keys.
 */
package com.Symevia.newmall.adapter;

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
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.activity.CategoryDispalyAtivity;
import com.Symevia.newmall.activity.MoreGoodsCategoryActivity;
import com.Symevia.newmall.bean.CategoryBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class CateGoryRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    /**
     * Extra keys under which onClick passes the category id, the name and the field value.
     */
    public static final String MAINMALLRECYCLE_SCLASSID = "MAINMALLRECYCLE_SCLASSID";
    public static final String MAINMALLRECYCLE_TITLE_NAME = "MAINMALLRECYCLE_TITLE_NAME";
    public static final String MAINMALLRECYCLE_TITLE_FIELD = "MAINMALLRECYCLE_TITLE_FIELD";

    private Context mContext;
    private List<CategoryBean> categoryBeanList;

    public CateGoryRecycleAdapter(Context ctx, List categoryBeanList) {
        super();
        mContext = ctx;
        this.categoryBeanList = categoryBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.category_recycle_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyHolder) {
            MyHolder myHolderType3 = (MyHolder) holder;
            // position is always below getItemCount, so it is at most 7 and always within the
            // list.
            myHolderType3.bindView(categoryBeanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Caps the grid at eight cells; for example, a list of twelve shows eight, and a list of
        // five shows five.
        return categoryBeanList.size() <= 8 ? categoryBeanList.size() : 8;
    }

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
            // A null bean leaves the recycled cell's previous image and text in place.
            if (categoryBean != null) {
                ImageLoader.loadImage(requestManager, category_recycle_item_iv, "http://203.0.113.10:8888/EStore-app-boss/" + categoryBean.getSclassImage());
                category_recycle_item_tv.setText(categoryBean.getSclassName());
            }
        }

        @OnClick({R.id.category_recycle_item_root})
        public void onClick(View view) {
            Intent intent = null;
            switch (view.getId()) {
                case R.id.category_recycle_item_root:
                    // The last shown cell opens the more-categories screen instead of its own
                    // category. With ten categories, position 7 shows category 7's image and name
                    // but leads to MoreGoodsCategoryActivity; with three categories, position 2
                    // does the same.
                    if (getLayoutPosition() == getItemCount() - 1) {
                        intent = new Intent(mContext, MoreGoodsCategoryActivity.class);
                        mContext.startActivity(intent);
                    } else {//附带分类SclassId去查询商品
                        intent = new Intent(mContext, CategoryDispalyAtivity.class);
                        // Both extras read the bean at the cell's current layout position, not at
                        // the position it was bound at.
                        intent.putExtra(MAINMALLRECYCLE_SCLASSID, categoryBeanList.get(getLayoutPosition()).getSclassId());
                        intent.putExtra(MAINMALLRECYCLE_TITLE_NAME,categoryBeanList.get(getLayoutPosition()).getSclassName());
                        // The field extra is always the string "2" for clicks from this grid.
                        intent.putExtra(MAINMALLRECYCLE_TITLE_FIELD, "2");
                        mContext.startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
