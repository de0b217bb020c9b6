/*
 * Feeds a RecyclerView that shows one asked question, then its replies, then a loading footer.
 * Position 0 is always the question header (MyHolder) and the last position is always the footer
 * (FootHolder). Every position in between is a reply (DocHolder) read from replyList at position
 * minus one. The owning activity supplies the question, either at construction or later through
 * myNotify. The footer's look follows mStatus, which updateLoadStatus changes before redrawing.
 * Reply rows fetch the replier's profile over the network so that tapping the avatar can open a
 * details screen, and header thumbnails open a full-screen image pager.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Zhuanjia_particulars;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.activity.QuestionParticularsActivity;
import com.Symevia.activity.newteam.activity.ShowPicPagerActivity;
import com.Symevia.activity.newteam.bean.newsbean.QuestionParticularBean;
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
import com.umeng.socialize.utils.SocializeUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionParticularsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer states read by FootHolder.bindView; LOAD_PULL_TO has the same value as USER_INFO, and
     * the two sets are read in separate places.
     */
    public static final int LOAD_MORE = 0;
    public static final int LOAD_PULL_TO = 1;
    public static final int LOAD_NONE = 2;
    public static final int LOAD_END = 3;
    /**
     * Replies shown between header and footer; it must be non-null because getItemCount reads its
     * size. The list is held by reference, so the caller can add to it and then call myNotify or
     * updateLoadStatus to refresh.
     */
    List<QuestionParticularBean.ListBean> replyList;
    /**
     * Starts as LOAD_PULL_TO, so the footer stays hidden until the state changes.
     */
    private int mStatus = LOAD_PULL_TO;
    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int USER_INFO = 1;
    public static final int EDOCTOU_INFO = 2;
    public static final int TYPE_FOOT = 3;
    /**
     * Null when the two-argument constructor is used; MyHolder.bindview then does nothing until
     * myNotify takes the bean from the activity.
     */
    private QuestionParticularBean questionParticularBean;
    private QuestionParticularsActivity mAct;
    /**
     * A single Glide request manager tied to the application context, shared by all holders for
     * image loads.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    public QuestionParticularsAdapter(QuestionParticularsActivity mAct, QuestionParticularBean questionParticularBean, List<QuestionParticularBean.ListBean> replyList) {
        this.mAct = mAct;
        this.questionParticularBean = questionParticularBean;
        this.replyList = replyList;
    }

    /**
     * Leaves questionParticularBean null. The raw List is assigned unchecked to replyList, so its
     * elements must be ListBean or binding a reply row throws ClassCastException.
     */
    public QuestionParticularsAdapter(QuestionParticularsActivity mAct, List replyList) {
        this.replyList = replyList;
        this.mAct = mAct;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the two info types, in practice TYPE_FOOT, falls to the footer
        // layout. Passing parent with false gives the layout its RecyclerView params without
        // attaching it yet.
        if (viewType == USER_INFO) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_user_question, parent, false);
            return new MyHolder(view);
        } else if (viewType == EDOCTOU_INFO) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_symevia_askquestion, parent, false);
            return new DocHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);

            return new FootHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than position; the header always binds the whole
        // question bean.
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).bindview(questionParticularBean);
        } else {
            // Reply rows sit after the header, so position 1 reads replyList index 0; with three
            // replies, positions 1 to 3 read indices 0 to 2.
            if (holder instanceof DocHolder) {
                ((DocHolder) holder).bindview(replyList.get(position - 1));
            }
            // The footer takes no item data; it reads the adapter's current mStatus.
            if (holder instanceof FootHolder) {
                ((FootHolder) holder).bindView();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so with an empty replyList (count 2) position 0 is the
        // header, position 1 is the footer, and there is no reply row.
        if (position == 0) {
            return USER_INFO;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        return EDOCTOU_INFO;
    }

    @Override
    public int getItemCount() {
        // Two extra slots for header and footer: three replies give 5 items, at positions 0 to 4.
        return replyList.size() + 2;
    }

    /**
     * Header row with question text, time and up to four image thumbnails; the holder is itself
     * the click listener for the thumbnails.
     */
    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_questionparticular_time)
        TextView tv_questionparticular_time;
        @BindView(R.id.tv_questionparticular_title)
        TextView tv_questionparticular_title;
        @BindView(R.id.iv_question_one)
        ImageView iv_question_one;
        @BindView(R.id.iv_question_two)
        ImageView iv_question_two;
        @BindView(R.id.iv_question_three)
        ImageView iv_question_three;
        @BindView(R.id.iv_question_four)
        ImageView iv_question_four;
        @BindView(R.id.ll_image)
        LinearLayout ll_image;

        /**
         * Image paths from the last bindview, kept so that onClick can pass them to the pager.
         */
        private List<String> listImage;


        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * @Describe将数据和View绑定
         **/
        private void setImage(List<String> lisPath) {
            // Null or empty leaves the image row's visibility untouched. Each path is appended to
            // the fixed server prefix, with ic_head1 passed as the placeholder. Sizes 1 to 3 fill
            // that many slots in order; four or more fill all four and ignore the rest, so six
            // paths show indices 0 to 3.
            if (lisPath != null && lisPath.size() > 0) {
                ll_image.setVisibility(View.VISIBLE);
                if (lisPath.size() == 1) {
                    ImageLoader.loadImage(requestManager, iv_question_one, "http://203.0.113.10:8888/app_service" + lisPath.get(0), R.drawable.ic_head1);
                    iv_question_one.setVisibility(View.VISIBLE);
                } else if (lisPath.size() == 2) {
                    ImageLoader.loadImage(requestManager, iv_question_one, "http://203.0.113.10:8888/app_service" + lisPath.get(0), R.drawable.ic_head1);
                    ImageLoader.loadImage(requestManager, iv_question_two, "http://203.0.113.10:8888/app_service" + lisPath.get(1), R.drawable.ic_head1);
                    iv_question_one.setVisibility(View.VISIBLE);
                    iv_question_two.setVisibility(View.VISIBLE);
                } else if (lisPath.size() == 3) {
                    ImageLoader.loadImage(requestManager, iv_question_one, "http://203.0.113.10:8888/app_service" + lisPath.get(0), R.drawable.ic_head1);
                    ImageLoader.loadImage(requestManager, iv_question_two, "http://203.0.113.10:8888/app_service" + lisPath.get(1), R.drawable.ic_head1);
                    ImageLoader.loadImage(requestManager, iv_question_three, "http://203.0.113.10:8888/app_service" + lisPath.get(2), R.drawable.ic_head1);
                    iv_question_one.setVisibility(View.VISIBLE);
                    iv_question_two.setVisibility(View.VISIBLE);
                    iv_question_three.setVisibility(View.VISIBLE);
                } else{
                    ImageLoader.loadImage(requestManager, iv_question_one, "http://203.0.113.10:8888/app_service" + lisPath.get(0), R.drawable.ic_head1);
                    ImageLoader.loadImage(requestManager, iv_question_two, "http://203.0.113.10:8888/app_service" + lisPath.get(1), R.drawable.ic_head1);
                    ImageLoader.loadImage(requestManager, iv_question_three, "http://203.0.113.10:8888/app_service" + lisPath.get(2), R.drawable.ic_head1);
                    ImageLoader.loadImage(requestManager, iv_question_four, "http://203.0.113.10:8888/app_service" + lisPath.get(3), R.drawable.ic_head1);
                    iv_question_one.setVisibility(View.VISIBLE);
                    iv_question_two.setVisibility(View.VISIBLE);
                    iv_question_three.setVisibility(View.VISIBLE);
                    iv_question_four.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * @Describe将数据和View绑定
         **/
        public void bindview(QuestionParticularBean questionParticularBean) {
            // A null bean, as before myNotify supplies one, leaves the header views as they were.
            if (questionParticularBean == null) {
                return;
            }
            Log.d("fgdgfdfhgfh", "buwienull" + questionParticularBean.toString());
            tv_questionparticular_title.setText(questionParticularBean.getDiseaseRate());//问题内容
            tv_questionparticular_time.setText(questionParticularBean.getQuestionTime());//创建时间
            // All four slots get this holder as listener; onClick works out which image to open
            // from the view id.
            iv_question_one.setOnClickListener(this);
            iv_question_two.setOnClickListener(this);
            iv_question_three.setOnClickListener(this);
            iv_question_four.setOnClickListener(this);
            // Saved for onClick before setImage runs.
            listImage = questionParticularBean.getListImage();
            setImage(listImage);
        }

        @Override
        public void onClick(View v) {
            // With no images there is nothing to open in the pager.
            if (listImage == null || listImage.size() <= 0) {
                return;
            }
            Bundle bundle = new Bundle();
            Intent intent;
            int position;
            // The tapped slot's id picks the starting index 0 to 3; any other view id returns
            // without starting anything. The Serializable cast throws ClassCastException unless
            // the list returned by the bean implements Serializable.
            switch (v.getId()) {
                case R.id.iv_question_one:
                    intent = new Intent(mAct, ShowPicPagerActivity.class);
                    bundle.putSerializable("imgs", (Serializable) listImage);
                    position = 0;
                    break;
                case R.id.iv_question_two:
                    intent = new Intent(mAct, ShowPicPagerActivity.class);
                    bundle.putSerializable("imgs", (Serializable) listImage);
                    position = 1;
                    break;
                case R.id.iv_question_three:
                    intent = new Intent(mAct, ShowPicPagerActivity.class);
                    bundle.putSerializable("imgs", (Serializable) listImage);
                    position = 2;
                    break;
                case R.id.iv_question_four:
                    intent = new Intent(mAct, ShowPicPagerActivity.class);
                    bundle.putSerializable("imgs", (Serializable) listImage);
                    position = 3;
                    break;
                default:
                    return;
            }
            // The pager receives the whole list under imgs and the tapped index under position, so
            // tapping the third thumbnail opens at index 2.
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            mAct.startActivity(intent);
        }
    }

    /**
     * Reply row with the replier's name, time, text and avatar; tapping the avatar opens the
     * replier's profile once the fetch has finished.
     */
    class DocHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_edoctoraskquestion_name)
        TextView tv_edoctoraskquestion_name;
        @BindView(R.id.tv_edoctoraskquestion_time)
        TextView tv_edoctoraskquestion_time;
        @BindView(R.id.tv_askquestion_edoctordata)
        TextView tv_askquestion_edoctordata;
        @BindView(R.id.mycenter_image)
        UserCircleIcon mycenter_image;

        /**
         * Both are recreated on each bind; the identity of docInfoMaps marks which bind a pending
         * request belongs to.
         */
        private Gson mGson;
        private Map<String, String> docInfoMaps;

        public DocHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindview(QuestionParticularBean.ListBean listBean) {
            // A new map on every bind is what lets getDoctor's callback detect that the holder has
            // since been rebound to another reply.
            mGson = new Gson();
            docInfoMaps = new HashMap<String, String>();
            // A null bean leaves the row showing whatever it held before, apart from the fresh
            // Gson and map.
            if (listBean != null) {
                tv_edoctoraskquestion_name.setText(listBean.getSymeviaName());
                tv_edoctoraskquestion_time.setText(listBean.getReplyTime());
                tv_askquestion_edoctordata.setText(listBean.getReplyContent());
                String symeviaId = listBean.getSymeviaId();
                ImageLoader.loadImage(requestManager, mycenter_image, "http://203.0.113.10:8888/app_service" + listBean.getSymeviaImage());
                // Removes any avatar click handler left by an earlier reply on this recycled
                // holder, so a tap cannot open the wrong profile while the new fetch is pending.
                mycenter_image.setOnClickListener(null);
                getDoctor(symeviaId);
            }
        }


        /**
         * Describe 发送请求获取医生信息
         **/
        public void getDoctor(String symeviaId) {
            // Parameters go into the map created by the latest bindview; the filtered map becomes
            // a query string appended to the doctor-info endpoint.
            docInfoMaps.put("sid", "123");
            docInfoMaps.put("doctorId", symeviaId);
            String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(docInfoMaps));
            String docUrl = AppConfig.SYMEVIA_SHOWDOCTORINFO + linkString;
            ELogUtil.elog_error("医生的详细信息 路径 ：" + docUrl);
            // Captures this call's map so the callback can compare it with the holder's current
            // one.
            final Map<String, String> requestMaps = docInfoMaps;
            StringForRequest stringForRequest = new StringForRequest(Request.Method.GET, docUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    ELogUtil.elog_error("医生的详细信息 ：" + response);
                    // A response with an "error" field is treated as a failure, and the
                    // server's "error" message is shown as a toast.
                    Object error = SocializeUtils.jsonToMap(response).get("error");
                    if (error != null) {
                        XToastUtils.showShort((String) error);
                        return;
                    }

                    // This runs after the error check, so a stale response that carries an error
                    // still shows a toast. If bindview has run again since this request,
                    // docInfoMaps is a new object and the response is dropped, which stops a
                    // recycled row from getting the previous reply's doctor.
                    if (requestMaps != docInfoMaps) {
                        return;
                    }
                    // The whole response body is parsed as a Doctor; the click handler below
                    // captures it, so every tap sends the same object in the intent.
                    final Doctor doctor = mGson.fromJson(response, Doctor.class);

                    mycenter_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mAct, Zhuanjia_particulars.class);
                            intent.putExtra("doctor", doctor);
                            mAct.startActivity(intent);
                        }
                    });
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network failure only shows a hint; the avatar keeps no click handler.
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            });
            // Sent through the shared Volley queue; Volley delivers the callbacks later on the
            // main thread.
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(stringForRequest);
        }
    }
    /**
     * Takes the question bean from the activity only if the adapter has none yet, so a bean given
     * at construction is never replaced. It then redraws every row, header included.
     */
    public void myNotify() {
        if (questionParticularBean == null && mAct.getQuestionParticularBean() != null) {
            questionParticularBean = mAct.getQuestionParticularBean();
        }
        notifyDataSetChanged();
    }

    /**
     * Footer row whose spinner, text and visibility depend only on the adapter's mStatus.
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
            // LOAD_MORE shows the spinner and the loading text. LOAD_PULL_TO hides the spinner and
            // falls through to LOAD_END, which hides the whole footer. LOAD_NONE shows the
            // no-more-data text without a spinner. Any other value changes nothing and leaves the
            // recycled footer as it was.
            switch (mStatus) {
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;

                case LOAD_PULL_TO:
                    view_footer_progress.setVisibility(View.GONE);
                case LOAD_END:
                    itemView.setVisibility(View.GONE);
                    break;
                case LOAD_NONE:
                    view_footer_progress.setVisibility(View.GONE);
                    view_footer_tv.setText("已无数据加载");
                    itemView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public int getmStatus() {
        return mStatus;
    }

    /**
     * Changes the state without redrawing; the footer shows the new state only on its next bind.
     */
    public void setmStatus(int status) {
        mStatus = status;
    }

    /**
     * Unlike setmStatus, this redraws all rows at once so the footer shows the new state right
     * away.
     */
    public void updateLoadStatus(int status) {
        mStatus = status;
        notifyDataSetChanged();
    }
}
