/*
 * Stand-in for the Baidu navigation SDK's BNaviSettingManager (com.baidu.navisdk, an outside service):
 * settings of the navigation engine, which this device does not have, so they change nothing.
 */
package com.baidu.navisdk.adapter;

public class BNaviSettingManager {
    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }
}
