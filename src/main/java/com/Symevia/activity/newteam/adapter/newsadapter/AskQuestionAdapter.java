/*
 * Shows a list of asked questions followed by one footer row whose look follows a load status set
 * from outside. Each question row shows its description, department, time, reply count and pay
 * state. Tapping a row opens the question details, except when questionState is 1 and payStatus is
 * 0: then a confirm dialog leads to a balance check, then a charge request, then the details
 * screen. After a successful charge it broadcasts an account update and reports the row index to
 * OnSetDataListener. A long press reports the row to OnQItemListener.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.MyAccount;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.ExchanggeDialog;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.activity.QuestionParticularsActivity2;
import com.Symevia.activity.newteam.bean.base.ResultInfoBean;
import com.Symevia.activity.newteam.bean.newsbean.AskQuestionBean;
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

public class AskQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor and read on each bind and click, so changes to it
     * show after a notify call.
     */
    List<AskQuestionBean> questionList;
    private Context mcontext;
    /**
     * Equals 3, distinct from TYPE_NORMAL; getItemViewType returns one of the two.
     */
    public static final int TYPE_FOOT = 1+2;//定义尾部
    public static final int TYPE_NORMAL = 2;
    /**
     * The four load states run 0 to 3 and select the footer's look in FootHolder.bindView.
     */
    public static final int LOAD_MORE = 0;// 正在加载
    public static final int LOAD_PULL_TO = LOAD_MORE + 1;// 隐藏尾部
    public static final int LOAD_NONE = LOAD_PULL_TO + 1;// 没有加载到更多
    public static final int LOAD_END = LOAD_NONE + 1;// 底部
    /**
     * Starts at LOAD_PULL_TO, so the footer is hidden until another status is set.
     */
    private int mStatus = LOAD_PULL_TO;
    private String userId;//用户ID
    private OnQItemListener mOnQItemListener;//长按回调

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 5 questions give 6 items, and an empty list still gives
        // 1, the footer alone.
        return questionList.size() + 1;//数据的长度再加一给尾部
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; with 5 questions that is position 5.
        if (position == getItemCount() - 1) {//判断条目位置，如果是最后一条，则为尾部
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }

    public int getmStatus() {
        return mStatus;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class, not view type; the footer bind does not need the position.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindView(position);
        } else if (holder instanceof FootHolder) {
            ((FootHolder) holder).bindView();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any type other than TYPE_NORMAL gets the footer layout; both layouts inflate from the
        // application context, not mcontext.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_askquestion, parent, false);
            viewHolder = new MyHolder(view);
        } else {
            View view2 = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
            viewHolder = new FootHolder(view2);
        }
        return viewHolder;
    }

    //构造
    public AskQuestionAdapter(Context mcontext, List questionList, String userId, OnSetDataListener listener) {
        // The raw List is stored in a typed field, so its items must be AskQuestionBean or reads
        // in bindView fail; listener may be null.
        this.mcontext = mcontext;
        this.questionList = questionList;
        this.userId = userId;
        this.listener = listener;
    }

    /**
     * Footer row; it reads the adapter's mStatus each time it is bound, so its look changes only
     * when it is rebound.
     */
    class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;

        public FootHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * LOAD_MORE shows spinner and text, LOAD_NONE shows text only, LOAD_PULL_TO and LOAD_END
         * hide the whole row; any other value leaves the views as they were.
         */
        public void bindView() {
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                // No break: hides the progress bar, then falls into LOAD_END to hide the row.
                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                case LOAD_END://设置成不可见
                    itemView.setVisibility(View.GONE);
                    break;
            }
        }


    }


    /**
     * Question row. questionState, payStatus and commentNums are copied from the bean on each bind
     * and read later by the click listener, so a click acts on the values from this holder's last
     * bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_title)
        TextView tv_question_title;
        @BindView(R.id.tv_askquestion_departments)
        TextView tv_askquestion_departments;
        @BindView(R.id.tv_askquestions_time)
        TextView tv_askquestions_time;
        @BindView(R.id.rel_askquestion)
        RelativeLayout rel_askquestion;
        @BindView(R.id.tv_cost)
        TextView tv_cost;
        @BindView(R.id.tv_replay)
        TextView tv_replay;
        private int questionState;
        private AlertDialog dialog;
        private int payStatus;
        private Gson mGson;
        private int commentNums;


        public MyHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // One Gson per holder, used to parse the charge response in payBalance.
            mGson = new Gson();

            //长按
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {//回调
                    // Reports the current adapter position; the event is consumed even when no
                    // listener is set.
                    if (mOnQItemListener != null) {
                        mOnQItemListener.onItemLongClick(v, getAdapterPosition());
                    }
                    return true;
                }
            });


        }

        /**
         * position is captured by the click listener for the payment path, while the direct
         * details paths read getLayoutPosition at click time.
         */
        public void bindView(final int position) {
            AskQuestionBean askQuestionBean = questionList.get(position);
            tv_question_title.setText(askQuestionBean.getDiseaseRate());//疾病描述
            tv_askquestion_departments.setText(askQuestionBean.getSubjectName());//科室
            tv_askquestions_time.setText(askQuestionBean.getQuestionTime());
            questionState = askQuestionBean.getQuestionState();
            payStatus = askQuestionBean.getPayStatus();
            commentNums = askQuestionBean.getCommentNums();

            // Zero comments shows as unreplied in the time color; otherwise the count is shown, so
            // 3 gives 已回复3条 in the name color.
            if (commentNums == 0) {
                tv_replay.setText("未回复");

                tv_replay.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_time));//文本颜色
            } else {
                tv_replay.setText("已回复" + commentNums + "条");

                tv_replay.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_name));//文本颜色
            }


            // Only 0 and 1 are handled here; other values set neither text nor color.
            if (payStatus == 0) {
                tv_cost.setText("未支付");

                tv_cost.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_time));//文本颜色
            } else if(payStatus==1) {
                tv_cost.setText("已支付");
                tv_cost.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.text_name));//文本颜色

            }

            // A new listener replaces the previous one on every bind.
            rel_askquestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // State 0 opens details directly; state 1 opens details if paid or asks for
                    // payment if unpaid; other states and pay values do nothing.
                    switch (questionState) {
                        case 0://直接进入详情

                            toQuestion(questionList.get(getLayoutPosition()).getQuestionId());
                            break;
                        case 1://看是否支付
                            switch (payStatus) {
                                case 0://未支付
                                    pop(userId, position);
                                    break;
                                case 1://已支付
                                    toQuestion(questionList.get(getLayoutPosition()).getQuestionId());
                                    break;
                            }
                            break;
                    }
                }
            });
        }

        //查询余额
        public void checkBalance(String userId, final int attention) {
            // Second payment step, run after the confirm dialog: GETs the balance URL built from
            // sid and userId. A response containing the text error anywhere opens the top-up
            // dialog; any other response goes on to payBalance with the same row index.
            Map<String, String> paraValues = new HashMap<>();
            paraValues.put("sid", "123");
            paraValues.put("userId", userId);//用户的id
            String prestr = AlipayCore.createLinkString(paraValues);
            final String CHECKBALANCE = AppConfig.CHECKBALANCE + prestr;
            ELogUtil.elog_error("余额路径 ：" + CHECKBALANCE);

            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, CHECKBALANCE, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    ELogUtil.elog_error("费用路径的数据：" + s);
                    if (s.contains("error")) {
                        //余额不足 弹开dialog
                        pop2();

                    } else {
                        //扣费
                        payBalance(userId, attention);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Network failures only show the error hint; no dialog or retry follows.
                    NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                }
            }));
        }

        //扣费
        public void payBalance(String userId, final int attention) {
            // Third step: the question id is read at the captured index before the request is
            // sent, and reused to open details on success.
            final String questionId = questionList.get(attention).getQuestionId();
            Map<String, String> paraValues = new HashMap<>();
            paraValues.put("sid", "123");
            paraValues.put("userId", userId);//用户的id
            paraValues.put("questionId", questionId);
            String prestr = AlipayCore.createLinkString(paraValues);
            String PAYBALANCE = AppConfig.PAYBALANCE + prestr;
            ELogUtil.elog_error("扣费路径 ：" + PAYBALANCE);

            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET,PAYBALANCE, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    ELogUtil.elog_error("扣费路径的数据：" + s);
                    // The response must be JSON matching ResultInfoBean; successed means paid,
                    // failed means the charge failed, and any other value is shown as user not
                    // found.
                    ResultInfoBean resultInfoBean = mGson.fromJson(s, ResultInfoBean.class);
                    String resultInfo = resultInfoBean.getResultInfo();
                    if(resultInfo.equals("successed")) {
                        XToastUtils.showShort("支付成功");

                        //发送广播
                        sendBroadcast();
                        // Tells the listener which row index was paid so the caller can update its
                        // data.
                        if (listener!=null){
                            listener.setData(attention);
                        }

                        toQuestion(questionId);

                    }else {
                        XToastUtils.showShort(resultInfo.equals("failed") ? "支付失败" : "未查到用户信息");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                }
            }));
        }

        /**
         * First payment step: only the positive button continues to checkBalance; cancel just
         * dismisses.
         */
        public void pop(final String userId, final int attention) {
            ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(mcontext);
            builder.setMessage("查看回复需要支付2元费用");
            builder.setTitle("温馨提示:");
            builder.setPositiveButton("确认",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();


                            checkBalance(userId, attention);


                        }
                    });
            builder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }

        /**
         * Shown when the balance check reports error; its positive button opens MyAccount from
         * mcontext.
         */
        public void pop2() {
            ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(mcontext);
            builder.setMessage("您的余额不足，请充值");
            builder.setTitle("温馨提示:");
            builder.setPositiveButton("立即充值", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(mcontext, MyAccount.class);
                    mcontext.startActivity(intent);
                }
            });
            builder.setNegativeButton("稍后充值", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        /**
         * Opens the details screen with the id under the key questionId, which the details screen
         * reads.
         */
        public void toQuestion(String questionId) {
            Intent intent = new Intent(mcontext, QuestionParticularsActivity2.class);
            intent.putExtra("questionId", questionId);//问题Id
            mcontext.startActivity(intent);
        }
    }

    /**
     * Sends a broadcast on a fixed action with extra Accout set to win, after a successful charge,
     * so receivers registered for that action learn of it.
     */
    public void sendBroadcast() {
        Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
        intent.putExtra("Accout", "win");
        mcontext.sendBroadcast(intent);
        //发送广播
    }


    /**
     * Receives the index of the row just paid for.
     */
    public interface OnSetDataListener {
        void setData(int attention);
    }
    //支付成功回调
    private  OnSetDataListener listener;

    //set
    public void setOnQItemListener(OnQItemListener onQItemListener) {
        mOnQItemListener = onQItemListener;
    }

    //定义接口
    public interface OnQItemListener {
        /**
         * Called on long press with the holder's adapter position, which is
         * RecyclerView.NO_POSITION if the row is being removed.
         */
        void onItemLongClick(View v, int position);
    }

    /**
     * Sets the status and rebinds all rows, so the footer shows it at once.
     */
    public void updateLoadStatus(int status) {
        this.mStatus = status;
        notifyDataSetChanged();
    }

    /**
     * Sets the status without notifying; the footer shows it only on its next bind.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
