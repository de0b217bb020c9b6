/*
 * Holds one shared key constant whose value equals its own name.
 */
package com.Symevia.activity.newmall;

/**
 * 说明：本类型是来记录一些传输数据的Key值
 */

public class MallKeyConfig {

    public static final String MAINMALLRECYCLE_GOODS_ID = "MAINMALLRECYCLE_GOODS_ID";

}
