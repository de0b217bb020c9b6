/*
 * Stand-in for Umeng share's WXCallbackActivity (com.umeng.socialize; sharing is an outside service):
 * the screen WeChat answers a share or sign-in to. No share goes out here, so it has nothing to pass on
 * and closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
