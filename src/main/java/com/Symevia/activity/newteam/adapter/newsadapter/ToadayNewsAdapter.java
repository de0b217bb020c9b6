/*
 * Lists news items in a RecyclerView with a single row type, loads each item's image through
 * Glide, and opens NewsWebActivity for the tapped item. The list is held by reference from the
 * caller. Every row is a MyHolder whose fields the binding fills.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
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
import com.Symevia.activity.newteam.activity.NewsWebActivity;
import com.Symevia.activity.newteam.bean.newsbean.NewsDefrientBean;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**今日资讯
 */

public class ToadayNewsAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<NewsDefrientBean> newsDefrientBeanList;
    private Fragment fragment;
    private Context mcontext;
    /**
     * Glide is tied to the application context, so image loads are not paused or cleared with the
     * fragment's lifecycle. MyApplication.sContext must be set before the adapter is built.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    /**
     * Takes a raw List, so an element that is not a NewsDefrientBean fails only when it is read
     * during binding.
     */
    public  ToadayNewsAdapter(Fragment fragment,Context context,List newsDefrientBeanList){

        this.mcontext = context;
        this.fragment = fragment;
        this.newsDefrientBeanList = newsDefrientBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_hotnews,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder)holder;
        myHolder.bindview(newsDefrientBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return newsDefrientBeanList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_hotnews_htnewsimage)
        ImageView iv_hotnews_htnewsimage;
        @BindView(R.id.tv_hotnews_name)
        TextView tv_hotnews_name;
        @BindView(R.id.tv_hotnews_pageview)
        TextView tv_hotnews_pageview;
        @BindView(R.id.tv_hotnews_time)
        TextView tv_hotnews_time;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindview(NewsDefrientBean newsDefrientBean){
            // The bean's image path is appended to a fixed server prefix, and pic_error_version is
            // passed to ImageLoader along with it.
            ImageLoader.loadImage(requestManager,iv_hotnews_htnewsimage,R.drawable.pic_error_version,"http://203.0.113.10:8888/app_service"+newsDefrientBean.getImageUrl());
            tv_hotnews_name.setText(newsDefrientBean.getTitle());
            // Concatenating with an empty string makes sure setText gets text; a bare int would be
            // taken as a string resource id.
            tv_hotnews_pageview.setText("" + newsDefrientBean.getClickCount());
            tv_hotnews_time.setText(newsDefrientBean.getIssueTime());
        }

        @OnClick({
                R.id.rel_hotnestoday,
        })
        public void onClick(View view){
            switch (view.getId()){
                case R.id.rel_hotnestoday:
                    Intent intent = new Intent(mcontext,NewsWebActivity.class);
                    intent.putExtra("num","0");
                    // The extra named newsUrl carries the item's id, and num is always "0". The
                    // item is found through getLayoutPosition at tap time.
                    intent.putExtra("newsUrl",newsDefrientBeanList.get(getLayoutPosition()).getId());
                    mcontext.startActivity(intent);
                    break;
            }
        }
    }
}
