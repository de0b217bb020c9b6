package com.Symevia.activity.newteam.bean;

public class WXPaydata {
}
