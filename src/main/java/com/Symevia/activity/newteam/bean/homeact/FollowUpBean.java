/*
 * Pairs a name with a checked flag, both set by the constructor, plus a choose string that stays
 * null until setChoose is called. setCheck changes the flag in place, so every holder of the
 * instance sees the new value.
 */
package com.Symevia.activity.newteam.bean.homeact;

public class FollowUpBean {


    private String name;
    private String choose;
    private boolean isCheck;

    public FollowUpBean(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }

    public String getChoose() {
        return choose;
    }

    public String getName() {
        return name;
    }


    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public void setName(String name) {
        this.name = name;
    }
}
