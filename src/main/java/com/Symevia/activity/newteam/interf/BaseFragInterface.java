/*
 * Declares the same three setup hooks, except that initView here takes a View argument.
 */
package com.Symevia.activity.newteam.interf;

import android.view.View;

public interface BaseFragInterface {
    void  initView(View view);
    void  initData();
    void  initEvent();
}
