/*
 * Shows third-level categories as tiles with a name and an image, and opens CategoryDispalyAtivity
 * for the tapped category. The adapter creates its own Glide RequestManager from the application
 * context and reads entries straight from the list passed in. A click finds its entry by the
 * holder's layout position and passes that entry's id and name to the next screen as intent
 * extras.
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
import com.Symevia.newmall.bean.ThirdMoreCategoryBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class ThirdPicMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The raw List from the constructor, used as ThreeClassListBean elements without a check.
     */
    private List<ThirdMoreCategoryBean.ThreeClassListBean> list;
    private Context context;
    private RequestManager requestManager;

    public ThirdPicMoreAdapter(Context context, List list) {
        this.list = list;
        this.context = context;
        // Because Glide is given the application context, its loads follow the application's
        // lifecycle rather than an activity's.
        requestManager = Glide.with(MyApplication.sContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_third_pic_category_layout, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindView(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_third_categorry_iv)
        ImageView item_third_categorry_iv;
        @BindView(R.id.item_third_categorry_tv)
        TextView item_third_categorry_tv;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(ThirdMoreCategoryBean.ThreeClassListBean thirdMoreCategoryBean) {
            if (thirdMoreCategoryBean != null) {
                /*加载数据  ...*/

                item_third_categorry_tv.setText(thirdMoreCategoryBean.getThreeClassName());

                // The image URL is a fixed server prefix plus the category's image path.
                ImageLoader.loadImage(requestManager, item_third_categorry_iv, "http://203.0.113.10:8888/EStore-app-boss/" + thirdMoreCategoryBean.getThreeClassImage());
            }
        }

        @OnClick({R.id.item_third_categorry_root})
        public void click(View v) {
            // Only the root id is bound, so the switch has one case.
            switch (v.getId()) {
                case R.id.item_third_categorry_root:

                    Intent intent = new Intent(context,CategoryDispalyAtivity.class);
                    // The extras carry the category id, its name for the title, and a fixed "1"
                    // under MAINMALLRECYCLE_TITLE_FIELD; the receiving screen reads them under
                    // these keys.
                    intent.putExtra("MAINMALLRECYCLE_SCLASSID", list.get(getLayoutPosition()).getThreeClassId());
                    intent.putExtra("MAINMALLRECYCLE_TITLE_NAME", list.get(getLayoutPosition()).getThreeClassName());
                    intent.putExtra("MAINMALLRECYCLE_TITLE_FIELD","1");
                    context.startActivity(intent);

                    break;
            }
        }
    }
}
