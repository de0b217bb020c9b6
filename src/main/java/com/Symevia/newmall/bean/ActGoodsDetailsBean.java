/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.Symevia.newmall.bean;

public class ActGoodsDetailsBean {
}
