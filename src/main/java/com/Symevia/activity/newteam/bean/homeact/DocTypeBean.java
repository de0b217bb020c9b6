package com.Symevia.activity.newteam.bean.homeact;

/**
 * Answer to liking a doctor's lecture: {"type":1} liked, {"type":2} like taken back; anything else
 * failed.
 */
public class DocTypeBean {
    private int type;

    public int getType() {
        return type;
    }
}
