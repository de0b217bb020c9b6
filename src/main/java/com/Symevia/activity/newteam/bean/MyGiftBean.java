/*
 * Holds five String fields with plain getters and setters and no checks, all of them null until
 * set. The getter for getstatus keeps the field name as it stands, giving getGetstatus.
 */
package com.Symevia.activity.newteam.bean;

public class MyGiftBean {

    private String startTime;
    private String courierCompany;
    private String getstatus;
    /**
     * money is kept as text, so any arithmetic or comparison on it must first parse it and handle
     * text that is empty or not numeric.
     */
    private String money;
    private String instruction;

    public String getCourierCompany() {
        return courierCompany;
    }

    public String getGetstatus() {
        return getstatus;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getMoney() {
        return money;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCourierCompany(String courierCompany) {
        this.courierCompany = courierCompany;
    }

    public void setGetstatus(String getstatus) {
        this.getstatus = getstatus;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
