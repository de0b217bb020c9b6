/*
 * Shows the mall home page's category entries. Each cell displays a ShopSecondListBean's name and
 * image and opens CategoryDispalyAtivity when tapped. Each holder sets its root width from
 * CommonUtil.getScreenWidth when it is created. bindView sets the text, starts the image load and
 * attaches a new click listener that carries this row's category id and name as Intent extras. The
 * adapter's context has to be an Activity, because the holder casts it when measuring.
 */
package com.Symevia.activity.newmall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.activity.CategoryDispalyAtivity;
import com.Symevia.activity.newmall.bean.ShopSecondListBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.view.CommonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

//商城首页  分类
public class ShopHomeOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ShopSecondListBean> shopSecondListBeanList;
    /**
     * A single Glide request manager from the application context is shared by all rows.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    /**
     * These public constants name the Intent extras that the click handler below puts.
     */
    public static final String MAINMALLRECYCLE_TITLE_FIELD = "MAINMALLRECYCLE_TITLE_FIELD";
    public static final String MAINMALLRECYCLE_TITLE_NAME = "MAINMALLRECYCLE_TITLE_NAME";
    public static final String MAINMALLRECYCLE_SCLASSID = "MAINMALLRECYCLE_SCLASSID";

    public ShopHomeOneAdapter(Context mContext, List<ShopSecondListBean> shopSecondListBeanList) {
        this.mContext = mContext;
        this.shopSecondListBeanList = shopSecondListBeanList;
    }

    @Override
    public int getItemCount() {
        // Reads the list given to the constructor directly, with no copy.
        return shopSecondListBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CategoryHolder instances.
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        categoryHolder.bindView(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached. RecyclerView attaches
        // it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false);
        return new CategoryHolder(view);
    }

    private class CategoryHolder extends RecyclerView.ViewHolder {

        private final LinearLayout root;
        private final ImageView iv_image;
        private final TextView tv_info;

        public CategoryHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.item_category_root);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            tv_info =  (TextView) itemView.findViewById(R.id.tv_info);

            // The width comes from CommonUtil.getScreenWidth with the argument 4. The cast throws
            // ClassCastException unless mContext is an Activity.
            int screenWidth = CommonUtil.getScreenWidth((Activity) mContext, 4);
            // The existing params are changed and set back, so the rest of the row layout's params
            // are kept.
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            layoutParams.width = screenWidth;
            root.setLayoutParams(layoutParams);
        }

        public void bindView(int position) {
            // The category name and id are final locals, so the listener captures this row's
            // values.
            final ShopSecondListBean shopSecondListBean = shopSecondListBeanList.get(position);
            final String sclassName = shopSecondListBean.getSclassName();
            final String sclassId=shopSecondListBean.getSclassId();
            tv_info.setText(sclassName);

            String url = "http://203.0.113.10:8888/EStore-app-boss/" + shopSecondListBean.getSclassImage();
            ImageLoader.loadImage(requestManager, iv_image, url);
            // A new listener replaces the old one on every bind, so a recycled cell opens the
            // category it now shows.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent  intent=new Intent(mContext, CategoryDispalyAtivity.class);
                    intent.putExtra(MAINMALLRECYCLE_SCLASSID,sclassId);
                    intent.putExtra(MAINMALLRECYCLE_TITLE_NAME,sclassName);
                    // The title-field extra is the fixed string "2" for every category opened
                    // here.
                    intent.putExtra(MAINMALLRECYCLE_TITLE_FIELD,"2");
                    // Starting from mContext needs no new-task flag, because the holder's
                    // constructor cast has already proved it is an Activity.
                    mContext.startActivity(intent);
                }
            });

        }
    }

}
