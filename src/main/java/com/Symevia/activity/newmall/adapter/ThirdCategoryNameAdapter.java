/*
 * Displays a list of second-level category groups, each with a title and a three-column grid of
 * third-level entries. Each MyHolder is bound by the view-binding library and then builds, once,
 * its own ThirdPicMoreAdapter over a private ArrayList. On each bind, bindView refills that same
 * list from the bean's third-level list and notifies the inner adapter rather than replacing it.
 * onBindViewHolder supplies the ThirdMoreCategoryBean at the requested position from the list
 * given to the constructor.
 */
package com.Symevia.activity.newmall.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.bean.ThirdMoreCategoryBean;

import java.util.ArrayList;
import java.util.List;

/*更多分类的大Adapter*/
public class ThirdCategoryNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ThirdMoreCategoryBean> list;
    private Context context;

    /**
     * The raw list is read as ThirdMoreCategoryBean elements. The same context is passed to each
     * inner ThirdPicMoreAdapter, which uses it to start activities.
     */
    public ThirdCategoryNameAdapter(Context mcontext, List list) {
        this.list = list;
        this.context = mcontext;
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
        // Inflated with the application context; the parent supplies only layout parameters.
        View mView = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_third_more_category_layout, parent, false);
        return new MyHolder(mView);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        //更多item里面的名称
        @BindView(R.id.item_third_more_tv)
        TextView item_third_more_tv;
        @BindView(R.id.item_third_more_recycler)
        RecyclerView item_third_more_recycler;//item自己的recycler

        //更多item分类名称里面的adapter
        private ThirdPicMoreAdapter thirdPicMoreAdapter;//嵌套recycler的adapter
        /**
         * Owned by the holder and shared by reference with thirdPicMoreAdapter, so changes to this
         * list are what the inner grid shows.
         */
        private List<ThirdMoreCategoryBean.ThreeClassListBean> threeClassListBeanList;
        private GridLayoutManager gridLayoutManager;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // init must come after ButterKnife.bind, because it sets an adapter on
            // item_third_more_recycler, which is null until binding.
            init();//初始化
        }

        public void bindView(ThirdMoreCategoryBean bean) {
            if (bean == null) {
                return;
            }

            // The list is null only before init, so after construction this branch runs on every
            // bind. Clearing and then adding keeps the list object that the inner adapter holds.
            // For example, a bean with 5 entries replaces the old cells with two rows of 3 and 2.
            // If getThreeClassList returns null, addAll throws NullPointerException.
            if (threeClassListBeanList != null) {
                threeClassListBeanList.clear();
                threeClassListBeanList.addAll(bean.getThreeClassList());
                thirdPicMoreAdapter.notifyDataSetChanged();
            }
            item_third_more_tv.setText(bean.getSecondClassName());

        }


        @OnClick({R.id.item_third_more_tv})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_third_more_tv:

                    break;
            }
        }

        public void init() {
            threeClassListBeanList = new ArrayList<>();
            thirdPicMoreAdapter = new ThirdPicMoreAdapter(context, threeClassListBeanList);
            // With three columns, 7 entries fill rows of 3, 3 and 1.
            gridLayoutManager = new GridLayoutManager(MyApplication.sContext, 3);
            item_third_more_recycler.setAdapter(thirdPicMoreAdapter);
            item_third_more_recycler.setLayoutManager(gridLayoutManager);
        }
    }
}
