/*
 * Holds the intent extra key used to pass a goods id from the home page.
 */
package com.Symevia.newmall;

public class MallKeyConfig {
    //主页传的商品id
    public static final String MAINMALLRECYCLE_GOODS_ID="MAINMALLRECYCLE_GOODS_ID";
}
