/*
 * Carries two independent boolean flags and a type string for one cart entry. Both flags default
 * to false and type to null until their setters run.
 */
package com.Symevia.activity.newmall.bean;

import java.io.Serializable;

public class MyCartBean implements Serializable {
    private boolean isCheck;
    private boolean isEdit;
    private String type;

    public String getType() {
        return type;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setType(String type) {
        this.type = type;
    }
}
