/*
 * Mutable record of one money movement: when it happened, the amount, what was bought, how it was
 * paid and the user it belongs to. All six fields are Strings passed through unchanged, so an
 * amount must be parsed before any sum or comparison.
 */
package com.Symevia.activity.entity;

/**
 * 消费记录实体类
 */
public class Consumingrecord {
	private String id;// 主键
	private String createTime;// 创建时间
	/**
	 * The amount is text, so a value such as 12.50 has to be parsed, for example with BigDecimal,
	 * before arithmetic; string order would put 100 before 20.
	 */
	private String money;// 金额
	/**
	 * produceType and type are two separate codes, one for what was consumed and one for the
	 * payment channel, each stored as a String and never checked against the listed values.
	 */
	private String produceType;// 消费类型 1: 通话，2:预约， 3：图文
	private String type;// 充值类型 1：支付宝；2：微信
	private String userId;// 字典表中id

	public Consumingrecord() {
	}

	/**
	 * Parameters follow the field order id, createTime, money, produceType, type, userId; swapping
	 * the two code strings compiles silently.
	 */
	public Consumingrecord(String id, String createTime, String money,
			String produceType, String type, String userId) {
		super();
		this.id = id;
		this.createTime = createTime;
		this.money = money;
		this.produceType = produceType;
		this.type = type;
		this.userId = userId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getId() {
		return id;
	}

	public String getMoney() {
		return money;
	}

	public String getProduceType() {
		return produceType;
	}

	public String getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setProduceType(String produceType) {
		this.produceType = produceType;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		// Prints all six fields, with nulls shown as null.
		return "Consumingrecord [id=" + id + ", createTime=" + createTime
				+ ", money=" + money + ", produceType=" + produceType
				+ ", type=" + type + ", userId=" + userId + "]";
	}

}
