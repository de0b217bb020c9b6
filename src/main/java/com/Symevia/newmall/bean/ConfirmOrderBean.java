/*
 * Wraps a list of order goods entries that is passed in at construction. The class exposes no
 * accessor for the list, and the nested entry type declares no members.
 */
package com.Symevia.newmall.bean;

import java.util.List;

public class ConfirmOrderBean {

    private List<ConfirmOrderGoodsBean> confirmOrderGoodsBeanList;

    public ConfirmOrderBean(List<ConfirmOrderGoodsBean> confirmOrderGoodsBeanList) {
        this.confirmOrderGoodsBeanList = confirmOrderGoodsBeanList;
    }

    public ConfirmOrderBean() {
    }

    public static class ConfirmOrderGoodsBean {
    }


}
