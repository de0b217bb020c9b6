package com.Symevia.newmall.bean;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class GoodsVpBean {
}
