/*
 * Lets a logged-in user write a post with a title, content and a type, send it to a server, and
 * handle the XML reply. Tapping the type row opens SelectSubjectActivity, and its result sets
 * deptCode. The send button checks the input, builds a signed parameter map, queues it through
 * addInteraction, hides the keyboard and shows a progress dialog. When the reply holds pass
 * "true", message 291 goes to myHandler. The handler broadcasts the success, resets the form and
 * opens a dialog that offers to go back or keep posting. The queue is created lazily, reused
 * across sends and stopped in onDestroy.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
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
 * 
 * 实现交互发帖功能
 * 
 */
public class Interaction_fatie_Activity extends Activity{
	private String fatie_url = "http://203.0.113.1:8888//SymeVia_service/app/user/interaction";
	private ImageView fatie_fasong;// 发送
	private ImageView fatie_quxiao;// 取消
	private TextView fatie_type;// 帖子类型
	private EditText fatie_title;// 标题
	private EditText fatie_info;// 帖子内容
	private RelativeLayout rFatie;// 帖子布局
	private Map<String, String> map;
	private Handler myHandler;
	/**
	 * A result is accepted only when both codes match. A cancelled picker returns RESULT_CANCELED,
	 * so it leaves deptCode and the label unchanged.
	 */
	private final int REQUEST_CODE = 2;
	private final int RESULT_CODE = 66;
	private String deptCode;// 科室编码
	private String Id;// 用户编码
	private String author;// 作者
	private SharedPreferences sharedPreferences;
	private static final String TAG = "Interaction_fatie_Activity";
	private Dialog dialog ;// 操作提示框
	private RequestQueue mQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.interaction_fatie);
		fatie_fasong = (ImageView) this.findViewById(R.id.fatie_fasong);
		fatie_quxiao = (ImageView) this.findViewById(R.id.fatie_quxiao);
		fatie_type = (TextView) this.findViewById(R.id.fatie_type);
		fatie_title = (EditText) this.findViewById(R.id.fatie_title);
		fatie_info = (EditText) this.findViewById(R.id.fatie_info);
		rFatie = (RelativeLayout) findViewById(R.id.rFatie);
		// No code sets deptCode before this point, so the grey placeholder is always shown on
		// creation.
		if (deptCode == null) {
			fatie_type.setText("请选择一个帖子类型");
			fatie_type.setTextColor(Color.parseColor("#999999"));
		}
		sharedPreferences = getSharedPreferences("savelogin",
				Activity.MODE_PRIVATE);
		// Both values come from the saved login preferences and are null when absent. author is
		// optional and is left out of the request when missing.
		Id = sharedPreferences.getString("Id", null);
		author = sharedPreferences.getString("nickName", null);
		rFatie.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Interaction_fatie_Activity.this,
						SelectSubjectActivity.class);
				startActivityForResult(intent, REQUEST_CODE);
			}
		});
		fatie_fasong.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks run in order: title, then content, then type. Only the first failure
				// shows a toast. Trimming only affects the check, so whitespace-only input is
				// rejected, while the untrimmed text is what gets sent.
				if (fatie_title.getText().toString().trim().equals("")) {
					Toast.makeText(Interaction_fatie_Activity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
					return;
				}else if(fatie_info.getText().toString().trim().equals("")){
					Toast.makeText(Interaction_fatie_Activity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
					return;
				}else if(deptCode == null){
					Toast.makeText(Interaction_fatie_Activity.this, "请选择一个帖子类型", Toast.LENGTH_SHORT).show();
					return;
				}
				if (fatie_title.getText().toString().trim().equals("") ||fatie_info.getText().toString().trim().equals("")) {
					return;
				}
				map = new HashMap<String, String>();
				map.put("sid", "123");
				map.put("operCode", "1");
				map.put("userType", "1");
				map.put("userId", Id);
				map.put("titleName", fatie_title.getText().toString());
				if(author != null ){
					map.put("author", author);
				}
				map.put("content", fatie_info.getText().toString());
				map.put("deptCode", deptCode);
				map.put("appNo", "0");
				// The sign is computed over the map before "sign" itself is added, so it covers
				// every other entry. With a nickname that is 9 entries, making 10 in total;
				// without one it is 8, making 9.
				map.put("sign", MyConstant.getSign(MyConstant
						.getMapString(map)));
				addInteraction(fatie_url, map);
				keyDown();
				System.out.println(MyConstant.getUrl(fatie_url, map));
				// Volley delivers responses on the main thread after this click handler returns.
				// The dialog is therefore already showing when the listener dismisses it.
				MyConstant.getProDialog(Interaction_fatie_Activity.this, "操作正在进行……");
			}
		});
		fatie_quxiao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// A Handler created in onCreate is bound to the main looper. Only what 291 is handled;
		// every other message falls through to the superclass.
		myHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 291:// 发帖成功：发送广播，清空输入，并弹出提示框
					sendBroadcast();
					deptCode = null;
					fatie_type.setText("请选择一个帖子类型");
					fatie_type.setTextColor(Color.parseColor("#999999"));
					fatie_info.setText("");
					fatie_title.setText("");
					getDialog();
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * 交互发帖
	 * 
	 * @param url
	 *            请求地址
	 * @param map
	 */
	public void addInteraction(String url, Map<String, String> map) {
		// Later sends reuse the same queue instead of creating another one.
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(Interaction_fatie_Activity.this);
		}
		XmlPostRequest xmlRequest = new XmlPostRequest(url,
				new Response.Listener<XmlPullParser>() {
					@Override
					public void onResponse(XmlPullParser response) {

						// The parser is walked event by event until END_DOCUMENT. nextText()
						// consumes an element's text and moves to its end tag, and next() then
						// continues past it.
						try {
							// 获取事件的类型
							int eventType = response.getEventType();
							// 未结束文档
							while (eventType != XmlPullParser.END_DOCUMENT) {
								switch (eventType) {
								case XmlPullParser.START_DOCUMENT:
									break;
								case XmlPullParser.START_TAG:
									// 获取解析器当前指向的元素的名称
									// 如果相等，就去取下一个节点的值
									if ("pass".equals(response.getName())) {
										System.out.println("执行到这里pass");
										String pass = response.nextText();
										MyConstant.proDialogDismiss(Interaction_fatie_Activity.this);
										// The progress dialog is dismissed for any pass value. A
										// value other than "true" or "false" shows no toast and
										// sends no message.
										if (pass.equals("false")) {
											Toast.makeText(
													Interaction_fatie_Activity.this,
													"发表失败！", Toast.LENGTH_SHORT).show();
										}
										if (pass.equals("true")) {
											Message message = new Message();
											message.what = 291;
											myHandler.sendMessage(message);
										}
									} else if ("errorCode".equals(response
											.getName())) {
										System.out.println("执行errorCode");
										String errorCode = response.nextText();
										// Error codes are only printed to standard output. This
										// branch shows nothing to the user and does not dismiss
										// the progress dialog.
										if (errorCode.equals("001")) {
											System.out.println("operCode错误");
										} else if (errorCode.equals("000")) {
											System.out.println("userId错误");
										} else if (errorCode.equals("001001")) {
											System.out.println("标题为空");
										} else if (errorCode.equals("001002")) {
											System.out.println("作者为空");
										} else if (errorCode.equals("001003")) {
											System.out.println("内容为空");
										}
									}

									break;
								case XmlPullParser.END_TAG:
									break;
								default:
									break;
								}
								eventType = response.next();
							}

						} catch (XmlPullParserException e) {
							e.printStackTrace();
							MyConstant.proDialogDismiss(Interaction_fatie_Activity.this);
							Toast.makeText(Interaction_fatie_Activity.this, "发表失败！", Toast.LENGTH_SHORT).show();
						} catch (IOException e) {
							e.printStackTrace();
							MyConstant.proDialogDismiss(Interaction_fatie_Activity.this);
							Toast.makeText(Interaction_fatie_Activity.this, "发表失败！", Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Transport failures are handed to NetErrorHint, which shows its own
						// message for the VolleyError.
						MyConstant.proDialogDismiss(Interaction_fatie_Activity.this);
						NetErrorHint.showNetError(Interaction_fatie_Activity.this, error);
					}
				}, map);
		mQueue.add(xmlRequest);
	}

	@Override
	protected void onDestroy() {
		// Stopping the queue keeps pending requests from running their callbacks after the
		// activity is gone.
		if (mQueue != null) {
			mQueue.stop();
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {

			// The picker returns the label under "name" and the code sent as deptCode under
			// "code". Black text replaces the grey placeholder to show a type is chosen.
			fatie_type.setText(data.getStringExtra("name"));
			deptCode = data.getStringExtra("code");
			fatie_type.setTextColor(Color.BLACK);

		}
	}

	public void sendBroadcast() {
		Log.i(TAG, "发帖成功之后，发送广播");
		// Components registered for this action learn that a post succeeded. The extra "Accout"
		// carries "win".
		Intent sendbroadcastIntent = new Intent(
				"com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		sendbroadcastIntent.putExtra("Accout", "win");
		sendBroadcast(sendbroadcastIntent);
	}
	public void getDialog(){
		// The null check stops a second success from stacking another dialog. onDismiss sets the
		// field back to null, so the next success builds a new dialog.
		if(dialog == null){
			RelativeLayout exitLayout = (RelativeLayout) getLayoutInflater()
					.inflate(R.layout.my_update, null);
			TextView textVersion = (TextView) exitLayout
					.findViewById(R.id.textVersion);
			ImageView view = (ImageView) exitLayout.findViewById(R.id.endImage);
			RelativeLayout lijigenxinBtn = (RelativeLayout) exitLayout
					.findViewById(R.id.lijigenxinBtn);
			RelativeLayout saohougenxinBtn = (RelativeLayout) exitLayout
					.findViewById(R.id.saohougenxinBtn);
			TextView saohouTv = (TextView) exitLayout.findViewById(R.id.saohouTv);
			TextView tv = (TextView) exitLayout.findViewById(R.id.tv);
			TextView view1 = (TextView) exitLayout.findViewById(R.id.view1);
			textVersion.setText("　　发帖成功，请等待后台审核。");
			saohouTv.setText("返回");
			tv.setText("继续发帖");
			view1.setVisibility(View.VISIBLE);
			lijigenxinBtn.setVisibility(View.VISIBLE);
			saohougenxinBtn.setVisibility(View.VISIBLE);
			dialog = new AlertDialog.Builder(this, R.style.dialog).show();
			dialog.setContentView(exitLayout);// 自定义布局应该在这里添加，要在dialog.show()的后面
			dialog.setCanceledOnTouchOutside(true); // 外部点击取消
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			dialog.getWindow().setAttributes(params);
			dialog.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialogs) {
					dialog = null;
				}
			});
			
			// The "back" button closes the dialog and the activity. The "continue" button only
			// closes the dialog and leaves the form that the handler already cleared.
			saohougenxinBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					finish();
				}
			});
			lijigenxinBtn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}
	}
	/**
	 * The soft keyboard is hidden through the window token of the decor view. This works whichever
	 * field currently has focus.
	 */
	public void keyDown() {
		InputMethodManager inputmanger = (InputMethodManager) getSystemService(Interaction_fatie_Activity.INPUT_METHOD_SERVICE);
		inputmanger.hideSoftInputFromWindow(
				getWindow().peekDecorView().getWindowToken(), 0);
}
}
