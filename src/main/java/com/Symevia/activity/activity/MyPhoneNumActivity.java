/*
 * Shows up to three frequently used phone numbers and lets the user add or delete them. The
 * numbers are kept as one comma-separated string under "commonNo" in the "savelogin" preferences.
 * onCreate reads that string, and setCommonNo maps its split parts onto three rows. Adding goes
 * through AddPhoneNumActivity and comes back in onActivityResult. Deleting rebuilds the string
 * from the shown rows, signs it and posts it with updatePhoneNum. A reply whose pass is "true"
 * writes the new string back to preferences and redraws the rows, while getProDialog and
 * dismissproDialog bracket the request with a spinner.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 常用手机
 *
 */
public class MyPhoneNumActivity extends Activity implements OnClickListener {
	private SharedPreferences sharedPreferences;
	private ImageView back;
	private TextView addText;
	private TextView oneTextView, twoTextView, threeTextView;
	private RelativeLayout onelayout, twolayout, threelayout;
	/**
	 * commonNo is the comma-separated list now shown; it is replaced after a successful add or
	 * delete, so later edits start from it.
	 */
	private String userId, commonNo;
	private String[] commonNoStr;
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/updateCommonNo";
	/**
	 * Parameters of the latest delete request; the response listener reads the new commonNo back
	 * from here.
	 */
	private Map<String, String> map;
	/**
	 * Dialog from the latest getDialog call; the delete handler dismisses it through this field.
	 */
	private AlertDialog dialog;
	/**
	 * Non-null only between getProDialog and dismissproDialog, which is how a second spinner is
	 * avoided.
	 */
	private ProgressDialog proDialog;
	/**
	 * Created on first use in updatePhoneNum and stopped in onDestroy.
	 */
	private RequestQueue mQueue;
	private static final String TAG = "常用手机号码";

