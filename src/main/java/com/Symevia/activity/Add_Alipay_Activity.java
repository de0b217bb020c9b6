/*
 * Collects an Alipay account, an account name and a six-digit password entered twice, checks them,
 * and posts them with the user id and a signature to the account-update endpoint. The user id
 * arrives as the "userId" intent extra in onCreate. A Volley response is stored in JSONstr and
 * passed by a short-lived thread as a message to myhandler. myhandler reads the "returns" field
 * and closes the screen with RESULT_OK plus the entered number, or with RESULT_CANCELED. onDestroy
 * stops the request queue that PostAlipayMessage creates on first use.
 */
package com.Symevia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.xmlService.JsonPostRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 功能：设置我的支付宝账号
 */

public class Add_Alipay_Activity extends BaseAct implements View.OnClickListener{

	private ImageView back =null;
	private Button bt_alipay_add;//添加
	private EditText et_alipay_number =null; 
	private EditText et_alipay_name =null; 
	private EditText et_alipay_password =null; 
	private EditText et_alipay_password_again =null; 
	
    private String userId = "";
    private final String add_alipay_message_url = "http://203.0.113.10:8888//SymeVia_service/app/manager/account/user/updateUserAlipay";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_alipay_activity);
		// Null when the intent lacks the extra; the value goes into the request map as it is.
		userId = this.getIntent().getStringExtra("userId");
		InitView();
	}
	
	/*
     * 控件初始化
     */
	private void InitView() {
		back = (ImageView)super.findViewById(R.id.back);
		bt_alipay_add = (Button)super.findViewById(R.id.bt_alipay_add);
		et_alipay_name = (EditText)super.findViewById(R.id.et_alipay_name);
		et_alipay_number = (EditText)super.findViewById(R.id.et_alipay_number);
		et_alipay_password = (EditText)super.findViewById(R.id.et_alipay_password);
		et_alipay_password_again = (EditText)super.findViewById(R.id.et_alipay_password_again);
		
		back.setOnClickListener(this);
		bt_alipay_add.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.back:
			this.finish();
			break;
		case R.id.bt_alipay_add:
			// Checks run in order and stop at the first failure, so each tap shows at most one
			// toast, and the request is sent only when every check passes.
			if (et_alipay_number.getText().toString().equals(""))
			{MyConstant.ToastWay(this, "支付宝账号不能为空");}
			else if(et_alipay_name.getText().toString().equals(""))
			{MyConstant.ToastWay(this, "支付宝账号名不能为空");}
			else if(et_alipay_password.getText().toString().equals(""))
			{MyConstant.ToastWay(this, "支付宝密码不能为空");}
			else if(et_alipay_password_again.getText().toString().equals(""))
			{MyConstant.ToastWay(this, "支付宝密码不能为空");}
			else if (et_alipay_password.getText().toString().length()!= 6 && et_alipay_password_again.getText().toString().length()!=6)
			{
				MyConstant.ToastWay(this, "请输入6位数密码");
			}else if (!et_alipay_password.getText().toString().equals(et_alipay_password_again.getText().toString())){
				MyConstant.ToastWay(this, "两次输入的密码不一致");
			}
			else
			{
				Map<String, String> map = new HashMap<String, String>();
                map.put("sid", "123");

				map.put("userId",userId);
				map.put("proxyEmail", et_alipay_number.getText().toString());
				map.put("emailName", et_alipay_name.getText().toString());
				map.put("managerPass", et_alipay_password.getText().toString());
				
			    // The signature is computed from the map before "sign" is added, so it covers only
			    // sid, userId, proxyEmail, emailName and managerPass; entries put after this line
			    // would not be signed.
			    map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
				
				PostAlipayMessage(add_alipay_message_url,map);
			}
			break;
		}
	}
	
	/**
	 * Holds the latest response text, written in the Volley callback and read by myhandler when
	 * the add_alipay message arrives.
	 */
	private String JSONstr = "";
	
	private RequestQueue mQueue = null;
	
	/**
	 * Message code shared by the sender in PostAlipayMessage and the switch in myhandler; no other
	 * code is handled.
	 */
	private final static int add_alipay = 291;
	
	// 定义Handler对象    
	private Handler myhandler = new Handler()    
	    {
	    	public void handleMessage(Message msg)   
	        {    
	    		switch(msg.what)    
	            { 
	            	case add_alipay:
	        			try {
	        				// A response that cannot be parsed, or that lacks a "returns" field,
	        				// throws JSONException, which is only printed, so the screen stays
	        				// open with no result set.
	        				JSONObject rootJsonObject = new JSONObject(JSONstr);
	        				// The field is compared as the string "true"; any other value, e.g.
	        				// "false", closes the screen with RESULT_CANCELED.
	        				if (rootJsonObject.getString("returns").equals("true")) {
	        					Intent intent =  new Intent(); 
	        					intent.putExtra("AliPayNumber", et_alipay_number.getText().toString()); 
	        					setResult(RESULT_OK, intent);
	        					finish();
	        				} else {
	        					setResult(RESULT_CANCELED);
	        					finish();
	        				}
	        			} catch (JSONException e) {
	        				e.printStackTrace();
	        			} 
	        			break;
	            }  
	        }     
	    };
	
	/**
	 * Post 请求
	 */
	public void PostAlipayMessage(String url, Map<String, String> map) {
		// The queue is created on first use and reused for later submissions until onDestroy stops
		// it.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		Request<JSONObject> request = new JsonPostRequest(url,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(final JSONObject jsonstr) {
						JSONstr = jsonstr.toString();
						// Hands the result to myhandler as a message instead of acting here, so
						// result handling runs on the thread that owns myhandler.
						new Thread() {
							public void run() {
								Message message = new Message();
                                message.what =add_alipay;
	                    	    myhandler.sendMessage(message); 
							}
						}.start();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure no result is set and the screen stays open for another try.
						NetErrorHint.showNetError(Add_Alipay_Activity.this, error);
					}
				}, map);
		mQueue.add(request);
	}
	
	@Override
	protected void onDestroy() {
		if (mQueue != null) {
			mQueue.stop();
			mQueue = null;
		}
		super.onDestroy();
	}
}
