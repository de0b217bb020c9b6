/*
 * Describes one illness entry with id, code, name, deptCode, advise, firstLetter, index, a
 * selection flag and PinYinName, all as public Strings that can be read directly or through the
 * getters and setters. Each constructor fills a different subset of fields and leaves the rest
 * null. The exception is ischeck, which starts as "0".
 */
package com.Symevia.activity.entity;

/**
 * 疾病
 */
public class Illness {
    public String id;
    public String code;
    public String name;
    public String deptCode;
    public String advise;
    public String firstLetter;
    public String index;
    /**
     * The initializer runs before every constructor body and no constructor sets this field, so
     * each new instance starts unselected as "0" until setIscheck or a direct assignment changes
     * it.
     */
    public String ischeck="0";//选中为1，没选中为0
    public String PinYinName;//汉字字母

    public Illness() {
    }

    public Illness(String name) {
        this.name = name;
    }
    /**
     * Used when only a name and its PinYinName are known; all other fields except ischeck remain
     * null.
     */
    public Illness(String name,String s) {
        this.name = name;
        this.PinYinName=s;
    }

    public Illness(String id,String code,String name,String deptCode,String advise,String firstLetter) {
        super();
        this.id = id;
        this.code = code;
        this.name = name;
        this.deptCode = deptCode;
        this.advise = advise;
        this.firstLetter = firstLetter;
    }

    public String getAdvise() {
        return advise;
    }

    public String getCode() {
        return code;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public String getIscheck() {
        return ischeck;
    }

    public String getName() {
        return name;
    }
    public String getPinYinName() {
        return PinYinName;
    }

    public void setAdvise(String advise) {
        this.advise = advise;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setPinYinName(String s) {
        this.PinYinName = s;
    }

    @Override
    public String toString() {
        // Prints only the first seven fields; ischeck and PinYinName are left out, so two
        // instances that differ only in selection or PinYinName print the same.
        return "Illness [id=" + id + ", code=" + code + ", name=" + name
                + ", deptCode=" + deptCode + ", advise=" + advise
                + ", firstLetter=" + firstLetter + ", index=" + index + "]";
    }


}
