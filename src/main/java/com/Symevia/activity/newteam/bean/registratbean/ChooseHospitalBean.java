package com.Symevia.activity.newteam.bean.registratbean;

public class ChooseHospitalBean {
}
