/*
 * Feeds a RecyclerView with forum rows from a list plus one trailing footer row. getItemCount adds
 * one to the list size and getItemViewType marks the last position as the footer, so every
 * position below it maps straight to a list index. Normal rows show forum details and a follow
 * button. Tapping the row opens the forum; tapping follow sends a GET request and, on success,
 * asks the owning activity to fetch its list again. The footer's look follows mStatus, which
 * callers change with updateLoadStatus to redraw or with setmStatus to only store.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.activity.postbar.OnePostBarActivity;
import com.Symevia.activity.newteam.activity.postbar.PostListActivity;
import com.Symevia.activity.newteam.bean.postbarbean.PostAttentionBean;
import com.Symevia.activity.newteam.bean.postbarbean.PostBarListBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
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

public class PostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String POSTLISTADAPTER_ID = "PostListAdapter_id";
    public static final int TYPE_NORMAL = 2;// 条目类型为标准条目
    public static final int TYPE_FOOT = 3;// 条目类型为底部
    public static final int LOAD_MORE = 0; //正在加载
    public static final int LOAD_PULL_TO = 1;  //上拉加载
    public static final int LOAD_NONE = 2; //没有数据
    public static final int LOAD_END = 3; //没有数据不请求
    /**
     * Starting at LOAD_PULL_TO keeps the footer hidden until a caller sets another status.
     */
    private int mStatus = LOAD_PULL_TO;   //上拉状态判断
    private List<PostBarListBean> postBarListBeanList;
    private PostListActivity mContext;
    private RequestManager requestManager;
    private Gson mGson;

    private String myId;

    /**
     * The list is stored by reference, not copied, so changes the caller makes to it show up on
     * the next bind or notify. It is raw and read as PostBarListBean elements. An empty myId means
     * the user is not logged in, and setCheck refuses to act.
     */
    public PostListAdapter( PostListActivity mContext, List list,String myId) {
        this.postBarListBeanList = list;
        // Glide is tied to the application context, so its image loads are not bound to the
        // activity's lifecycle.
        this.requestManager = Glide.with(MyApplication.sContext);//Glide对象
        this.mContext = mContext;
        this.myId=myId;
        mGson = new Gson();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than TYPE_NORMAL gets the footer layout.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_postlist_layout, parent, false);
            holder = new NormalBarHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            holder = new FootHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three beans the count is 4, so positions 0 to 2 are normal rows and
        // position 3 is the footer. With an empty list, position 0 is the footer.
        return position == getItemCount() - 1 ? TYPE_FOOT : TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalBarHolder) {
            NormalBarHolder normalBarHolder = (NormalBarHolder) holder;
            normalBarHolder.bindView(position);
        } else if (holder instanceof FootHolder) {
            FootHolder footHolder = (FootHolder) holder;
            footHolder.bindView();
        }
    }

    @Override
    public int getItemCount() {
        int count = postBarListBeanList.size();
        return count += 1; //添加底部指示布局
    }


    class NormalBarHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_post_list_icon_iv)
        ImageView item_post_list_icon_iv;
        @BindView(R.id.item_post_list_name_tv)
        TextView item_post_list_name_tv;
        @BindView(R.id.item_post_list_guanzhu_tv)
        TextView item_post_list_guanzhu_tv;
        @BindView(R.id.item_post_list_tiezi_tv)
        TextView item_post_list_tiezi_tv;
        @BindView(R.id.item_post_list_info_tv)
        TextView item_post_list_info_tv;
        @BindView(R.id.item_post_list_guanzhu_cb)
        TextView item_post_list_guanzhu_cb;
        /**
         * One map per holder is reused: each follow click overwrites the same three keys before
         * building the URL.
         */
        private Map<String, String> map;
        public NormalBarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.map = new HashMap<>();
        }

        @OnClick({R.id.item_post_list_root,R.id.item_post_list_guanzhu_cb})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_post_list_root:
                    Intent intent = new Intent(mContext, OnePostBarActivity.class);
                    // Because the footer is always last, a normal row's layout position is also
                    // its index in the list.
                    intent.putExtra(PostListAdapter.POSTLISTADAPTER_ID, postBarListBeanList.get(getLayoutPosition()).getId());
                    mContext.startActivity(intent);
                    break;
                case R.id.item_post_list_guanzhu_cb:
                    setCheck();
                    break;
            }

        }
        /**
         * 关注接口
         * */
        public void setCheck() {
            //判断是否登录
            if (StringUtils.isEmpty(myId)) {
                XToastUtils.showShort("请先登录");
                return;
            }
            // A fixed sid value is sent with every follow request, alongside the user id and the
            // forum id.
            this.map.put("sid", "123");
            this.map.put("userId", myId);
            this.map.put("forumId", postBarListBeanList.get(getLayoutPosition()).getId());
            // The query string is built by passing the map through AlipayCore's filter and join
            // helpers, then appended to the follow endpoint constant.
            String URL = AppConfig.VERSION_ADDANDDELETEATTENTION + AlipayCore.createLinkString(AlipayCore.paraFilter(map));
            HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
            StringForRequest stringRequest = new StringForRequest(Request.Method.GET, URL, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ELogUtil.elog_error("数据为：" + response);
                    try {
                        // A response that fails to parse is logged and shown as a failed operation.
                        PostAttentionBean postAttentionBean = mGson.fromJson(response, PostAttentionBean.class);
                        // Success means the parsed bean's sucess field is non-empty. The button
                        // text is not changed here; it updates only when the reloaded data is
                        // bound again and bindView reads getMessage.
                        if (!StringUtils.isEmpty(postAttentionBean.getSucess())) {//关注成功
                            //重新请求数据
                            mContext.getPostListData(1);
                        } else {//关注失败
                            XToastUtils.showShort("操作失败");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        XToastUtils.showShort("操作失败");}
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures go to NetErrorHint, separate from the "operation failed"
                    // toast used for bad or unsuccessful responses.
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            });
            httpByVolley.addToRequestQueue(stringRequest);
        }

        @SuppressLint("SetTextI18n")
        public void bindView(int position) {
            // The bean holds a relative image path, which is prefixed with a fixed server base.
            // The no-icon drawable serves as the placeholder.
            ImageLoader.loadImage(requestManager, item_post_list_icon_iv, R.drawable.version_user_no_icon, "http://203.0.113.10:8888/SymeVia_service" + postBarListBeanList.get(position).getImageURL());
            item_post_list_name_tv.setText(postBarListBeanList.get(position).getForumTitle());
            item_post_list_guanzhu_tv.setText("关注:" + postBarListBeanList.get(position).getAttentionNum());
            item_post_list_tiezi_tv.setText("帖子:" + postBarListBeanList.get(position).getNoteNum());
            item_post_list_info_tv.setText(postBarListBeanList.get(position).getForumDetils());
            // A null or any other message value falls to the not-followed branch.
            if("1".equals(postBarListBeanList.get(position).getMessage())){
                //已经关注了
                item_post_list_guanzhu_cb.setText("已关注");
                item_post_list_guanzhu_cb.setTextColor(ContextCompat.getColor(mContext,R.color.tv_black_color));
            }else{
                //没有关注
                item_post_list_guanzhu_cb.setText("关注");
                item_post_list_guanzhu_cb.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            }
        }
    }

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
            // LOAD_PULL_TO and LOAD_END both hide the footer, but LOAD_END leaves the progress bar
            // as it was. A status outside 0 to 3 changes nothing, so a recycled footer keeps its
            // last look.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                    // The text is left untouched here because the whole footer is hidden.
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
     * 更新状态
     *
     * @param status 0 为正在加载.1 为 上拉加载 ,2 为没有数据
     */
    public void updateLoadStatus(int status) {
        // notifyDataSetChanged rebinds every row, which is how the footer picks up the new status.
        this.mStatus = status;
        notifyDataSetChanged();
    }


    public int getmStatus() {
        return mStatus;
    }

    /**
     * Unlike updateLoadStatus, this does not notify, so the footer shows the new status only after
     * the next bind.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
