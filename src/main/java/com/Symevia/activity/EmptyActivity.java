package com.Symevia.activity;

import com.Symevia.newteam.base.BaseAct;

/**
 * 不做任何动作的空白Activity
 */
public class EmptyActivity extends BaseAct {

}
