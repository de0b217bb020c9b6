/*
 * Activity base whose onCreate runs the platform setup first and then passes getClass().getName()
 * to ELogUtil.eLog_clazz, so each subclass reports its own runtime name.
 */
package com.Symevia.activity.newteam.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.Symevia.activity.newteam.utils.ELogUtil;

//Activity基类，创建时打印当前类名
public class BaseAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogUtil.eLog_clazz(this.getClass().getName());
    }
}
