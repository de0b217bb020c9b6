/*
 * Carries an order identifier and a result code, both as strings, from an order attempt.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**返回失败的原因*/

public class MakeNewOrderBean {


    /**
     * registrationId : HRR1492681195
     * result : 5
     */

    private String registrationId;
    /**
     * Result text such as "5" is not mapped to a meaning here; compare it with equals.
     */
    private String result;

    public String getRegistrationId() {
        return registrationId;
    }

    public String getResult() {
        return result;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
