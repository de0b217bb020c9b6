/*
 * Wraps a state string together with a map from string keys to lists of EarlyPregnancy records.
 * The constructor and setter store the given map reference itself, so later changes to that map or
 * its lists show through getResult, and toString prints the whole map through each record's own
 * toString.
 */
package com.Symevia.activity.entity;

import java.util.List;
import java.util.Map;

public class EarlyPregnancyBean {
    private String state;

    private Map<String, List<EarlyPregnancy>> result;

    public EarlyPregnancyBean() {

    }

    public EarlyPregnancyBean(String state,
                              Map<String, List<EarlyPregnancy>> result) {
        this.state = state;
        this.result = result;
    }

    public Map<String, List<EarlyPregnancy>> getResult() {
        return result;
    }

    public String getState() {
        return state;
    }

    public void setResult(Map<String, List<EarlyPregnancy>> result) {
        this.result = result;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "EarlyPregnancyBean [state=" + state + ", result=" + result
                + "]";
    }

}
