/*
 * Read-only reply carrying the service fee, the default patient's id and name, and the visit time
 * slots to choose from.
 */
package com.Symevia.activity.newteam.bean.registratbean;

import java.util.List;

/**
 * 挂号服务费、默认就诊人和可选的就诊时间段
 */
public class ServiceValueBean {
    private String serveCost;
    private String contactId;
    private String contactName;
    /**
     * Stays null if never assigned, so check it before building the choices.
     */
    private List<String> timeList;

    public String getServeCost() {
        return serveCost;
    }

    public String getContactId() {
        return contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public List<String> getTimeList() {
        return timeList;
    }
}
