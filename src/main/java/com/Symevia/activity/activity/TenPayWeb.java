/*
 * Tenpay WAP payment page shown in a WebView, opened with the token_id passed in the intent. The
 * WebView client keeps every link inside the view and records the URL of each page that starts
 * loading. The chrome client drives a progress bar. When the screen is left after the last
 * recorded URL reached the service's payment-success page, MyAccount.instance is also finished,
 * from both the back image and onDestroy.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;

/**
 * 腾讯支付Web显示类
 * 
 * 
 */
public class TenPayWeb extends BaseAct {
	private WebView webv;
	private Intent it;
	private String token_id;
	private ProgressBar pbbar;
	private ImageView back;
	private String myurl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tenpay);
		it = getIntent();
		token_id = it.getStringExtra("token_id");
		webv = (WebView) this.findViewById(R.id.webv);
		pbbar = (ProgressBar) this.findViewById(R.id.pbbar);
		back = (ImageView) this.findViewById(R.id.back); // 返回
		webv.loadUrl("https://wap.tenpay.com/cgi-bin/wappayv2.0/wappay_gate.cgi?token_id="
				+ token_id);
		WebSettings ws = webv.getSettings();
		// Pages whose encoding is not declared are decoded as GBK, and JavaScript is enabled for
		// the payment page.
		ws.setDefaultTextEncodingName("GBK");
		ws.setJavaScriptEnabled(true);
		webv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		/**
		 * 获取当前加载的网页的路径
		 */
		webv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Overwritten on every page start, so the later checks see the most recently
				// started URL.
				myurl = url;
				ELogUtil.elog_error("myurl========" + myurl);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps all navigation inside this WebView
				// rather than handing it to another app.
				view.loadUrl(url);
				return true;
			}
		});
		webv.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar is hidden; any lower value makes it visible again and updates its
				// progress.
				if (newProgress == 100) {
					pbbar.setVisibility(View.GONE);
				} else {
					if (View.VISIBLE != pbbar.getVisibility()) {
						pbbar.setVisibility(View.VISIBLE);
					}
					pbbar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Prefix match on the success page, so query parameters after the path do not
				// prevent MyAccount from closing.
				if (myurl != null && myurl.startsWith("http://203.0.113.100:8888/SymeVia_service/paySuccess.jsp")) {
					MyAccount.instance.finish();
				}
				TenPayWeb.this.finish();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		// The same check is repeated here so that MyAccount is also closed when the screen is left
		// by means other than the back image.
		if (myurl != null && myurl.startsWith("http://203.0.113.100:8888/SymeVia_service/paySuccess.jsp")) {
			MyAccount.instance.finish();
		}
		super.onDestroy();
	}
}
