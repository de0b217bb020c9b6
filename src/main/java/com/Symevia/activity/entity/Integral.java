/*
 * Records one entry with createTime, integralNum, produceType, produceTypeName, surplusIntegral,
 * type and id as seven Strings. Values pass through the constructor or setters unchanged, and no
 * method adds up integralNum or updates surplusIntegral, so the remaining value is only what the
 * caller supplied.
 */
package com.Symevia.activity.entity;

public class Integral {
    private String createTime;
    private String integralNum;
    private String produceType;
    private String produceTypeName;
    private String surplusIntegral;
    private String type;
    private String id;

    public Integral() {
    }

    /**
     * Parameters follow declaration order with id last, while the getters are alphabetical with
     * getId second. All seven are Strings, so swapping integralNum and surplusIntegral would
     * compile and store each number in the other field.
     */
    public Integral(String createTime, String integralNum,
                    String produceType, String produceTypeName,
                    String surplusIntegral, String type, String id) {
        super();
        this.createTime = createTime;
        this.integralNum = integralNum;
        this.produceType = produceType;
        this.produceTypeName = produceTypeName;
        this.surplusIntegral = surplusIntegral;
        this.type = type;
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIntegralNum() {
        return integralNum;
    }

    public String getProduceType() {
        return produceType;
    }

    public String getProduceTypeName() {
        return produceTypeName;
    }

    public String getSurplusIntegral() {
        return surplusIntegral;
    }

    public String getType() {
        return type;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegralNum(String integralNum) {
        this.integralNum = integralNum;
    }

    public void setProduceType(String produceType) {
        this.produceType = produceType;
    }

    public void setProduceTypeName(String produceTypeName) {
        this.produceTypeName = produceTypeName;
    }

    public void setSurplusIntegral(String surplusIntegral) {
        this.surplusIntegral = surplusIntegral;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Lists all seven fields in declaration order; a null field prints as the text null.
        return "Integral [createTime=" + createTime + ", integralNum="
                + integralNum + ", produceType=" + produceType
                + ", produceTypeName=" + produceTypeName
                + ", surplusIntegral=" + surplusIntegral + ", type=" + type
                + ", id=" + id + "]";
    }

}
