/*
 * Shows a row of recommended doctors, where each card loads its photo through Glide and shows the
 * doctor's name, title and hospital as text. Binding a card also sends a Volley GET for that
 * doctor's details. The card becomes clickable only when the reply arrives, and only if the card
 * still shows the same doctor; a click then opens the detail screen with the parsed Doctor. The
 * holder's doctorId field links each reply to the card's current binding, so a recycled card
 * ignores replies meant for an earlier doctor. The list is kept by reference, so callers change it
 * and then call notify.
 */
package com.Symevia.activity.newteam.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Zhuanjia_particulars;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.entity.DoctorRecommendBean;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.view.CommonUtil;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<DoctorRecommendBean.DoctorListBean> doctorListBeanlist;
    /**
     * A single Glide RequestManager tied to the application context serves every card, so image
     * loads do not follow an activity's lifecycle.
     */
    private RequestManager requestManager = Glide.with(MyApplication.sContext);

    public HomePopAdapter(Context mContext, List<DoctorRecommendBean.DoctorListBean> doctorListBeanlist) {
        this.mContext = mContext;
        this.doctorListBeanlist = doctorListBeanlist;
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor throws here, and an empty list shows no cards.
        return doctorListBeanlist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PopularityDocHolder.
        PopularityDocHolder popularityDocHolder = (PopularityDocHolder) holder;
        popularityDocHolder.bindView(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, the item takes its layout params from the RecyclerView,
        // but the RecyclerView itself adds the view later.
        View inflate = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_homepopdoc, parent, false);
        PopularityDocHolder viewHolder = new PopularityDocHolder(inflate);
        return viewHolder;
    }

    /**
     * 人气医生
     */
    private class PopularityDocHolder extends RecyclerView.ViewHolder {

        //大布局
        private final RelativeLayout root;
        //医生头像
        private final ImageView image;
        //医生姓名
        private final TextView name;
        //医生职位
        private final TextView lev;
        //医生所属医院
        private final TextView hos;
        /**
         * Id of the doctor this holder last bound; detail replies are checked against it so that
         * results for a previous position are dropped.
         */
        private String doctorId;

        public PopularityDocHolder(View view) {
            super(view);
            root = (RelativeLayout) view.findViewById(R.id.pop_root);
            image = (ImageView) view.findViewById(R.id.iv_doc);
            name = (TextView) view.findViewById(R.id.tv_doc_name);
            lev = (TextView) view.findViewById(R.id.tv_doc_lev);
            hos = (TextView) view.findViewById(R.id.tv_doc_hos);

            //适配屏幕宽度


            int screenWidth = CommonUtil.getScreenWidth((Activity) mContext, 3);
            // The width from CommonUtil.getScreenWidth replaces the inflated width and the height
            // stays as inflated. The cast above needs mContext to be an Activity, otherwise it
            // throws ClassCastException.
            ViewGroup.LayoutParams params = root.getLayoutParams();
            params.width = screenWidth;
            root.setLayoutParams(params);


        }

        public void bindView(int position) {
            //获取bean
            final DoctorRecommendBean.DoctorListBean doctorListBean = doctorListBeanlist.get(position);

            // The bean's image path is appended to a fixed service prefix, and
            // R.drawable.moren_doc is passed along as the default image resource.
            ImageLoader.loadImage(requestManager, image, "http://203.0.113.10:8888/SymeVia_service" + doctorListBean.getDoctorImage(), R.drawable.moren_doc);

            name.setText(doctorListBean.getDoctorName());
            lev.setText(doctorListBean.getProfessionalTitle());
            hos.setText(doctorListBean.getHospitalName());


            //根据获得的医生id 查询医生详细信息
            doctorId = doctorListBean.getDoctorId();
            ELogUtil.elog_error("医生名字 ："+doctorListBean.getDoctorName()+" ------  医生id ： "+doctorId);
            // Clearing the listener first stops a recycled card from opening the previous doctor
            // while the new request is still pending; the card stays unclickable until the reply
            // is accepted.
            root.setOnClickListener(null);
            // A request goes out on every bind, including rebinding the same position after
            // notifyDataSetChanged.
            getDoctor(doctorId);

        }

        /**
         * The parameters go through AlipayCore filtering and joining before being appended to
         * SYMEVIA_SHOWDOCTORINFO.
         */
        public void getDoctor(String doctorId) {
            Map<String, String> sParaTemp = new HashMap<String, String>();
            sParaTemp.put("sid", "123");
            sParaTemp.put("doctorId", doctorId);
            String orderParam = AlipayCore.createLinkString(AlipayCore.paraFilter(sParaTemp));
            String url = AppConfig.SYMEVIA_SHOWDOCTORINFO + orderParam;
            // The id is captured here because the holder's doctorId field may be overwritten by a
            // later bind before this reply arrives.
            final String requestedId = doctorId;

            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("医生的详细信息 ："+response);
                            // If the holder was rebound to another doctor in the meantime, the
                            // reply is ignored, so a reused card never gets the wrong click
                            // target.
                            if (!TextUtils.equals(requestedId, PopularityDocHolder.this.doctorId)) {
                                return;
                            }
                            // Gson throws JsonSyntaxException inside this callback when the
                            // response is not valid JSON for Doctor.
                            final Doctor doctor = new Gson().fromJson(response, Doctor.class);
                            root.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, Zhuanjia_particulars.class);
                                    // The parsed Doctor travels as an Intent extra, so Doctor must
                                    // be Serializable or Parcelable for this putExtra call to
                                    // compile.
                                    intent.putExtra("doctor",doctor);
                                    mContext.startActivity(intent);
                                }
                            });

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the error hint is shown and the card keeps its null listener, so
                    // it stays unclickable until the next bind succeeds.
                    NetErrorHint.showNetError(MyApplication.sContext, error);
                }
            }));
        }

    }
}
