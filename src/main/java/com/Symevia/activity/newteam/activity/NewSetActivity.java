/*
 * Runs the settings screen. initView reads the saved login id from the "savelogin" preferences,
 * hides the exit row when the id is empty, and shows the current image cache size. onClick
 * dispatches taps by view id to other screens, the store page, a logout confirmation or a
 * cache-clear confirmation. Confirming logout clears the preferences, sends two broadcasts, logs
 * out of RongIM, disables rows and finishes. A static instance field points at this activity from
 * initView until onDestroy.
 */
package com.Symevia.activity.newteam.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Feedback;
import com.Symevia.activity.activity.My_setpwd;
import com.Symevia.activity.activity.My_weActivity;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.GlideCacheUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;

import io.rong.imkit.RongIM;

public class NewSetActivity extends NewBaseAct {


    /**
     * Captured once in initView; null or empty counts as logged out. It is not reread after
     * logout.
     */
    private String myId;
    /**
     * Set in initView and cleared in onDestroy, so other code can reach the open settings screen.
     * It stays null until initView runs.
     */
    public static NewSetActivity instance = null;

    @BindView(R.id.act_newset_cache_tv)
    TextView act_newset_cache_tv;
    @BindView(R.id.rel_feedback)
    RelativeLayout rel_feedback;
    @BindView(R.id.rel_serpuse)
    RelativeLayout rel_serpuse;
    @BindView(R.id.rel_newset_changepassword)
    RelativeLayout rel_newset_changepassword;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_newset;
    }

    @BindView(R.id.tv_newset_name)
    TextView tv_newset_name;
    @BindView(R.id.rel_newset_exit)
    RelativeLayout rel_newset_exit;

    @Override
    public void initView() {
        // This is the same preferences file that the logout confirmation clears entirely.
        SharedPreferences sharedPreferences = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = sharedPreferences.getString("Id", null);
        instance = this;

        //判断是否登录，没有登录则隐藏退出按钮
        if (StringUtils.isEmpty(myId)) {
            rel_newset_exit.setVisibility(View.GONE);
        } else {
            rel_newset_exit.setVisibility(View.VISIBLE);
        }

        // The size string from GlideCacheUtil is shown unchanged. It is only replaced when
        // clearing sets the label to "0.0B".
        String cacheSize = GlideCacheUtil.getInstance().getCacheSize(MyApplication.sContext);
        act_newset_cache_tv.setText(cacheSize);
    }

    @Override
    protected void onDestroy() {
        // Only clear the static reference if it still points here, so destroying an older instance
        // does not null out a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.rel_newset_exit, R.id.rel_feedback, R.id.rel_serpuse,R.id.rel_newset_changepassword,
            R.id.iv_newset_goback, R.id.rel_newset_aboutours,R.id.rel_clearcache,R.id.rel_grade})
    public void onClick(View view) {
        Intent intent;
        // Ids outside these cases do nothing. The binding class wires exactly the eight ids listed
        // in the annotation.
        switch (view.getId()) {

            case R.id.rel_grade://去应用商店打分
                goToAppShop();
                break;

            case R.id.rel_newset_changepassword://修改密码
                // Uses myId from initView: a missing or empty id shows a toast instead of opening
                // the password screen.
                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("您当前为未登录状态");
                } else {
                    intent = new Intent(NewSetActivity.this, My_setpwd.class);
                    startActivity(intent);
                }
                break;

            case R.id.rel_newset_exit://退出e号通

                getExit();

                break;

            case R.id.rel_feedback://信息反馈

                intent = new Intent(NewSetActivity.this, Feedback.class);
                startActivity(intent);

                break;

            case R.id.rel_serpuse://服务协议

                XToastUtils.showShort("功能建设中");

                break;

            case R.id.iv_newset_goback://返回按钮

                finish();

                break;

            case R.id.rel_newset_aboutours://关于我们

                intent = new Intent(NewSetActivity.this, My_weActivity.class);
                startActivity(intent);

                break;

            case R.id.rel_clearcache://缓存清理

                clearGlideCache();

                break;


        }


    }

    /**
     * 去应用商店查看本应用
     */
    private void goToAppShop() {
        // A market: URI with this app's package name, opened by whatever store app handles
        // ACTION_VIEW for it.
        String url = "market://details?id=" + getPackageName();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app can handle the URI, startActivity throws, and a toast is shown instead of a
        // crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            XToastUtils.showShort("未找到应用商店");
        }
    }


    public void getExit() {
        // Builds a confirm/cancel dialog; nothing is cleared until the positive button is pressed.
        CustomDialog.Builder myDialog = new CustomDialog.Builder(NewSetActivity.this);
        myDialog.setMessage("确认退出E号通吗？");
        myDialog.setTitle("提示");
        myDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SharedPreferences.Editor editor = getSharedPreferences("savelogin", MODE_PRIVATE).edit();
                // Removes every key in "savelogin", not just the id. commit writes synchronously,
                // before the broadcasts go out.
                editor.clear();
                editor.commit();

                // One intent carries the LOGIN_OUT extra for both broadcasts; only its action
                // changes between the two sends.
                Intent intent = new Intent();
                intent.putExtra("HomeMainActivity_action_refresh_int", HomeMainActivity.LOGIN_OUT);
                intent.setAction("HomeMainActivity_action_refresh");
                sendBroadcast(intent);
                intent.setAction("com.Symevia.newteam.activity.registration.NewCalenderActivitys");
                sendBroadcast(intent);
                XToastUtils.showShort("退出成功");
                //断开融云连接
                RongIM.getInstance().logout();
                dialog.dismiss();

                // Hides the exit row and disables three rows before finish, so no further taps on
                // them reach onClick.
                setPressed();
                finish();

            }
        });

        myDialog.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });


        myDialog.create().show();
    }

    /**
     * The back, about, cache and grade rows stay enabled.
     */
    public void setPressed() {
        rel_newset_exit.setVisibility(View.GONE);
        rel_feedback.setEnabled(false);
        rel_serpuse.setEnabled(false);
        rel_newset_changepassword.setEnabled(false);

    }


    public void clearGlideCache() {
        // Same dialog pattern as logout: the disk cache is cleared only on confirm.
        CustomDialog.Builder builder = new CustomDialog.Builder(NewSetActivity.this);
        builder.setMessage("确认清除缓存吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GlideCacheUtil.getInstance().clearImageDiskCache(MyApplication.sContext);
                // The label is set to fixed text rather than recomputed from the cache.
                act_newset_cache_tv.setText("0.0B");
                dialog.dismiss();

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


}
