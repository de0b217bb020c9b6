/*
 * Holds one contact record as four independent strings (id, ID-card text, name and relationship
 * type), each with a plain getter and setter.
 */
package com.Symevia.activity.newteam.bean.registratbean;

public class EContactsBean {

    /**
     * contactId : UCM1491575590
     * contactIdcard : 440105
     * contactName : 张三
     * contactType : 丈夫
     */

    private String contactId;
    /**
     * Kept as a String so that any leading zeros survive; don't parse it as a number.
     */
    private String contactIdcard;
    private String contactName;
    private String contactType;




    public String getContactId() {
        return contactId;
    }

    public String getContactIdcard() {
        return contactIdcard;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContactIdcard(String contactIdcard) {
        this.contactIdcard = contactIdcard;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

}
