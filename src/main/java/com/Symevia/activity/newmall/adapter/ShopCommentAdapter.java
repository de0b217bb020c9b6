/*
 * Lists product reviews. Each row shows the reviewer's name, star rating, time, text and avatar
 * from one selfCommentListBean in the list given to the constructor. A holder looks up its views
 * once in its constructor and sets up a nested four-column picture grid. bindView then fills the
 * fixed views by position. Avatars load through ImageLoader using one Glide request manager shared
 * by the adapter.
 */
package com.Symevia.activity.newmall.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.bean.selfCommentListBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

//宝贝评价
public class ShopCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<selfCommentListBean> selfCommentListBeanList;
    /**
     * The Glide request manager is created from the application context, so its loads follow the
     * application's lifecycle rather than any activity's.
     */
    private RequestManager requestManager= Glide.with(MyApplication.sContext);

    public ShopCommentAdapter(Context mContext, List<selfCommentListBean> selfCommentListBeanList){
        this.mContext=mContext;
        this.selfCommentListBeanList=selfCommentListBeanList;
    }

    @Override
    public int getItemCount() {
        // The list is not copied, so changes the caller makes show up after it notifies the
        // adapter.
        return selfCommentListBeanList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CommentHolder instances.
        CommentHolder commentHolder= (CommentHolder) holder;
        commentHolder.bindView(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with mContext and measured against parent but not attached, because
        // RecyclerView adds it itself.
        View v= LayoutInflater.from(mContext).inflate(R.layout.item_shop_comment,parent,false);
        return new CommentHolder(v);
    }

    private class CommentHolder extends RecyclerView.ViewHolder{
        private final UserCircleIcon itemImage;
        private final TextView tvName;
        private final RatingBar itemRating;
        private final TextView tvCommentTime;
        private final TextView tvContent;
        private final RecyclerView itemCommentRv;
        private PicRecycleAdapter picRecycleAdapter;
        private List<String>  imgs;
        private GridLayoutManager glm;

        public CommentHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder, and every rebind reuses these references.
            itemImage = (UserCircleIcon) itemView.findViewById(R.id.item_image);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            itemRating = (RatingBar) itemView.findViewById(R.id.item_rating);
            tvCommentTime = (TextView) itemView.findViewById(R.id.tv_comment_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            itemCommentRv = (RecyclerView) itemView.findViewById(R.id.item_comment_rv);
            init();
        }

        public void bindView(int position){

            // With a null entry the method returns early, so a recycled row keeps whatever an
            // earlier bind put in its views.
            selfCommentListBean selfCommentListBean=selfCommentListBeanList.get(position);
            if (selfCommentListBean==null){
                return;
            }

            ///用户的名字
            if (StringUtils.isEmpty(selfCommentListBean.getUserName())){
                // When StringUtils.isEmpty reports the name empty, a fixed anonymous-user label is
                // shown instead.
                tvName.setText("匿名用户");
            }else {
                tvName.setText(selfCommentListBean.getUserName());
            }

            //用户评等级
            itemRating.setRating(selfCommentListBean.getCommentStar());
            //用户评价的时间
            tvCommentTime.setText(selfCommentListBean.getCommentTime());
            //评价的内容
            tvContent.setText(selfCommentListBean.getCommentText());

            // The bean's avatar path is appended to a fixed server base path. The
            // version_user_no_icon drawable is passed to ImageLoader along with it.
            String url="http://203.0.113.10:8888/EStore-app-boss/" + selfCommentListBean.getUserImage();
            ImageLoader.loadImage(requestManager,itemImage,url,R.drawable.version_user_no_icon);

        }


        /**
         * Creates the four-column grid and the picture adapter once per holder, backed by the
         * holder's own imgs list.
         */
        public void init(){
            imgs=new ArrayList<>();
            glm=new GridLayoutManager(MyApplication.sContext,4);
            itemCommentRv.setLayoutManager(glm);
            picRecycleAdapter=new PicRecycleAdapter(imgs,MyApplication.sContext);
            itemCommentRv.setAdapter(picRecycleAdapter);
        }
    }


}
