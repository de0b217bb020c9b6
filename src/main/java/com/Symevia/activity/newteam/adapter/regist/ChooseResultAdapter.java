/*
 * Feeds a RecyclerView one hospital header row, one row per ChooseResultBean and a trailing
 * load-more footer, so a bean's adapter position is its list index plus one. onCreateViewHolder
 * picks MyHolder, MoRenHolder or FootHolder from getItemViewType, and onBindViewHolder hands each
 * holder its data. The inner holders read the hospital, location and real-name fields that the
 * constructor captured. Taps on a doctor row start MakeAppointActivity or the real-name dialog.
 * The footer reflects mStatus, which callers change through setmStatus or updateLoadStatus.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.baiduditu.BaiduDiTu_activity;
import com.Symevia.activity.newmall.widget.ExchanggeDialog;
import com.Symevia.activity.newteam.activity.registration.AddNewPeopleActivity;
import com.Symevia.activity.newteam.activity.registration.MakeAppointActivity;
import com.Symevia.activity.newteam.bean.registratbean.ChooseResultBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.List;

public class ChooseResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Stored by reference, so changes the caller makes to the list appear after a notify call;
     * getItemCount and every position-minus-one lookup read it directly.
     */
    private List<ChooseResultBean> chooseResultBeanList;
    private Context mcontext;
    private String hospitalname;
    private String hospitalid;
    private String hospitalgradle;
    private String hospitallocal;
    private String hospitalroomname;
    private String hospitalcityname;
    private Double destLongitude;
    private Double destLatitude;
    private String longitude;
    private String latitude;
    private String hospitaladdress;
    /**
     * Built from the application-wide context, so Glide ties these requests to the application
     * rather than to one screen; MyHolder passes it to ImageLoader for each doctor avatar.
     */
    private RequestManager requestManager;
    private String checkRealName;
    private String tv_hospital_up;
    private String oldRegistrationId;
    private String distance;

    ///以下是上拉加载
    public static final int TYPE_FOOT = 3;
    /**
     * View-type codes returned by getItemViewType; TYPE_HEADERS marks only position 0, and
     * onCreateViewHolder builds any type other than TYPE_NORMAL and TYPE_HEADERS as a footer.
     */
    private static final int TYPE_HEADERS = 5;
    public static final int TYPE_NORMAL = 2;
    //底部FootView布局 正常
    public static final int LOAD_PULL_TO = 1;
    //底部FootView布局 加载完成
    public static final int LOAD_END = 3;
    /**
     * Footer states read by FootHolder.bindView: LOAD_MORE shows the spinner and the loading text,
     * LOAD_NONE shows the no-more-data text, and LOAD_PULL_TO and LOAD_END hide the footer row.
     */
    public static final int LOAD_MORE = 0;
    //底部FootView布局 后续没有了
    public static final int LOAD_NONE = 2;
    //用来标识当前上拉状态
    private int mStatus = LOAD_PULL_TO;
    //创造适配器 一、使用之前的常规t套路，构造方法，传入数据遥
    public ChooseResultAdapter(Context mcontext, List<ChooseResultBean> chooseResultBeanList, String hospitalname, String hospitalgradle, String hospitallocal, String hospitalroomname,String tv_hospital_up,String distance,String hospitalcityname,String oldRegistrationId,String CheckRealName,String hospitalid,String hospitaladdress,double destLongitude,double destLatitude,String longitude,String latitude) {
        this.mcontext = mcontext;
        this.chooseResultBeanList = chooseResultBeanList;
        this.hospitalname = hospitalname;
        this.hospitalgradle = hospitalgradle;
        this.hospitallocal = hospitallocal;
        this.hospitalroomname = hospitalroomname;
        this.tv_hospital_up = tv_hospital_up;
        this.distance = distance;
        this.hospitalcityname = hospitalcityname;
        this.oldRegistrationId = oldRegistrationId;
        this.checkRealName = CheckRealName;
        this.hospitalid = hospitalid;
        this.hospitaladdress = hospitaladdress;
        // The primitive destLongitude and destLatitude are boxed into Double fields and used for
        // the map-app link, while the String longitude and latitude go only to the fallback map
        // screen.
        this.destLongitude = destLongitude;
        this.destLatitude = destLatitude;
        this.latitude = latitude;
        this.longitude = longitude;
        requestManager = Glide.with(MyApplication.sContext);
    }



    // 三、创建View视图 画ITEM
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //上拉加载
        if (viewType == TYPE_NORMAL){
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_choosedoctor, parent,false);
            return new MyHolder(view);
        }
        if (viewType == TYPE_HEADERS){
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_choosehospital, parent,false);
            return new MoRenHolder(view);
        }

        // Fallback for every other view type, which, given getItemViewType, can only be TYPE_FOOT.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_comment_list_foot, parent, false);
        return new FootHolder(view);

    }





    // 四 getItemCount() 需要显示的ITEM数量
    @Override
    public int getItemCount() {
        //上拉加载
        return chooseResultBeanList.size()+2;
    }

    // 第一项为医院信息，最后一项为底部FootView
    @Override
    public int getItemViewType(int position) {
        // Example with three beans: getItemCount is 5, so position 0 is the header, positions 1 to
        // 3 map to list indexes 0 to 2, and 4 is the footer; with an empty list, position 0 is the
        // header and 1 is the footer.
        if (position == 0){
            return TYPE_HEADERS;
        }
        if (position+1 == getItemCount()) {
            return TYPE_FOOT;
        }
        return TYPE_NORMAL;
    }

    //上拉加载
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //顾客的信息和FootView布局
        if (holder instanceof MyHolder){
            //利用ITEM 来显示页面的内容
            ((MyHolder) holder).bindView(chooseResultBeanList.get(position-1));
        }else if(holder instanceof MoRenHolder){
            ((MoRenHolder) holder).bindview();
        }
        else if (holder instanceof FootHolder){
            //底部FootView布局的实现
            ((FootHolder) holder).bindView();
        }
    }

    /**
     * Doctor schedule row. Its click handling looks the bean up again through getLayoutPosition()
     * minus one instead of keeping the bound bean, so it relies on the list and the displayed
     * positions agreeing.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_doctor_name)
        ImageView tv_doctor_name;
        @BindView(R.id.rel_choose_doctor)
        RelativeLayout rel_choose_doctor;
        @BindView(R.id.tv_textview_room)
        TextView tv_textview_room;
        @BindView(R.id.tv_doctor_cateage)
        TextView tv_doctor_cateage;
        @BindView(R.id.tv_doctor_zhuzhi)
        TextView tv_doctor_zhuzhi;
        @BindView(R.id.tv_textviewnumber)
        LinearLayout tv_textviewnumber;
        @BindView(R.id.rel_choose_result_doctor)
        RelativeLayout rel_choose_result_doctor;
        @BindView(R.id.rel_choose_image)
        RelativeLayout rel_choose_image;
        @BindView(R.id.iv_symevia_peicture)
        UserCircleIcon iv_symevia_peicture;
        @BindView(R.id.tv_textvirew_aaa)
        TextView tv_textvirew_aaa;
        @BindView(R.id.tv_textvirew_bbb)
        TextView tv_textvirew_bbb;
        /**
         * Colors captured at construction so that a recycled row that was greyed out for an
         * unavailable bean can go back to the layout's original colors.
         */
        private ColorStateList roomColors;
        private ColorStateList cateageColors;
        private ColorStateList zhuzhiColors;



        public MyHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and wires both @OnClick views before the color reads
            // below, which dereference those fields.
            ButterKnife.bind(this,itemView);
            roomColors = tv_textview_room.getTextColors();
            cateageColors = tv_doctor_cateage.getTextColors();
            zhuzhiColors = tv_doctor_zhuzhi.getTextColors();
        }

        //在适配器内部绑定内容
        public void bindView(ChooseResultBean chooseResultBean){
            if (chooseResultBean==null){
                return;
            }else {
                // Every bind collapses the detail panel and resets the arrow drawable, so a
                // recycled row never shows the expanded state of the bean it held before.
                rel_choose_doctor.setVisibility(View.GONE);
                tv_doctor_name.setBackgroundResource(R.drawable.btn_xia12_version);
                // getInventoryNum() must be non-null here. The value "无" greys all three texts,
                // swaps the arrow drawable and makes the row unclickable; any other value restores
                // the saved colors and clickability.
                if (chooseResultBean.getInventoryNum().equals("无")){
                    tv_textview_room.setTextColor(mcontext.getResources().getColor(R.color.newfontcolor1));
                    tv_doctor_cateage.setTextColor(mcontext.getResources().getColor(R.color.newfontcolor1));
                    tv_doctor_zhuzhi.setTextColor(mcontext.getResources().getColor(R.color.newfontcolor1));
                    tv_doctor_name.setBackgroundResource(R.drawable.btn_xia212_version);
                    rel_choose_result_doctor.setClickable(false);
                }else {
                    tv_textview_room.setTextColor(roomColors);
                    tv_doctor_cateage.setTextColor(cateageColors);
                    tv_doctor_zhuzhi.setTextColor(zhuzhiColors);
                    rel_choose_result_doctor.setClickable(true);
                }
                tv_textview_room.setText(chooseResultBean.getOutpatientType());
                // getOutpatientType() must be non-null. Rows whose type equals "普通门诊" hide and
                // disable the doctor line and the expand button; other types show "name(duty)"
                // together with the button.
                if (chooseResultBean.getOutpatientType().equals("普通门诊")){
                    tv_doctor_cateage.setText(chooseResultBean.getDuty());
                    rel_choose_image.setClickable(false);
                    rel_choose_image.setVisibility(View.GONE);
                    tv_doctor_cateage.setVisibility(View.GONE);
                }else {
                    tv_doctor_cateage.setText(chooseResultBean.getDoctorName()+"("+chooseResultBean.getDuty()+")");
                    tv_doctor_cateage.setVisibility(View.VISIBLE);
                    rel_choose_image.setVisibility(View.VISIBLE);
                    rel_choose_image.setClickable(true);
                }
                // The inventory value follows a fixed prefix; for example, an inventory of 5 is
                // shown as "号源:5".
                tv_doctor_zhuzhi.setText("号源:" + chooseResultBean.getInventoryNum());
                //调用Glide将图片显示
                ImageLoader.loadImage(requestManager, iv_symevia_peicture, R.drawable.version_user_no_icon, "http://203.0.113.10:8888/E2306_service/"+chooseResultBean.getDoctorImage());
                ELogUtil.elog_error("医生头像网址：http://203.0.113.10:8888/E2306_service/"+chooseResultBean.getDoctorImage());
            }
            // Reached only for a non-null bean, since the null case returned above; the aptitude
            // and the intro are joined with five spaces.
            tv_textvirew_aaa.setText(chooseResultBean.getAptitudeName()+"     "+chooseResultBean.getIntro());
            tv_textvirew_bbb.setText(chooseResultBean.getSkilled());
        }
        @OnClick({R.id.rel_choose_result_doctor, R.id.rel_choose_image})
        public void onClick(View view) {
            Intent intent = null;
            // Both ids arrive through the binder's debouncing listeners; switching on the view id
            // separates booking from toggling the detail panel.
            switch (view.getId()) {
                case R.id.rel_choose_result_doctor:
                    // checkRealName decides the path: an empty value asks the user to log in, "0"
                    // opens the real-name dialog, "1" goes on to booking, and any other value does
                    // nothing.
                    if (StringUtils.isEmpty(checkRealName)){

                       XToastUtils.showLong("登录之后，才可以享受挂号服务");
                    }else {
                        if (checkRealName.equals("0")){
                            dialog();
                        }else if (checkRealName.equals("1")){
                            // getLayoutPosition() minus one turns the row position back into a
                            // list index, as in onBindViewHolder. Source state "1" opens
                            // MakeAppointActivity, "2" shows the unavailable-doctor toast, and any
                            // other state does nothing.
                            if (chooseResultBeanList.get(getLayoutPosition()-1).getSourceState().equals("1")){
                                intent = new Intent(mcontext, MakeAppointActivity.class);
                                intent.putExtra("outpatientType",chooseResultBeanList.get(getLayoutPosition()-1).getOutpatientType());
                                intent.putExtra("hospitalname", hospitalname);
                                intent.putExtra("hospitalid", hospitalid);
                                intent.putExtra("hospitalgradle", hospitalgradle);
                                intent.putExtra("hospitallocal", hospitallocal);
                                intent.putExtra("hospitalroomname", hospitalroomname);
                                intent.putExtra("hospitalcityname", hospitalcityname);
                                intent.putExtra("tv_time", chooseResultBeanList.get(getLayoutPosition()-1).getSourceDate());
                                // Only "am" or "pm" sets tv_week; any other source time leaves
                                // that extra out of the intent.
                                if (chooseResultBeanList.get(getLayoutPosition()-1).getSourceTime().equals("am")){
                                    intent.putExtra("tv_week", "上午");
                                }else if (chooseResultBeanList.get(getLayoutPosition()-1).getSourceTime().equals("pm")){
                                    intent.putExtra("tv_week", "下午");
                                }
                                intent.putExtra("tv_hospital_up", tv_hospital_up);
                                intent.putExtra("oldRegistrationId",oldRegistrationId);
                                intent.putExtra("edoctorname",chooseResultBeanList.get(getLayoutPosition()-1).getDoctorName());
                                intent.putExtra("edoctorcata",chooseResultBeanList.get(getLayoutPosition()-1).getDuty());
                                intent.putExtra("edoctorda",chooseResultBeanList.get(getLayoutPosition()-1).getOutpatientType());
                                intent.putExtra("sourceId",chooseResultBeanList.get(getLayoutPosition()-1).getSourceId());
                                intent.putExtra("registrationFee",chooseResultBeanList.get(getLayoutPosition()-1).getRegistrationFee());
                                mcontext.startActivity(intent);
                            }else if (chooseResultBeanList.get(getLayoutPosition()-1).getSourceState().equals("2")){
                                XToastUtils.showLong("您选择的专家因故不能就诊，请选择其他专家");
                            }

                        }


                    }

                    break;
                case R.id.rel_choose_image:

                    // Toggles the detail panel: when hidden it becomes visible with the
                    // btn_shang12_version arrow, and when visible it becomes GONE with
                    // btn_xia12_version, the same state that bindView resets to.
                    if (rel_choose_doctor.getVisibility() != View.VISIBLE){
                        rel_choose_doctor.setVisibility(View.VISIBLE);
                        tv_doctor_name.setBackgroundResource(R.drawable.btn_shang12_version);
                    }else {
                        rel_choose_doctor.setVisibility(View.GONE);
                        tv_doctor_name.setBackgroundResource(R.drawable.btn_xia12_version);
                    }

                    break;
            }
        }

        //实名认证提示
        private void dialog(){
            ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(mcontext);
            builder.setMessage("应卫计委要求，预约挂号必须实名认证，请完善相关信息之后再进行操作");
            builder.setTitle("您的账号还未实名认证");

            builder.setPositiveButton("立即认证",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(mcontext, AddNewPeopleActivity.class);
                    // The positive button first dismisses the dialog and then opens
                    // AddNewPeopleActivity with type "1"; the negative button only dismisses it.
                    intent.putExtra("type", "1");
                    mcontext.startActivity(intent);
                }
            });
            builder.setNegativeButton("放弃预约",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }
    }

    /**
     * Header row at position 0. It shows only fields the constructor set and never reads the list,
     * so rebinding it always gives the same text.
     */
    class MoRenHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_choosepeoplehospitalname)
        TextView tv_choosepeoplehospitalname;
        @BindView(R.id.tv_hospital_local_room)
        TextView tv_hospital_local_room;
        @BindView(R.id.tv_choosehospital_distance)
        TextView tv_choosehospital_distance;


        public MoRenHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        //在适配器内部绑定内容
        public void bindview(){
            tv_choosepeoplehospitalname.setText(hospitalname);
            tv_hospital_local_room.setText(hospitalroomname);
            tv_choosehospital_distance.setText(distance);
            // Each bind replaces the previous listener, so a recycled header never keeps an older
            // handler.
            tv_choosehospital_distance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The map-app link puts the boxed destLatitude before destLongitude, and
                    // Uri.encode percent-encodes the address so that spaces or non-ASCII text stay
                    // valid in the query.
                    intent.setData(Uri.parse("baidumap://map/marker?location="+destLatitude+","+destLongitude+"&title="+Uri.encode(hospitaladdress)+"&content=&traffic=on"));
                    // If the package directory exists, the map-app link is launched; otherwise
                    // BaiduDiTu_activity receives the String longitude and latitude, with the
                    // address under the key "hospitalname".
                    if (isInstallByread("com.baidu.BaiduMap")){
                        mcontext.startActivity(intent);
                        ELogUtil.elog_error("百度地图客户端已经安装");
                    }else {
                        Intent mapIntent = new Intent(mcontext,BaiduDiTu_activity.class);
                        mapIntent.putExtra("longitude",longitude);
                        mapIntent.putExtra("latitude",latitude);
                        mapIntent.putExtra("hospitalname",hospitaladdress);
                        mcontext.startActivity(mapIntent);
                    }
                }
            });
        }

        @SuppressLint("SdCardPath")
        private boolean isInstallByread(String packageName) {
            // Treats an app as installed when a directory named after its package exists under the
            // data path; the check looks only at the file system and does not query the package
            // manager.
            return new File("/data/data/" + packageName).exists();
        }
    }

    //底部FootView holder布局
    class FootHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.view_footer_progress)
        ProgressBar view_footer_progress;
        @BindView(R.id.view_footer_tv)
        TextView view_footer_tv;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Reads the shared mStatus on each bind; values other than the four constants leave the
         * footer as it was last set, which carries over to recycled footers.
         */
        public void bindView() {
            switch (mStatus){
                case LOAD_MORE:
                    view_footer_progress.setVisibility(View.VISIBLE);
                    view_footer_tv.setText("正在加载..");
                    itemView.setVisibility(View.VISIBLE);
                    break;
                // LOAD_PULL_TO, the starting state, and LOAD_END both hide the whole row, but
                // LOAD_END leaves the spinner's own visibility untouched.
                case LOAD_PULL_TO:
                    itemView.setVisibility(View.GONE);
                    view_footer_progress.setVisibility(View.GONE);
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

    //上拉数据
    //定义一个常规的set/get方法用来修饰适配器上拉加载的当前状态码
    public int getmStatus() {
        return mStatus;
    }

    /**
     * Changes the state without notifying, so the footer only updates the next time it is bound.
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * Sets the state and rebinds every row through notifyDataSetChanged, which makes the footer
     * show the new state right away.
     */
    public void updateLoadStatus(int status) {
        mStatus = status;
        notifyDataSetChanged();
    }
}
