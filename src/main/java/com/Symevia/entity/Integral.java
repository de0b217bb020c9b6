/*
 * Holds one points-ledger entry: id, creation time, produce type code and its display name, how
 * the points were obtained, the signed point change and the balance afterwards. All values are
 * Strings, so each number must be parsed by the caller. Instances are built empty and filled
 * through setters, or in one call through the seven-argument constructor, whose order differs from
 * field order.
 */
package com.Symevia.entity;

public class Integral {

	/**
	 * id
	 */
	private String id;
	/**
	 * 创建时间
	 */
	private String createTime;
	/**
	 * 类型
	 */
	private String produceType;
	/**
	 * 类型名
	 */
	private String produceTypeName;
	/**
	 * 获取途径
	 */
	private String type;
	/**
	 * 积分数量 正数表示获取负数表示消费
	 */
	private String integralNum;
	/**
	 * 剩余积分
	 */
	private String surplusIntegral;
	
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	/**
	 * Returns the signed amount as text. For example, "-20" parsed with Integer.parseInt gives
	 * -20, a spend of 20 points, while "15" is a gain of 15.
	 */
	public String getIntegralNum() {
		return integralNum;
	}
	public void setIntegralNum(String integralNum) {
		this.integralNum = integralNum;
	}
	public String getProduceType() {
		return produceType;
	}
	public void setProduceType(String produceType) {
		this.produceType = produceType;
	}
	public String getProduceTypeName() {
		return produceTypeName;
	}
	public void setProduceTypeName(String produceTypeName) {
		this.produceTypeName = produceTypeName;
	}
	/**
	 * The balance is a separate stored string and is not derived from integralNum here, so nothing
	 * keeps the two consistent.
	 */
	public String getSurplusIntegral() {
		return surplusIntegral;
	}
	public void setSurplusIntegral(String surplusIntegral) {
		this.surplusIntegral = surplusIntegral;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * Prints fields in constructor order, with id last.
	 */
	@Override
	public String toString() {
		return "Integral [createTime=" + createTime + ", integralNum="
				+ integralNum + ", produceType=" + produceType
				+ ", produceTypeName=" + produceTypeName + ", surplusIntegral="
				+ surplusIntegral + ", type=" + type + ", id=" + id + "]";
	}
	/**
	 * The argument order is createTime, integralNum, produceType, produceTypeName,
	 * surplusIntegral, type, id, not field order. Because all seven are Strings, putting id first
	 * compiles and stores it as createTime.
	 */
	public Integral(String createTime, String integralNum, String produceType,
			String produceTypeName, String surplusIntegral, String type,
			String id) {
		super();
		this.createTime = createTime;
		this.integralNum = integralNum;
		this.produceType = produceType;
		this.produceTypeName = produceTypeName;
		this.surplusIntegral = surplusIntegral;
		this.type = type;
		this.id = id;
	}
	
	/**
	 * Leaves every field null until the setters fill them.
	 */
	public Integral() {
		super();
	}
	
}
