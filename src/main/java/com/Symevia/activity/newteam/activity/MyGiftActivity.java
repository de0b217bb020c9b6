/*
 * Collects a shipping form for a free clothing item, previews the chosen style and colour with
 * server images, places a gift order and, when the courier fee is paid online, starts an Alipay or
 * WeChat payment. initData shows the courier note and fetches the picture list, whose first entry
 * supplies the four image paths that onCheckedChanged switches between. Submit runs extract to
 * validate the form and map the radio choices, then showDialog asks for confirmation, doPayParmas
 * builds the query string and getMyGiftOrder stores the returned order number. A cash-on-delivery
 * order finishes at once with PAY_FOR_RESULT. An online order opens showPayMethod, and an Alipay
 * success handled by mHandle finishes the same way.
 */
package com.Symevia.activity.newteam.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.alipay.AlipayMethod;
import com.Symevia.activity.alipay.PayResult;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.GiftPic;
import com.Symevia.activity.newteam.bean.MyGiftOrder;
import com.Symevia.activity.newteam.bean.WXPaydata;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.Utils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *
 * 我得赠品
 */
public class MyGiftActivity extends NewBaseAct implements RadioGroup.OnCheckedChangeListener{
	/**
	 * Set in initView and cleared in onDestroy only while it still points at this activity, so a
	 * newer instance is not cleared by an older one's teardown.
	 */
	public static MyGiftActivity instance;
	private RadioGroup rb_radiogroup1,rb_radiogroup2,rb_radiogroup3,rb_radiogroup4;
	private EditText et_getname,et_phonenumber,et_getaddress;
	/**
	 * Cached by extract on each submit and read later by showDialog and doPayParmas, so they hold
	 * the values from the last submit attempt.
	 */
	private String name,phonenumber,address;
	private ImageView iv_goback;
	@BindView(R.id.show_info_tv)
	TextView show_info_tv;
	private Button bt_submit;
	@BindView(R.id.imageview1)
	ImageView cloth_pic;
	// 定义全局的 Dialog
	private  Dialog dialog;
	//放置所有服装款式
	private String[] c_styles = {"齐肩","背带"};
	//放置所有服装颜色
	private String[] c_colors = {"粉色","紫色"};
	//放置所有服装尺码
	private String[] c_sizes = {"大","中","小"};
	//放置所有快递费用支付方式
	private String[] c_expressage = {"货到付款","线上支付"};
	//选中的服装款式
	private String clothesStyle;
	//选中的服装颜色
	private String clothesColor;
	//选中的服装尺码
	private String clothesSize;
	//选中的快递费用支付方式
	private String expressage;
	private RequestManager requestManager;
	/**
	 * Read from the launching intent in showInfo; payAsAlipay refuses to pay while it is empty.
	 */
	private String giftPrice;//多少钱
	/**
	 * Taken from the first order returned by getMyGiftOrder; both payment paths need it, so
	 * neither can start before an order exists.
	 */
	private String myGiftNo;//赠品的订单号

