/*
 * Shows an introduction to one of two health checks, pre-marriage or pre-pregnancy, and opens
 * PremaritalResultActivity for either of its two result buttons. onCreate reads the "TAG" extra
 * and fills the title, button labels and body text for "hyjc" or "yqysjc"; any other value closes
 * the screen. onResume reloads the saved ID card number each time the screen comes forward.
 * onClick needs that number to be non-empty, then combines TAG with the pressed button to pick one
 * of the four TYPE_ constants sent as the PREMARITAL_TYPE extra.
 */
package com.Symevia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.PremaritalResultActivity;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.newteam.utils.StringUtils;

/** 
 * 婚前医学检查及孕前优生检查的首页
 */  
public class PremaritalCheck extends BaseAct  implements View.OnClickListener{
	private ImageView back;
	private TextView title_tv,tv1,tv2,premarital_tv;
	private RelativeLayout premaritalReport,premaritalProve;
	/**
	 * Empty string when "savelogin" holds no "idCardNo", which blocks both result buttons in
	 * onClick.
	 */
	private String idcard;
	/**
	 * Holds the "TAG" extra; only "hyjc" and "yqysjc" keep the screen open past onCreate.
	 */
	private String TAG;
	/**
	 * Extra key under which onClick passes one of the four TYPE_ values to
	 * PremaritalResultActivity.
	 */
	public final static String PREMARITAL_TYPE = "Premarital_Type";
	public final static int TYPE_HJ = 0;//婚检 + 婚检结果
	public final static int TYPE_HJTJ = 1;//婚检 + 体检报告
	public final static int TYPE_YJ = 2;//孕检 + 孕检结果
	public final static int TYPE_YJTJ = 3;//孕检 + 体检报告
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.premarital_check);
		// init() must run before the TAG branches below, because they write into the text views it
		// looks up.
		init();  
		TAG=getIntent().getStringExtra("TAG");//由哪个界面通过，孕检界面/婚检界面 来判断本界面显示什么内容
		// A missing or empty TAG ends the screen before any text is set.
		if(StringUtils.isEmpty(TAG)){
			Toast.makeText(MyApplication.sContext, "数据出错", 0).show();
			finish();
		}else{
			if(TAG.equals("hyjc")){
				title_tv.setText("婚前医学检查");
				tv1.setText("婚前医学检查证明");
				tv2.setText("体检报告");
				premarital_tv.setText("　　婚前医学检查是为即将步入结婚殿堂的男女双方提供的一种健康检查服务，包括婚前卫生指导、婚前卫生咨询和婚前医学检查三个部分。通过婚前医学检查可以了解男女双方的健康状况，对发现的患有影响结婚和生育的疾病，及时给予矫治，有利于婚后家庭的和谐幸福和婚姻美满，有利于优生优育，有利于提高下一代的身体素质。");
			}else if(TAG.equals("yqysjc")){
				title_tv.setText("孕前优生健康检查");
				tv1.setText("孕前优生健康检查结果及评估建议告知书");
				tv2.setText("体检报告");
				premarital_tv.setText("　　孕前优生健康检查是为计划怀孕夫妇双方提供的一种健康检查服务，包括健康教育、病史询问、体格检查、临床实验室检查、影像学检查、风险评估、咨询指导、早孕及妊娠结局随访等内容。通过孕前优生健康检查提高计划怀孕夫妇优生科学知识水平，增强孕前风险防范意识，改善计划怀孕夫妇健康状况，预防出生缺陷发生，提高出生人口素质。目前，国家对符合政策生育的计划怀孕夫妇进行孕前优生健康检查实行免费。");
			}else{
				// finish() does not return from onCreate, but nothing else runs after this branch.
				Toast.makeText(this, "显示错误！！！！！！", 0).show();
				finish();
			}
		} 
	}
	public void init(){
		title_tv = (TextView) findViewById(R.id.title_tv);
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		premarital_tv = (TextView) findViewById(R.id.premarital_tv);
		back = (ImageView) findViewById(R.id.back);
		premaritalReport = (RelativeLayout) findViewById(R.id.premaritalReport);
		premaritalProve = (RelativeLayout) findViewById(R.id.premaritalProve);
		premaritalReport.setOnClickListener(this);
		premaritalProve.setOnClickListener(this);
		back.setOnClickListener(this);
	}
	@Override
	protected void onResume() {
		// Reread on every resume, so an ID card number saved elsewhere is seen as soon as the user
		// comes back to this screen.
		SharedPreferences p = getSharedPreferences(
				"savelogin", Context.MODE_PRIVATE);
		idcard=p.getString("idCardNo", "");
		super.onResume();
	}
	@Override
	public void onClick(View v) {
		Intent intent_prove,intent_report;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.premaritalReport://体检报告
			// The check runs before any intent is built, so nothing is opened without an ID card
			// number.
			if(idcard.equals("")){
				Toast.makeText(this, "身份证未填写，请在个人资料填写身份证再查询！", 0).show();
				return ;
			}
			intent_report = new Intent(this, PremaritalResultActivity.class);
			// Report button: "yqysjc" sends TYPE_YJTJ (3), anything else sends TYPE_HJTJ (1).
			if(TAG.equals("yqysjc")){
				intent_report.putExtra(PREMARITAL_TYPE, TYPE_YJTJ); 
			}else{
				intent_report.putExtra(PREMARITAL_TYPE, TYPE_HJTJ); 
			} 
			startActivity(intent_report); 
			break;
		case R.id.premaritalProve://医检结果
			if(idcard.equals("")){
				Toast.makeText(this, "身份证未填写，请在个人资料填写身份证再查询！", 0).show();
				return ;
			}
			intent_prove = new Intent(this, PremaritalResultActivity.class);
			// This branch tests the other tag, "hyjc", and sends TYPE_HJ (0), otherwise TYPE_YJ
			// (2). Since onCreate only stays open for the two known tags, both buttons map them
			// the same way.
			if(TAG.equals("hyjc")){
				intent_prove.putExtra(PREMARITAL_TYPE, TYPE_HJ);  
			}else{
				intent_prove.putExtra(PREMARITAL_TYPE, TYPE_YJ);  
			} 
			startActivity(intent_prove);  
			break;
		default:
			break;
		}
		
	}
 
 
}
