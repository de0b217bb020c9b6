/*
 * Shows a news item's comments in a RecyclerView with one extra footer row at the end, whose look
 * follows the load status mStatus. Callers hand in the comment list and the current user's id,
 * change the list themselves, and switch the footer through updateLoadStatus. Tapping a row's
 * delete icon opens a confirm dialog. On confirm, a POST carrying the comment and user ids goes to
 * the delete endpoint, and a success reply triggers a broadcast with action INFO_NEWS rather than
 * any change to the list here.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.bean.newsbean.DeletePingLunBean;
import com.Symevia.activity.newteam.bean.newsbean.PinglunNewsBean;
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

public class NewsPinglunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: every position but the last is TYPE_NORMAL, and the last is TYPE_FOOT.
     */
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOT = 3;
    /**
     * Footer states read by FootHolder.bindView; they share numbers with the view types but are
     * only ever compared with mStatus.
     */
    public static final int LOAD_MORE = 0;
    public static final int LOAD_PULL_TO = 1;
    public static final int LOAD_NONE = 2;
    public static final int LOAD_END = 3;
    /**
     * Starts at LOAD_PULL_TO, so the footer stays hidden until a caller sets another state.
     */
    private int mStatus = LOAD_PULL_TO;
    private List<PinglunNewsBean> pinglunnewsbenlist;
    /**
     * One Glide manager for all rows, taken from MyApplication.sContext rather than the context
     * passed in.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);
    private Context mcontext;
    /**
     * Shared by every delete request; each call overwrites the same four keys before building its
     * URL.
     */
    private Map<String, String> deletemap = new HashMap<>();
    private Gson mGson = new Gson();
    private DeletePingLunBean deletePingLunBean;
    private String myId;

    /**
     * The list is held, not copied, so the caller's later changes show after a notify call. The
     * raw List parameter is stored as a list of PinglunNewsBean without a check.
     */
    public NewsPinglunAdapter(Context context, List pinglunnewsbenlist, String myid) {
        this.pinglunnewsbenlist = pinglunnewsbenlist;
        this.mcontext = context;
        this.myId = myid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than TYPE_NORMAL gets a footer; the parent is passed only for layout
        // params, with attachToRoot false because the RecyclerView adds the view itself.
        if (viewType == TYPE_NORMAL) {
            View v = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_newspinglun, parent, false);
            holder = new MyHolder(v);

        } else {
            View v = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            holder = new FootHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A MyHolder is only created for positions below the list size, so get(position) stays in
        // range.
        if (holder instanceof MyHolder) {
            MyHolder myholder = (MyHolder) holder;
            myholder.bindView(pinglunnewsbenlist.get(position));
        } else if (holder instanceof FootHolder) {
            FootHolder fholder = (FootHolder) holder;
            fholder.bindView();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 comments the count is 4, so position 3 is the footer and 0 to 2 are comments; an
        // empty list gives only the footer at position 0.
        return position == getItemCount() - 1 ? TYPE_FOOT : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return pinglunnewsbenlist.size() + 1;
    }

    /**
     * Redraws every row, footer included, so the new state shows at once.
     */
    public void updateLoadStatus(int status) {
        this.mStatus = status;
        notifyDataSetChanged();
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Sets the state without notifying, so the footer changes only when it is next bound.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_newspinglun_image)
        UserCircleIcon iv_newspinglun_image;
        @BindView(R.id.tv_newspinglun_title)
        TextView tv_newspinglun_title;
        @BindView(R.id.tv_newspinglun_time)
        TextView tv_newspinglun_time;
        @BindView(R.id.tv_newspinglun_data)
        TextView tv_newspinglun_data;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null entry leaves the row's views as they were. The image URL is a fixed server base
         * followed by the bean's user image path.
         */
        public void bindView(PinglunNewsBean pinglunNewsBean) {
            if (pinglunNewsBean != null) {
                String url = "http://203.0.113.10:8888/SymeVia_service";
                ImageLoader.loadImage(requestManager, iv_newspinglun_image, R.drawable.bingyouqun, url + pinglunNewsBean.getUserImage());
                tv_newspinglun_title.setText(pinglunNewsBean.getUserName());
                tv_newspinglun_time.setText(pinglunNewsBean.getReplyTime());
                tv_newspinglun_data.setText(pinglunNewsBean.getReplyContent());
            }
        }

        @OnClick({R.id.iv_delete})
        public void onClick(View view) {
            // Only the delete icon is bound to this handler, so there is a single case.
            switch (view.getId()) {
                case R.id.iv_delete:
                    dialog();
                    break;
            }
        }

        private void dialog() {
            // NO_POSITION appears while the row is being removed or before a pending layout; a
            // position at or past the size no longer maps to a comment. In either case no dialog
            // opens.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= pinglunnewsbenlist.size()) {
                return;
            }
            final PinglunNewsBean bean = pinglunnewsbenlist.get(pos);
            CustomDialog.Builder builder = new CustomDialog.Builder(mcontext);
            builder.setMessage("确认删除本条评论吗?");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    deletepinglun(bean);
                }
            });
            //设置取消
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        /**
         * 删除评论
         */
        private void deletepinglun(PinglunNewsBean deleteBean) {
            // The four parameters are joined into one string by AlipayCore.createLinkString, and
            // that string is appended to DELETE_NEWPINGLUN.
            deletemap.put("sid", "123");
            // The comment is the one captured when the dialog opened.
            deletemap.put("newsId", deleteBean.getNewId());
            deletemap.put("userId",myId );
            deletemap.put("newsReplyId", deleteBean.getId());
            String s = AlipayCore.createLinkString(deletemap);
            String url = AppConfig.DELETE_NEWPINGLUN + s;
            ELogUtil.elog_error("网址：" + url);
            HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
            final StringForRequest stringRequest = new StringForRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ELogUtil.elog_error("删除评论" + response);
                    try {
                        // An empty body yields null from Gson. That exception, like malformed
                        // JSON, ends in the catch, which reports failure.
                        deletePingLunBean = mGson.fromJson(response, DeletePingLunBean.class);
                        // Comparing from the literal keeps a null status on the failure path.
                        if ("success".equals(deletePingLunBean.getResultStatus()) ) {
                            XToastUtils.showLong("删除成功");
                            // The row is not removed here; the INFO_NEWS broadcast, sent through
                            // the adapter's context, is the only signal of the deletion.
                            Intent intent=new Intent();
                            intent.setAction(INFO_NEWS);
                            mcontext.sendBroadcast(intent);
                        } else {
                            XToastUtils.showLong("删除失败");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        XToastUtils.showLong("删除失败");
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP errors go to NetErrorHint instead of the delete-failure
                    // toast.
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            });
            // Nothing is sent until the request joins the queue held by HttpByVolley.
            httpByVolley.addToRequestQueue(stringRequest);
        }
    }

    /**
     * 评论删除成功后发送的广播 Action
     */
    public static final String INFO_NEWS = "com.Symevia.newteam.adapter.newsadapter.NewsPinglunAdapter";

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
            // The status is read at bind time, so a change reaches the footer only after a rebind,
            // such as the notify in updateLoadStatus. A value outside the four cases leaves the
            // footer as it was last bound.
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
                // The text stays visible with the bar hidden, showing that no more comments
                // remain.
                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                // Only the footer's visibility changes; its bar and text keep their last values.
                case LOAD_END:
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