	/**
	 * Passed to setResult for a finished cash-on-delivery order and for an Alipay success, so the
	 * caller handles both alike; a back press sets no result.
	 */
	public  static final int PAY_FOR_RESULT = 100;//下单或支付完成时的返回结果码
	private Handler mHandle;
	private List<GiftPic> picList;
	private GiftPic mGiftPic;
	private Gson gson = new Gson();
	/**
	 * Reused on every submit, so each doPayParmas call overwrites the same keys.
	 */
	private Map<String, String> map = new HashMap<>();
	private IWXAPI api;
	private WXPaydata mWXPaydata;
	private List<WXPaydata> wxPayList = new ArrayList<>();
	/**
	 * Holds only giftNo, for the WeChat parameter request.
	 */
	private Map<String, String> map2 = new HashMap<>();
	private String userPhone;
	private List<MyGiftOrder> myOrdersList;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_mygift;
	}

	@Override
	public void initData() {
		// The lists exist before any request is sent, so the response handlers clear and refill
		// them rather than replace them.
		picList = new ArrayList<>();
		myOrdersList = new ArrayList<>();
		//展示信息
		showInfo();
		//获取网络图片
		getNetPic(AppConfig.CHECK_GIFT_DETAILS);
	}

	@Override
	public void initEvent() {
		iv_goback.setOnClickListener(this);
		bt_submit.setOnClickListener(this);
		// Only the style and colour groups get listeners because only they change the preview; the
		// size and shipping groups are read once, in extract.
		rb_radiogroup1.setOnCheckedChangeListener(this);
		rb_radiogroup2.setOnCheckedChangeListener(this);
	}

	@Override
	public void initView() {
		instance = this;
		iv_goback = (ImageView)findViewById(R.id.iv_goback);
		rb_radiogroup1 = (RadioGroup)findViewById(R.id.rb_radiogroup1);
		rb_radiogroup2 = (RadioGroup)findViewById(R.id.rb_radiogroup2);
		rb_radiogroup3 = (RadioGroup)findViewById(R.id.rb_radiogroup3);
		rb_radiogroup4 = (RadioGroup)findViewById(R.id.rb_radiogroup4);
		//提交按钮
		bt_submit = (Button)findViewById(R.id.bt_submit);
		//姓名
		et_getname = (EditText)findViewById(R.id.et_getname);
		//电话号码
		et_phonenumber = (EditText)findViewById(R.id.et_phonenumber);
		//收货地址
		et_getaddress = (EditText)findViewById(R.id.et_getaddress);
		//获取Glide
		requestManager = Glide.with(MyApplication.sContext);
		//创建handle
		mHandle = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Only messages with what == 1 are treated as payment results, and msg.obj must be
				// the raw result string that PayResult parses.
				if(msg.what == 1){
					PayResult payResult = new PayResult((String) msg.obj);
					// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
					if (TextUtils.equals(resultStatus, "9000")){
						//支付成功
						Intent intent = new Intent();
						setResult(PAY_FOR_RESULT,intent);
						finish();
					} else {
						// 判断resultStatus 为非“9000”则代表可能支付失败
						// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
						if (TextUtils.equals(resultStatus, "8000")) {
							XToastUtils.showLong("支付结果确认中");
						} else {
							// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
							XToastUtils.showLong("支付失败");
						}
					}
				}
			}
		};

		// The WeChat API object is created and registered once here, and sendPayReq uses it for
		// every payment request.
		api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

	@Override
	protected void onDestroy() {
		if (instance == this)
			instance = null;
		super.onDestroy();
	}

	//单选框
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Both groups are read again because the preview depends on the pair, while checkedId only
		// tells which button just changed.
		int rgId1 = rb_radiogroup1.getCheckedRadioButtonId();
		int rgId2 = rb_radiogroup2.getCheckedRadioButtonId();
		// Each style and colour pair maps to one image field: shoulder-length with pink gives
		// image_104, shoulder-length otherwise image_101, straps with pink image_102, straps
		// otherwise image_103. For example, checking purple while straps is selected loads
		// image_103.
		switch (checkedId){
			case R.id.rb_chooseshoulderlength://齐肩
				if(rgId2 == R.id.rb_choosepink) {
					// Until the picture list arrives mGiftPic is null, and a change does not touch
					// the preview.
					if(mGiftPic != null)
						ImageLoader.loadImage(requestManager,cloth_pic,"http://203.0.113.10:8888/gift_service/"+mGiftPic.getImage_104(),R.drawable.default_image);
				} else {
					if(mGiftPic != null)
						ImageLoader.loadImage(requestManager,cloth_pic,"http://203.0.113.10:8888/gift_service/"+mGiftPic.getImage_101(),R.drawable.default_image);
				}
			break;
			case R.id.rb_choosestraps://背带
				if(rgId2 == R.id.rb_choosepink) {
					if(mGiftPic != null)
				ImageLoader.loadImage(requestManager,cloth_pic,"http://203.0.113.10:8888/gift_service/"+mGiftPic.getImage_102(),R.drawable.default_image);
				} else {
					if(mGiftPic != null)
				ImageLoader.loadImage(requestManager,cloth_pic,"http://203.0.113.10:8888/gift_service/"+mGiftPic.getImage_103(),R.drawable.default_image);
				}
			break;
			case R.id.rb_choosepink://粉色
				if(rgId1 == R.id.rb_chooseshoulderlength) {
					if(mGiftPic != null)
				ImageLoader.loadImage(requestManager,cloth_pic,"http://203.0.113.10:8888/gift_service/"+mGiftPic.getImage_104(),R.drawable.default_image);
				} else {
					if(mGiftPic != null)
				ImageLoader.loadImage(requestManager,cloth_pic,"http://203.0.113.10:8888/gift_service/"+mGiftPic.getImage_102(),R.drawable.default_image);
				}
			break;
			case R.id.rb_choosepurple://紫色
				if(rgId1 == R.id.rb_chooseshoulderlength) {
					if(mGiftPic != null)
				ImageLoader.loadImage(requestManager,cloth_pic,"http://203.0.113.10:8888/gift_service/"+mGiftPic.getImage_101(),R.drawable.default_image);
				} else {
					if(mGiftPic != null)
				ImageLoader.loadImage(requestManager,cloth_pic,"http://203.0.113.10:8888/gift_service/"+mGiftPic.getImage_103(),R.drawable.default_image);
				}
			break;
			default:
				break;
		}
	}

	//单击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_goback://返回按钮
				finish();
				break;
			case R.id.bt_submit:
				extract();// 提交输入数据的合法性
				break;
			default:
				break;
		}
	}

	/**
	 * Checks name, phone and address in that order and stops with a toast at the first failure;
	 * the name is trimmed, the phone and address are not.
	 */
	private void extract(){
		//获取输入姓名
		name = et_getname.getText().toString().trim();
		//判断输入的是否为null
		if(TextUtils.isEmpty(name)){
			XToastUtils.showLong("请输入姓名");
			return;
		}
		//获取输入的手机号码
		phonenumber = et_phonenumber.getText().toString();//获取
		if(!Utils.isPhoneNumberValid(phonenumber)){ //对手机号进行校验
			XToastUtils.showLong("请输入正确的手机号");
			return;
		}

		//获取收货地址
		address = et_getaddress.getText().toString();//获取
		if(StringUtils.isEmpty(address)){
			XToastUtils.showLong("请输入地址");
			return;
		}

		//获取服装款式
		int rgId1 = rb_radiogroup1.getCheckedRadioButtonId();//获取选择的款式RadioGroup_Id
		int rgId2 = rb_radiogroup2.getCheckedRadioButtonId();//获取选择的颜色RadioGroup_Id
		//根据选择结果设置选中款式
		if(rgId1 == R.id.rb_chooseshoulderlength && rgId2 == R.id.rb_choosepink ){
			clothesStyle = c_styles[0];
			clothesColor = c_colors[0];
		}else if (rgId1 == R.id.rb_chooseshoulderlength && rgId2 == R.id.rb_choosepurple ){
			clothesStyle = c_styles[0];
			clothesColor = c_colors[1];
		}else if (rgId1 == R.id.rb_choosestraps && rgId2 == R.id.rb_choosepink){
			clothesStyle = c_styles[1];
			clothesColor = c_colors[0];
		}else{
			clothesStyle = c_styles[1];
			clothesColor = c_colors[1];
		}

		// The colour is then set again from the colour group alone: pink only when the pink button
		// is checked, purple otherwise, whatever the branch above chose.
		clothesColor = rgId2 == R.id.rb_choosepink ? c_colors[0] : c_colors[1];//设置颜色

		//获取服装尺码
		int rgId3 = rb_radiogroup3.getCheckedRadioButtonId();//获取选择的尺码RadioGroup_Id
		//根据选择结果设置尺码
		if (rgId3 == R.id.rb_chooselarge){
			clothesSize = c_sizes[0];
		}else if(rgId3 == R.id.rb_choosemiddle){
			clothesSize = c_sizes[1];
		}else {
			clothesSize = c_sizes[2];
		}

		//获取快递方式
		int rgId4 = rb_radiogroup4.getCheckedRadioButtonId();//获取选择的快递费用支付方式RadioGroup_Id
		//根据选择结果设置快递费用支付方式
		if (rgId4 == R.id.rb_payondelivery){
			expressage = c_expressage[0];
		}else if(rgId4 == R.id.rb_onlinepay){
			expressage = c_expressage[1];
		}else {
			XToastUtils.showLong("请选择快递费用支付方式");
			return;
		}

		ELogUtil.eLog_clazz("name:"+name+"phonenumber:"+phonenumber+"address:"+address+"服装款式:"+clothesStyle+"服装颜色:"+clothesColor+"服装尺码:"+clothesSize);

		// Reached only when every check passed; the dialog shows the cached values for
		// confirmation.
		showDialog();
	}

	//从网络获取图片
	private void getNetPic(String URL){
		// Expects a JSON array of GiftPic; the first element becomes mGiftPic, and its image_104,
		// the one onCheckedChanged uses for shoulder-length with pink, is shown as the starting
		// preview.
		HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET,URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
					ELogUtil.elog_error("数据为："+s);
					try {
						Type modelType = new TypeToken<List<GiftPic>>(){}.getType();
						if(picList != null ){//解析并添加到集合
							picList.clear();
							picList.addAll((Collection<GiftPic>)gson.fromJson(s,modelType));
						}
						if(picList == null || picList.size()<0)
							return;
						// With an empty array get(0) throws and the catch below swallows it, so
						// mGiftPic keeps its earlier value and the preview is not changed.
						mGiftPic = picList.get(0);
						if(mGiftPic != null)
						{ELogUtil.elog_error("加载图片了====="+"http://203.0.113.10:8888/gift_service/"+mGiftPic.getImage_104());
						ImageLoader.loadImage(requestManager,cloth_pic,"http://203.0.113.10:8888/gift_service/"+mGiftPic.getImage_104(),R.drawable.default_image);}
					} catch (Exception e) {
						e.printStackTrace();
					}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// A failure only shows the network hint; the request is not retried, so later
				// radio changes leave the preview alone.
				NetErrorHint.showNetError(MyApplication.sContext,volleyError);
				ELogUtil.elog_error("数据出错");
			}
		}));
	}

	//从网络获取微信支付参数
	private void getWxPayParams(String URL){
		//加载对话框
		MyConstant.MyLoading(MyGiftActivity.this);
		// The loading indicator is dismissed in the finally block on success or parse failure and
		// in the error listener otherwise, so each path closes it.
		HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET,URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
					ELogUtil.elog_error("数据为："+s);
					try {
						Type modelType = new TypeToken<List<WXPaydata>>(){}.getType();
						if(wxPayList != null ){//解析并添加到集合
							wxPayList.clear();
							wxPayList.addAll((Collection<WXPaydata>)gson.fromJson(s,modelType));
						}
						if(wxPayList == null || wxPayList.size()<0)
							return;
						// Only the first parameter set in the response is used; an empty array
						// throws here and is caught below.
						mWXPaydata = wxPayList.get(0);
						//微信支付操作
						sendPayReq(mWXPaydata);
					} catch (Exception e) {
						e.printStackTrace();
					}finally {
						//取消对话框
						MyConstant.loadingDismiss(MyGiftActivity.this);
					}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				NetErrorHint.showNetError(MyApplication.sContext,volleyError);
				MyConstant.loadingDismiss(MyGiftActivity.this);
				ELogUtil.elog_error("数据出错");
			}
		}));
	}

	//微信支付操作
	private void sendPayReq(WXPaydata mWXPaydata){
		// Copies the server-supplied fields one to one into a PayReq, turning the timestamp into a
		// string as PayReq holds it; this method does not handle the payment outcome.
		PayReq req = new PayReq();
		req.appId			= mWXPaydata.getAppid();
		req.partnerId		= mWXPaydata.getPartnerid();
		req.prepayId		= mWXPaydata.getPrepay_id();
		req.nonceStr		= mWXPaydata.getNoncestr();
		req.timeStamp		= String.valueOf(mWXPaydata.getTimestamp());
		req.packageValue	= mWXPaydata.getPackageX();
		req.sign			= mWXPaydata.getSign();
		api.sendReq(req);
	}

	private void showDialog(){
		// A new dialog is built on each confirmation and kept in the field so the button listeners
		// below can dismiss it.
		View view = View.inflate(this, R.layout.dialog_gift_sure, null);
		// 这里已经创建一个默认的Dialog样式了
		dialog = new Dialog(this, R.style.dialog_doctor_style);

		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);//dialog外点击消失
		dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		//控件赋值
		TextView name = (TextView)view.findViewById(R.id.tv_sure_name);
		TextView phonenumber = (TextView)view.findViewById(R.id.tv_sure_phonenumber);
		TextView address = (TextView)view.findViewById(R.id.tv_sure_address);
		TextView clothstyle = (TextView)view.findViewById(R.id.tv_sure_cloth);
		TextView clothcolor = (TextView)view.findViewById(R.id.tv_sure_color);
		TextView clothsize = (TextView)view.findViewById(R.id.tv_sure_size);
		TextView clothexpressage = (TextView)view.findViewById(R.id.tv_sure_expressage);
		name.setText(this.name);
		phonenumber.setText(this.phonenumber);
		address.setText(this.address);
		clothstyle.setText(this.clothesStyle);
		clothcolor.setText(this.clothesColor);
		clothsize.setText(this.clothesSize);
		clothexpressage.setText(this.expressage);
		//显示对话框
		dialog.show();
		//单击事件
		view.findViewById(R.id.iv_sure_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Confirm sends the order request and closes the dialog at once; the reply arrives later
		// in getMyGiftOrder.
		view.findViewById(R.id.btn_sure_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					//支付参数
				doPayParmas();
					//取消对话框
					dialog.dismiss();
			}
		});
	}

	//组装下单参数
	public void doPayParmas(){
		// The logged-in number comes from the savelogin preferences; with none stored the method
		// returns quietly and no order is placed.
		userPhone = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("mobileNo",null);
		if(StringUtils.isEmpty(userPhone))
			return;
		try {
			// Free-text values are URL-encoded as UTF-8 before they join the query; phoneNum goes
			// in as typed, and payMethod is 0 for cash on delivery and 1 for online payment.
			map.put("userPhone", URLEncoder.encode(userPhone, "utf-8"));
			map.put("name", URLEncoder.encode(name, "utf-8"));
			map.put("color", URLEncoder.encode(clothesColor, "utf-8"));
			map.put("size", URLEncoder.encode(clothesSize, "utf-8"));
			map.put("style", URLEncoder.encode(clothesStyle, "utf-8"));
			map.put("payMethod", expressage.equals(c_expressage[0])?"0":"1");
			map.put("adress", URLEncoder.encode(address, "utf-8"));
			map.put("phoneNum", phonenumber);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The map goes through AlipayCore's filter and is joined into one link string that is
		// appended to the order endpoint as its query.
		String stringA = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
		getMyGiftOrder(AppConfig.GET_MY_GIFT_NUM+stringA);
	}

	//获取福利订单
	public void getMyGiftOrder(String URL){
		HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET,URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						ELogUtil.elog_error("数据为："+s);
						try {
							// Expects a JSON array of orders and keeps only the first giftNo.
							Type modelType = new TypeToken<List<MyGiftOrder>>(){}.getType();
							if(myOrdersList != null ){//解析并添加到集合
								myOrdersList.clear();
								myOrdersList.addAll((Collection<MyGiftOrder>)gson.fromJson(s,modelType));
							}
							if(myOrdersList == null || myOrdersList.size()<0)
								return;
							myGiftNo = myOrdersList.get(0).getGiftNo();
							ELogUtil.elog_error("福利订单号："+myGiftNo);
							// Cash on delivery ends here with PAY_FOR_RESULT; online payment needs
							// the order number just stored, so the choice dialog opens only after
							// it is set.
							if(expressage.equals(c_expressage[0])){//货到付款
								Intent intent = new Intent();
								setResult(PAY_FOR_RESULT,intent);
								finish();
							}else{//线上支付
								showPayMethod();
							}
						} catch (Exception e) {
							e.printStackTrace();
							// A parse failure, including an empty array, shows an order-failure
							// toast and leaves myGiftNo as it was.
							XToastUtils.showLong("下单失败");
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// A network error shows only the hint, and the form stays open so the user can
				// confirm again.
				NetErrorHint.showNetError(MyApplication.sContext,volleyError);
				ELogUtil.elog_error("数据出错");
			}
		}));
	}

	//获取支付宝支付结果
	public void payAsAlipay(Handler handler){
		// The fee from the intent and the order number are both needed; if either is empty a
		// failure toast is shown and no AlipayMethod is created.
		if(StringUtils.isEmpty(giftPrice)||StringUtils.isEmpty(myGiftNo))
			XToastUtils.showLong("支付失败");
		else{
			// The handler passed in is mHandle from showPayMethod, which turns a result message
			// into finish or a toast.
			AlipayMethod alipayMethod = new AlipayMethod(giftPrice,MyGiftActivity.this,handler,myGiftNo);
			alipayMethod.payNew();
		}
	}

	public void showInfo(){
		Intent intent = getIntent();
		if(intent == null)
			return;
		String provider = intent.getStringExtra("mygift_list_courier");
		giftPrice =  intent.getStringExtra("mygift_list_money");//快递费
		// Without both extras the note is left unset, while giftPrice keeps whatever the intent
		// held, possibly null.
		if(StringUtils.isEmpty(provider))
			return;
		if(StringUtils.isEmpty(giftPrice))
			return;
		String info = "注明：此快递经"+provider+"送达，快递费"+giftPrice;
		SpannableStringBuilder builder = new SpannableStringBuilder(info);
		RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5F);
		ForegroundColorSpan foreColorSpan = new ForegroundColorSpan(Color.RED);
		// The spans cover the last giftPrice.length() characters, which is the fee itself: with
		// price "10" and info of length n they cover n-2 to n, drawing the fee 1.5 times larger
		// and in red.
		builder.setSpan(sizeSpan,info.length()-giftPrice.length(),info.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.setSpan(foreColorSpan,info.length()-giftPrice.length(),info.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// Text appended at a span's end is not covered under SPAN_INCLUSIVE_EXCLUSIVE, so the unit
		// stays in normal size and colour.
		builder.append("元。");
		show_info_tv.setText(builder);
	}

	public void showPayMethod(){
		View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_layout,null);
		final Dialog payDialog = new Dialog(this,R.style.dialog_doctor_style);
		payDialog.setContentView(dialogView);
		payDialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = payDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The dialog is 80% of the screen width, for example 864 px on a 1080 px wide display, cut
		// to an int.
		lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度
		dialogWindow.setAttributes(lp);
		payDialog.show();

		//支付宝
		dialogView.findViewById(R.id.paytype_of_zhifubao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The chooser closes before payment starts; the Alipay result comes back through
				// mHandle.
				payDialog.dismiss();
				//获取支付宝支付结果
				payAsAlipay(mHandle);
			}
		});
		//微信
		dialogView.findViewById(R.id.paytype_of_weixin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				payDialog.dismiss();
				// The WeChat path needs the order number, so without it the tap only closes the
				// dialog.
				if(StringUtils.isEmpty(myGiftNo))
					return;
				// Overwritten on each tap, so map2 always carries the current order number alone.
				map2.put("giftNo",myGiftNo);
				//用于获取微信支付参数
				String stringA = AlipayCore.createLinkString(AlipayCore.paraFilter(map2));
				getWxPayParams(AppConfig.WXPAY_WAY+stringA);
			}
		});
	}
}
