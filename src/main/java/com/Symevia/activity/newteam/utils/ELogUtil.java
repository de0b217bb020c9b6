/*
 * Static wrappers that log debug-level messages under three fixed tags, each gated by a constant
 * flag. All three flags are true, and even error messages use Log.d.
 */
package com.Symevia.activity.newteam.utils;

import android.util.Log;

public class ELogUtil {
    public static final String E_TAG_CLAZZ="e_clazz";
    public static final String E_TAG_NORMAL="e_normal";
    public static final String E_TAG_ERROR="e_error";
    /**
     * Setting a flag to false makes the matching method do nothing.
     */
    public static final boolean SHOW_LOG_CLAZZ=true;
    public static final boolean SHOW_LOG_INFO=true;
    public static final boolean SHOW_LOG_ERROR=true;
    /**
     * 类——使用普通log,log打印类名以及回调信息
     */
    public  static void  eLog_clazz(String st){
        if( ELogUtil.SHOW_LOG_CLAZZ){
            Log.d(ELogUtil.E_TAG_CLAZZ,st);
        }
    }
    /**
     * 普通——使用普通log,log打印普通信息
     */
    public  static void  eLog_info(String st){
        if( ELogUtil.SHOW_LOG_INFO){
            Log.d(ELogUtil.E_TAG_NORMAL,st);
        }

    }

    /**
     * 错误——使用普通log,log打印错误信息
     */
    public  static void  elog_error(String st){
        if( ELogUtil.SHOW_LOG_ERROR){
            Log.d(ELogUtil.E_TAG_ERROR,st);
        }
    }
}
