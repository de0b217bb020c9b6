/*
 * Lets the user report either a reply or a whole post, chosen by an intent extra, by ticking up to
 * four reason boxes and submitting. initView picks the mode and reads the saved login id, initData
 * fills the header from the passed bean and keeps its id, and initEvent mirrors each checkbox into
 * the parallel bools and sList arrays. On submit, isChecked must run first because it builds
 * reportCause from those arrays. reportIt then puts the fields in postMap, appends them to the
 * report endpoint and sends a Volley GET whose reply decides whether the screen closes.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.postbarbean.PostBean;
import com.Symevia.activity.newteam.bean.postbarbean.PostCommentBean;
import com.Symevia.activity.newteam.bean.postbarbean.PostTypeBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.ImageLoader;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PostReportActiviy extends NewBaseAct {
	/**
	 * Mode values stored in type_now: TYPE_TALK reports a reply and sends its id as replyId, while
	 * TYPE_POST reports a post and sends its id as noteId.
	 */
	public static final int TYPE_TALK = 1;
	public static final int TYPE_POST = 2;
	private Intent intent;
	@BindView(R.id.act_post_report_ad_cd)
	CheckBox act_post_report_ad_cd;
	@BindView(R.id.act_post_report_se_cd)
	CheckBox act_post_report_se_cd;
	@BindView(R.id.act_post_report_fd_cd)
	CheckBox act_post_report_fd_cd;
	@BindView(R.id.act_post_report_tx_cd)
	CheckBox act_post_report_tx_cd;
	@BindView(R.id.act_post_report_icon)
	ImageView act_post_report_icon;

	@BindView(R.id.act_post_report_name_tv)
	TextView act_post_report_name_tv;

	@BindView(R.id.act_post_report_title_tv)
	TextView act_post_report_title_tv;
	private int type_now;
	private PostCommentBean postCommentBean;// 回帖数据
	private PostBean postBean;// 帖子数据
	private String replyId;// 根据类型回复id|帖子id
	private String reportUserid;// 举报人id
	private RequestManager requestManager;
	/**
	 * Parallel to sList by index 0 to 3, in the order the listeners are set in initEvent; an entry
	 * is true only while its box is ticked.
	 */
	private boolean[] bools = new boolean[] { false, false, false, false };
	/**
	 * Holds each checkbox's label, written on its first change; entries for boxes never touched
	 * stay null but are never read, because their bools entry is false.
	 */
	private String[] sList = new String[4];
	private String reportCause;
	private Gson mGson;
	private PostTypeBean postTypeBean;
	/**
	 * Reused across submits, so each reportIt overwrites the same keys instead of starting a new
	 * map.
	 */
	private Map<String, String> postMap;

	@Override
	protected int getLayoutId() {
		return R.layout.act_post_report_layout;
	}

	@Override
	public void initView() {
		// May be null when no id is stored under "Id".
		reportUserid = getSharedPreferences("savelogin", Context.MODE_PRIVATE)
				.getString("Id", null);

		mGson = new Gson();
		postMap = new HashMap<>();
		intent = getIntent();
		// Only the exact string "0" selects reply mode; a missing extra or any other value falls
		// through to post mode.
		if ("0".equals(intent.getStringExtra("POSTCOMMENTADAPTER_TYPE"))) {
			type_now = TYPE_TALK;
		} else {
			type_now = TYPE_POST;
		}

	}

	@Override
	public void initData() {
		// Both modes read the same extra key but cast it to a different bean type, so the caller
		// must put the type that matches POSTCOMMENTADAPTER_TYPE or the cast throws
		// ClassCastException.
		if (type_now == TYPE_TALK) {
			postCommentBean = (PostCommentBean) intent
					.getSerializableExtra("PostCommentAdapter_PostCommentBean");
			// When the bean is missing, the header stays empty and replyId stays null; click then
			// ignores submit because both beans are null.
			if (postCommentBean == null) {
				XToastUtils.showShort("数据出错");
			} else {
				// Glide is bound to the application context rather than the activity, so the image
				// load follows the application's lifetime.
				requestManager = Glide.with(MyApplication.sContext);
				ImageLoader.loadImage(
						requestManager,
						act_post_report_icon,
						R.drawable.version_user_no_icon,
						"http://203.0.113.10:8888/SymeVia_service"
								+ postCommentBean.getImage());
				act_post_report_name_tv.setText(postCommentBean.getName());
				act_post_report_title_tv.setText(postCommentBean
						.getReplyContent());
				// The reply's id is kept in replyId here, and the post's id in the other branch,
				// for reportIt to send.
				replyId = postCommentBean.getReplyId();
			}
		} else {
			postBean = (PostBean) intent
					.getSerializableExtra("PostCommentAdapter_PostCommentBean");
			if (postBean == null) {
				XToastUtils.showShort("数据出错");
			} else {
				requestManager = Glide.with(MyApplication.sContext);
				ImageLoader.loadImage(
						requestManager,
						act_post_report_icon,
						R.drawable.version_user_no_icon,
						"http://203.0.113.10:8888/SymeVia_service" + postBean.getUserImage());
				act_post_report_name_tv.setText(postBean.getUserName());
				act_post_report_title_tv.setText(postBean.getNoteTitle());
				replyId = postBean.getId();
			}
		}

	}

	@Override
	public void initEvent() {
		act_post_report_ad_cd
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Each listener records both the state and the label, so isChecked needs
						// no access to the views.
						bools[0] = isChecked;
						sList[0] = act_post_report_ad_cd.getText().toString();
					}
				});
		act_post_report_se_cd
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						bools[1] = isChecked;
						sList[1] = act_post_report_se_cd.getText().toString();
					}
				});
		act_post_report_fd_cd
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						bools[2] = isChecked;
						sList[2] = act_post_report_fd_cd.getText().toString();
					}
				});
		act_post_report_tx_cd
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						bools[3] = isChecked;
						sList[3] = act_post_report_tx_cd.getText().toString();
					}
				});
	}

	@OnClick({ R.id.act_post_report_back_iv, R.id.act_post_report_commit_btn })
	public void click(View view) {
		switch (view.getId()) {
		case R.id.act_post_report_back_iv:
			finish();
			break;
		case R.id.act_post_report_commit_btn:// 提交
			// Submit does nothing, without a toast, when initData found no bean.
			if (postCommentBean != null || postBean != null) {
				// isChecked must run before reportIt because it is what fills reportCause.
				if (!isChecked()) {
					XToastUtils.showShort("请选择举报项");
				} else {
					reportIt();
				}

			}
			break;
		}
	}

	/**
	 * Walks bools in index order and joins the labels of ticked boxes with no separator, so
	 * ticking boxes 0 and 2 gives sList[0] + sList[2]. With none ticked it returns false and sets
	 * reportCause to an empty string; it overwrites reportCause on every call.
	 */
	public boolean isChecked() {
		boolean b = false;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bools.length; i++) {
			if (bools[i]) {
				b = true;
				sb.append(sList[i]);
			}
		}
		reportCause = sb.toString();
		return b;
	}

	/**
	 * 将信息发送到后台
	 */
	public void reportIt() {
		postMap.put("sid", "123");
		// The same id goes under a different key per mode, so a reply report never carries noteId
		// and a post report never carries replyId.
		if (type_now == TYPE_TALK) {
			postMap.put("replyId", replyId);
		} else {
			postMap.put("noteId", replyId);
		}
		postMap.put("reportUserid", reportUserid);
		try {
			// The cause is URL-encoded because it travels in the URL of a GET. Java always
			// supports UTF-8, so the catch is not expected to run; if it did, reportCause would be
			// missing on a first submit or keep the previous value.
			postMap.put("reportCause",
					URLEncoder.encode(reportCause, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The filtered map is turned into a string and appended directly to the endpoint constant,
		// with nothing added between them.
		String str = AlipayCore.createLinkString(AlipayCore
				.paraFilter(postMap));
		String url = AppConfig.COLLECTION_INSERTBBSNOTEREPORT + str;
		Log.d("xandone", url);
		HttpByVolley httpByVolley = HttpByVolley
				.getInstance(MyApplication.sContext);

		// Volley delivers both callbacks on the main thread, so they can show toasts and call
		// finish directly.
		StringForRequest stringRequest = new StringForRequest(Request.Method.GET, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						ELogUtil.elog_error("数据为：" + response);
						try {

							// Only type "1" counts as success and closes the screen. A body that
							// fails to parse, or parses to null, throws inside this try and is
							// logged and shown as a failure.
							postTypeBean = mGson
									.fromJson(response, PostTypeBean.class);
							if ("1".equals(postTypeBean.getType())) {
								XToastUtils.showShort("举报成功");
								finish();
							} else {
								XToastUtils.showShort("举报失败");
							}

						} catch (Exception e) {
							e.printStackTrace();
							XToastUtils.showShort("举报失败");
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// Network and HTTP errors go to the shared error helper, and the screen
						// stays open so the user can submit again.
						NetErrorHint.showNetError(MyApplication.sContext,
								volleyError);
					}
				});
		httpByVolley.addToRequestQueue(stringRequest);
	}
}
