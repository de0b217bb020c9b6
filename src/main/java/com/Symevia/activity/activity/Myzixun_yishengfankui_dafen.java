/*
 * Lets the user rate a service record and then post a comment on it, sending both as signed form
 * posts through Volley and reading an XML reply. A rating tap stores a pending score (100, 80 or
 * 20) in satisfactions and sends it through dafen. Only a reply with pass=true copies it into
 * satisfaction, recolours the icons through setManyidu and switches the submit button's colour.
 * After that first success symevia is 1, and the next successful post, a comment sent from the
 * submit button through addDafen, finishes the screen. Leaving the screen after a rating returns
 * result 0x02 with the score.
 */
package com.Symevia.activity.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.ServiceRecord;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 医生反馈打分
 * 主要功能：打分评论
 */
public class Myzixun_yishengfankui_dafen extends BaseAct implements View.OnClickListener{
	private ScrollView sv;
	private EditText edt_pingyu;
	private ImageView back;
	private RelativeLayout tijiaopinglun,fabuhudongqu;
	private ImageView manyi,jiaomanyi,bumanyi;
	private TextView tvManyi,tvJiaoManyi,tvNotManyi, tvTishi;
	/**
	 * Request parameters; dafen and the submit branch build a new map for each request.
	 */
	private Map<String, String> map;
	private ProgressDialog proDialog;
	/**
	 * Both rating posts and comment posts go to this address.
	 */
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/expert/evaluate";	//打分地址
	/**
	 * The committed score: "0" means not yet rated, and only a pass=true reply changes it.
	 */
	private String satisfaction = "0";//默认0 20,低于满意;80，基本满意；100，非常满意
	/**
	 * The pending score from the latest rating tap, copied into satisfaction when the server
	 * accepts it.
	 */
	private String satisfactions = "0";//默认0 20,低于满意;80，基本满意；100，非常满意
	private String type = "3";//打分类型， 3表示打分
	private ServiceRecord serviceRecord;
	/**
	 * Is 0 until the first pass=true reply and 1 afterwards; dafen uses it to decide between the
	 * push and remark parameters.
	 */
	private int symevia = 0;
	private RequestQueue mRequestQueue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 		//除去标题栏
		setContentView(R.layout.myzixun_yishengfankui_dafen);
		map = new HashMap<String, String>();
		// Required extra; every rating tap and comment submit reads its getId as the request id.
		serviceRecord = (ServiceRecord) getIntent().getSerializableExtra("serviceRecord");
		back = (ImageView) findViewById(R.id.back);
		tijiaopinglun = (RelativeLayout) findViewById(R.id.tijiaopinglun);
		fabuhudongqu = (RelativeLayout) findViewById(R.id.fabuhudongqu);
		tvTishi = (TextView) findViewById(R.id.tvTishi);
		manyi = (ImageView) findViewById(R.id.manyi);
		jiaomanyi = (ImageView) findViewById(R.id.jiaomanyi);
		bumanyi = (ImageView) findViewById(R.id.bumanyi);
		tvManyi = (TextView) findViewById(R.id.tvManyi);
		tvJiaoManyi = (TextView) findViewById(R.id.tvJiaoManyi);
		tvNotManyi = (TextView) findViewById(R.id.tvNotManyi);
		edt_pingyu = (EditText) findViewById(R.id.edit_send);
		sv = (ScrollView) findViewById(R.id.sv);
		
