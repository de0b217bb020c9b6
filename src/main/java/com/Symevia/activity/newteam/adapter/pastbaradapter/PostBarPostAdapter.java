/*
 * Shows a list of PostBean posts, one row each with author, text, date, counts and a three-column
 * picture grid. A row click opens the details screen and passes that row's PostBean as a
 * Serializable extra. Unlike OnePostBarAdapter there is no footer row, so the item count equals
 * the list size.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.Symevia.activity.newteam.activity.postbar.PostDetailsActivity2;
import com.Symevia.activity.newteam.bean.postbarbean.PostBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 专区帖子内部adapter
 */
public class PostBarPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is held by reference, so the caller must notify this adapter after
     * changing it.
     */
    private List<PostBean> list;
    private Context context;
    /**
     * Intent extra key for the post passed to the details screen. OnePostBarAdapter uses the same
     * key.
     */
    public static final String POSTBARPOSTADAPTER_ID = "PostBarPostAdapter_id";
    /**
     * Glide request manager from the application context, shared by all rows for loading avatars.
     */
    private RequestManager requestManager;

    public PostBarPostAdapter(Context context,List list) {
        this.list = list;
        requestManager = Glide.with(MyApplication.sContext);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is not consulted.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_postbar_post_layout, parent, false);
        return new NormalPostHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalPostHolder) {
            NormalPostHolder normalPostHolder = (NormalPostHolder) holder;
            normalPostHolder.bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NormalPostHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_postbar_post_headicon)
        UserCircleIcon item_postbar_post_headicon;
        @BindView(R.id.item_postbar_post_name)
        TextView item_postbar_post_name;
        @BindView(R.id.item_postbar_post_title)
        TextView item_postbar_post_title;
        @BindView(R.id.item_postbar_post_info)
        TextView item_postbar_post_info;
        @BindView(R.id.item_postbar_post_date)
        TextView item_postbar_post_date;
        @BindView(R.id.item_postbar_post_read)
        TextView item_postbar_post_read;
        @BindView(R.id.item_postbar_post_write)
        TextView item_postbar_post_write;
        @BindView(R.id.item_postbar_post_pic_recycler)
        RecyclerView item_postbar_post_pic_recycler;
        private PostBarPostPicAdapter postBarPostPicAdapter;
        private LinearLayoutManager linearLayoutManager;
        private List<PostBean.List0Bean> piclist;

        public NormalPostHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();
        }

        /**
         * Each holder owns one picture list and one adapter. bindView refills that list in place,
         * which is why the adapter is built here around this exact list.
         */
        public void init() {
            piclist = new ArrayList<>();
            postBarPostPicAdapter = new PostBarPostPicAdapter(piclist);
            linearLayoutManager = new GridLayoutManager(MyApplication.sContext, 3);
            item_postbar_post_pic_recycler.setAdapter(postBarPostPicAdapter);
            item_postbar_post_pic_recycler.setLayoutManager(linearLayoutManager);
        }

        @OnClick({R.id.item_postbar_post_root})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_postbar_post_root:
                    Intent intent = new Intent(context, PostDetailsActivity2.class);
                    // The cast selects the Serializable overload of putExtra. PostBean must
                    // implement Serializable, or this line throws ClassCastException.
                    intent.putExtra(POSTBARPOSTADAPTER_ID, (Serializable) list.get(getLayoutPosition()));
                    context.startActivity(intent);
                    break;
            }
        }

        public void bindView(int position) {
            // The avatar URL is the fixed server base followed by the post's image path, so that
            // path must be relative to the base.
            ImageLoader.loadImage(requestManager, item_postbar_post_headicon, R.drawable.version_user_no_icon, "http://203.0.113.10:8888/SymeVia_service" + list.get(position).getUserImage());
            item_postbar_post_name.setText(list.get(position).getUserName());
            item_postbar_post_title.setText(list.get(position).getNoteTitle());
            item_postbar_post_info.setText(list.get(position).getNoteContent());
            item_postbar_post_date.setText(list.get(position).getNoteTime());
            // A click count of 12 shows as 12阅, and a reply count of 3 shows as 3评.
            item_postbar_post_read.setText(String.valueOf(list.get(position).getClickNum()) + "阅");
            item_postbar_post_write.setText(String.valueOf(list.get(position).getReplyNum()) + "评");
            // Clearing first stops a recycled holder from keeping the previous post's pictures.
            // getList0 must not return null, because addAll would then throw.
            piclist.clear();
            piclist.addAll(list.get(position).getList0());
            // The nested grid shows the refilled list only after this notification.
            postBarPostPicAdapter.notifyDataSetChanged();
        }

    }
}
