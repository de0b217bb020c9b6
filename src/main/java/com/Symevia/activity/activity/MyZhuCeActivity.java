/*
 * Shows an HTML page packaged under the app's assets in a full-screen WebView without a title bar,
 * and finishes when the back image is tapped.
 */
package com.Symevia.activity.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;

public class MyZhuCeActivity extends BaseAct {
    private WebView web;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView; calling it afterwards
        // makes Android throw an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_zhuce);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyZhuCeActivity.this.finish();

            }
        });
        // The page comes from the local asset folder, so it loads without network access; only the
        // vertical scrollbar is hidden.
        web=(WebView)findViewById(R.id.web);
        web.setVerticalScrollBarEnabled(false);//去滚动条
        //调用loadUrl方法为WebView加入链接
        web.loadUrl("file:///android_asset/html/my_zhuce.html");
    }
}
