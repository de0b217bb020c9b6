package com.Symevia.activity.activity;

/**
 * 男方体检报告图片,图片地址取自 "male"
 */
public class PremaritalCheckMaleReport extends PremaritalCheckMaleProve {
}
