/*
 * Shows a free clinic activity page and lets the user share it or book a department. onResume
 * reads the stored user id and fetches the activity; a response that parses into ClinicBean fills
 * the department list, image and button handlers, while any exception there is taken as an ended
 * activity and the response is parsed as NoClinicBean instead. The booking button's text doubles
 * as state: "预约义诊" opens the department sheet, and any other text opens the booking record. The
 * static button and user id are shared with UnLoginReceiver, which resets both when it receives
 * "updateClinic".
 */
package com.Symevia.activity.clinic;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Login;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊所主页
 */

public class ClinicActivity extends NewBaseAct {
    @BindView(R.id.share_tv)
    TextView mShareTv;
    @BindView(R.id.clinic_iv)
    ImageView mClinicIv;
    //预约按钮
    static TextView mMakeappointTv;
    private ClinicBean mClinicBean;
    /**
     * Department names in the same order as mDeptList, so one list position picks both the shown
     * name and the ids sent in the booking request.
     */
    private String[] mDepartments;
    private List<String> mDepartmentList = new ArrayList<>();
    private List<ClinicBean.DeptListBean> mDeptList;
    private ResultBean mResultBean;
    /**
     * Static: reloaded from preferences on every onResume and set to "" by UnLoginReceiver; an
     * empty value means not logged in everywhere in this class.
     */
    public static String mUserId;
    private SharedPreferences mSp;
    private NoClinicBean mNoClinicBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clinic;
    }

    @Override
    public void initView() {
        mMakeappointTv = (TextView) findViewById(R.id.makeappoint_tv);
    }

    @Override
    protected void onDestroy() {
        if (mMakeappointTv == findViewById(R.id.makeappoint_tv)) {
            mMakeappointTv = null;
        }
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.share_tv, R.id.makeappoint_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_tv://分享
                // Sharing does nothing until a response has set mClinicBean.
                if (mClinicBean == null) {
                    break;
                }
                share(mClinicBean.getShare(), mClinicBean.getShareTitle(), mClinicBean.getShareDesc());
                break;
            case R.id.makeappoint_tv:
                makeappoint();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before each fetch because onResponse appends names; otherwise every resume would
        // add the departments again.
        mDepartmentList.clear();
        //加载数据
        mSp = getSharedPreferences("savelogin", MODE_PRIVATE);
        mUserId = mSp.getString("Id", "");
        OkHttpUtils
                .get()
                .addParams("sid", "123")
                .addParams("userId", mUserId)
                .url(AppConfig.CLINIC_GET)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "onResponse: " + response);
                        // The request can finish after onDestroy has cleared the static button,
                        // and the response is then dropped.
                        if (mMakeappointTv == null) {
                            return;
                        }
                        // Any exception in this block, whether from a JSON mismatch or a null
                        // department list or activity object, sends control to the catch, which
                        // shows the ended state.
                        try {
                            Gson gson = new Gson();
                            mClinicBean = gson.fromJson(response, ClinicBean.class);
                            //判断用户是否预约过
                            if ("1".equals(mClinicBean.getUserRecord()) && !StringUtils.isEmpty(mUserId)) {
                                //如果预约过，则显示预约记录
                                mMakeappointTv.setText("预约记录");
                            }
                            //获取数据
                            mDeptList = mClinicBean.getDeptList();
                            //拿到要显示的科室集合
                            for (int i = 0, j = mDeptList.size(); i < j; i++) {
                                mDepartmentList.add(mDeptList.get(i).getDeptName());
                            }
                            //生成对应的String[]
                            mDepartments = mDepartmentList.toArray(new String[mDepartmentList.size()]);
                            //获取图片路径，加载到图片控件
                            Glide.with(getApplicationContext()).load(mClinicBean.getCtivity().getImgExplain()).into(mClinicIv);
                            //点击预约按钮，弹出科室列表
                            mMakeappointTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    makeappoint();
                                }
                            });

                            //分享
                            mShareTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    share(mClinicBean.getShare(), mClinicBean.getShareTitle(), mClinicBean.getShareDesc());
                                }
                            });
                            //恢复按钮背景色
                            mMakeappointTv.setBackgroundColor(Color.parseColor("#4DD5BD"));

                        } catch (Exception e) {
                            //解析出错，代表没有活动
                            Gson gson = new Gson();
                            mNoClinicBean = gson.fromJson(response, NoClinicBean.class);
                            // Greys the button, changes its text away from "预约义诊" and removes its
                            // click listener, so tapping it no longer opens the department sheet.
                            mMakeappointTv.setBackgroundColor(Color.parseColor("#999999"));
                            //设置按钮不可点击
                            mMakeappointTv.setText("活动已结束");
                            mMakeappointTv.setOnClickListener(null);
                            //图片显示为默认图片
                            Glide.with(getApplicationContext()).load("http://media.example/E2306//E2306/hospital/background/2018110808461112239571258672.jpg").into(mClinicIv);
                            //点击分享
                            mShareTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    share(mNoClinicBean.getShare(), mNoClinicBean.getShareTitle(), mNoClinicBean.getShareDesc());
                                }
                            });
                        }

                    }
                });

    }

    /**
     * 分享
     */
    private void share(String share, String shareTitle, String shareDesc) {
        //如果已经登录，直接分享
        if (!StringUtils.isEmpty(mUserId)) {
            //分享
            whetherShareWithPhone(true, share, shareTitle, shareDesc);
        } else {
            //未登录显示提示
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("分享给好友")
                    .setMessage("登录后邀请好友成功可以获取礼品哦")
                    .setNegativeButton("不要礼品了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            whetherShareWithPhone(false, share, shareTitle, shareDesc);
                        }
                    })
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //点击跳转登录页
                            Intent intent = new Intent(ClinicActivity.this, Login.class);
                            startActivity(intent);
                        }
                    }).create();
            // The dialog's buttons exist only after show(), so their colours are set afterwards;
            // the negative button shares without the phone number and the positive one opens
            // Login.
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(0xFF4DD5BD);

        }
    }

    /**
     * 显示预约弹窗
     */
    private void makeappoint() {
        //如果已经登录，去显示科室弹窗
        if (!StringUtils.isEmpty(mUserId)) {
            //未预约过显示科室弹窗，否则跳转到预约记录
            if (mMakeappointTv.getText().toString().equals("预约义诊")) {
                // "预约义诊" means no booking yet; any other text, such as "预约记录", opens the record
                // screen with the activity id, which needs mClinicBean to be set.
                showDialog();
                return;
            }
            Intent intent = new Intent(ClinicActivity.this, ReservationRecordActivity.class);
            intent.putExtra("activityId", mClinicBean.getCtivity().getActivityId());
            startActivity(intent);
        } else {
            //跳转登录页
            Intent intent = new Intent(ClinicActivity.this, Login.class);
            startActivity(intent);
        }
    }

    /**
     * 显示预约弹窗
     */
    private void showDialog() {
        // Null until a response has been parsed, so no sheet appears before the data arrives.
        if (mDepartments == null) {
            return;
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        //添加预约弹窗
        View view = getLayoutInflater().inflate(R.layout.bottom_dialog_layout, null, false);
        //关闭弹窗
        View closeIv = view.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ListView lv = (ListView) view.findViewById(R.id.lv);
        lv.setAdapter(new ArrayAdapter<String>(this,R.layout.item_text_layout,R.id.item_tv,mDepartments));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialog.dismiss();
                //获取用户信息，去发送预约请求
                SharedPreferences sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
                // The id is read again at tap time instead of using mUserId, so the check reflects
                // what is stored at that moment.
                String userId = sp.getString("Id", "");
                if (StringUtils.isEmpty(userId)) {
                    //未登录跳转登录
                    startActivity(new Intent(ClinicActivity.this, Login.class));
                    return;
                }
                //已登录，发送预约请求
                OkHttpUtils
                        .post()
                        .url(AppConfig.CLINIC_MAKEAPPOINT)
                        .addParams("sid", "123")
                        .addParams("deptId", mDeptList.get(i).getDeptId())
                        .addParams("activityId", mDeptList.get(i).getActivityId())
                        .addParams("userId", userId)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                XToastUtils.showShort("预约失败");
                            }

                            @Override
                            public void onResponse(String response) {
                                // Only code "0" counts as success: the server message is shown and
                                // the button switches to "预约记录"; any other code is ignored without
                                // notice.
                                mResultBean = new Gson().fromJson(response, ResultBean.class);
                                if ("0".equals(mResultBean.getCode())) {
                                    //预约成功，显示预约记录
                                    Toast.makeText(ClinicActivity.this, mResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    if (mMakeappointTv != null) {
                                        mMakeappointTv.setText("预约记录");
                                    }
                                }
                            }
                        });
            }
        });
        dialog.setContentView(view);
        dialog.show();


    }

    /**
     * 判断是否要分享给手机号
     *
     * @param shareWithPhone 判断是否要分享给手机号
     * @param share          分享地址
     * @param shareTitle     分享标题
     * @param shareDesc      分享子标题
     */
    private void whetherShareWithPhone(boolean shareWithPhone, String share, String shareTitle, String shareDesc) {
        //分享给手机号时在分享地址后拼接手机号
        String shareUrl = share + (shareWithPhone ? mSp.getString("mobileNo", "") : "");
        // mSp is set in onResume, so this must run after a resume. With shareWithPhone the stored
        // mobile number is appended with no separator, e.g. "a?m=" and "555" give "a?m=555";
        // otherwise the address is used as it is.
        UMImage image = new UMImage(ClinicActivity.this, R.drawable.icon_tubia_version);
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);//标题
        web.setDescription(shareDesc);//描述
        //打开分享面板
        new ShareAction(ClinicActivity.this)
                .withText("E号通")
                .withMedia(image)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                        XToastUtils.showShort("开始分享");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                        XToastUtils.showShort("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.d(TAG, "onError: " + share_media.toString() + "----->" + throwable.toString());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();

    }

    /**
     * On the "updateClinic" action it clears the static user id and resets the button text, so the
     * next tap on the button leads to Login.
     */
    public static class UnLoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "updateClinic":
                    //清空userId
                    mUserId = "";
                    //显示预约义诊
                    if (mMakeappointTv != null) {
                        mMakeappointTv.setText("预约义诊");
                    }
                    Log.d("ccc", "onReceive: " + intent.getAction());
                    break;

            }
        }
    }
}
