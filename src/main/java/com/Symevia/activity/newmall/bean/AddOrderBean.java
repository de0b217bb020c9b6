/*
 * Carries an order submission: address id, session value, order type code, user id and a list of
 * goods lines, each giving a goods id, quantity and spec id. Every value is a string, including
 * the type code and the quantities. Both this class and its nested line class are Serializable, so
 * a whole order can go through Java serialization. PostRoute also uses this class as the reply
 * type of the order POST.
 */
package com.Symevia.activity.newmall.bean;

import java.io.Serializable;
import java.util.List;

public class AddOrderBean implements Serializable {
    /**
     * addressId : 4028920f600b615301600b7c6d500016
     * goodsList : [{"goodsId":"402877575b727eac015b729a013c0000","goodsNum":"2","specialId":"2c9204f062931e62016294d7d3fb0039"},{"goodsId":"402877575b727eac015b729a013c0000","goodsNum":"2","specialId":"2c9204f062931e62016294d7d3fb0039"},{"goodsId":"402877575b727eac015b729a013c0000","goodsNum":"2","specialId":"2c9204f062931e62016294d7d3fb0039"}]
     * sid : YOUR_SID
     * type : 1
     * userId : 4028920f600b615301600b7c6d500016
     */

    private String addressId;//默认地址id
    private String sid;
    private String type;//订单类型 （0 为普通商品，1 为拼团商品，2 为砍价）
    private String userId;//用户查询id
    /**
     * Serialized under the key goodsList. The sample repeats identical lines, and nothing here
     * merges duplicates.
     */
    private List<OrderBean233> goodsList;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<OrderBean233> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OrderBean233> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Must stay Serializable: otherwise serializing an AddOrderBean whose goodsList holds entries
     * throws NotSerializableException.
     */
    public static class OrderBean233 implements Serializable {
        /**
         * goodsId : 402877575b727eac015b729a013c0000
         * goodsNum : 2
         * specialId : 2c9204f062931e62016294d7d3fb0039
         */

        private String goodsId;//商品id
        private String goodsNum;//购买数量
        private String specialId;//规则Id

        /**
         * This is the only constructor, so the class has no no-arg constructor. Gson still creates
         * instances through its fallback allocator, and the fields stay unset until the JSON fills
         * them.
         */
        public OrderBean233(String goodsId, String goodsNum, String specialId) {
            this.goodsId = goodsId;
            this.goodsNum = goodsNum;
            this.specialId = specialId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getSpecialId() {
            return specialId;
        }

        public void setSpecialId(String specialId) {
            this.specialId = specialId;
        }
    }
}