	@SuppressLint("CutPasteId")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectphone);
		sharedPreferences = this.getSharedPreferences("savelogin",
				Context.MODE_PRIVATE);
		commonNo = sharedPreferences.getString("commonNo", "");
		userId = sharedPreferences.getString("Id", "");
		// -------------------初始化控件-------------------------------
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);

		onelayout = (RelativeLayout) findViewById(R.id.onelayout);
		twolayout = (RelativeLayout) findViewById(R.id.twolayout);
		twolayout.setOnClickListener(this);
		threelayout = (RelativeLayout) findViewById(R.id.threelayout);
		threelayout.setOnClickListener(this);
		oneTextView = (TextView) findViewById(R.id.onePhoneNum);
		twoTextView = (TextView) findViewById(R.id.twoPhoneNum);
		threeTextView = (TextView) findViewById(R.id.threePhoneNum);
		addText = (TextView) findViewById(R.id.addText);
		addText.setOnClickListener(this);
		// -----------------------------------------------------------------
		// 没有保存常用手机号码时只记录日志
		if ("".equals(commonNo)) {
			Log.i(TAG, "commonNo==null");
		} else {
			// For example, "a,b,c" splits into three parts, one per row.
			commonNoStr = commonNo.split(",");
			setCommonNo(commonNoStr);
		}
	}
	//根据传入的字符串数组，设置控件上的显示
	private void setCommonNo(String[] commonNoStr) {
		// The array length picks how many rows are visible. For "a,b" the length is 2, so rows one
		// and two show and row three is hidden and cleared. Only the three-number case sets the
		// add text to 0x55ffffff, and onClick reads that color to refuse further adds. Lengths
		// above three match no case and leave the rows as they were.
		switch (commonNoStr.length) {
		// 当传入数组的长度为0代表用户没有设置常用手机号码
		case 0:
			Toast.makeText(MyPhoneNumActivity.this, "未设置常用手机号",
					Toast.LENGTH_SHORT).show();
			twolayout.setVisibility(View.GONE);
			threelayout.setVisibility(View.GONE);
			onelayout.setVisibility(View.GONE);
			oneTextView.setText("");
			twoTextView.setText("");
			threeTextView.setText("");
			addText.setTextColor(0xffffffff);
			break;
		case 1:
			twolayout.setVisibility(View.GONE);
			threelayout.setVisibility(View.GONE);
			onelayout.setVisibility(View.VISIBLE);
			oneTextView.setText(commonNoStr[0]);
			twoTextView.setText("");
			threeTextView.setText("");
			addText.setTextColor(0xffffffff);
			break;
		case 2:
			threelayout.setVisibility(View.GONE);
			onelayout.setVisibility(View.VISIBLE);
			twolayout.setVisibility(View.VISIBLE);
			oneTextView.setText(commonNoStr[0]);
			twoTextView.setText(commonNoStr[1]);
			threeTextView.setText("");
			addText.setTextColor(0xffffffff);
			break;
		case 3:
			onelayout.setVisibility(View.VISIBLE);
			twolayout.setVisibility(View.VISIBLE);
			threelayout.setVisibility(View.VISIBLE);
			oneTextView.setText(commonNoStr[0]);
			twoTextView.setText(commonNoStr[1]);
			threeTextView.setText(commonNoStr[2]);
			addText.setTextColor(0x55ffffff);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// 添加常用手机
		case R.id.addText:
			// The text color doubles as the "list full" state set by setCommonNo.
			if (addText.getCurrentTextColor() != 0x55ffffff) {
				Intent intent = new Intent(MyPhoneNumActivity.this,
						AddPhoneNumActivity.class);
				intent.putExtra("commonNo", commonNo);
				// The current list goes along as an extra; the edited list comes back through
				// onActivityResult.
				this.startActivityForResult(intent, 404);
			}
			break;
		// num 0 stands for the second row and num 1 for the third; the first row gets no click
		// listener in onCreate.
		case R.id.twolayout:
			getDialog(0);
			break;
		case R.id.threelayout:
			getDialog(1);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the edit/delete dialog for one row and keeps it in dialog so the delete handler can
	 * close it.
	 */
	public void getDialog(final int num) {
		RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.addphone_alertdialg, null);
		TextView bianjiTextView = (TextView) layout
				.findViewById(R.id.bianjiTextView);
		TextView deleteTextView = (TextView) layout
				.findViewById(R.id.deleteTextView);
		bianjiTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(MyPhoneNumActivity.this, "编辑", Toast.LENGTH_SHORT).show();
			}
		});
		deleteTextView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 当num==0时，删除是第二个
				String newNo = commonNo;
				// Rebuilds the remaining list from the shown texts rather than from commonNo.
				// Deleting the second of "a,b,c" gives "a,c", and deleting it from "a,b" gives
				// "a". Deleting the third of "a,b,c" gives "a,b".
				if (num == 0) {
					// 若删除的是第二个电话时，第三个电话号码为空，则删除后，剩下的一个号码就是第一个显示的号码
					if (threeTextView.getText().equals("")) {
						newNo = oneTextView.getText().toString();
					} else {
						newNo = oneTextView.getText() + ","
								+ threeTextView.getText();
					}
				} else if (num == 1) {
					newNo = oneTextView.getText() + ","
							+ twoTextView.getText();
				}
				map = new HashMap<String, String>();
				map.put("sid", "123");
				map.put("userId", userId);
				// 这里的sign的签名要使用新的常用电话号码
				map.put("commonNo", newNo);
				// The sign covers sid, userId and commonNo and is computed before it is added
				// itself, so it has to stay the last entry put.
				map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
				// Volley runs the request asynchronously and delivers the reply on the main
				// thread, so the spinner shown next is already up when the reply is handled.
				updatePhoneNum(url, map);
				getProDialog();
				dialog.dismiss();
			}
		});
		dialog = new AlertDialog.Builder(this, R.style.dialog).show();
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
	}

	@Override
	protected void onActivityResult(int requestCode, final int resultCode,
			Intent data) {
		// The branch depends on the result code and a non-null Intent only; the returned list is
		// saved to preferences before the rows are redrawn.
		if (resultCode == 6241708 && data != null) {
			SharedPreferences mySharedPreferences = MyPhoneNumActivity.this
					.getSharedPreferences("savelogin", Context.MODE_PRIVATE);
			Editor editor = mySharedPreferences.edit();
			commonNo = data.getExtras().getString("commonNo");
			editor.putString("commonNo", commonNo);
			editor.commit();
			Log.i(TAG, "commNo:" + commonNo);
			setCommonNo(commonNo.split(","));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Stops the queue's dispatchers and drops the reference; a later updatePhoneNum call would
		// build a new queue.
		if (mQueue != null) {
			mQueue.stop();
			mQueue = null;
		}
		super.onDestroy();
	}

	/**
	 * Posts map as an XML request and walks the reply event by event with the pull parser until
	 * END_DOCUMENT.
	 */
	public void updatePhoneNum(String url, final Map<String, String> map) {
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(this);
		}
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Listener<XmlPullParser>() {

					@Override
					public void onResponse(XmlPullParser response) {
						try {
							int event = response.getEventType();
							while (event != XmlPullParser.END_DOCUMENT) {
								switch (event) {
								case XmlPullParser.START_TAG:
									if ("body".equals(response.getName())) {
										Log.i(TAG, "发评论进入Body");
									} else if ("pass".equals(response.getName())) { // 执行pass返回true或false判断是否成功
										// On "true" the stored value is the commonNo that was
										// sent, taken from map, not anything read from the reply.
										String pass = response.nextText();
										if (pass.equals("false")) {
										}

										if (pass.equals("true")) {
											Toast.makeText(
													MyPhoneNumActivity.this,
													"操作成功", Toast.LENGTH_SHORT)
													.show();
											SharedPreferences mySharedPreferences = MyPhoneNumActivity.this
													.getSharedPreferences(
															"savelogin",
															Context.MODE_PRIVATE);
											Editor editor = mySharedPreferences
													.edit();
											commonNo = map.get("commonNo");
											editor.putString("commonNo",
													commonNo);
											Log.i(TAG, "修改成功后：+" + commonNo);
											editor.commit();
											setCommonNo(commonNo.split(","));
										}
									} else if ("errorCode".equals(response
											.getName())) {
										System.out.println("执行errorCode");
										if (response.nextText().equals("001")) {
											Toast.makeText(
													MyPhoneNumActivity.this,
													"提交失败，userId错误",
													Toast.LENGTH_SHORT).show();
										}
									}
									// This runs after every start tag, so the spinner closes at
									// the first element; repeat calls do nothing because of the
									// null check.
									dismissproDialog();
									break;
								case XmlPullParser.END_TAG:
									Log.i(TAG, "结尾节点");
									if ("body".equals(response.getName())) {
										Log.i(TAG, "发评论Body尾节点");
									}
									break;
								}
								event = response.next(); // 获得下一个啊
							}
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							dismissproDialog();
							Toast.makeText(MyPhoneNumActivity.this, "操作失败",
									Toast.LENGTH_SHORT).show();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network failures close the spinner and leave the message to
						// NetErrorHint.
						dismissproDialog();
						NetErrorHint.showNetError(MyPhoneNumActivity.this,
								error);
					}
				}, map);
		mQueue.add(xmlRequest);
	}

	// 设计ProgressDialog对话框（进度圆圈）
	private void getProDialog() {
		// Only one spinner at a time: a call while one is showing only logs.
		if (proDialog == null) {
			proDialog = new ProgressDialog(this);
			proDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 默认模式
			proDialog.setMessage("操作正在进行中~~");
			proDialog.setCancelable(false);
			proDialog.show();
		} else {
			Log.i("菊花转", "菊花转不为null……");
		}
	}

	// 消除进度对话框
	public void dismissproDialog() {
		if (proDialog != null) {
			proDialog.dismiss();
			// Clearing the field lets the next getProDialog build a fresh dialog.
			proDialog = null;
		}
	}
}
