/*
 * Shows one doctor's profile from the Serializable extra and loads his evaluations into a
 * RecyclerView. onCreate fills the text views straight from the Doctor, binds the adapter to
 * docCommentBeanList, then calls getComment, which sends a GET through the shared Volley queue. On
 * success the list is refilled in place and the adapter notified. The empty-state text is updated
 * after every response, whether or not it parsed.
 */
package com.Symevia.activity.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.adapter.DoctorCommentAdapter;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.DocCommentBean;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专家详情: the doctor passed as the Serializable extra "doctor" (his title, hospital, subject,
 * skills and work), and the patients' evaluations of him (SYMEVIA_COMMENT).
 */
public class Zhuanjia_particulars extends BaseAct implements View.OnClickListener {

	/**
	 * The caller must pass the doctor extra; onCreate and getComment read it without a null check.
	 */
	private Doctor doctor;
	/**
	 * The instance handed to the adapter; getComment clears and refills it rather than reassigning
	 * it.
	 */
	private List<DocCommentBean> docCommentBeanList = new ArrayList<>();
	private DoctorCommentAdapter doctorCommentAdapter;
	private TextView noComment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuanjia_particulars);
		doctor = (Doctor) getIntent().getSerializableExtra("doctor");
		findViewById(R.id.zhuanjia_back).setOnClickListener(this);
		((TextView) findViewById(R.id.zhuanjia_name)).setText(doctor.getName());
		((TextView) findViewById(R.id.zhuanjia_title)).setText(doctor.getTitleName());
		((TextView) findViewById(R.id.zhuanjia_hospital)).setText(doctor.getHospitalName() + " " + doctor.getSubjectName());
		((TextView) findViewById(R.id.zhuanjia_skilled)).setText("擅长：" + (doctor.getSkilled() != null ? doctor.getSkilled() : ""));
		((TextView) findViewById(R.id.zhuanjia_resume)).setText(doctor.getWorkResume());
		((TextView) findViewById(R.id.zhuanjia_satisfaction)).setText("好评率：" + doctor.getSatisfaction());
		noComment = (TextView) findViewById(R.id.zhuanjia_no_comment);
		RecyclerView commentRv = (RecyclerView) findViewById(R.id.zhuanjia_comment_rv);
		commentRv.setLayoutManager(new LinearLayoutManager(this));
		doctorCommentAdapter = new DoctorCommentAdapter(this, docCommentBeanList);
		commentRv.setAdapter(doctorCommentAdapter);
		getComment();
	}

	/**
	 * 医生的评价列表
	 */
	private void getComment() {
		Map<String, String> map = new HashMap<>();
		map.put("sid", "123");
		map.put("doctorId", doctor.getId());
		// The parameters are joined by AlipayCore into the query string appended to
		// SYMEVIA_COMMENT; unlike MyConstant.getUrl, no sign is added here.
		String url = AppConfig.SYMEVIA_COMMENT + AlipayCore.createLinkString(AlipayCore.paraFilter(map));
		HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ELogUtil.elog_error("医生评价：" + response);
						try {
							// The response must be a bare JSON array of comments; a parse failure
							// throws before clear, so the rows already shown stay.
							List<DocCommentBean> list = new Gson().fromJson(response, new TypeToken<List<DocCommentBean>>() {
							}.getType());
							docCommentBeanList.clear();
							docCommentBeanList.addAll(list);
							doctorCommentAdapter.notifyDataSetChanged();
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Runs after the try in every case, so the hint follows whatever the list
						// holds; e.g. it is shown when the first load fails to parse.
						noComment.setVisibility(docCommentBeanList.isEmpty() ? View.VISIBLE : View.GONE);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network errors only show a hint through the application context; the list and
				// the empty text are left as they were.
				NetErrorHint.showNetError(MyApplication.sContext, error);
			}
		}));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.zhuanjia_back) {
			finish();
		}
	}
}
