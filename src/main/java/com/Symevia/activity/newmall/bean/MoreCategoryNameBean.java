/*
 * Holds one category entry as an id and name pair plus a mutable checked flag. The flag starts
 * false and only changes through setChecked.
 */
package com.Symevia.activity.newmall.bean;

public class MoreCategoryNameBean {

    private String firstClassId;
    private String firstClassName;
    /**
     * Nothing is checked until setChecked(true) is called on this instance.
     */
    private boolean isChecked;

    public String getFirstClassId() {
        return firstClassId;
    }

    public String getFirstClassName() {
        return firstClassName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setFirstClassId(String firstClassId) {
        this.firstClassId = firstClassId;
    }

    public void setFirstClassName(String firstClassName) {
        this.firstClassName = firstClassName;
    }
}
