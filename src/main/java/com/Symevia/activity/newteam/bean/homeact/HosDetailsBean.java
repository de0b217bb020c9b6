package com.Symevia.activity.newteam.bean.homeact;

public class HosDetailsBean {
}
