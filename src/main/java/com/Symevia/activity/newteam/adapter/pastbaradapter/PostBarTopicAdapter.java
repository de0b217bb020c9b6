/*
 * Adapts a list of TopicBean to rows that show a title, an attention count, a note count and a
 * remote image. Tapping a row opens OnePostBarActivity for that topic's id. The list reference is
 * kept, not copied, so the row count follows changes the caller makes to it once the adapter is
 * notified. All images load through one Glide RequestManager.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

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
import com.Symevia.activity.newteam.activity.postbar.OnePostBarActivity;
import com.Symevia.activity.newteam.bean.postbarbean.TopicBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class PostBarTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TopicBean> list;
    private Context mContext;
    /**
     * Tied to the application context, so image requests follow the application's lifecycle rather
     * than an activity's.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    public PostBarTopicAdapter(Context context,List list){
        this.list = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_postbar_recycler_topic__layout,parent,false);
        return new NormalTopicHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is ever created, so this check holds for every holder from
        // onCreateViewHolder.
        if(holder instanceof NormalTopicHolder){
            NormalTopicHolder normalTopicHolder = (NormalTopicHolder) holder;
            normalTopicHolder.bindView(position);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return list.size();
    }


    class NormalTopicHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_postbar_recycler_topic)
        TextView item_postbar_recycler_topic;
        @BindView(R.id.item_postbar_recycler_topic_heart)
        TextView item_postbar_recycler_topic_heart;
        @BindView(R.id.item_postbar_recycler_topic_msg)
        TextView item_postbar_recycler_topic_msg;
        @BindView(R.id.item_postbar_recycler_topic_iv)
        ImageView item_postbar_recycler_topic_iv;
        public NormalTopicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bindView(int position){
            // With an empty list, nothing is updated and the row keeps its previous contents.
            if (!list.isEmpty()){
                item_postbar_recycler_topic.setText(list.get(position).getForumTitle());
                item_postbar_recycler_topic_heart.setText(String.valueOf(list.get(position).getAttentionNum()));
                item_postbar_recycler_topic_msg.setText(String.valueOf(list.get(position).getNoteNum()));
                // The bean's image path is appended to a fixed server base. ImageLoader is given
                // the error drawable along with it.
                ImageLoader.loadImage(requestManager,item_postbar_recycler_topic_iv,R.drawable.pic_error_version, "http://203.0.113.1:8888/SymeVia_service"+list.get(position).getImageURL());
            }
        }
        @OnClick({R.id.item_postbar_recycler_topic_root})
        public void click(View view){
            switch (view.getId()){
                case R.id.item_postbar_recycler_topic_root:
                    Intent intent = new Intent(mContext, OnePostBarActivity.class);
                    // getLayoutPosition gives the row's position at click time, which can differ
                    // from the one passed to bindView if the list has changed since. The topic id
                    // is passed under the key PostListAdapter_id.
                    intent.putExtra("PostListAdapter_id",list.get(getLayoutPosition()).getId());
                    mContext.startActivity(intent);
                    break;
            }
        }
    }
}
