/*
 * Adds nothing; all WeChat callback handling is inherited from WXCallbackActivity.
 */
package com.Symevia.activity.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
