/*
 * Wraps a single FollowupInfoBean, which callers reach through getFollowupInfo(); that getter
 * returns null until setFollowupInfo is called. The outer and nested classes both implement
 * Serializable, so a whole InfoBean, including the nested object, can go through Java
 * serialization.
 */
package com.Symevia.activity.newteam.bean.homeact;

import java.io.Serializable;

public class InfoBean implements Serializable {

    /**
     * For InfoBean to serialize, this field's type must itself be Serializable whenever the field
     * is non-null; otherwise writing the object throws NotSerializableException.
     */
    private FollowupInfoBean followupInfo;

    public FollowupInfoBean getFollowupInfo() {
        return followupInfo;
    }

    public void setFollowupInfo(FollowupInfoBean followupInfo) {
        this.followupInfo = followupInfo;
    }

    /**
     * Static, so it can be created and serialized on its own without an enclosing InfoBean.
     */
    public static class FollowupInfoBean implements Serializable {

        private String code;
        private String createTime;
        private String docName;
        private String doctorId;
        private String host;
        private String id;
        /**
         * An int, so it reads 0 when never set and accepts any int value; the other nine fields
         * are strings that read null when unset.
         */
        private int isRead;
        private String mobileNo;
        private String type;
        private String userId;

        public String getCode() {
            return code;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDocName() {
            return docName;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getHost() {
            return host;
        }

        public String getId() {
            return id;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDocName(String docName) {
            this.docName = docName;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
