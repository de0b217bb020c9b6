package com.Symevia.activity.newteam.bean;

/**
 * 已领取礼品的详情：one row of the answer to checkUserorder, shown in the received-gift dialog.
 */
public class AlreadyGiftDetails {

    private String name;//收货人
    private String phone;//电话
    private String state;//状态
    private String adress;//收货地址
    private String style;//款式
    private String color;//颜色
    private String size;//尺码
    private String time;//领取时间
    private String money;//金额
    private String image;//图片路径（app_service/ 下）

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }

    public String getAdress() {
        return adress;
    }

    public String getStyle() {
        return style;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getImage() {
        return image;
    }
}
