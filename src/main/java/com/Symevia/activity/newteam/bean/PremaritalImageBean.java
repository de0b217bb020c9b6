/*
 * Holds one result image path; with no setter, only reflective parsing fills it.
 */
package com.Symevia.activity.newteam.bean;

//婚检结果图片
public class PremaritalImageBean {

    //相对于服务地址的图片路径
    private String image;

    public String getImage() {
        return image;
    }
}
