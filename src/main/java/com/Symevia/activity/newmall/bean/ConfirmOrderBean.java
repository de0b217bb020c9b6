/*
 * Wraps a list of confirm-order goods entries whose nested type declares no fields. The list has
 * no getter and is set only through the constructor.
 */
package com.Symevia.activity.newmall.bean;

import java.util.List;

/**
 * 确认订单实体类
 */
public class ConfirmOrderBean {
    private List<ConfirmOrderGoodsBean> confirmOrderGoodsBeanList;

    public ConfirmOrderBean() {
    }

    public ConfirmOrderBean(List<ConfirmOrderGoodsBean> confirmOrderGoodsBeanList) {
        this.confirmOrderGoodsBeanList = confirmOrderGoodsBeanList;
    }

    public static class ConfirmOrderGoodsBean{
    }
}
