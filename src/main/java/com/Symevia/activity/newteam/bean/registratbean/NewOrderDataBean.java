/*
 * Pairs the new and old registration ids produced by a reschedule, both as strings set
 * independently; nothing here checks that they differ.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**
 * 生成新订单的改约接口返回数据
 * newRegistrationId：新订单ID
 * oldRegistrationId：旧订单ID
 */

public class NewOrderDataBean {


    /**
     * newRegistrationId : HRR1493108915
     * oldRegistrationId : HRR1492681195
     */

    private String newRegistrationId;
    /**
     * Ids such as "HRR1492681195" mix letters and digits, so compare them with equals and never
     * parse them.
     */
    private String oldRegistrationId;

    public String getNewRegistrationId() {
        return newRegistrationId;
    }

    public String getOldRegistrationId() {
        return oldRegistrationId;
    }

    public void setNewRegistrationId(String newRegistrationId) {
        this.newRegistrationId = newRegistrationId;
    }

    public void setOldRegistrationId(String oldRegistrationId) {
        this.oldRegistrationId = oldRegistrationId;
    }
}
