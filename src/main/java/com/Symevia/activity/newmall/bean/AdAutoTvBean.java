/*
 * Holds an activity's title and descriptive text, read from the JSON keys activityContext and
 * activityTitle. The sample shows the title can be an empty string.
 */
package com.Symevia.activity.newmall.bean;

public class AdAutoTvBean {
    /**
     *"activityContext": "活动说明",
     "activityTitle": ""
     */

    private String activityContext;
    private String activityTitle;

    public String getActivityContext() {
        return activityContext;
    }

    public void setActivityContext(String activityContext) {
        this.activityContext = activityContext;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }
}
