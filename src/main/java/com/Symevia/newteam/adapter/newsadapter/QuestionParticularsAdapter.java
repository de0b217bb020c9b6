/*
 * Shows one question and its replies in a RecyclerView. Position 0 is a header row bound from a
 * question bean, the middle rows are replies from the shared list, and the last position is a
 * footer whose look follows a load status. onCreateViewHolder picks a layout and holder by the
 * type from getItemViewType, and onBindViewHolder dispatches on the holder class. The header bean
 * comes from the activity only through myNotify, and the footer status is set through
 * updateLoadStatus or setmStatus and read each time the footer is bound.
 */
package com.Symevia.newteam.adapter.newsadapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.QuestionParticularsActivity;
import com.Symevia.newteam.bean.newsbean.QuestionParticularBean;
import com.Symevia.newteam.utils.ImageLoader;
import com.Symevia.newteam.widget.UserCircleIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

public class QuestionParticularsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View types from getItemViewType: one header, one reply row per list entry, and one footer.
     */
    public static final int USER_INFO = 1;
    public static final int EDOCTOU_INFO = 2;
    public static final int TYPE_FOOT = 3;

    /**
     * Header data. It stays null until myNotify copies it from the activity, and MyHolder skips
     * binding while it is null.
     */
    private QuestionParticularBean questionParticularBean;
    /**
     * The caller's list itself is stored, not a copy, so entries the caller adds show up after the
     * next notify call.
     */
    List<QuestionParticularBean.ListBean> questionParticularBeanList;
    private QuestionParticularsActivity mAct;

    /**
     * 上拉加载更多
     */
    public static final int LOAD_MORE = 0;
    /**
     * 不显示底部加载项
     */
    public static final int LOAD_PULL_TO = 1;
    /**
     * 加载到底
     */
    public static final int LOAD_NONE = 2;
    /**
     * 禁止上拉加载更多
     */
    public static final int LOAD_END = 3;

    /**
     * Footer state, one of the LOAD_ constants. It starts as LOAD_PULL_TO, so the footer is hidden
     * until a status is set.
     */
    private int mStatus = LOAD_PULL_TO;

    private RequestManager requestManager;

    public QuestionParticularsAdapter(QuestionParticularsActivity question_particulars,List questionParticularBeanList) {
        // The Glide manager is built from the application context, so its requests are not tied to
        // the activity's lifecycle.
        requestManager = Glide.with(MyApplication.sContext);
        this.questionParticularBeanList=questionParticularBeanList;
        mAct=question_particulars;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder myHolder;
        // Any type other than USER_INFO or EDOCTOU_INFO gets the footer layout. Passing parent
        // with attachToRoot false gives the row layout params without adding it to the parent yet.
        if (viewType==USER_INFO) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate( R.layout.item_user_question,parent,false);
            myHolder = new MyHolder(view);
        }
        else if (viewType == EDOCTOU_INFO){
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_symevia_askquestion, parent, false);
            myHolder = new DocHolder(view);
        }
        else {
            View  view  = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            myHolder = new FootHolder(view);
        }
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MyHolder){
            MyHolder myHolder = (MyHolder) holder;
            myHolder.bindview(questionParticularBean );
        }
        else if (holder instanceof DocHolder){
            DocHolder docHolder = (DocHolder) holder;
            // Position 0 is the header, so reply rows are shifted by one. With three replies,
            // positions 1 to 3 read list indexes 0 to 2, and position 4 is the footer.
            docHolder.bindview(questionParticularBeanList.get(position-1));
        }
        else if (holder instanceof FootHolder){
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }
    }
    @Override
    public int getItemViewType(int position) {
        // With an empty list the count is 2, so position 0 is the header and position 1 the
        // footer, and no reply row is requested.
        if (position == 0 ){
            return USER_INFO;
        }else if (position==getItemCount()-1){
         return TYPE_FOOT;
        }
        else return EDOCTOU_INFO;
    }

    /**
     * 列表项之外还有头部问题项和底部加载项,所以 +2
     * @return
     */
    @Override
    public int getItemCount() {
        return questionParticularBeanList.size()+2;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_questionparticular_time)TextView tv_questionparticular_time;
        @BindView(R.id.tv_questionparticular_title) TextView tv_questionparticular_title;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bindview(QuestionParticularBean questionParticularBean) {
            // While the header bean has not arrived, the row keeps whatever text its views already
            // hold.
            if(questionParticularBean!=null) {

                Log.d("fgdgfdfhgfh","buwienull"+questionParticularBean.toString());
                tv_questionparticular_title.setText(questionParticularBean.getDiseaseRate());
                tv_questionparticular_time.setText(questionParticularBean.getQuestionTime());
            }
        }
    }
    class DocHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_edoctoraskquestion_name)
        TextView tv_edoctoraskquestion_name;
        @BindView(R.id.tv_edoctoraskquestion_time)
        TextView tv_edoctoraskquestion_time;
        @BindView(R.id.tv_askquestion_edoctordata)
        TextView tv_askquestion_edoctordata;
        @BindView(R.id.mycenter_image)
        UserCircleIcon mycenter_image;
        public DocHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void bindview(QuestionParticularBean.ListBean listBean) {
           if(listBean!=null) {

               tv_edoctoraskquestion_name.setText(listBean.getSymeviaName());
               tv_edoctoraskquestion_time.setText(listBean.getReplyTime());
               tv_askquestion_edoctordata.setText(listBean.getReplyContent());

            // The image path from the bean is appended to a fixed server prefix and loaded through
            // the adapter's shared Glide manager.
            ImageLoader.loadImage(requestManager, mycenter_image, "http://203.0.113.10:8888/SymeVia_service" + listBean.getSymeviaImage());
           }
        }
    }

    /**
     * 底部加载项
     */
    class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView  view_footer_tv;
        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindView() {
            // Hidden states set the whole item GONE. LOAD_PULL_TO and LOAD_END leave the text as
            // it was, since the row is not shown. A value outside 0 to 3 matches no case and
            // leaves the footer as it was last bound.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);

                    break;
                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);

                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_END:
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 更新加载状态
     *
     * @param status
     */
    public void updateLoadStatus(int status) {
        mStatus = status;
        // This rebinds every row, not just the footer, so the footer picks up the new status on
        // the next layout.
        notifyDataSetChanged();
    }

    /**
     * 获取当前状态
     * @return
     */
    public int getmStatus() {
        return mStatus;
    }

    /**
     * 设置当前状态
     * @param mStatus
     */
    public void setmStatus(int mStatus) {
        // Unlike updateLoadStatus, this does not notify, so the footer shows the new status only
        // when it is next bound.
        this.mStatus = mStatus;
    }

    public void myNotify() {
        // Only the first non-null bean from the activity is taken. Later calls keep that object
        // and just rebind.
        if(questionParticularBean==null&&mAct.getQuestionParticularBean()!=null ) {
            questionParticularBean=mAct.getQuestionParticularBean();

        }
        // This runs even while the header is still null, so new reply rows in the shared list
        // still appear.
        notifyDataSetChanged();

    }
}
