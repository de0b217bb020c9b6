/*
 * Shows one of two check screens, chosen by the TAG intent extra, and opens a result screen for
 * either a certificate or a report. onCreate reads TAG and sets the title, labels and description
 * text. onResume loads the stored ID-card number, and both result buttons need it to be non-empty.
 * Each click sends PremaritalResultActivity one of the four TYPE_ constants under PREMARITAL_TYPE.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.activity.PremaritalResultActivity;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;

/**
 * 婚前医学检查 / 孕前优生健康检查
 * 
 * */
public class PremaritalCheck extends BaseAct implements OnClickListener{
	public static final int TYPE_HJ = 0 ; //婚前检查证明
	public static final int TYPE_HJTJ = 1 ; //婚前检查体检报告
	public static final int TYPE_YJ = 2 ; //孕前检查证明
	public static final int TYPE_YJTJ = 3 ; //孕前检查体检报告
	/**
	 * Intent extra key under which one of the TYPE_ constants is sent.
	 */
	public static final String PREMARITAL_TYPE = "Premarital_Type";
	
	private ImageView back;
	private TextView title_tv;
	private TextView premarital_tv;
	private TextView tv1;
	private TextView tv2;
	private RelativeLayout premaritalReport,premaritalProve;
	private String idcard;//身份证号
	/**
	 * Screen mode from the launching intent; only "hyjc" and "yqysjc" keep the screen open in
	 * onCreate.
	 */
	private String TAG ;
	
	public void init(){
		title_tv =(TextView) findViewById(R.id.title_tv);
		tv1=(TextView) findViewById(R.id.tv1);
		tv2=(TextView) findViewById(R.id.tv2);
		premarital_tv=(TextView) findViewById(R.id.premarital_tv);
		back = (ImageView)this.findViewById(R.id.back);
		premaritalReport = (RelativeLayout) findViewById(R.id.premaritalReport);
		premaritalProve = (RelativeLayout) findViewById(R.id.premaritalProve);
		premaritalReport.setOnClickListener(this);
		premaritalProve.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			PremaritalCheck.this.finish();
			break;
		case R.id.premaritalProve:
			// idcard is read in onResume, which runs before any click can arrive; an empty value
			// stops the request with a toast.
			if(idcard.equals("")){
				XToastUtils.showLong("身份证未填写，请在个人资料填写身份证再查询！");
				return;
			}else{
				Intent intent = new Intent (this,PremaritalResultActivity.class);
				// "hyjc" gives TYPE_HJ (0), and "yqysjc" falls through to TYPE_YJ (2).
				intent.putExtra(PREMARITAL_TYPE, "hyjc".equals(TAG)? TYPE_HJ : TYPE_YJ);
				startActivity(intent);
			}
			break;
		case R.id.premaritalReport:
			if(idcard.equals("")){
				XToastUtils.showLong("身份证未填写，请在个人资料填写身份证再查询！");
				return;
			}else{
				Intent intent = new Intent (this,PremaritalResultActivity.class);
				// This test checks the other tag than the certificate button does: "yqysjc" gives
				// TYPE_YJTJ (3), and "hyjc" falls through to TYPE_HJTJ (1).
				intent.putExtra(PREMARITAL_TYPE, "yqysjc".equals(TAG)? TYPE_YJTJ : TYPE_HJTJ);
				startActivity(intent);
			}
			break;

		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.premarital_check);
		init();
		// Read after init, so the text views exist when the texts below are set.
		TAG = getIntent().getStringExtra("TAG");
		// An empty TAG closes the screen.
		if (StringUtils.isEmpty(TAG)) {
			XToastUtils.showLong("数据出错");
			finish();
			return;
		}
		if(TAG.equals("hyjc")) {
			// 显示婚前体检
			title_tv.setText("婚前医学检查");
			tv1.setText("婚前医学检查证明");
			tv2.setText("体检报告");
			premarital_tv.setText("　　婚前医学检查是为即将步入结婚殿堂的男女双方提供的一种健康检查服务，包括婚前卫生指导、婚前卫生咨询和婚前医学检查三个部分。通过婚前医学检查可以了解男女双方的健康状况，对发现的患有影响结婚和生育的疾病，及时给予矫治，有利于婚后家庭的和谐幸福和婚姻美满，有利于优生优育，有利于提高下一代的身体素质。");
		}else if(TAG.equals("yqysjc")) {
			// 显示孕前优生检查
			title_tv.setText("孕前优生健康检查");
			tv1.setText("孕前优生健康检查结果及评估建议告知书");
			tv2.setText("体检报告");
			premarital_tv.setText("　　孕前优生健康检查是为计划怀孕夫妇双方提供的一种健康检查服务，包括健康教育、病史询问、体格检查、临床实验室检查、影像学检查、风险评估、咨询指导、早孕及妊娠结局随访等内容。通过孕前优生健康检查提高计划怀孕夫妇优生科学知识水平，增强孕前风险防范意识，改善计划怀孕夫妇健康状况，预防出生缺陷发生，提高出生人口素质。目前，国家对符合政策生育的计划怀孕夫妇进行孕前优生健康检查实行免费。");
		} else {
			// 传到的参数已出错，重新选择
			XToastUtils.showLong("显示错误！！！！！！");
			finish();
		}
	}
	
	@Override
	protected void onResume() {
    	// Read again on every resume, so a value saved to the "savelogin" preferences while this
    	// screen was paused is picked up; a missing key yields "".
    	idcard=getSharedPreferences("savelogin", MODE_PRIVATE).getString("idCardNo", "");
		super.onResume();
	}
}
