package com.Symevia.activity.activity;

/**
 * 女方体检报告图片,图片地址取自 "female"
 */
public class PremaritalCheckFemaleReport extends PremaritalCheckFemaleProve {
}
