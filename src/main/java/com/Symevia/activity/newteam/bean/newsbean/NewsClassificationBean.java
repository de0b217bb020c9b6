package com.Symevia.activity.newteam.bean.newsbean;

/**
 * A news category: its code and the name shown on its tab.
 */
public class NewsClassificationBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
