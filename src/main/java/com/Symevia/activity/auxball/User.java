/*
 * Plain holder for a result made of a returns string and a list of UserBean records, each carrying
 * recordTime, proxyId and mobileNo as unparsed strings.
 */
package com.Symevia.activity.auxball;

import java.util.List;

public class User {

    private String returns;
    /**
     * Named like the class; getUser returns this list itself, not a copy, and returns null if it
     * was never set.
     */
    private List<UserBean> User;

    public String getReturns() {
        return returns;
    }

    public void setReturns(String returns) {
        this.returns = returns;
    }

    public List<UserBean> getUser() {
        return User;
    }

    public void setUser(List<UserBean> User) {
        this.User = User;
    }

    /**
     * Static nested class, so records can be created without an enclosing User; no field is
     * validated.
     */
    public static class UserBean {

        private String recordTime;
        private String proxyId;
        private String mobileNo;

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public String getProxyId() {
            return proxyId;
        }

        public void setProxyId(String proxyId) {
            this.proxyId = proxyId;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }
    }
}
