/*
 * The same three share fields as ClinicBean, without any activity or department data.
 */
package com.Symevia.activity.clinic;

/**
 * 没有义诊活动时的应答: 只有分享的链接、标题和描述
 */
public class NoClinicBean {
    private String share;
    private String shareTitle;
    private String shareDesc;

    public String getShare() {
        return share;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }
}
