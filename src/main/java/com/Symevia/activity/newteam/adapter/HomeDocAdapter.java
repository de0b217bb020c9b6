/*
 * Feeds a RecyclerView a header row followed by one row per DocBean post. Position 0 is always a
 * HeadHolder, and every later position p is a DocHolder that shows docBeanList entry p - 1. The
 * same offset is undone when a row is clicked. A tap on the header opens DocForumActivity. A tap
 * on a post row opens DocForumDetailsActivity and passes the tapped DocBean as a Serializable
 * extra under HomeDocAdapter_bean. docBeanList is the caller's own list, stored by reference.
 */
package com.Symevia.activity.newteam.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.DocForumActivity;
import com.Symevia.activity.newteam.activity.DocForumDetailsActivity;
import com.Symevia.activity.newteam.bean.homeact.DocBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.bumptech.glide.RequestManager;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 热门名医帖子
 */

public class HomeDocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to build and start Intents on clicks; inflation uses MyApplication.sContext
     * instead.
     */
    private Context mContext;
    private List<DocBean> docBeanList;
    /**
     * Glide request manager handed to ImageLoader for each post's author icon.
     */
    private RequestManager requestManager;
    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder treats any value other than
     * TYPE_HEAD as a post row.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_NORMAL = 2;
    /**
     * Intent extra key under which DocHolder.click stores the tapped DocBean.
     */
    public static final String  HomeDocAdapter_bean="HomeDocAdapter_bean";

    /**
     * The raw List is kept as List<DocBean>, so its entries must be DocBean or null for bindView
     * and click to read them.
     */
    public HomeDocAdapter(Context context, List docBeanList, RequestManager requestManager) {
        this.docBeanList = docBeanList;
        this.requestManager = requestManager;
        this.mContext=context;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so an empty list still shows the header alone. With three
        // posts the count is 4.
        return docBeanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; with three posts, positions 1 to 3 are TYPE_NORMAL.
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class. This agrees with the view type because
        // onCreateViewHolder picks the class from the type.
        if (holder instanceof HeadHolder) {
            HeadHolder headHolder = (HeadHolder) holder;
            headHolder.bindView();
        } else if (holder instanceof DocHolder) {
            DocHolder docHolder = (DocHolder) holder;
            // Shifts past the header: position 1 binds docBeanList index 0, and position 3 binds
            // index 2.
            docHolder.bindView(position - 1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            // attachToRoot is false because RecyclerView adds the item view to parent itself.
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_homedoc_head_layout, parent, false);
            HeadHolder headHolder = new HeadHolder(view);
            return headHolder;
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_homedoc_normal_layout, parent, false);
            DocHolder docHolder = new DocHolder(view);
            return docHolder;
        }
    }


    class HeadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_homeact_head_more_tv)
        TextView item_homeact_head_more_tv;

        public HeadHolder(View itemView) {
            super(itemView);
            // Fills item_homeact_head_more_tv and hooks its click through the matching
            // HeadHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The header has no per-position data, so binding leaves it as inflated.
         */
        public void bindView() {
        }

        @OnClick(R.id.item_homeact_head_more_tv)
        public void click(View view) {
            // Only the "more" view is wired to click, so the single case is the only path taken.
            switch (view.getId()) {
                case R.id.item_homeact_head_more_tv:
                    Intent intent=new Intent(mContext, DocForumActivity.class);
                    mContext.startActivity(intent);
                    break;
            }
        }
    }

    class DocHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_homedoc_normal_doc_icon)
        UserCircleIcon item_homedoc_normal_doc_icon;//icon
        @BindView(R.id.item_homedoc_normal_title)
        TextView item_homedoc_normal_title;//标题
        @BindView(R.id.item_homedoc_normal_heart)
        TextView item_homedoc_normal_heart;//帖子点赞数量
        @BindView(R.id.item_homedoc_normal_msg)
        TextView item_homedoc_normal_msg;//帖子回复数
        @BindView(R.id.item_homedoc_normal_doc_name)
        TextView item_homedoc_normal_doc_name;//名字
        @BindView(R.id.item_homedoc_normal_doc_)
        TextView item_homedoc_normal_doc_;//职位
        @BindView(R.id.item_homedoc_normal_doc_date)
        TextView item_homedoc_normal_doc_date;//时间
        @BindView(R.id.item_homedoc_normal_root)
        LinearLayout item_homedoc_normal_root;//跳整个布局
        @BindView(R.id.iv_jing)
        ImageView iv_jing;//精

        public DocHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * pos is a list index that onBindViewHolder has already shifted past the header.
         */
        public void bindView(int pos) {
            DocBean bean = docBeanList.get(pos);
            // A null entry is skipped, so none of this row's views are updated for it.
            if (bean==null){
                return;
            }
            // Rank 1 shows iv_jing, and any other rank hides it with GONE so it takes no space.
            // The else branch is needed because a recycled holder keeps the visibility from the
            // last row it showed.
            if (bean.getRank()==1){
                iv_jing.setVisibility(View.VISIBLE);
            }else {
                iv_jing.setVisibility(View.GONE);
            }
            item_homedoc_normal_title.setText(bean.getTitleName());
            // String.valueOf turns the count into text. An int passed straight to setText would be
            // taken as a string resource id.
            item_homedoc_normal_heart.setText(String.valueOf(bean.getLikeNum()));
            item_homedoc_normal_msg.setText(String.valueOf(bean.getReplyNum()));
            item_homedoc_normal_doc_name.setText(bean.getAuthor());
            item_homedoc_normal_doc_.setText(bean.getProfessionalTitle());
            //时间 去年月日
            String date = bean.getReleaseTime().split(" ")[0];
            // date is the release time up to its first space, so "yyyy-MM-dd HH:mm" becomes
            // "yyyy-MM-dd". A value with no space is kept whole.
            item_homedoc_normal_doc_date.setText(date);
            //图片
            ImageLoader.loadImage(requestManager, item_homedoc_normal_doc_icon, R.drawable.ic_head1, "http://203.0.113.10:8888/app_service"+bean.getImage());
        }

        /**
         * Opens the detail screen for the post shown in this row.
         */
        @OnClick(R.id.item_homedoc_normal_root)
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_homedoc_normal_root:
                    Intent intent=new Intent(mContext, DocForumDetailsActivity.class);
                    // The "hh" extra is always set to the string "0" from this adapter.
                    intent.putExtra("hh","0");
                    // getLayoutPosition() - 1 maps back past the header, so the row at position 2
                    // sends docBeanList entry 1. The cast needs the DocBean to be Serializable at
                    // runtime.
                    intent.putExtra(HomeDocAdapter_bean,(Serializable) docBeanList.get(getLayoutPosition()-1));
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
