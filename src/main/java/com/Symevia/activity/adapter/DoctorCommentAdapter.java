/*
 * RecyclerView adapter for a doctor's comment list. onCreateViewHolder inflates an item layout
 * into a DocCommentHolder that caches its views. onBindViewHolder hands the position to that
 * holder's bindView, which fills in the user avatar, name, star rating, time and collapsible
 * content. All avatar loads share one Glide RequestManager held by the adapter.
 */
package com.Symevia.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.entity.DocCommentBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.view.CollapsibleTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class DoctorCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DocCommentBean> docCommentBeanList;
    private Context mContext;

    /**
     * Built from the application context when the adapter is created. Its requests therefore
     * follow the application's lifecycle rather than pausing with an activity.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    public DoctorCommentAdapter(Context mContext, List<DocCommentBean> docCommentBeanList) {
        this.mContext = mContext;
        this.docCommentBeanList = docCommentBeanList;
    }

    @Override
    public int getItemCount() {
        return docCommentBeanList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DocCommentHolder instances.
        DocCommentHolder docCommentHolder = (DocCommentHolder) holder;
        docCommentHolder.bindView(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params and leaves
        // attaching the view to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_doc_comment, parent, false);
        return new DocCommentHolder(view);
    }


    private class DocCommentHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView name;
        private final RatingBar rating;
        private final TextView time;
        private final CollapsibleTextView content;

        /**
         * Reassigned on every bind, so it holds the bean of the position this holder last showed.
         */
        private DocCommentBean docCommentBean;

        public DocCommentHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_image_user);
            name = (TextView) itemView.findViewById(R.id.tv_name_user);
            rating = (RatingBar) itemView.findViewById(R.id.rating);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            content = (CollapsibleTextView) itemView.findViewById(R.id.tv_item_content);
        }

        public void bindView(int position) {
            docCommentBean = docCommentBeanList.get(position);
            // The user image path is appended directly to the service root, so it needs its own
            // leading "/"; for example, "/a.png" becomes ".../SymeVia_service/a.png".
            ImageLoader.loadImage(requestManager, image,
                    "http://203.0.113.10:8888/SymeVia_service" + docCommentBean.getUserImage(), R.drawable.version_user_no_icon);
            name.setText(docCommentBean.getUserName());
            rating.setRating(docCommentBean.getEvaluateStar());
            time.setText(docCommentBean.getEvaluateTime());
            // A null comment shows a fixed placeholder text instead. An empty string is not null
            // and is shown as is.
            content.setDesc(docCommentBean.getEvaluateContent() != null ? docCommentBean.getEvaluateContent()
                    : "该用户未评论", TextView.BufferType.NORMAL);
        }

    }
}
