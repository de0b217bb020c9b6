/*
 * Pairs a department id with its subject name, both strings set independently.
 */
package com.Symevia.activity.newteam.bean.registratbean;

/**获取医院的科室
 */
public class HospitalRoomBean {

    /**
     * departmentId : 110000000001
     * subjectName : 检验科
     */

    private String departmentId;
    private String subjectName;

    public String getDepartmentId() {
        return departmentId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    /**
     * Accepts ids such as "110000000001", which exceed int range, so keep them as text or parse
     * with Long.parseLong.
     */
    public void setDepartmentId(String department_ID) {
        this.departmentId = department_ID;
    }

    public void setSubjectName(String subject_Name) {
        this.subjectName = subject_Name;
    }
}
