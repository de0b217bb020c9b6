package com.Symevia.activity.activity;

import com.Symevia.activity.newteam.base.BaseAct;

/**
 * 空白页面
 */
public class EmptyActivity extends BaseAct{
}
