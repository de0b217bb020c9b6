/*
 * Base activity that, on each creation and after the platform setup, logs the fully qualified name
 * of the concrete subclass through ELogUtil.
 */
package com.Symevia.newteam.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.Symevia.newteam.utils.ELogUtil;

public class BaseAct extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogUtil.eLog_clazz(getClass().getName());
    }
}
