/*
 * Stand-in for Umeng share's WBShareCallBackActivity (com.umeng.socialize; sharing is an outside
 * service): the screen Weibo answers a share to. No share goes out here, so it has nothing to pass on
 * and closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
