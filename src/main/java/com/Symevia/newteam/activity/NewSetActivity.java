/*
 * Settings screen: shows the image cache size and turns row taps into password change, cache
 * clearing, about, feedback, app-store rating or logout. The login id read in initView decides
 * whether the logout row is shown and whether password change is allowed. Cache clearing and
 * logout each ask for confirmation in a CustomDialog first. Confirming logout wipes the saved
 * login preferences and sends a refresh broadcast with value 2. It then disables the rows that
 * need a login and closes the screen.
 */
package com.Symevia.newteam.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.Feedback;
import com.Symevia.activity.My_setpwd;
import com.Symevia.activity.My_weActivity;
import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newmall.widget.CustomDialog;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.GlideCacheUtil;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;

public class NewSetActivity extends NewBaseAct {

    public static NewSetActivity instance = null;
    private String myId;
    @BindView(R.id.rel_newset_exit)
    RelativeLayout rel_newset_exit;
    @BindView(R.id.rel_newset_changepassword)
    RelativeLayout rel_newset_changepassword;
    @BindView(R.id.rel_serpuse)
    RelativeLayout rel_serpuse;
    @BindView(R.id.rel_feedback)
    RelativeLayout rel_feedback;
    @BindView(R.id.act_newset_cache_tv)
    TextView act_newset_cache_tv;
    @BindView(R.id.tv_newset_name)
    TextView tv_newset_name;

    @Override
    protected int setLayout() {
        return R.layout.activity_newset;
    }


    @Override
    public void initView() {
        // Read once here, so a login or logout made elsewhere is not seen until the screen is
        // recreated.
        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
        if (StringUtils.isEmpty(myId)) {
            rel_newset_exit.setVisibility(View.GONE);
        } else {
            rel_newset_exit.setVisibility(View.VISIBLE);
        }
        // Shows the current disk cache size as text when the screen opens.
        act_newset_cache_tv.setText(GlideCacheUtil.getInstance().getCacheSize(MyApplication.sContext));
    }

    @Override
    @OnClick({R.id.iv_newset_goback,R.id.rel_newset_changepassword,R.id.rel_clearcache,R.id.rel_serpuse,R.id.rel_newset_aboutours,
            R.id.rel_feedback,R.id.rel_grade,R.id.rel_newset_exit})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_newset_goback:
                finish();
                break;
            case R.id.rel_newset_changepassword:
                // Password change needs a login; without one only a toast is shown.
                if (StringUtils.isEmpty(myId)) {
                    XToastUtils.showShort("您当前为未登录状态");
                } else {
                    intent = new Intent(this, My_setpwd.class);
                    startActivity(intent);
                }

                break;
            case R.id.rel_clearcache:
                clearGlideCache();
                break;
            case R.id.rel_serpuse:
                XToastUtils.showShort("功能建设中");
                break;
            case R.id.rel_newset_aboutours:
                intent = new Intent(this, My_weActivity.class);
                startActivity(intent);
                break;
            case R.id.rel_feedback:
                intent = new Intent(this, Feedback.class);
                startActivity(intent);
                break;
            case R.id.rel_grade:
                goToAppShop();
                break;
            case R.id.rel_newset_exit:
                getExit();
                break;
        }
    }
    private void goToAppShop() {
        // Opens this app's store page through the market: scheme using the package name.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets the store app open in its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            XToastUtils.showShort("未找到应用市场");
        }
    }

    public void getExit() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认退出E大夫在线吗？");
        builder.setTitle("提示");

        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog,
                                        int which) {
                        SharedPreferences sp = NewSetActivity.this.getSharedPreferences(
                                "savelogin", Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sp.edit();
                        ed.clear();
                        // commit writes synchronously, so the login data is gone before the
                        // broadcast below is sent.
                        ed.commit();
                        //刷新
                        Intent intentCh = new Intent();
                        // The refresh broadcast carries the value 2 under the key
                        // HomeMainActivity_action_refresh_int.
                        intentCh.putExtra("HomeMainActivity_action_refresh_int", 2);
                        intentCh.setAction("HomeMainActivity_action_refresh");
                        intentCh.setAction("HomeMainActivity_action_refresh");
                        sendBroadcast(intentCh);
                        XToastUtils.showShort("退出成功");
                        dialog.dismiss();
                        // Hides logout and disables rows that need a login, in case the screen is
                        // still briefly visible.
                        setPressed();
                        finish();
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }
    public void setPressed(){
        rel_newset_exit.setVisibility(View.GONE);
        rel_feedback.setEnabled(false);
        rel_serpuse.setEnabled(false);
        rel_newset_changepassword.setEnabled(false);
    }

    /**
     * 清除glide缓存
     */
    public void clearGlideCache() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认清除缓存吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Deletes the image disk cache. The label is then set to zero directly rather than
                // measured again.
                GlideCacheUtil.getInstance().clearImageDiskCache(MyApplication.sContext);
                act_newset_cache_tv.setText("0.0B");
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }
}
