/*
 * Feeds a RecyclerView with reply rows built from a list of AskFromBbsBean, plus one trailing
 * footer row whose look follows the load status held in mStatus. The item count is the list size
 * plus one and the last position is always the footer, so every other position maps directly to a
 * list index. Tapping a reply row opens PostCommentActivity. The row's delete view asks for
 * confirmation, then posts a delete request and broadcasts RESPOND_INFO when the server reports
 * success. The list itself is never changed here; callers change it and use updateLoadStatus to
 * rebind the rows and the footer.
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
import com.Symevia.activity.newteam.activity.postbar.PostCommentActivity;
import com.Symevia.activity.newteam.bean.ReceiveAuthority;
import com.Symevia.activity.newteam.bean.newsbean.AskFromBbsBean;
import com.Symevia.activity.newteam.bean.postbarbean.PostBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：响应至原帖
 */

public class RespondToOriginalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Used to start PostCommentActivity, build the confirm dialog and send the success broadcast.
     */
    private Context mcontext;
    private Fragment fragment;
    private List<AskFromBbsBean> askFromBbsBeanList;
    private Gson mGson = new Gson();
    private String myId;
    private ReceiveAuthority receiveAuthority;
    /**
     * Request parameters for the delete call; deleteTopicbbs overwrites the same four keys before
     * each request, so values from an earlier delete are not carried over.
     */
    private Map<String, String> askMap;
    /**
     * A single Glide manager tied to the application context rather than the fragment, shared by
     * all rows for avatar loading.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    //正常类型
    public static final int TYPE_NORMAL = 2;
    //脚布局
    public static final int TYPE_FOOT = 3;

    // 上拉加载更多
    public static final int LOAD_MORE = 0;
    // 下拉刷新
    public static final int LOAD_PULL_TO = 1;
    // 加载到底
    public static final int LOAD_NONE = 2;
    /**
     * The load states share numbers with the view types (LOAD_NONE and TYPE_NORMAL are both 2),
     * but they are only ever compared with mStatus, never with a view type.
     */
    public static final int LOAD_END = 3;
    /**
     * Starts at LOAD_PULL_TO, so the footer stays hidden until a caller sets another status.
     */
    private int mStatus=LOAD_PULL_TO;
    /**
     * Action of the broadcast sent after a successful delete; a receiver must register for this
     * exact string.
     */
    public static final String RESPOND_INFO = "com.Symevia.newteam.adapter.newsadapter.SelectFrombbsTopicAdapter";

    /**
     * The caller's list is stored as it is, not copied, so later changes show once the adapter is
     * notified. It must not be null, since getItemCount reads its size, and an element that is not
     * an AskFromBbsBean fails with ClassCastException when its row binds.
     */
    public RespondToOriginalAdapter(Fragment fragment, Context mcontext, List list, String myId) {
        askFromBbsBeanList = list;
        this.myId = myId;
        this.mcontext = mcontext;
        this.fragment = fragment;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_NORMAL, which in practice means TYPE_FOOT, gets the footer
        // layout.
        if (viewType == TYPE_NORMAL) {
            //回复条目
            View view =  LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_respondtooriginal, parent,false);
            holder = new MyHolder(view);
        } else {
            //脚布局
            View view =  LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent,false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // position is used directly as the list index; it stays in range because only
            // positions before the footer get a MyHolder.
            myHolder.bindView(askFromBbsBeanList.get(position));

        } else if(holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为FootView
        if (position == getItemCount()-1) {
            return TYPE_FOOT;
        }

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // The extra 1 reserves the footer slot, so the count is at least 1 even for an empty list.
        return askFromBbsBeanList.size()+1;
    }

    /**
     * notifyDataSetChanged rebinds every row, and that is how the footer picks up the new status.
     */
    public void updateLoadStatus(int status) {
        mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Unlike updateLoadStatus, this changes the status without notifying, so the footer shows it
     * only at its next bind.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * 布局控件的绑定
     */
    class MyHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.respondtooriginal_image)
        UserCircleIcon respondtooriginal_image;
        @BindView(R.id.tv_respondtoorig_name)
        TextView tv_respondtoorig_name;
        @BindView(R.id.tv_respondtoorig_time)
        TextView tv_respondtoorig_time;
        @BindView(R.id.tv_respondtoorig_title)
        TextView tv_respondtoorig_title;
        @BindView(R.id.tv_respondtoorig_catas)
        TextView tv_respondtoorig_catas;
        @BindView(R.id.tv_respondtoorig_pinglun)
        TextView tv_respondtoorig_pinglun;
        @BindView(R.id.tv_respondtoorig_yuedu)
        TextView tv_respondtoorig_yuedu;



        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initview();

        }

        /**
         * Replaces the adapter-wide askMap, so all holders share whichever map was made by the
         * most recently created holder.
         */
        private void initview() {
            askMap= new HashMap<>();
        }

        //根据位置，然后加载数据
        public void bindView(AskFromBbsBean askFromBbsBean) {
            // A null bean leaves the recycled views showing whatever an earlier bind put there.
            if(askFromBbsBean!=null) {
                tv_respondtoorig_name.setText(askFromBbsBean.getName());
                tv_respondtoorig_time.setText(askFromBbsBean.getReplyTime());
                tv_respondtoorig_title.setText(askFromBbsBean.getNoteTitle());
                tv_respondtoorig_catas.setText(askFromBbsBean.getReplyContent());
                // Counts get a one-character suffix; for example a click count of 12 becomes
                // "12阅".
                tv_respondtoorig_yuedu.setText(askFromBbsBean.getClickNum()+"阅");
                tv_respondtoorig_pinglun.setText(askFromBbsBean.getReplyNum()+"评");
                // The avatar URL joins a fixed server prefix directly to the bean's image path,
                // with no separator added.
                ImageLoader.loadImage(requestManager, respondtooriginal_image, "http://203.0.113.10:8888/SymeVia_service" + askFromBbsBean.getImage());
            }
        }

        @OnClick({R.id.rel_askquestion_data,R.id.tv_respondtoorig_delete})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rel_askquestion_data:

                    Intent intent = new Intent(mcontext, PostCommentActivity.class);
                    // getLayoutPosition at click time gives the row's current index, which equals
                    // the list index because the footer is last; the reply id and the note title
                    // go into the PostBean.
                    PostBean postBean = new PostBean(askFromBbsBeanList.get(getLayoutPosition()).getReplyId(),null,null,askFromBbsBeanList.get(getLayoutPosition()).getNoteTitle());
                    intent.putExtra("PostBarPostAdapter_id",postBean);
                    intent.putExtra("PostBarPostAdapter_id",askFromBbsBeanList.get(getLayoutPosition()).getNoteId());
                    mcontext.startActivity(intent);
                    break;

                case R.id.tv_respondtoorig_delete:
                    // Nothing is sent until the user confirms in the dialog.
                    dialog();// 弹框确认  删除评论
                    break;
            }
        }

        //确认删除评论
        private void dialog() {
            CustomDialog.Builder builder = new CustomDialog.Builder(mcontext);
            builder.setMessage("确认要删除该评论吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //设置确定按钮
                    dialog.dismiss();
                    // The request starts only from the positive button, after the dialog has been
                    // dismissed.
                    deleteTopicbbs();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        //删除评论
        private void deleteTopicbbs() {

            // The parameters are read from the list at the layout position current when the user
            // confirms, not when the delete view was tapped.
            askMap.put("sid","123");
            askMap.put("id",askFromBbsBeanList.get(getLayoutPosition()).getReplyId());
            askMap.put("noteId",askFromBbsBeanList.get(getLayoutPosition()).getNoteId());
            askMap.put("userId",myId);
            // The joined parameter string is appended directly to AppConfig.DELETE_PINGLUN, so the
            // parameters travel in the URL even though the method is POST.
            String linkString = AlipayCore.createLinkString(askMap);
            String deleteaddressUrl = AppConfig.DELETE_PINGLUN+linkString;
            HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequest stringRequest = new StringForRequest(Request.Method.POST, deleteaddressUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ELogUtil.elog_error("删除地址"+response);
                    try{
                        receiveAuthority = mGson.fromJson(response, ReceiveAuthority.class);
                        // Only a type of exactly "1" counts as success, and any other value,
                        // including null, shows the failure toast. A parse error is caught and
                        // printed, so in that case the user sees no toast.
                        if("1".equals(receiveAuthority.getType())) {
                            XToastUtils.showLong("删除成功");
                            Intent intent = new Intent();
                            intent.setAction(RESPOND_INFO);
                            // The broadcast carries only the action and no extras, and the adapter
                            // does not remove the row itself.
                            mcontext.sendBroadcast(intent);
                        }else{
                            XToastUtils.showLong("删除失败");
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors go to the shared error hint instead of the toasts
                    // above.
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            });

            // Volley runs the request asynchronously, so both callbacks fire later, after this
            // method has returned.
            httpByVolley.addToRequestQueue(stringRequest);

        }

    }
    /**
     * 脚布局
     */
    class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView() {
            // LOAD_MORE and LOAD_NONE show the footer with a text, while LOAD_PULL_TO and LOAD_END
            // hide the whole item. Any other value leaves the views as the last bind set them.
            switch (mStatus){
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    // Visibility is set again in each visible case because a recycled footer may
                    // still be GONE from an earlier bind.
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
                default:
                    break;
            }

        }
    }
}
