/*
 * Pairs a data string with an ischoose flag that is false until setIschoose is called; toString
 * prints both values.
 */
package com.Symevia.activity.newteam.bean.homeact;

import java.io.Serializable;

public class PreIsChooseBean implements Serializable {
    private String data;
    private boolean ischoose;

    public String getData() {
        return data;
    }

    /**
     * The getter is named ischoose(), with no get or is prefix, and returns the raw field.
     */
    public boolean ischoose() {
        return ischoose;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIschoose(boolean ischoose) {
        this.ischoose = ischoose;
    }

    @Override
    public String toString() {
        return "PreIsChooseBean{" +
                "data='" + data + '\'' +
                ", ischoose=" + ischoose +
                '}';
    }
}
