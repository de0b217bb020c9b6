package com.Symevia.activity.newteam.bean.newsbean;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class MyCollectionsShopBean {
}
