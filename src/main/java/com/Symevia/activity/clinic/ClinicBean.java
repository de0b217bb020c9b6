package com.Symevia.activity.clinic;

public class ClinicBean {
    public static class DeptListBean {}
}
