/*
 * Shows a web page whose address arrives in the launching intent under the key vpAdaper_url, in
 * one WebView with wide viewport, zoom and JavaScript turned on.
 */
package com.Symevia.newmall.activity;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;

public class ImageADWeb extends NewBaseAct{

    @BindView(R.id.act_img_ad_web)
    WebView act_img_ad_web;

    private String url;

    @Override
    protected int setLayout() {
        return R.layout.act_img_ad_web;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing intent or an empty URL shows a toast and returns before the WebView is set up,
        // leaving a blank page.
        if(intent == null){
            XToastUtils.showShort("未知异常");
            return;
        }else{
            url = intent.getStringExtra("vpAdaper_url");
            if(StringUtils.isEmpty(url)){
                XToastUtils.showShort("未知网页");
                return;
            }
            WebSettings webSettings = act_img_ad_web.getSettings();
            webSettings.setUseWideViewPort(true);   //加载宽图支持
            webSettings.setSupportZoom(true);  //可以放大缩小
            webSettings.setJavaScriptEnabled(true); //加载扩展的JS支持
            // Links the page follows load in this same WebView; returning true tells WebView the
            // load was already handled here.
            act_img_ad_web.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            act_img_ad_web.loadUrl(url);
        }
    }
}
