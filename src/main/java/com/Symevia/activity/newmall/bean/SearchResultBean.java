/*
 * Holds one page of search results: count and start as Strings, total as an int, and a list of
 * ResultsBean hits. Nothing ties the three numbers to the list. The list size is whatever was set,
 * and total stays 0 if never set.
 */
package com.Symevia.activity.newmall.bean;

import java.util.List;

public class SearchResultBean {

    private String count;
    private String start;
    /**
     * total is an int while count and start are Strings, so only total can be compared numerically
     * without parsing.
     */
    private int total;
    /**
     * This list is null until setResults runs, and the getter hands back the same list object.
     */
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
     * Describes one search hit. It is static nested, and all five fields are Strings. Its field
     * names are upper-case with underscores, and every getter and setter repeats them exactly, for
     * example getGOODS_PRICE and setIMAGE_URL.
     */
    public static class ResultsBean {

        private String GOODS_DESCRIBE;
        private String GOODS_ID;
        private String GOODS_NAME;
        private String GOODS_PRICE;
        private String IMAGE_URL;

        public String getGOODS_DESCRIBE() {
            return GOODS_DESCRIBE;
        }

        public String getGOODS_ID() {
            return GOODS_ID;
        }

        public String getGOODS_NAME() {
            return GOODS_NAME;
        }

        public String getGOODS_PRICE() {
            return GOODS_PRICE;
        }

        public String getIMAGE_URL() {
            return IMAGE_URL;
        }

        public void setGOODS_DESCRIBE(String GOODS_DESCRIBE) {
            this.GOODS_DESCRIBE = GOODS_DESCRIBE;
        }

        public void setGOODS_ID(String GOODS_ID) {
            this.GOODS_ID = GOODS_ID;
        }

        public void setGOODS_NAME(String GOODS_NAME) {
            this.GOODS_NAME = GOODS_NAME;
        }

        public void setGOODS_PRICE(String GOODS_PRICE) {
            this.GOODS_PRICE = GOODS_PRICE;
        }

        public void setIMAGE_URL(String IMAGE_URL) {
            this.IMAGE_URL = IMAGE_URL;
        }
    }
}
