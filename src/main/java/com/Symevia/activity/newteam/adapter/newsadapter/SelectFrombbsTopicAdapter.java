/*
 * Shows a user's forum topics in a RecyclerView, with one extra footer row at the last position
 * whose look follows a load status set from outside. Tapping a topic row opens its detail screen.
 * After a confirm dialog, a row can also send a delete request; on success the adapter only shows
 * a toast and broadcasts a SELECT_INFO intent, leaving the list untouched here. The topic list is
 * the caller's own object, while the query map and the last parsed response are adapter fields
 * shared by all holders.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.activity.postbar.PostDetailsActivity2;
import com.Symevia.activity.newteam.bean.ReceiveAuthority;
import com.Symevia.activity.newteam.bean.newsbean.SelectFrombbsTopicBean;
import com.Symevia.activity.newteam.bean.postbarbean.PostBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**帖子主题--删除
 */

public class SelectFrombbsTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Kept as passed, not copied. Because the constructor takes a raw List, an element that is not
     * a SelectFrombbsTopicBean fails only when it is read.
     */
    private List<SelectFrombbsTopicBean> selectFrombbsTopicBeanList;
    private Fragment fragment;
    private Context mcontext;
    private Gson mGson = new Gson();
    /**
     * Shared by all holders: each MyHolder constructor replaces it with an empty map, and every
     * delete overwrites the same four keys.
     */
    private Map<String,String> selectfrombbsMap;
    private String myId;
    private ReceiveAuthority receiveAuthority;

    /**
     * onCreateViewHolder treats any type other than TYPE_NORMAL as the footer.
     */
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    public static final String SELECT_INFO = "com.Symevia.newteam.adapter.newsadapter.SelectFrombbsTopicAdapter";
    //把上拉加载分为了四个状态
    /**
     * 上拉加载更多
     */
    public static final int LOAD_MORE = 0;
    /**
     * 隐藏底部
     */
    public static final int LOAD_PULL_TO = 1;
    /**
     * 没有更多了
     */
    public static final int LOAD_NONE = 2;
    public static final int LOAD_END = 3;



    public SelectFrombbsTopicAdapter(Fragment fragment, Context context, List selectFrombbsTopicBeanList,String myId){
        this.selectFrombbsTopicBeanList = selectFrombbsTopicBeanList;
        this.myId = myId;

        this.mcontext = context;
        this.fragment = fragment;
    }

    /**
     * Rows inflate with the application context, not the parent's, so they take the application
     * theme.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_selectfrombbstopic,parent,false);
            holder = new MyHolder(view);
        }else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot,parent,false);
            holder = new FootHolder(view);
        }
        return holder ;
    }

    /**
     * position is used as a list index only for topic rows, which holds because the footer is the
     * single position past the list's end.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder){
            MyHolder myHolder = (MyHolder)holder;
            myHolder.bindView(selectFrombbsTopicBeanList.get(position));
        }else if (holder instanceof FootHolder){
            FootHolder footHolder = (FootHolder)holder;
            footHolder.bindView();
        }
    }

    /**
     * With 5 topics getItemCount is 6, so position 5 is TYPE_FOOT and 0 to 4 are TYPE_NORMAL; with
     * an empty list, position 0 alone is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        //判断底部 的类型
        if (position == getItemCount() -1){
            return TYPE_FOOT;
        }else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return selectFrombbsTopicBeanList.size()+1;
    }

    class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_selectfrombbstopic_title)
        TextView tv_selectfrombbstopic_title;
        @BindView(R.id.tv_selectfrombbstopic_comment)
        TextView tv_selectfrombbstopic_comment;
        @BindView(R.id.tv_selectfrombbstopic_pinglun)
        TextView tv_selectfrombbstopic_pinglun;
        @BindView(R.id.tv_selectfrombbstopic_yuedu)
        TextView tv_selectfrombbstopic_yuedu;

        public MyHolder(View itemView) {
            super(itemView);
            // Binding must come before anything touches the text views; initview then swaps in a
            // fresh shared map.
            ButterKnife.bind(this,itemView);
            initview();
        }

        private void initview(){
            selectfrombbsMap = new HashMap<>();
        }

        public void bindView(SelectFrombbsTopicBean selectFrombbsTopicBean){
            // A null bean leaves the row showing whatever its recycled holder last displayed.
            if (null != selectFrombbsTopicBean){
                tv_selectfrombbstopic_title.setText(selectFrombbsTopicBean.getNoteTitle());
                tv_selectfrombbstopic_comment.setText(selectFrombbsTopicBean.getNoteContent());
                tv_selectfrombbstopic_pinglun.setText(selectFrombbsTopicBean.getReplyNum()+"评");
                tv_selectfrombbstopic_yuedu.setText(selectFrombbsTopicBean.getClickNum()+"阅");
            }
        }

        @OnClick({
                R.id.tv_selectfrombbstopic_delete,
                R.id.rel_selectfrombbstopic
        })
        public void onClick(View view){
            // The list index is read at tap time through getLayoutPosition, so it follows the
            // current layout.
            switch (view.getId()){
                case R.id.tv_selectfrombbstopic_delete:
                    dialog();
                    break;
                case R.id.rel_selectfrombbstopic:
                    Intent intent = new Intent(mcontext, PostDetailsActivity2.class);
                    // PostBean gets the topic id and title, with the two middle arguments null,
                    // and is passed under the key PostBarPostAdapter_id.
                    PostBean postBean = new PostBean(selectFrombbsTopicBeanList.get(getLayoutPosition()).getId(),null,null,selectFrombbsTopicBeanList.get(getLayoutPosition()).getNoteTitle());
                    intent.putExtra("PostBarPostAdapter_id",postBean);
                    mcontext.startActivity(intent);
                    break;
            }
        }

        /**
         * Only the positive button goes on to deleteTopicbbs, after dismissing the dialog; the
         * negative button just dismisses it.
         */
        private void dialog(){
            CustomDialog.Builder builder = new CustomDialog.Builder(mcontext);
            builder.setMessage("确认要删除该帖子吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteTopicbbs();
                        }
                    });
            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }

        private void deleteTopicbbs(){
            selectfrombbsMap.put("sid","123");
            // getLayoutPosition is read when the user confirms, not when the dialog opened.
            selectfrombbsMap.put("id",selectFrombbsTopicBeanList.get(getLayoutPosition()).getId());
            selectfrombbsMap.put("forumId",selectFrombbsTopicBeanList.get(getLayoutPosition()).getForumId());
            selectfrombbsMap.put("userId",myId);
            String linkString = AlipayCore.createLinkString(selectfrombbsMap);
            // The parameters go into the URL itself, appended directly to
            // AppConfig.DELETE_TOPICBBS.
            final String deleteaddressUrl = AppConfig.DELETE_TOPICBBS + linkString;

            HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequest stringRequest = new StringForRequest(Request.Method.POST, deleteaddressUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("删除地址"+ response);
                            try {
                                // Invalid JSON, or a body that parses to null, throws into the
                                // catch and is only printed, so no toast appears.
                                receiveAuthority = mGson.fromJson(response,ReceiveAuthority.class);
                                // Only a type of exactly "1" counts as success; a null or any
                                // other type shows the failure toast.
                                if ("1".equals(receiveAuthority.getType())){
                                    XToastUtils.showLong("删除成功");
                                    Intent intent = new Intent();
                                    intent.setAction(SELECT_INFO);
                                    ELogUtil.elog_error("我发出了这个广播，主贴的");
                                    // The deleted row stays in this adapter's list; this broadcast
                                    // is the only signal sent out.
                                    mcontext.sendBroadcast(intent);
                                }else {
                                    XToastUtils.showLong("删除失败");
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors go to NetErrorHint with the application context.
                    NetErrorHint.showNetError(MyApplication.sContext,error);
                }
            });
            httpByVolley.addToRequestQueue(stringRequest);
        }
    }


    class FootHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindView(){
            // LOAD_MORE shows the spinner and loading text, and LOAD_NONE hides the spinner and
            // shows the end text. LOAD_PULL_TO and LOAD_END hide the row, and any other value
            // leaves the footer as it was.
            switch (mStatus){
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
     * Starts as LOAD_PULL_TO, so the footer stays hidden until a caller changes it.
     */
    private int mStatus = LOAD_PULL_TO;

    /**
     * 上拉加载状态变化
     *
     * @param status LOAD_MORE, LOAD_PULL_TO, LOAD_NONE, LOAD_END
     */
    public void updateLoadStatus(int status){
        this.mStatus = status;
        // Refreshes the whole data set so the footer rebinds with the new status; every topic row
        // is rebound too.
        notifyDataSetChanged();
    }

    public int getmStatus(){
        return mStatus;
    }

    /**
     * Changes the status without notifying, so the footer keeps its old look until something else
     * rebinds it.
     */
    public void setmStatus(int status){
        this.mStatus = status;
    }
}
