package com.Symevia.activity.newteam.bean.newsbean;

/**
 * A collected or attended shop: its id, name and image path (under EStore-app-boss/).
 */
public class MyCollectionsShopBean {

    private String storeId;
    private String storeName;
    private String storeImage;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreImage() {
        return storeImage;
    }
}
