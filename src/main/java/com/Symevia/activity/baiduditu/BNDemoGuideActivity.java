package com.Symevia.activity.baiduditu;

import android.app.Activity;

/**
 * 驾车导航页：百度导航规划好路线后由 BaiduDiTu_activity 打开（起点在 ROUTE_PLAN_NODE），
 * 导航画面由百度导航 SDK 提供。
 */
public class BNDemoGuideActivity extends Activity {
}
