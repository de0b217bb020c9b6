/*
 * Receives WeChat payment results: onStart and onNewIntent pass the intent to the WeChat API,
 * which calls back onResp. A successful payment is broadcast, the registration order screen is
 * opened and any open appointment screen is closed. An error or a cancel only shows a toast, and
 * all three outcomes finish the activity.
 */
package com.Symevia.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.registration.MakeAppointActivity;
import com.Symevia.activity.newteam.activity.registration.MyRegistationOrderActivity;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onStart; onNewIntent uses it, so it depends on onStart having run first.
     */
    private IWXAPI api;
    public static final String WX_ACTION = "com.Symevia.activity.wxapi.WX";
    /**
     * Extra key for the broadcast; its value is 1 on success.
     */
    public static final String WX_EXTRA = "wx_extra";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that a later onStart, which passes getIntent(), handles this
        // one rather than the launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {


    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("abc", "onPayFinish, errCode = " + resp.errCode);

        // Responses of other types are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            if (resp.errCode == 0) {
                XToastUtils.showShort("支付成功");
                Intent success = new Intent();
                success.putExtra(WX_EXTRA, 1);
                success.setAction(WX_ACTION);
                sendBroadcast(success);
                // The same intent is reused, so each broadcast carries extra 1 and only the action
                // differs.
                success.setAction("com.Symevia.newteam.activity.registration.NewCalenderActivitys");
                sendBroadcast(success);
                success.setAction("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
                sendBroadcast(success);
                success.setAction("com.Symevia.newteam.activity.registration.MyRegistationOrderActivity");
                sendBroadcast(success);
                // With a class set the intent becomes explicit, so the action left on it no longer
                // selects the target.
                success.setClass(MyApplication.sContext, MyRegistationOrderActivity.class);
                startActivity(success);
                if (MakeAppointActivity.sInstance != null) {
                    MakeAppointActivity.sInstance.finish();
                }
            } else if (resp.errCode == -1) {
                XToastUtils.showShort("支付错误");
            } else if (resp.errCode == -2) {
                XToastUtils.showShort("支付取消");
            } else {
                // Other error codes return early, skipping finish().
                return;
            }

            finish();
        }
    }
}
