/*
 * Holds a page of search results shaped like SearchResultBean, but with camelCase field names and
 * an extra salesNum per hit. Both the outer class and its nested ResultsBean implement
 * Serializable. Default Java serialization writes the results list along with its elements, so the
 * nested type must be serializable for a populated page to serialize, provided the list object
 * itself is serializable.
 */
package com.Symevia.activity.newmall.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultBean2 implements Serializable {

    private String count;
    private String start;
    /**
     * This is a primitive int, so it reads 0 when never set. It is not checked against the size of
     * results.
     */
    private int total;
    private List<ResultsBean> results;

    public String getCount() {
        return count;
    }

    public String getStart() {
        return start;
    }

    public int getTotal() {
        return total;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Describes one hit in this page. It is static nested, and all six fields are Strings.
     * goodsPrice and salesNum must be parsed before any numeric sort or sum.
     */
    public static class ResultsBean implements Serializable {

        private String goodsDescribe;
        private String goodsId;
        private String goodsName;
        private String goodsPrice;
        private String imageUrl;
        private String salesNum;

        public String getGoodsDescribe() {
            return goodsDescribe;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSalesNum() {
            return salesNum;
        }

        public void setGoodsDescribe(String goodsDescribe) {
            this.goodsDescribe = goodsDescribe;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSalesNum(String salesNum) {
            this.salesNum = salesNum;
        }
    }
}
