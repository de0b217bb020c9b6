package com.Symevia.activity.newteam.bean;

/**
 * Answer to deleting a post or a reply: type "1" when it was deleted.
 */
public class ReceiveAuthority {
    private String type;

    public String getType() {
        return type;
    }
}
