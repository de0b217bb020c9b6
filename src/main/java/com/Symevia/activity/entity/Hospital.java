/*
 * Holds img, name, adress, tel and kinds as five Strings, set by the constructor or setters and
 * read by getters. It overrides none of toString, equals or hashCode, so printing shows only the
 * class name and hash, and two instances with the same data are not equal.
 */
package com.Symevia.activity.entity;

/**
 * 医院
 */
public class Hospital {

    private String img;
    private String name;
    private String adress;
    private String tel;
    private String kinds;

    public Hospital() {}

    public Hospital(String img, String name, String adress, String tel,
                    String kinds) {
        this.img = img;
        this.name = name;
        this.adress = adress;
        this.tel = tel;
        this.kinds = kinds;
    }

    public String getAdress() {
        return adress;
    }

    public String getImg() {
        return img;
    }

    public String getKinds() {
        return kinds;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKinds(String kinds) {
        this.kinds = kinds;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

}
