/*
 * Declares an empty class; it holds no fields and no behaviour.
 */
package com.Symevia.activity.newmall.bean;

public class ActGoodsDetailsBean {

}
