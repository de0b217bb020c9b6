/*
 * Pairs a returns string with a body list of HealthForTeenagersBean items; both stay null until
 * set, and setBody keeps the very list it is given rather than a copy.
 */
package com.Symevia.activity.entity;

import java.util.List;

public class Json_For_Teenagers_Bean {

    private String returns;
    private List<HealthForTeenagersBean> body;

    public List<HealthForTeenagersBean> getBody() {
        return body;
    }

    public String getReturns() {
        return returns;
    }

    public void setBody(List<HealthForTeenagersBean> body) {
        this.body = body;
    }

    public void setReturns(String returns) {
        this.returns = returns;
    }

}
