package com.Symevia.activity.newmall.bean;

import java.util.List;

/**
 * One section of a store's home page: a title and its goods.
 */
public class ShopHomeInfoListBean {

    private String titleName;
    private List<ShopInfoListBean> shopInfoList;

    public String getTitleName() {
        return titleName;
    }

    public List<ShopInfoListBean> getShopInfoList() {
        return shopInfoList;
    }

    /**
     * One goods card of the section.
     */
    public static class ShopInfoListBean {

        private String goodsId;
        private String explain;
        private String newPrice;
        private String image;

        public String getGoodsId() {
            return goodsId;
        }

        public String getExplain() {
            return explain;
        }

        public String getNewPrice() {
            return newPrice;
        }

        public String getImage() {
            return image;
        }
    }
}
