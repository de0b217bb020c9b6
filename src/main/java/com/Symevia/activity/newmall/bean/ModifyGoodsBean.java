/*
 * Holds parallel lists of goods ids and new quantities for a goods update. Entry i of number
 * belongs to entry i of goodsId, so the two lists must keep the same length and order.
 */
package com.Symevia.activity.newmall.bean;

import java.io.Serializable;
import java.util.List;

public class ModifyGoodsBean implements Serializable{
    private List<String> goodsId;//要修改的数据的商品id
    private List<String> number;//要修改的数据的商品数量

    public List<String> getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(List<String> goodsId) {
        this.goodsId = goodsId;
    }

    public List<String> getNumber() {
        return number;
    }

    public void setNumber(List<String> number) {
        this.number = number;
    }
}
