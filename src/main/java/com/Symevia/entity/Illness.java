/*
 * Describes one illness entry with its code, name, pinyin name, department code, advice text,
 * first letter, list index and a selection flag. All fields are public Strings, so they can be
 * read or written directly as well as through the accessors. Four constructors fill different
 * subsets of fields and leave the rest null, except ischeck.
 */
package com.Symevia.entity;

public class Illness {
	public String id;
	public String code;
	public String name;
	/**
	 * Capitalised, unlike the other fields. The accessor pair is getPinYinName and setPinYinName.
	 */
	public String PinYinName;
	public String deptCode;
	public String advise;
	public String firstLetter;
	public String index;
	/**
	 * Every constructor leaves this at "0", so an entry starts unselected until setIscheck changes
	 * it.
	 */
	public String ischeck = "0"; //是否被选择
	
	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public Illness() {
		super();
	}

	public Illness(String name) {
		super();
		this.name = name;
	}
	
	/**
	 * Sets only name and PinYinName. id, code and the other fields stay null.
	 */
	public Illness(String name,String PinYinName) {
		super();
		this.name = name;
		this.PinYinName = PinYinName;
	}
	
	/**
	 * Fills six fields but not PinYinName or index, which stay null until their setters are
	 * called.
	 */
	public Illness(String id, String code, String name, String deptCode,
			String advise, String firstLetter) {
		super();
		this.id = id;
		this.code = code;
		this.name = name;
		this.deptCode = deptCode;
		this.advise = advise;
		this.firstLetter = firstLetter;
	}
	
	
	public String getIscheck() {
		return ischeck;
	}

	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}

	public String getPinYinName() {
		return PinYinName;
	}

	/**
	 * The parameter's case differs from the field's (pinYinName against PinYinName), so the plain
	 * assignment does reach the field without this.
	 */
	public void setPinYinName(String pinYinName) {
		PinYinName = pinYinName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getAdvise() {
		return advise;
	}

	public void setAdvise(String advise) {
		this.advise = advise;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	/**
	 * Omits PinYinName and ischeck, so two entries that differ only in those fields print the same
	 * text.
	 */
	@Override
	public String toString() {
		return "Illness [id=" + id + ", code=" + code + ", name=" + name
				+ ", deptCode=" + deptCode + ", advise=" + advise
				+ ", firstLetter=" + firstLetter + ", index=" + index + "]";
	}
	
	
}
