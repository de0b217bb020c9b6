/*
 * Declares three no-argument setup hooks, initView, initData and initEvent, for implementing
 * classes.
 */
package com.Symevia.activity.newteam.interf;

public interface BaseActvityInterface {
    void  initView();
    void  initData();
    void  initEvent();
}
