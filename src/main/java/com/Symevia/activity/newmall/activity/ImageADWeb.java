/*
 * Displays the page named by the "vpAdaper_url" intent extra in a WebView, with a progress bar
 * that tracks loading. initView checks the intent and URL, then configures the WebView with wide
 * viewport, zoom, JavaScript, DOM storage and file access turned off. It keeps followed links
 * inside the same WebView and starts the load. The chrome client shows the bar during loading and
 * hides it at 100.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;

public class ImageADWeb extends NewBaseAct {

    @BindView(R.id.act_img_ad_web)
    WebView act_img_ad_web;
    @BindView(R.id.auto_progressBar)
    ProgressBar auto_progressBar;
    private String url;
    @Override
    protected int getLayoutId() {
        return R.layout.act_img_ad_web;
    }

    @Override
    public void initView() {


        final Intent intent = getIntent();
        // A missing intent or an empty URL shows a short toast and returns, leaving the WebView
        // unconfigured and blank.
        if(intent==null){
           XToastUtils.showShort("未知异常");
           return;
        }
         url = intent.getStringExtra("vpAdaper_url");
        ELogUtil.elog_error("网页界面："+url);

        if(StringUtils.isEmpty(url)){
            XToastUtils.showShort("未知网页");
            return;
        }
        WebSettings webSettings = act_img_ad_web.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Calling loadUrl and then returning true makes every followed link load in this WebView
        // instead of being handed to another app.
        act_img_ad_web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        }) ;
        //访问
        act_img_ad_web.loadUrl(url);
        act_img_ad_web.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again with that percentage,
                // for example 40 sets progress to 40, so it also reappears when a followed link
                // starts loading.
                if(newProgress==100){
                    auto_progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                }
                else{
                    auto_progressBar.setVisibility(View.VISIBLE);//显示加载进度
                    auto_progressBar.setProgress(newProgress);
                } }
        });

    }


}
