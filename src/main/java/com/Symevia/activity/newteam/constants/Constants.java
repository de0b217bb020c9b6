/*
 * Shares one application id as a public static final string.
 */
package com.Symevia.activity.newteam.constants;

public class Constants {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信开放平台应用id
}
