/*
 * Fills a grid of third-level categories, each cell showing a name and a remote image, and opens
 * CategoryDispalyAtivity for the tapped cell. The adapter reads beans from the list it was given.
 * When ThirdCategoryNameAdapter creates it, that list is the holder's own ArrayList, which is
 * refilled in place before notifyDataSetChanged. All images load through one Glide RequestManager
 * created with the application context.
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
import com.Symevia.activity.newmall.bean.ThirdMoreCategoryBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class ThirdPicMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ThirdMoreCategoryBean.ThreeClassListBean> list;
    private Context context;
    private RequestManager requestManager;

    public ThirdPicMoreAdapter(Context mcontext, List list) {
        this.list = list;
        this.context = mcontext;
        // Because it uses the application context, Glide ties these image requests to the
        // application's lifecycle, not to the screen showing the grid.
        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(list.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_third_pic_category_layout, parent, false);
        return new MyHolder(mView);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        //文字
        @BindView(R.id.item_third_categorry_tv)
        TextView item_third_categorry_tv;
        //图片
        @BindView(R.id.item_third_categorry_iv)
        ImageView item_third_categorry_iv;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(ThirdMoreCategoryBean.ThreeClassListBean bean) {
            // A null bean leaves the recycled cell's previous text and image in place.
            if (bean == null) {
                return;
            }
            item_third_categorry_tv.setText(bean.getThreeClassName());
            // The bean's image name is appended to a fixed server base path and passed to
            // ImageLoader with the shared RequestManager.
            ImageLoader.loadImage(requestManager, item_third_categorry_iv, "http://203.0.113.10:8888/EStore-app-boss/" + bean.getThreeClassImage());

        }

        @OnClick({R.id.item_third_categorry_root})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_third_categorry_root:
                    Intent intent = new Intent(context, CategoryDispalyAtivity.class);
                    // getLayoutPosition picks the bean at the cell's position at tap time, so the
                    // id and title sent are those of the cell as currently laid out, even after
                    // the list was refilled.
                    intent.putExtra("MAINMALLRECYCLE_SCLASSID", list.get(getLayoutPosition()).getThreeClassId());//三级分类id
                    intent.putExtra("MAINMALLRECYCLE_TITLE_NAME", list.get(getLayoutPosition()).getThreeClassName());//三级标题顶部显示
                    intent.putExtra("MAINMALLRECYCLE_TITLE_FIELD", "1");
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
