/*
 * Shows the user's account balance and lets them top it up through one of four payment channels
 * chosen on screen. onCreate reads the stored login values and shows the cached balance. It then
 * refreshes the balance through getUserBalance and getUser, which rewrite the stored "balance"
 * when the server value differs. Tapping a channel row records the choice in num, and the pay
 * button opens a confirm dialog. Choice 4 fetches WeChat payment parameters directly; the other
 * choices go through confirm, which requests an order number and installs a handler that acts on
 * message 293 once getOutTradeNo has stored that number. Alipay results come back to mHandler,
 * which on success broadcasts a message and closes the screen.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.alipay.AlipayMethod;
import com.Symevia.alipay.PayResult;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.GetSign;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.activity.MyCenterActivity;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.newteam.bean.WXPaydata;
import com.Symevia.newteam.utils.ELogUtil;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.utils.https.HttpByVolley;
import com.Symevia.newteam.utils.https.StringForRequest;
import com.Symevia.string.AlipayCore;
import com.Symevia.string.MD5Util;
import com.Symevia.xmlService.XmlGetRequest;
import com.Symevia.xmlService.XmlPostRequest;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The activity is its own click listener, so a single onClick serves every row and button and
 * branches on the view id.
 */
public class MyAccount extends BaseAct implements OnClickListener {
	/**
	 * Clickable rows for the four channels, in the same order as paymentStr.
	 */
	private RelativeLayout zhifubaoLayout, caifutongLayout, yinhangkaLayout,
			weixinLayout;
	/**
	 * Marker images; the tapped row's image gets the selected drawable and the other three get the
	 * unselected one.
	 */
	private ImageView zhifubaoselImage, caifutongselImage, yinhangkaSelImage,
			weixinselImage;
	private TextView paymentTextView, zhanghuxiaofeiMingxi, myAccoutMoney;// 支付按钮
	private EditText shuruEdt;
	private ImageView back;
	private LinearLayout huodongLayout1;
	private String token_id;
	/**
	 * Indexed by num - 1, so num 1 to 4 picks these labels in order for the confirm dialog text.
	 */
	private String[] paymentStr = new String[] { "支付宝", "财付通", "银行卡", "微信" };
	private SharedPreferences sp;
	/**
	 * Set in onCreate to the most recently created instance.
	 */
	public static MyAccount activeInstance = null;
	private String userPhone;// 用户手机号码
	private String amount;
	/**
	 * Selected channel, 1 to 4, matching paymentStr order; it starts at 1, so the first channel
	 * counts as chosen until another row is tapped.
	 */
	private int num = 1;
	private Dialog dialog;
	/**
	 * Replaced by confirm on each confirmation according to num; the XML listeners post 293 and
	 * 291 to it, so it must be assigned before their responses are handled.
	 */
	private Handler handler;
	private String outTradeNoUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/getOutTradeNo";
	/**
	 * Field map reused by every confirm call; it only ever holds sid and userId, which are signed
	 * for the order number request.
	 */
	private Map<String, String> map = new HashMap<String, String>();
	/**
	 * Filled from the "message" element of the order number response and read by the 293 branches
	 * of the handlers.
	 */
	private String outTradeNo = "";
	private Gson gson = new Gson();
	private Double balance;// 用户账户余额
	private String userId; // 用户id
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before setContentView installs the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myaccout);
		activeInstance = this;
		// The same "savelogin" file is read again in getUserBalance and written by getUser, so the
		// balance shown here is the last one saved.
		sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		userPhone = sp.getString("mobileNo", null);
		userId = sp.getString("Id", null);
		// Rounds to four decimals: a stored "12.345678" becomes 123456.78 after multiplying,
		// rounds to 123457, and divides back to 12.3457; a missing value falls back to "0.0".
		balance = Math.round(Double.parseDouble(sp.getString("balance", "0.0")) * 10000) / 10000.0;
		shuruEdt = (EditText) findViewById(R.id.shuruEdt);
		zhanghuxiaofeiMingxi = (TextView) findViewById(R.id.zhanghuxiaofeiMingxi);
		paymentTextView = (TextView) findViewById(R.id.paymentTextView);
		myAccoutMoney = (TextView) findViewById(R.id.myAccoutMoney);
		// Shows the cached value at once; getUser replaces it only when the server reports a
		// different balance.
		myAccoutMoney.setText(balance + "");
		zhifubaoLayout = (RelativeLayout) findViewById(R.id.zhifubaoLayout);
		caifutongLayout = (RelativeLayout) findViewById(R.id.caifutongLayout);
		yinhangkaLayout = (RelativeLayout) findViewById(R.id.yinhangkaLayout);
		weixinLayout = (RelativeLayout) findViewById(R.id.weixinLayout);
		zhifubaoselImage = (ImageView) findViewById(R.id.zhifubaoselImage);
		caifutongselImage = (ImageView) findViewById(R.id.caifutongselImage);
		yinhangkaSelImage = (ImageView) findViewById(R.id.yinhangkaSelImage);
		weixinselImage = (ImageView) findViewById(R.id.weixinselImage);
		// The API object is created and registered with the app id here, before sendPayReq can
		// hand it a request.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.registerApp("YOUR_WECHAT_APP_ID");
		back = (ImageView) findViewById(R.id.back);

		paymentTextView.setOnClickListener(this);
		zhifubaoLayout.setOnClickListener(this);
		caifutongLayout.setOnClickListener(this);
		yinhangkaLayout.setOnClickListener(this);
		zhanghuxiaofeiMingxi.setOnClickListener(this);
		weixinLayout.setOnClickListener(this);
		back.setOnClickListener(this);

		// 获取用户最新账户金额
		getUserBalance();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			num = 3;
			break;
		case R.id.zhanghuxiaofeiMingxi:
			// 我的账户 点击账户消费明细按钮，就跳转到
			Intent zhanghuxiaofeiMingxiIntent = new Intent(this, MyAccountMingxi.class);
			startActivity(zhanghuxiaofeiMingxiIntent);
			break;
		case R.id.zhifubaoLayout:
			// Each channel case marks only its own image as selected and stores its number in num,
			// which later picks the label and the payment path.
			zhifubaoselImage.setImageResource(R.drawable.icon_xuanzhong_version);
			caifutongselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
			yinhangkaSelImage.setImageResource(R.drawable.icon_xuanzhong2_version);
			weixinselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
			num = 1;
			break;
		case R.id.weixinLayout:
			zhifubaoselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
			caifutongselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
			yinhangkaSelImage.setImageResource(R.drawable.icon_xuanzhong2_version);
			weixinselImage.setImageResource(R.drawable.icon_xuanzhong_version);
			num = 4;
			break;
		case R.id.caifutongLayout:
			zhifubaoselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
			caifutongselImage.setImageResource(R.drawable.icon_xuanzhong_version);
			yinhangkaSelImage.setImageResource(R.drawable.icon_xuanzhong2_version);
			weixinselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
			num = 2;
			break;
		case R.id.yinhangkaLayout:
			zhifubaoselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
			caifutongselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
			yinhangkaSelImage.setImageResource(R.drawable.icon_xuanzhong_version);
			weixinselImage.setImageResource(R.drawable.icon_xuanzhong2_version);
			num = 3;
			break;
		case R.id.paymentTextView:// 支付按钮
			// 金额为空时提示，否则弹框确认充值
			if (TextUtils.isEmpty(shuruEdt.getText().toString())) {
				XToastUtils.showShort("请输入金额");
			} else if (num == 4) {
				View view = View.inflate(this, R.layout.my_update, null);
				dialog = new Dialog(this, R.style.dialog_doctor_style);
				dialog.setContentView(view);// 添加视图到Dialog
				dialog.setCanceledOnTouchOutside(true);
				dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);// 添加动画
				TextView textVersion = (TextView) view.findViewById(R.id.textVersion);
				ImageView view1 = (ImageView) view.findViewById(R.id.endImage);
				RelativeLayout lijigenxinBtn = (RelativeLayout) view.findViewById(R.id.lijigenxinBtn);
				RelativeLayout saohougenxinBtn = (RelativeLayout) view.findViewById(R.id.saohougenxinBtn);
				TextView tv = (TextView) view.findViewById(R.id.tv);
				TextView view11 = (TextView) view.findViewById(R.id.view1);
				TextView saohouTv = (TextView) view.findViewById(R.id.saohouTv);
				lijigenxinBtn.setVisibility(view.VISIBLE);
				saohougenxinBtn.setVisibility(view.VISIBLE);
				view11.setVisibility(view.VISIBLE);
				saohouTv.setText("取消");
				tv.setText("确认");
				// paymentStr[num - 1] turns the stored choice into its label, for example num 4
				// gives index 3.
				textVersion.setText("　　您本次充值的金额为: " + shuruEdt.getText().toString() + " 元,充值方式为: " + paymentStr[num - 1] + " ,确认充值?");
				dialog.show();

				view.findViewById(R.id.lijigenxinBtn).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						// 网络请求参数
						amount = shuruEdt.getText().toString();
						// map2 is a field, so these put calls overwrite the keys from any earlier
						// dialog instead of adding new ones.
						map2.put("total_fee", amount);
						map2.put("userPhone", userPhone);
						// 拼接请求参数
						String str = AlipayCore.createLinkString(map2);
						getWxPayParams(AppConfig.WEIXINPAY_CHONGZHI + str);
						dialog.dismiss();
					}
				});
				view.findViewById(R.id.saohougenxinBtn).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				view.findViewById(R.id.endImage).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
			} else {
				// Channels 1 to 3 reuse the same dialog layout but show it through an AlertDialog
				// whose content is swapped for the layout after show().
				RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
				TextView textVersion = (TextView) layout.findViewById(R.id.textVersion);
				ImageView view = (ImageView) layout.findViewById(R.id.endImage);
				RelativeLayout lijigenxinBtn = (RelativeLayout) layout.findViewById(R.id.lijigenxinBtn);
				RelativeLayout saohougenxinBtn = (RelativeLayout) layout.findViewById(R.id.saohougenxinBtn);
				TextView tv = (TextView) layout.findViewById(R.id.tv);
				TextView view1 = (TextView) layout.findViewById(R.id.view1);
				TextView saohouTv = (TextView) layout.findViewById(R.id.saohouTv);
				lijigenxinBtn.setVisibility(layout.VISIBLE);
				saohougenxinBtn.setVisibility(layout.VISIBLE);
				view1.setVisibility(layout.VISIBLE);
				saohouTv.setText("取消");
				tv.setText("确认");
				textVersion.setText("　　您本次充值的金额为: " + shuruEdt.getText().toString() + " 元,充值方式为: " + paymentStr[num - 1] + " ,确认充值?");
				// The dialog is shown first and its content replaced right after, so the custom
				// layout fills the dialog window.
				dialog = new AlertDialog.Builder(this, R.style.dialog).show();
				dialog.setContentView(layout);
				WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
				dialog.getWindow().setAttributes(params);
				lijigenxinBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						// 确认
						confirm();
					}
				});
				saohougenxinBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 确认充值
	 */
	private void confirm() {
		// Without a network, only a toast is shown; no request is made and no handler is set.
		if (MyConstant.isNetworkAvailable(this)) {
			map.put("sid", "123");
			map.put("userId", userId);
			Map<String, String> map1 = new HashMap<String, String>();
			map1.put("sid", "123");
			map1.put("userId", userId);
			// The sign is computed over the filtered field map, and map1 sends the same sid and
			// userId together with that sign.
			map1.put("sign", GetSign.get(AlipayCore.createLinkString(AlipayCore.paraFilter(map))));
			// The loading view opened here is closed by the 293 handlers, by the errorCode branch,
			// or by the error listener of getOutTradeNo.
			MyConstant.MyLoading(this);
			// 获取订单号
			getOutTradeNo(outTradeNoUrl, map1);
			// 支付宝交易
			if (num == 1) {
				// Alipay path: when 293 says the order number is stored, it closes the loading
				// view, rereads the amount and starts AlipayMethod, whose results go to mHandler.
				handler = new Handler() {
					public void handleMessage(android.os.Message msg) {
						switch (msg.what) {
						case 293:
							// 关闭加载动画
							MyConstant.loadingDismiss(MyAccount.this);
							// 开启支付宝交易
							amount = shuruEdt.getText().toString();
							AlipayMethod ali = new AlipayMethod(amount, MyAccount.this, mHandler, outTradeNo);
							ali.pay();
							break;

						}
						super.handleMessage(msg);
					}
				};
			} else if (num == 2) {
				// Tenpay path: 293 starts the init request with the order number, and 291, posted
				// by request() after parsing the reply, opens TenPayWeb with token_id.
				handler = new Handler() {
					public void handleMessage(android.os.Message msg) {
						switch (msg.what) {
						case 291:
							MyConstant.loadingDismiss(MyAccount.this);
							Intent intent = new Intent(MyAccount.this, TenPayWeb.class);
							intent.putExtra("token_id", token_id);
							startActivity(intent);
							break;
						case 293:
							amount = shuruEdt.getText().toString();
							// The amount is converted to cents, so "12.5" gives 1250; rounding
							// absorbs float error, as 0.1 * 100 = 10.000000000000002 becomes 10.
							String totalFee = String.valueOf(Math.round(Double.parseDouble(amount) * 100));
							// m must hold exactly the values sent in the query below, because the
							// sign is the uppercased MD5 of m joined and followed by "&key=…";
							// changing one side alone changes the sign.
							Map<String, String> m = new HashMap<String, String>();
							m.put("ver", "2.0");
							m.put("charset", "1");
							m.put("bank_type", "0");
							m.put("desc", "示例平台充值");
							m.put("bargainor_id", "YOUR_BARGAINOR_ID");
							m.put("sp_billno", outTradeNo);
							m.put("total_fee", totalFee);
							m.put("fee_type", "1");
							m.put("notify_url", "http://203.0.113.10:8888//SymeVia_service/payPlatform/tenpay/notify");
							m.put("callback_url", "http://203.0.113.10:8888/SymeVia_service/paySuccess.jsp");
							try {
								// desc is URL-encoded in the query but signed in its plain form
								// through m.
								request("https://wap.tenpay.com/cgi-bin/wappayv2.0/wappay_init.cgi?ver=2.0&charset=1&bank_type=0&desc="
										+ URLEncoder.encode("示例平台充值", "UTF-8")
										+ "&bargainor_id=YOUR_BARGAINOR_ID&sp_billno="
										+ outTradeNo
										+ "&total_fee="
										+ totalFee
										+ "&fee_type=1&notify_url=http://203.0.113.10:8888//SymeVia_service/payPlatform/tenpay/notify&callback_url=http://203.0.113.10:8888/SymeVia_service/paySuccess.jsp"
										+ "&sign="
										+ MD5Util.MD5Encode(AlipayCore.createLinkString(m)
												+ "&key=YOUR_TENPAY_KEY", "UTF-8").toUpperCase());
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							break;

						}
						super.handleMessage(msg);
					}
				};
			} else if (num == 3) {
				// Bank card path: 293 only closes the loading view and shows a notice, so no
				// payment is started.
				handler = new Handler() {
					public void handleMessage(android.os.Message msg) {
						switch (msg.what) {
						case 293:
							MyConstant.loadingDismiss(MyAccount.this);
							Toast.makeText(MyAccount.this, "银行卡充值正在建设中..", Toast.LENGTH_SHORT).show();
							break;
						}
						super.handleMessage(msg);
					}
				};
			}

		} else {
			Toast.makeText(this, "网络连接不可用,请检查网络设置", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Query parameters for the WeChat recharge request, filled in by the channel 4 confirm button.
	 */
	private Map<String, String> map2 = new HashMap<String, String>();


	private WXPaydata mWXPaydata;
  /**
   * Sends a GET through the shared HttpByVolley queue and expects a JSON array of WXPaydata, whose
   * first element is handed to sendPayReq; the loading view opened here is closed in finally or in
   * the error listener.
   */
  private void getWxPayParams(String url){
	  MyConstant.MyLoading(this);
	  HttpByVolley hbBolly = HttpByVolley.getInstance(MyApplication.sContext);
	  StringForRequest sq = new StringForRequest(Method.GET,url, new Response.Listener<String>() {
		  @Override
		  public void onResponse(String response) {
			  ELogUtil.elog_error("数据为："+response);
			  try {
				  Type type = new TypeToken<List<WXPaydata>>() {
				  }.getType();
				  // The list is cleared and refilled on each response, so only the latest
				  // parameters are used.
				  if (wxPayList != null) {
					  wxPayList.clear();
					  wxPayList.addAll((Collection<? extends WXPaydata>) gson.fromJson(response, type));
				  }
				  if (wxPayList == null || wxPayList.size() < 0) {
					  return;
				  }
				  // An empty array makes get(0) throw, which the catch below absorbs, so no
				  // payment request is sent.
				  mWXPaydata = wxPayList.get(0);
				  sendPayReq(mWXPaydata);
			  } catch (Exception e) {
				  e.printStackTrace();
			  } finally {
				  // Runs on success and on any parse failure, so the loading view never stays open
				  // after a response.
				  MyConstant.loadingDismiss(MyAccount.this);
			  }
		  }
	  }, new Response.ErrorListener() {
		  @Override
		  public void onErrorResponse(VolleyError error) {
			  NetErrorHint.showNetError(MyApplication.sContext, error);
			  MyConstant.loadingDismiss(MyAccount.this);
			  ELogUtil.elog_error("数据出错");
		  }
	  });
	  hbBolly.addToRequestQueue(sq);
  }

	private List<WXPaydata> wxPayList = new ArrayList<>();

	/**
	 * Copies each server field into a PayReq, converting the timestamp to text, and sends it
	 * through the api registered in onCreate.
	 */
	private void sendPayReq(WXPaydata info) {
		PayReq req = new PayReq();
		req.appId = info.getAppid();
		req.partnerId = info.getPartnerid();
		req.prepayId = info.getPrepay_id();
		req.nonceStr = info.getNoncestr();
		req.timeStamp = String.valueOf(info.getTimestamp());
		req.packageValue = info.getPackageX();
		req.sign = info.getSign();
		api.sendReq(req);
	}

	/**
	 * 接收
	 */
	private Handler mHandler = new Handler() {
		// Receives payment outcomes: what 1 carries an Alipay result string, what 2 a check result
		// to display, and what 100 a JSON string whose "info" field decides success.
		@SuppressWarnings("unused")
		public void handleMessage(android.os.Message msg) {
			String result = null;
			switch (msg.what) {
			case 1:
				// PayResult parses the raw result string from msg.obj into its status and result
				// parts.
				PayResult payResult = new PayResult((String) msg.obj);
				// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
				String resultInfo = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为"9000"则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(MyAccount.this, "支付成功", Toast.LENGTH_SHORT).show();
					// On success, the broadcast is sent before opening MyCenterActivity and
					// closing this screen.
					sendBroadcast();
					Intent in = new Intent(MyAccount.this, MyCenterActivity.class);
					startActivity(in);
					finish();
				} else {
					// 判断resultStatus 为非"9000"则代表可能支付失败
					// "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(MyAccount.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(MyAccount.this, "支付失败", Toast.LENGTH_SHORT).show();
					}
				}

				break;

			case 2:
				Toast.makeText(MyAccount.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;

			case 100:

				String strRet = (String) msg.obj;

				JSONObject jo = null;
				String status = null;

				String result0 = null;
				try {
					// If a key is missing, getString throws, so the values after it stay null and
					// success is not reported.
					jo = new JSONObject(strRet);
					if (jo != null) {
						status = jo.getString("statusCode");
						result0 = jo.getString("info");
						result = jo.getString("result");
					}

				} catch (JSONException e1) {
					e1.printStackTrace();

				}

				// Only "info" decides the outcome; any other value is shown as the toast text.
				if ("success".equals(result0)) {
					Toast.makeText(MyAccount.this, "支付成功", Toast.LENGTH_SHORT).show();
					sendBroadcast();
					finish();
				} else {
					Toast.makeText(MyAccount.this, result0, Toast.LENGTH_SHORT).show();
				}

			default:
				break;
			}
		};
	};

	/**
	 * Static, so one queue is shared by every instance; it is built from the application context,
	 * so it is not tied to a single activity.
	 */
	private static RequestQueue sQueue;

	/**
	 * Creates the queue lazily on first use and returns the same queue afterwards.
	 */
	private RequestQueue getQueue() {
		if (sQueue == null) {
			sQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return sQueue;
	}

	/**
	 * Posts map as an XML request and walks the reply with the pull parser: an "errorCode" element
	 * closes the loading view and shows the code, and a "message" element becomes outTradeNo and
	 * triggers message 293.
	 */
	public void getOutTradeNo(String url, Map<String, String> map) {
		RequestQueue mQueue = getQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				try {
					int eventType = response.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						System.out.println(url);
						switch (eventType) {
						// 当有标签被加载
						case XmlPullParser.START_TAG:
							// 获取标签名
							if ("pass".equals(response.getName())) {
							} else if ("errorCode".equals(response.getName())) {
								MyConstant.loadingDismiss(MyAccount.this);
								// nextText reads the element text and leaves the parser on its end
								// tag, so the next() call continues after this element.
								Toast.makeText(MyAccount.this, "错误代码：" + response.nextText(), Toast.LENGTH_SHORT).show();
							} else if ("message".equals(response.getName())) {
								outTradeNo = response.nextText();
								// The message is posted from a new thread, but handler was created
								// in confirm on the main thread, so its handleMessage runs there.
								new Thread() {
									public void run() {
										Message message = new Message();
										message.what = 293;
										handler.sendMessage(message);
									};
								}.start();
							}
							break;
						default:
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
				// On a network error no message is posted, so no payment starts; only the hint is
				// shown and the loading view closed.
				NetErrorHint.showNetError(MyAccount.this, error);
				MyConstant.loadingDismiss(MyAccount.this);
			}
		}, map);
		mQueue.add(xmlRequest);
	}

	/**
	 * Requests the Tenpay init URL by GET, keeps the "token_id" text, and posts 291 after the
	 * whole document is read.
	 */
	private void request(String url) {
		RequestQueue mQueue = getQueue();
		XmlGetRequest xmlRequest = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				try {
					int eventType = response.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						// 当有标签被加载
						case XmlPullParser.START_TAG:
							// 获取标签名
							if ("root".equals(response.getName())) {

							} else if ("token_id".equals(response.getName())) {
								token_id = response.nextText();
							} else if ("err_info".equals(response.getName())) {
								MyConstant.loadingDismiss(MyAccount.this);
								Toast.makeText(MyAccount.this, response.nextText(), Toast.LENGTH_SHORT).show();
								// An "err_info" element ends parsing here, so 291 is not posted
								// and TenPayWeb does not open.
								return;
							}
							break;
						default:
							break;
						}
						eventType = response.next();
					}
					new Thread() {
						public void run() {
							Message message = new Message();
							message.what = 291;
							handler.sendMessage(message);
						};
					}.start();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				NetErrorHint.showNetError(MyAccount.this, error);
				MyConstant.loadingDismiss(MyAccount.this);
			}
		});
		mQueue.add(xmlRequest);
	}

	// 获取用户最新账户余额
	private void getUserBalance() {
		// Builds the sid, userId and sign parameters for the user lookup; the sign comes from
		// MyConstant.getSign over the joined map.
		Map<String, String> getUserMap = new HashMap<String, String>();
		getUserMap.put("sid", "123");
		// This local sp reads the same "savelogin" file as the field of the same name.
		SharedPreferences sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		String userId = sp.getString("Id", null);
		getUserMap.put("userId", userId);
		getUserMap.put("sign", MyConstant.getSign(MyConstant.getMapString(getUserMap)));
		// 根据用户id获取用户最新账户余额
		getUser(MyConstant.getUserUrl, getUserMap);
		System.out.println(MyConstant.getUserUrl + "?" + MyConstant.getMapString(getUserMap) + "&sign="
				+ MyConstant.getSign(MyConstant.getMapString(getUserMap)));
	}

	/**
	 * Posts map and looks for a "balance" element; a differing value is committed to "savelogin"
	 * and shown, and an equal one is only logged; the error listener does nothing, so a failed
	 * request leaves the cached value on screen.
	 */
	public void getUser(String url, Map<String, String> map) {
		RequestQueue mQueue = getQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				try {
					int eventType = response.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						// 当有标签被加载
						case XmlPullParser.START_TAG:
							// 获取标签名
							if ("userList".equals(response.getName())) {
								System.out.println("执行UserList");
							} else if ("balance".equals(response.getName())) {
								// 获取服务器的userBalance
								String userBalance = response.nextText();
								// 与本地sp的userBalance比较，判断是否有新项
								if (!userBalance.equals(sp.getString("balance", null))) {
									// 使用存储型sp将用户最新账户余额保存到本地
									SharedPreferences mySharedPreferences = getSharedPreferences("savelogin",
											Context.MODE_PRIVATE);
									Editor editor = mySharedPreferences.edit();
									// 将balance存入sp
									editor.putString("balance", userBalance);
									// 提交
									editor.commit();
									// commit writes synchronously, so reading sp right after
									// returns the new text; it is shown unrounded, for example
									// "12.345678", unlike the four-decimal value from onCreate.
									myAccoutMoney.setText(sp.getString("balance", null));
								} else {
									Log.i("我的用户账户金额", "未发现跟新项userBalance==" + userBalance + "本地 userBalance=="
											+ sp.getString("balance", ""));
								}
							}
							if ("body".equals(response.getName())) {
							} else if ("pass".equals(response.getName())) {
								String pass = response.nextText();
								if (pass.equals("true")) {

								} else if (pass.equals("false")) {
								}
							} else if ("errorCode".equals(response.getName())) {

							}
							break;
						default:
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
			}
		}, map);
		mQueue.add(xmlRequest);
	}

	/**
	 * Takes no arguments, unlike Context.sendBroadcast(Intent); it sends an intent with this
	 * action and the extra "Accout" set to "win".
	 */
	public void sendBroadcast() {
		Log.i("支付成功之后", "发送广播");
		Intent sendbroadcastIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		sendbroadcastIntent.putExtra("Accout", "win");
		sendBroadcast(sendbroadcastIntent);
	}
}