		manyi.setOnClickListener(this);
		jiaomanyi.setOnClickListener(this);
		bumanyi.setOnClickListener(this);
		tijiaopinglun.setOnClickListener(this);
		fabuhudongqu.setOnClickListener(this);
		back.setOnClickListener(this);
		// At creation satisfaction is still "0", so the submit button starts in the first of the
		// two colours.
		if("0".equals(satisfaction)){
			tijiaopinglun.setBackgroundColor(0xFFADD2EA);
		}else{
			tijiaopinglun.setBackgroundColor(0xFF5CB1E7);
			
		}
		// Returning false lets the EditText still handle the touch normally while the scroll runs.
		edt_pingyu.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				changeScrollView();
				return false;
			}

		});
	}

	/**
	 * Posts a scroll to the bottom 300 ms later on a main-thread Handler. ScrollView clamps
	 * scrollTo, so passing its own height lands at the maximum scroll.
	 */
	private void changeScrollView() {

		Handler handler = new Handler();

		Runnable run = new Runnable() {

			public void run() {

				sv.scrollTo(0, sv.getHeight());

			}

		};

		handler.postDelayed(run, 300);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With a committed score, back returns result 0x02 and the score under "satisfaction";
		// unrated, it just finishes. The key is consumed here rather than passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ELogUtil.elog_error("按返回键返回键监听事件");
			if(satisfaction!=null){
				ELogUtil.elog_error("按返回键satisfaction!=null");
				if(!"0".equals(satisfaction)){
					Intent intent = new Intent(Myzixun_yishengfankui_dafen.this,Myzixun_yishengfankui_item_info.class);
					intent.putExtra("satisfaction", satisfaction);
					setResult(0x02,intent);
				}
			}else{
				ELogUtil.elog_error("按返回键satisfaction==null");
			}
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			if(satisfaction!=null){
				if(!"0".equals(satisfaction)){
					Intent intent = new Intent(Myzixun_yishengfankui_dafen.this,Myzixun_yishengfankui_item_info.class);
					intent.putExtra("satisfaction", satisfaction);
					setResult(0x02,intent);
				}
			}
			finish();
			break;
		case R.id.manyi://点击后，地下两个选项灰色，变为非常满意
			// Once a score is committed, rating taps do nothing; a failed post leaves "0", so the
			// user can tap again.
			if(satisfaction.equals("0")){
				satisfactions = "100";
				// The current text goes along as remark, but dafen drops it while symevia is 0.
				dafen(serviceRecord.getId(),edt_pingyu.getText().toString(),satisfactions,type);
			}else{
				return;
			}
			break;
		case R.id.jiaomanyi://点击后，下面两个选项灰色，变为满意
			if(satisfaction.equals("0")){
				satisfactions = "80";
				dafen(serviceRecord.getId(),edt_pingyu.getText().toString(),satisfactions,type);
			}else{
				return;
			}
			break;
		case R.id.bumanyi://点击后，所有选项切换灰色，
			if(satisfaction.equals("0")){
				satisfactions = "20";
				dafen(serviceRecord.getId(),edt_pingyu.getText().toString(),satisfactions,type);
			}else{
				return;
			}
			break;
		case R.id.tijiaopinglun:
			String info = "";
			// Checks run in order: a committed rating first, then a non-blank comment.
			if(satisfaction.equals("0")){
				info = "请对本次服务进行评价，再提交评论";
				XToastUtils.showLong(info);
			}else if(edt_pingyu.getText().toString().trim().equals("")){
				info = "评论不能为空！";
				XToastUtils.showLong(info);
			}else{
				// Unlike dafen, this request always sends the remark and the committed score, and
				// signs with MyConstant helpers.
				map = new HashMap<String, String>();
				map.put("sid", "123");
				map.put("id", serviceRecord.getId());
				map.put("remark", edt_pingyu.getText().toString());
				map.put("satisfaction", satisfaction);
				map.put("type", "3");
				// The signature covers the map built so far and is added last, so it does not sign
				// itself.
				map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
				addDafen(url, map);
			}
			break;
		case R.id.fabuhudongqu:

			break;
		}
	}

	/**
	 * Only "20", "80" and "100" change the display; the chosen option gets its pressed icon and
	 * the second text colour, and the other two are greyed. Any other value leaves the icons as
	 * they are.
	 */
	public void setManyidu(String satisfaction){
		if(satisfaction.equals("20")){
			bumanyi.setImageDrawable(getResources().getDrawable(R.drawable.bumanyi1_pressed));
			manyi.setImageDrawable(getResources().getDrawable(R.drawable.manyi1));
			jiaomanyi.setImageDrawable(getResources().getDrawable(R.drawable.jiaomanyi1));
			tvManyi.setTextColor(Color.parseColor("#b5b5b5"));
			tvJiaoManyi.setTextColor(Color.parseColor("#b5b5b5"));
			tvNotManyi.setTextColor(Color.parseColor("#fa7238"));
		}else if(satisfaction.equals("80")){
			jiaomanyi.setImageDrawable(getResources().getDrawable(R.drawable.jiaomanyi1_pressed));
			manyi.setImageDrawable(getResources().getDrawable(R.drawable.manyi1));
			bumanyi.setImageDrawable(getResources().getDrawable(R.drawable.bumanyi1));
			tvManyi.setTextColor(Color.parseColor("#b5b5b5"));
			tvJiaoManyi.setTextColor(Color.parseColor("#fa7238"));
			tvNotManyi.setTextColor(Color.parseColor("#b5b5b5"));
		}else if(satisfaction.equals("100")){
			manyi.setImageDrawable(getResources().getDrawable(R.drawable.manyi1_pressed));
			jiaomanyi.setImageDrawable(getResources().getDrawable(R.drawable.jiaomanyi1));
			bumanyi.setImageDrawable(getResources().getDrawable(R.drawable.bumanyi1));
			tvManyi.setTextColor(Color.parseColor("#fa7238"));
			tvJiaoManyi.setTextColor(Color.parseColor("#b5b5b5"));
			tvNotManyi.setTextColor(Color.parseColor("#b5b5b5"));
		}
	}
	public void dafen(String id,String remark,String satisfaction,String type){
		getProDialog();
		ELogUtil.elog_error("打分页面进入打分");
		map = new HashMap<String,String>();
		// While symevia is 0, push=1 is sent and the remark is left out even when there is text;
		// while it is 1, the remark is sent only if non-empty and push is left out. Example: a
		// first tap with text "good" sends push=1 and no remark.
		if(remark.equals("")&&symevia == 0){
			map.put("push", "1");
		}else if(remark.equals("")&&symevia == 1){
		}else if(!remark.equals("")&&symevia == 1){
			map.put("remark", remark);
		}else if(!remark.equals("")&&symevia == 0){
			map.put("push", "1");
		}
		map.put("sid", "123");
		map.put("id", id);
		map.put("satisfaction", satisfaction);
		map.put("type", type);
		// Filters the map, joins it into a link string and signs that; "sign" is added afterwards,
		// so it is not part of the signed string.
		String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(map));
		map.put("sign", GetSign.get(linkString));
		addDafen(url, map);
	}
	public void addDafen(String url, Map<String,String> map){  
		// The queue is created on first use, reused for later posts, and stopped and released in
		// onDestroy.
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(this);
		}
		mRequestQueue.add(new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser xml) {
				try {
					int eventType = xml.getEventType();
					// Walks the pull-parser events until END_DOCUMENT; only START_TAG events for
					// "pass" and "errorCode" change state.
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_DOCUMENT:
							ELogUtil.elog_error("打分跳转到打分解析了");
							
							break;
						case XmlPullParser.START_TAG:
							if ("pass".equals(xml.getName())) {
								String s = xml.nextText();
								if("false".equals(s)){
									XToastUtils.showLong("评价失败！");
								}
								if (s.equals("true")){
									ELogUtil.elog_error("打分打分成功");
									// Commits the pending score; every later branch reads the
									// committed value.
									satisfaction = satisfactions;
									setManyidu(satisfaction);
									if("0".equals(satisfaction)){
										tijiaopinglun.setBackgroundColor(0xFFADD2EA);
									}else{
										tijiaopinglun.setBackgroundColor(0xFF5CB1E7);
									}
									tvTishi.setText("谢谢您的评价，您还可对本次服务发表评论");
									// Rating taps are ignored once a score is committed, so a
									// success while symevia is already 1 comes from the comment
									// submit.
									if(symevia == 1){
										XToastUtils.showLong("评论已提交！审核通过后将以发送到互动区");
										// Result 0x03 is set only when the detail screen's static
										// instance exists, but the screen finishes in both cases.
										if(Myzixun_yishengfankui_item_info.myZixunDoctorInfo!=null){
											Intent intent = new Intent(Myzixun_yishengfankui_dafen.this,Myzixun_yishengfankui_item_info.class);
											intent.putExtra("satisfaction", satisfaction);
											setResult(0x03,intent);
										}
										finish();
									}
									// Set after the checks above, so the first success never
									// finishes the screen.
									symevia = 1;
								}
							} else if ("errorCode".equals(xml.getName())) {
								String s = xml.nextText();
								ELogUtil.elog_error("执行错误！errorCode");
								String errorString = "";
								// Known codes map to a message; any other code shows nothing,
								// though the dialog is still dismissed.
								if(s.equals("001")){
									errorString = "operCode错误";
									XToastUtils.showLong(errorString);
								}else if(s.equals("000")){
									errorString = "userId错误";
									XToastUtils.showLong(errorString);
								}else if(s.equals("001001")){
									errorString = "标题为空";
									XToastUtils.showLong(errorString);
								}else if(s.equals("001002")){
									errorString = "作者为空";
									XToastUtils.showLong(errorString);
								}else if(s.equals("001003")){
									errorString = "内容为空";
									XToastUtils.showLong(errorString);
								}
							}
							// This runs for every START_TAG, so the dialog closes at the first tag
							// parsed, whatever its name.
							if (proDialog != null) {
								proDialog.dismiss();
								proDialog = null;
							}
							break;
						}
						eventType = xml.next();
					}
				} catch (XmlPullParserException e) {
					// A malformed reply counts as a failed rating: the dialog is closed and the
					// failure message shown.
					e.printStackTrace();
					if (proDialog != null) {
						proDialog.dismiss();
						proDialog = null;
					}
					XToastUtils.showLong("评价失败！");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network errors close the dialog and show the shared network-error message.
				if(proDialog != null){
					proDialog.dismiss();
					proDialog = null;
				}
				NetErrorHint.showNetError(Myzixun_yishengfankui_dafen.this, error);
			}
		}, map));
	}
	
	@Override
	protected void onDestroy() {
		// Stops the queue's dispatchers and drops the reference before the activity is destroyed.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
			mRequestQueue = null;
		}
		super.onDestroy();
	}

	/**
	 * 加载
	 */
	private void getProDialog(){
		// Each call builds and shows a new non-cancelable dialog and replaces the stored
		// reference; the response and error handlers dismiss it and set the field back to null.
		proDialog = new ProgressDialog(this);
		proDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		proDialog.setMessage("操作正在进行中~~");
		proDialog.setCancelable(false);
		proDialog.show(); 
	}
}
