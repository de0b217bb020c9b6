/*
 * Carries one follow-up questionnaire record as text fields. Because type and isRead are Strings,
 * checks against the codes listed above must compare text such as "1" or "0", not numbers. id,
 * createTime, docName, mobileNo and userId have setters only, so they can be filled but not read
 * back through this class.
 */
package com.Symevia.activity.entity;

/**
 * 随访问卷信息(selectFollowupInfoList 返回的 followupInfoList)
 * type: 1 早孕随访登记表, 2 妊娠结局记录表; isRead: 0 未读; host: 保存问卷的接口地址
 */
public class FollowupInfo {
    private String id;
    private String createTime;
    private String docName;
    private String doctorId;
    /**
     * Kept whole; RegexUtil.getIP can cut it down to scheme, IP and port.
     */
    private String host;
    private String isRead;
    private String mobileNo;
    private String type;
    private String userId;
    private String code;

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
