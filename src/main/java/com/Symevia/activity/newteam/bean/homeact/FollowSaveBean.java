package com.Symevia.activity.newteam.bean.homeact;

/**
 * 保存随访/孕期档案的结果:state 为 "success" 表示成功
 */
public class FollowSaveBean {

    private String state;

    public String getState() {
        return state;
    }
}
