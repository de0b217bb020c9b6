/*
 * Read-only holder for a free clinic reply: the activity, its bookable departments and the share
 * text, with nested types for the activity and each department. Fields have getters only, with no
 * setters or constructor.
 */
package com.Symevia.activity.clinic;

import java.util.List;

/**
 * 义诊活动: 活动、可预约科室、分享信息, userRecord 为 "1" 表示用户已预约
 */
public class ClinicBean {
    /**
     * Kept as text, not a boolean, so it is compared with "1" rather than parsed.
     */
    private String userRecord;
    private String share;
    private String shareTitle;
    private String shareDesc;
    private CtivityBean ctivity;
    /**
     * Null when the reply has no department list; nothing here defaults it to an empty list.
     */
    private List<DeptListBean> deptList;

    public String getUserRecord() {
        return userRecord;
    }

    public String getShare() {
        return share;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public CtivityBean getCtivity() {
        return ctivity;
    }

    public List<DeptListBean> getDeptList() {
        return deptList;
    }

    public static class CtivityBean {
        private String activityId;
        private String imgExplain;

        public String getActivityId() {
            return activityId;
        }

        public String getImgExplain() {
            return imgExplain;
        }
    }

    /**
     * Each department also carries its own activityId, beside the one in CtivityBean.
     */
    public static class DeptListBean {
        private String deptId;
        private String deptName;
        private String activityId;

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getActivityId() {
            return activityId;
        }
    }
}
