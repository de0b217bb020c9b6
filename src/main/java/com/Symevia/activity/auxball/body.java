/*
 * Plain holder for a result made of a returns string and a list of bodyBean entries. Each entry
 * keeps createTime, percentage, produceType and type as strings, so a caller that needs a number
 * or a time must parse it.
 */
package com.Symevia.activity.auxball;

import java.util.List;

public class body {

    private String returns;
    /**
     * Same name as the class; getBody hands back this list itself, and null if setBody was never
     * called.
     */
    private List<bodyBean> body;

    public String getReturns() {
        return returns;
    }

    public void setReturns(String returns) {
        this.returns = returns;
    }

    public List<bodyBean> getBody() {
        return body;
    }

    public void setBody(List<bodyBean> body) {
        this.body = body;
    }

    /**
     * Static so entries can be built without an enclosing body instance; setters store values as
     * given, with no check or conversion.
     */
    public static class bodyBean {

        private String createTime;
        /**
         * Kept as text, so a caller must handle a value that does not parse as a number.
         */
        private String percentage;
        private String produceType;
        private String type;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPercentage() {
            return percentage;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public String getProduceType() {
            return produceType;
        }

        public void setProduceType(String produceType) {
            this.produceType = produceType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }



}
