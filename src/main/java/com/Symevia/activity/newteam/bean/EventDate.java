package com.Symevia.activity.newteam.bean;

/**
 * 注册页面的活动日期记录；Register 只建一个空列表，不取任何字段
 */
public class EventDate {
}
