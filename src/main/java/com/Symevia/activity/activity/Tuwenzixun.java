/*
 * Shows a form for an image-and-text consultation: age and condition fields, a male/female toggle,
 * cancel, send and a row that opens Zhuanke. On every onCreate it posts the fixed `map` form
 * fields to `url` through a Volley queue. It uses XmlPostRequest and prints the result read from
 * the response's `pass` and `errorCode` elements. The send icon changes with whether the condition
 * field is empty. The queue is created on first use and stopped in onDestroy.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.Symevia.activity.newteam.activity.Zhuanke;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Tuwenzixun extends Activity implements View.OnClickListener {
	private EditText tuwenzixun_et_nianling,tuwenzixun_et_bingqing;
	private ImageView nan_xuanze,nv_xuanze,tuwenzixun_quxiao,tuwenzixun_fasong;
	private Handler myHandler;
	private LinearLayout xuanzekeshi;
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/expert/consultation/delete?sid=123";
	/**
	 * Form fields that XmlPostRequest sends with the POST: a fixed "sid" and "consultQueId".
	 */
	private Map<String, String> map;
	/**
	 * Created lazily by deleteConsult and stopped in onDestroy.
	 */
	private RequestQueue mQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tuwenzixun);
		tuwenzixun_et_nianling = (EditText) findViewById(R.id.tuwenzixun_et_nianling);
		tuwenzixun_et_bingqing = (EditText) findViewById(R.id.tuwenzixun_et_bingqing);
		nan_xuanze=(ImageView) findViewById(R.id.nan_xuanze);
		nv_xuanze=(ImageView) findViewById(R.id.nv_xuanze);
		tuwenzixun_quxiao=(ImageView) findViewById(R.id.tuwenzixun_quxiao);
		tuwenzixun_fasong=(ImageView) findViewById(R.id.tuwenzixun_fasong);
		xuanzekeshi=(LinearLayout) findViewById(R.id.xuanzekeshi);
		nan_xuanze.setOnClickListener(this);
		nv_xuanze.setOnClickListener(this);
		tuwenzixun_quxiao.setOnClickListener(this);
		tuwenzixun_fasong.setOnClickListener(this);
		xuanzekeshi.setOnClickListener(this);
		
		
		map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("consultQueId", "d1229590c057fe830093dba1d60ca09d");
		
		
		tuwenzixun_et_bingqing.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
						// Typing the first character switches the icon to `fasong`;
						// afterTextChanged switches it to `fasong_pressed` once the field is empty
						// again.
						if(tuwenzixun_et_bingqing.getText().toString().length()!=0){
							tuwenzixun_fasong.setImageResource(R.drawable.fasong);
							
						}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(tuwenzixun_et_bingqing.getText().toString().length()==0){
					tuwenzixun_fasong.setImageResource(R.drawable.fasong_pressed);
				}
				
				
			}
		});
		
		
		// Runs on each onCreate, including when the activity is recreated after a configuration
		// change, so the same request can be sent more than once.
		deleteConsult(url,map);
	}
	public void deleteConsult(String url, Map<String, String> map) {
		// The request queue is built on the first call and reused afterwards.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {

					@Override
					public void onResponse(XmlPullParser response) {
						try {
							// Pull loop: reads events until END_DOCUMENT and checks only START_TAG
							// events; nextText reads the element's text and leaves the parser on
							// its end tag before next() moves on.
							int eventType = response.getEventType(); 
							while (eventType != XmlPullParser.END_DOCUMENT) { 
								switch (eventType) { 
						        case XmlPullParser.START_TAG: 
						        	if ("pass".equals(response.getName())) {
						        		String pass=response.nextText();
						        		if(pass.equals("false")){
						        			System.out.println("刪除失敗成功");
						        		}
						        		if(pass.equals("true")){
						        			System.out.println("刪除成功");
						        		}
						        			
						            }
						        	if ("errorCode".equals(response.getName())) {
						        		String pass=response.nextText();
						        		// The error code is compared as text, so "001" and "1" are
						        		// different values.
						        		if(pass.equals("001")){
						        			System.out.println("consultQueId有误未找到匹配项");
						        		}
						        			
						            }
						            break; 
						        case XmlPullParser.END_TAG: 
						 
						            break; 
						        } 
						        eventType = response.next(); 
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Network and HTTP failures go to NetErrorHint; onResponse is not called
						// for them.
						NetErrorHint.showNetError(Tuwenzixun.this, error);
					}

				}, map);
		mQueue.add(xmlRequest);
	}
	@Override
	protected void onDestroy() {
		if (mQueue != null) {
			// Stops the queue's dispatcher threads so queued requests are not sent once the
			// activity is gone.
			mQueue.stop();
		}
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		Intent xuanzekeshi;
		switch (v.getId()) {
		case R.id.nan_xuanze:
			// The two images act as a radio pair: choosing one shows it as pressed and resets the
			// other.
			nan_xuanze.setImageResource(R.drawable.xuanze_pressed);
			nv_xuanze.setImageResource(R.drawable.xuanze);
			break;
		case R.id.nv_xuanze:
			nan_xuanze.setImageResource(R.drawable.xuanze);
			nv_xuanze.setImageResource(R.drawable.xuanze_pressed);
			break;
		case R.id.tuwenzixun_quxiao:
			Tuwenzixun.this.finish();
			break;
		case R.id.xuanzekeshi:
			// Started without a request code, so no department choice comes back to this form.
			xuanzekeshi = new Intent(Tuwenzixun.this, Zhuanke.class);
			startActivity(xuanzekeshi);
			break;
		default:
			break;
		}
	}
}
