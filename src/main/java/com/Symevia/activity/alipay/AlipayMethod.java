package com.Symevia.activity.alipay;

public class AlipayMethod {
}
