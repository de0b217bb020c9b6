package com.Symevia.activity.clinic;

public class NoClinicBean {
}
