/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize; sharing is an outside service): the
 * platforms a share can go to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
