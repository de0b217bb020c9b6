package com.Symevia.activity.newteam.bean;

import java.util.List;

//图片列表结果实体类
public class PremaritalBean {

    private String state;
    /**
     * The getter hands back this same list reference, so changes made through it alter the bean,
     * and it is null until setResult is called.
     */
    private List<PremaritalImageBean> result;

    public List<PremaritalImageBean> getResult() {
        return result;
    }

    public String getState() {
        return state;
    }

    public void setResult(List<PremaritalImageBean> result) {
        this.result = result;
    }

    public void setState(String state) {
        this.state = state;
    }

}
