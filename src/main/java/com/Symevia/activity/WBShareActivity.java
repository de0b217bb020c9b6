/*
 * Empty subclass of Umeng's WBShareCallBackActivity; it adds no behavior of its own.
 */
package com.Symevia.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
