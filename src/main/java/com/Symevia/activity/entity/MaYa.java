/*
 * Holds a mobile number, a proxyId and a record time as three Strings.
 */
package com.Symevia.activity.entity;

public class MaYa {
	
	private String mobileNo;
	private String proxyId;
	private String recordTime;
	
	

	/**
	 * This is the only constructor and it takes all three values, so an instance cannot be created
	 * empty; each value can still be replaced later through its setter.
	 */
	public MaYa(String mobileNo, String proxyId, String recordTime) {
		super();
		this.mobileNo = mobileNo;
		this.proxyId = proxyId;
		this.recordTime = recordTime;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public String getProxyId() {
		return proxyId;
	}
	public String getRecordTime() {
		return recordTime;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public void setProxyId(String proxyId) {
		this.proxyId = proxyId;
	}
	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}
	
	
	

}
