/*
 * Shows doctor replies to a question, one row per QuestionParticularBean.ListBean, with name,
 * reply time, reply text and an avatar. RecyclerView calls onCreateViewHolder to inflate a row,
 * whose holder constructor binds the views, then onBindViewHolder passes the row's position to
 * QuestionHolder.bindView. Tapping a row's RelativeLayout reads that row's doctor id, sends a GET
 * through the shared Volley queue, and on a parsed Doctor opens Zhuanjia_particulars with it as
 * the "doctor" extra. The adapter keeps the caller's list object, so changes to it show only after
 * the adapter is notified.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Zhuanjia_particulars;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.newteam.AppConfig;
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
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionParticularsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<QuestionParticularBean.ListBean> listBeanList;
    private Context mContext;
    /**
     * Glide loads are tied to MyApplication.sContext, not to the context passed in, and this one
     * manager serves every row.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    public QuestionParticularsAdapter2(Context context, List<QuestionParticularBean.ListBean> listBeanList) {
        this.mContext = context;
        this.listBeanList = listBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params while attachToRoot is false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(MyApplication.sContext)
                .inflate(R.layout.item_symevia_askquestion, parent, false);
        QuestionHolder questionHolder = new QuestionHolder(view);
        return questionHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds QuestionHolder, so this cast holds for every row.
        QuestionHolder questionHolder = (QuestionHolder) holder;
        questionHolder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list.
        return listBeanList.size();
    }

    /**
     * Non-static so it can read the adapter's list, Glide manager and context; its view fields are
     * filled by ButterKnife.bind in the constructor and nulled by the matching ViewBinding's
     * unbind.
     */
    class QuestionHolder extends RecyclerView.ViewHolder {
        private Gson mGson;
        @BindView(R.id.tv_edoctoraskquestion_name)
        TextView tvEdoctoraskquestionName;
        @BindView(R.id.tv_edoctoraskquestion_time)
        TextView tvEdoctoraskquestionTime;
        @BindView(R.id.tv_askquestion_edoctordata)
        TextView tvAskquestionEdoctordata;
        @BindView(R.id.mycenter_image)
        UserCircleIcon mycenterImage;
        @BindView(R.id.rel_questionander_data)
        RelativeLayout rel_questionander_data;

        public QuestionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final int position) {
            if (listBeanList == null && listBeanList.size() < 0) {
                return;
            }

            // Kept on the holder because the response callback below parses with it after bindView
            // has returned; each bind replaces it.
            mGson = new Gson();

            // position comes from onBindViewHolder and has to lie between 0 and size minus 1.
            QuestionParticularBean.ListBean listBean = listBeanList.get(position);

            tvEdoctoraskquestionName.setText(listBean.getSymeviaName());
            tvEdoctoraskquestionTime.setText(listBean.getReplyTime());
            tvAskquestionEdoctordata.setText(listBean.getReplyContent());

            // The bean's image value is appended to the fixed server prefix exactly as it is, with
            // nothing inserted between them.
            String headpath = "http://203.0.113.10:8888/api_service" + listBean.getSymeviaImage();

            ImageLoader.loadImage(requestManager,mycenterImage,headpath,R.drawable.icon_yh_wode);


            /**
             * 点击跳转到医生详细信息
             */
            rel_questionander_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time instead of using the bindView argument, so
                    // a row that moved since binding still opens the doctor it now shows.
                    final QuestionParticularBean.ListBean listBean = listBeanList.get(getLayoutPosition());
                    final String doctor_id = listBean.getSymeviaId();

                    ELogUtil.elog_error("我点击的医生ID为：" + doctor_id);

                    // The filtered parameters become a string that is appended straight to
                    // SYMEVIA_SHOWDOCTORINFO.
                    Map<String, String> params = new HashMap<>();
                    params.put("sid", "123");
                    params.put("doctorId", doctor_id);

                    String mysign = AlipayCore.createLinkString(AlipayCore.paraFilter(params));

                    // The request URL is the configured base with the built parameter string
                    // directly after it.
                    String ADDRESS = AppConfig.SYMEVIA_SHOWDOCTORINFO + mysign;

                    ELogUtil.elog_error("医生的详细信息路径 ：" + ADDRESS);
                    // Nothing is sent until the request is added to the queue below; one of the
                    // two listeners runs later with the outcome.
                    StringForRequest stringRequest = new StringForRequest(Request.Method.GET, ADDRESS, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            ELogUtil.elog_error("医生的详细信息 ：" + s);
                            // A JSON object body with an "error" field is read as a map and its
                            // "error" value is shown. Everything else is parsed as a Doctor.
                            JsonElement root = new JsonParser().parse(s);
                            // A malformed body makes parse throw before either branch runs. For
                            // example, {"error":"x"} shows x as a toast, while an object without
                            // "error", or any non-object body, goes to the Doctor branch.
                            if (root.isJsonObject() && root.getAsJsonObject().has("error")) {
                                Map<String, ?> stringstringMap = SocializeUtils.jsonToMap(s);
                                XToastUtils.showShort((String) stringstringMap.get("error"));
                            } else {
                                Doctor doctor = mGson.fromJson(s, Doctor.class);
                                // fromJson returns null for a JSON null body, which shows the
                                // failure toast instead of opening the detail screen.
                                if (doctor == null) {
                                    XToastUtils.showLong("获取医生详情失败");
                                } else {
                                    toTurnNextActivity(doctor);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // Network and HTTP failures are reported through NetErrorHint with the
                            // application context.
                            NetErrorHint.showNetError(MyApplication.sContext, volleyError);
                        }
                    });

                    HttpByVolley httpByVolley = HttpByVolley.getInstance(MyApplication.sContext);
                    httpByVolley.addToRequestQueue(stringRequest);
                }

                // The whole Doctor goes in as an extra, so Doctor has to be Serializable or
                // Parcelable for putExtra to accept it.
                private void toTurnNextActivity(Doctor doctor) {
                    Intent intent = new Intent(mContext, Zhuanjia_particulars.class);
                    intent.putExtra("doctor", doctor);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
