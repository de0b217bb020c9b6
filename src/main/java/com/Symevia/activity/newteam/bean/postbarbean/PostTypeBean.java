package com.Symevia.activity.newteam.bean.postbarbean;

/**
 * Answer to a reply or a report: type "1" when it was saved.
 */
public class PostTypeBean {
    private String type;

    public String getType() {
        return type;
    }
}
