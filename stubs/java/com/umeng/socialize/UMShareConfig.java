/*
 * Stand-in for Umeng share's UMShareConfig (com.umeng.socialize; sharing is an outside service).
 */
package com.umeng.socialize;

public class UMShareConfig {
    boolean openShareEditActivity;

    public UMShareConfig isOpenShareEditActivity(boolean open) {
        openShareEditActivity = open;
        return this;
    }
}
