/*
 * Shows a paged, pull-to-refresh list of doctors and lets the user pick one to receive a gift item
 * whose id, amount and type arrive in the launching intent. Pages of 18 doctors are fetched as XML
 * through one Volley queue and parsed into doctorDatas plus a selection map keyed by doctor id. A
 * message to myHandler then rebinds the list and picks the pull mode from the list size. Tapping a
 * row makes it the only selected doctor and brightens the confirm text, and confirming opens a
 * dialog whose acceptance posts a signed gift request. Tapping the search bar slides the layout up
 * and opens a separate search screen for the same gift.
 */
package com.Symevia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.constant.ShowImage;
import com.Symevia.entity.Doctor;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshBase.Mode;
import com.Symevia.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.pull.PullToRefreshListView;
import com.Symevia.xmlService.XmlGetRequest;
import com.Symevia.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The current instance is published through the static selectDoctorActivity field while it is
 * alive. The single RequestQueue is shared by both the doctor search and the gift request.
 */
public class SelectDoctorActivity extends BaseAct implements OnClickListener {

  /** 礼物 */
  private String songLiwuUrl = "http://203.0.113.10:8888//SymeVia_service/app/user/electronicltemsRecordList";
    // 搜索医生
    private String url = "http://203.0.113.10:8888//SymeVia_service/app/expert/searchDoctors?";

	private TextView hint;
	private RelativeLayout sousuo;
	private ProgressBar pb;
	private List<Doctor> doctorDatas;
	private MyAdapter adapter;
	private PullToRefreshListView listView;
	/**
	 * Size of doctorDatas after the last handled page, or -1 to force the adapter to be rebuilt.
	 * An unchanged size after a pull-up means the page came back empty.
	 */
	private int ItemSize = -1;
	/**
	 * Last page number whose response was handled. It is only updated on success, so a failed
	 * pull-up retries the same next page instead of skipping one.
	 */
	private int pageNum = 1;
	/**
	 * Page number of the request in flight. It is passed to getDocotr and copied into pageNum when
	 * the response is handled.
	 */
	private int pageNums = 1;
	/**
	 * 0 until the first pull gesture. While it is 0, a failed request shows the retry layout;
	 * after that, failures show a network hint and end the pull animation.
	 */
	private int iteg = 0;
	/**
	 * 0 means the next response replaces the list and selection map (first load or pull-down). 1
	 * means the response is appended (pull-up).
	 */
	private int iteg_shuaxin = 0;
	private Handler myHandler;
	private TextView quxiaoTextView;
	private TextView quedingTextView;
	/**
	 * Cleared in onDestroy only if it still points to that instance, so a newer instance is not
	 * wiped by an older one being destroyed.
	 */
	public static SelectDoctorActivity selectDoctorActivity;
	private LinearLayout layout;
	/**
	 * Vertical offset of the search bar at the moment it is tapped. It is reused to slide the
	 * layout back down when the search screen returns.
	 */
	private float y;
	/**
	 * Doctor id to selected flag, holding at most one true entry. Every parsed doctor is entered
	 * as false, and the row click handler keeps the single-selection rule.
	 */
	private Map<String, Boolean> selectDoctor;
	private LinearLayout progressBar;
	private LinearLayout again;
	/**
	 * Gift item id, amount and item type, read from the launching intent. They are forwarded to
	 * the search screen and to the gift request.
	 */
	private String Id;
	private String amount;
	private String itemType;
	private Dialog dialog;
	/**
	 * Name and id of the selected doctor. Both are set when a row is selected and cleared to empty
	 * strings when it is deselected; the dialog text and the gift request read them.
	 */
	private String doctorName;
	private String doctorId;
  /**
   * Parameters of the gift request, including the sign computed over the other entries.
   */
  private Map<String, String> map;
  private RequestQueue requestQueue;
  private static final String TAG = SelectDoctorActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 隐藏标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title window feature has to be requested before any content is set, which is why
		// it comes first.
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.selectdoctor);
		selectDoctorActivity = this;
		// One queue per screen; onDestroy stops it.
		requestQueue = Volley.newRequestQueue(this);
		Intent intent = getIntent();
		amount = intent.getStringExtra("chushiNum");
		Id = intent.getStringExtra("Id");
		itemType = intent.getStringExtra("itemType");
		quxiaoTextView = (TextView) findViewById(R.id.tv_quxiao);
		quxiaoTextView.setOnClickListener(this);
		quedingTextView = (TextView) findViewById(R.id.tv_queding);
		System.out.println("quedingTextView.getCurrentTextColor()=="+ quedingTextView.getCurrentTextColor());
		quedingTextView.setOnClickListener(this);
		layout = (LinearLayout) this.findViewById(R.id.layout);
		sousuo = (RelativeLayout) findViewById(R.id.sousuo);
		pb = (ProgressBar) this.findViewById(R.id.pb);
		hint = (TextView) this.findViewById(R.id.hint);
		progressBar = (LinearLayout) findViewById(R.id.progressBar);
		again = (LinearLayout) findViewById(R.id.again);
		again.setOnClickListener(this);
		sousuo.setOnClickListener(this);
		listView = (PullToRefreshListView) this.findViewById(R.id.listView);
		listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Do work to refresh the list here.
				DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				// The task does no background work; its onPostExecute runs on the main thread,
				// resets paging to page 1 and re-requests.
				new RefreshDataTask().execute();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// The task's onPostExecute runs on the main thread, switches to append mode and
				// requests the next page.
				new GetDataTask().execute();
			}
		});
		// Initial load of page 1. Volley delivers responses on the main thread after onCreate
		// returns, so myHandler is already assigned when the parser posts its message.
		getDocotr(pageNums);
		// 消息处理器
		myHandler = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				// Message 291 is sent once a doctor page has been parsed. Example with pages of
				// 18: page 1 returns 18, so a new adapter is set with BOTH modes and ItemSize
				// becomes 18. A pull-up then adds 10, giving 28; 28 % 18 is not 0, so the adapter
				// is notified and only pull-down stays allowed. Had page 2 been empty, the size
				// would still equal ItemSize and pull-up would be switched off.
				case 291:// 医生列表数据
					// Records the page that just loaded, so the next pull-up asks for pageNum + 1.
					pageNum = pageNums;
					if (doctorDatas.size() == 0) {
						pb.setVisibility(View.GONE);
						hint.setText("当前无任何医生");
					} else {
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);
						// Fewer than 18 means the first page was not full, so there is nothing
						// more to load and only pull-down is offered.
						if (doctorDatas.size() < 18) {
							// 适配器
							adapter = new MyAdapter(SelectDoctorActivity.this,doctorDatas);
							listView.setAdapter(adapter);
							listView.onRefreshComplete();
							listView.setMode(Mode.PULL_FROM_START);
							ItemSize = doctorDatas.size();
						} else if (doctorDatas.size() == 18) {
							// With exactly 18 items, a changed size means a fresh first page, so
							// the adapter is rebuilt. An equal size means a pull-up for page 2
							// returned nothing.
							if (ItemSize != doctorDatas.size()) {
								adapter = new MyAdapter(SelectDoctorActivity.this,doctorDatas);
								listView.setAdapter(adapter);
								listView.onRefreshComplete();
								listView.setMode(Mode.BOTH);
								ItemSize = doctorDatas.size();
							} else {
								//没有更多的数据啦
								listView.onRefreshComplete();
								listView.setMode(Mode.PULL_FROM_START);
							}
						} else if (doctorDatas.size() % 18 == 0) {
							// 有数据
							if (ItemSize != doctorDatas.size()) {
								// Past 18 items, the adapter from the first page already wraps
								// this same list, because appends go into the existing
								// doctorDatas. Notifying it is enough.
								adapter.notifyDataSetChanged();
								listView.onRefreshComplete();
								listView.setMode(Mode.BOTH);
								ItemSize = doctorDatas.size();
							} else {
								//没有更多的数据啦
								listView.onRefreshComplete();
								listView.setMode(Mode.PULL_FROM_START);
							}
						} else if (doctorDatas.size() % 18 != 0) {// 最后一页
							// 有数据
							if (ItemSize != doctorDatas.size()) {
								adapter.notifyDataSetChanged();
								listView.onRefreshComplete();
								listView.setMode(Mode.PULL_FROM_START);
								ItemSize = doctorDatas.size();
							} else {
								listView.onRefreshComplete();
								listView.setMode(Mode.PULL_FROM_START);
							}
						}
					}
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	// 返回执行动画
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Slides the layout from -y back to its resting place for any result, undoing the upward
		// slide done before the search screen opened.
		TranslateAnimation an = new TranslateAnimation(0f, 0f, -y, 0f);
		an.setDuration(200);
		an.setFillAfter(true);
		layout.startAnimation(an);
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onDestroy() {
		// Stops pending requests so their listeners do not run against a destroyed screen.
		requestQueue.stop();
		if (selectDoctorActivity == this) {
			selectDoctorActivity = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.again:
			// Retry: the spinner comes back and the same page is requested again.
			progressBar.setVisibility(View.VISIBLE);
			again.setVisibility(View.GONE);
			getDocotr(pageNums);
			break;
		case R.id.tv_quxiao:
			finish();
			break;
		case R.id.tv_queding:

			// 1442840575 is 0x55ffffff, the translucent color the adapter sets when a selection is
			// cleared. With that color, confirm only logs; any other color opens the gift dialog.
			if (quedingTextView.getCurrentTextColor() == 1442840575) {
				System.out.println("\u989c\u8272\u503c\u4e0d\u4e0d\u4e0d\u4e0d\u4e0d\u4e0d\u4e0d\u4e0d\u4e0d\u4e0d\u4e0d\u4e0d\u4e0d\u5bf9");
			}else {
				getDialog();
				System.out.println("\u989c\u8272\u503c\u5bf9\u5bf9\u5bf9\u5bf9\u5bf9\u5bf9\u5bf9\u5bf9\u5bf9\u5bf9\u5bf9\u5bf9\u5bf9\u5bf9");
			}
			break;
		case R.id.sousuo:
			// Tapping the search bar slides the whole layout up by the bar's offset. fillAfter
			// keeps it there until onActivityResult slides it back.
			y = sousuo.getY();
			TranslateAnimation an = new TranslateAnimation(0f, 0f, 0f, -y);
			an.setDuration(200);
			an.setFillAfter(true);
			// 添加监听动画
			an.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					// The search screen is started only after the slide ends. It receives the same
					// gift id, amount and type under the keys "id", "amount" and "itemType".
					Intent intent = new Intent();
					intent.setClass(SelectDoctorActivity.this,SelectDocActivity.class);
					intent.putExtra("id", Id);
					intent.putExtra("amount", amount);
					intent.putExtra("itemType", itemType);
					startActivityForResult(intent, 100);
					overridePendingTransition(R.anim.animation_2,R.anim.animation_1);
				}
			});
			layout.startAnimation(an);
			break;
		default:
			break;
		}

	}

	/**
	 * 搜索医生
	 * @param url
	 */
	private void searchDoctors(String url) {
		// 1,获取RequestQueue对象。
		RequestQueue mQueue = requestQueue;
		// 2,创建一个XmlGetRequest对象。
    XmlGetRequest xmlRequest = new XmlGetRequest(url, new Listener<XmlPullParser>() {

      @Override
      public void onResponse(XmlPullParser parserResponse) {
        // On a first load or pull-down, the list and selection map are replaced. On a pull-up, new
        // doctors are appended to the existing ones.
        if (iteg_shuaxin == 0) {
          doctorDatas = new ArrayList<Doctor>();
          selectDoctor = new HashMap<String, Boolean>();
        }
        try {
          // 获取xml解析起始事件
          int eventType = parserResponse.getEventType();
          Doctor doctor = null;
          while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
              case XmlPullParser.START_TAG:
                // Each doctorList element becomes one Doctor. Child tags fill its fields through
                // nextText(), which also moves the parser to the child's end tag.
                if ("doctorList".equals(parserResponse.getName())) {
                  doctor = new Doctor();
                } else if ("id".equals(parserResponse.getName())) {
                  doctor.setId(parserResponse.nextText());
                } else if ("duty".equals(parserResponse.getName())) {
                  doctor.setDuty(parserResponse.nextText());
                } else if ("dutyName".equals(parserResponse.getName())) {
                  doctor.setDutyName(parserResponse.nextText());
                } else if ("deptName".equals(parserResponse.getName())) {
                  doctor.setDeptName(parserResponse.nextText());
                } else if ("name".equals(parserResponse.getName())) {
                  doctor.setName(parserResponse.nextText());
                } else if ("focusNum".equals(parserResponse.getName())) {
                  doctor.setFocusNum(parserResponse.nextText());
                } else if ("hospitalName".equals(parserResponse.getName())) {
                  doctor.setHospitalName(parserResponse.nextText());
                } else if ("hospitalRankName".equals(parserResponse.getName())) {
                  doctor.setHospitalRankName(parserResponse.nextText());
                } else if ("hospitalLevelName".equals(parserResponse.getName())) {
                  doctor.setHospitalLevelName(parserResponse.nextText());
                } else if ("dutyName".equals(parserResponse.getName())) {
                  doctor.setDutyName(parserResponse.nextText());
                } else if ("online".equals(parserResponse.getName())) {
                  doctor.setOnline(parserResponse.nextText());
                } else if ("subjectName".equals(parserResponse.getName())) {
                  doctor.setSubjectName(parserResponse.nextText());
                } else if ("titleName".equals(parserResponse.getName())) {
                  doctor.setTitleName(parserResponse.nextText());
                } else if ("moods".equals(parserResponse.getName())) {
                  doctor.setMoods(parserResponse.nextText());
                } else if ("skilled".equals(parserResponse.getName())) {
                  doctor.setSkilled(parserResponse.nextText());
                } else if ("satisfaction".equals(parserResponse.getName())) {
                  doctor.setSatisfaction(parserResponse.nextText());
                } else if ("attention".equals(parserResponse.getName())) {
                  doctor.setAttention(parserResponse.nextText());
                } else if ("image".equals(parserResponse.getName())) {
                  // The server sends a relative image path, which is prefixed here with the
                  // service base address. That is why the adapter treats a non-null image as a
                  // loadable URL.
                  doctor.setImage("http://203.0.113.10:8888/SymeVia_service/" + parserResponse.nextText());
                } else if ("sex".equals(parserResponse.getName())) {
                  doctor.setSex(parserResponse.nextText());
                }
                break;
              case XmlPullParser.END_TAG:
                if ("doctorList".equals(parserResponse.getName())) {
                  // A finished doctor is added to the list and registered as unselected under its
                  // id.
                  doctorDatas.add(doctor);
                  selectDoctor.put(doctor.getId(), false);
                  doctor = null;
                }
                break;
              default:
                break;
            }
            eventType = parserResponse.next();
          }
          // The page-ready message is posted from a worker thread. The handler still processes it
          // on the thread it was created on, which is the main thread.
          new Thread() {
            @Override
            public void run() {
              Message msg = new Message();
              msg.what = 291;
              myHandler.sendMessage(msg);
            }
          }.start();
        } catch (XmlPullParserException e1) {
          e1.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // Before any pull gesture, a failure shows the retry layout. Afterwards it shows a network
        // hint and stops the pull animation so the list does not stay in a refreshing state.
        if (iteg == 0) {
          showRequestErrorToast(error);
        } else {
          NetErrorHint.showNetError(SelectDoctorActivity.this, error);
          listView.onRefreshComplete();
        }
      }
    });
		// 3,把XmlGetRequest对象添加到RequestQueue里面。
		mQueue.add(xmlRequest);
	}

  /**
   * Posts the gift parameters and scans the XML reply for a pass tag and an errorCode tag. The
   * progress dialog opened by the confirm button is dismissed when pass arrives or when the
   * request fails.
   */
  public void songLiWuXmlPull(String songLiwuUrl, Map<String, String> map) {
    // 1,获取RequestQueue对象。
    RequestQueue mQueue = requestQueue;
    // 2,创建一个XmlPostRequest对象。
    XmlPostRequest xmlRequest = new XmlPostRequest(songLiwuUrl, new Listener<XmlPullParser>() {
      @Override
      public void onResponse(XmlPullParser parserResponse) {
        try {
          // 获取xml解析起始事件
          int eventType = parserResponse.getEventType();
          while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
              case XmlPullParser.START_TAG:
                if ("pass".equals(parserResponse.getName())) {
                  String pass = parserResponse.nextText();
                  System.out.println("pass：" + pass);
                  MyConstant.proDialogDismiss(SelectDoctorActivity.this);
                  // On success, both account screens are told to refresh by broadcast. The item
                  // screen held in a static field is finished and started again with the same
                  // itemType, then this screen closes.
                  if (pass.equals("true")) {
                    System.out.println("赠送成功！");
                    sendBroadcast();
                    Toast.makeText(SelectDoctorActivity.this,"赠送成功，谢谢您对医生的支持！",Toast.LENGTH_SHORT).show();
                    My_wupin_Activity.myWupinActivity.finish();
                    Intent intent = new Intent(SelectDoctorActivity.this,My_wupin_Activity.class);
                    intent.putExtra("itemType",itemType);
                    startActivity(intent);
                    finish();
                  } else {
                    System.out.println("赠送失败！");
                  }
                } else if ("errorCode".equals(parserResponse.getName())){
                  String result = parserResponse.nextText();
                  // Each known error code is shown as a toast; any other code is ignored.
                  if ("000".equals(result)) {
                    Toast.makeText(SelectDoctorActivity.this,"\toperCode错误",Toast.LENGTH_SHORT).show();
                  }else if ("001".equals(result)) {
                    Toast.makeText(SelectDoctorActivity.this,"userId is null",Toast.LENGTH_SHORT).show();
                  }else if ("002".equals(result)) {
                    Toast.makeText(SelectDoctorActivity.this,"id(条目ID)为空",Toast.LENGTH_SHORT).show();
                  } else if ("002001".equals(result)) {
                    Toast.makeText(SelectDoctorActivity.this,"doctorId(医生Id)为空",Toast.LENGTH_SHORT).show();
                  } else if ("002002".equals(result)) {
                    Toast.makeText(SelectDoctorActivity.this,"amount(数量)为空",Toast.LENGTH_SHORT).show();
                  }
                }
                break;
              default:
                break;
            }
            eventType = parserResponse.next();
          }
        } catch (XmlPullParserException e1) {
          e1.printStackTrace();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        MyConstant.proDialogDismiss(SelectDoctorActivity.this);
        NetErrorHint.showNetError(SelectDoctorActivity.this, error);
      }
    }, map);
    // 3,把XmlPostRequest对象添加到RequestQueue里面。
    mQueue.add(xmlRequest);
  }

	// 发送广播
	public void sendBroadcast() {
		Log.i(TAG, "发送广播刷新个人信息");
		Intent sendbroadcastIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		sendbroadcastIntent.putExtra("Accout", "win");
		sendBroadcast(sendbroadcastIntent);

		Intent sendbroadcastIntents = new Intent("com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION");
		sendbroadcastIntents.putExtra("Accout", "win");
		sendBroadcast(sendbroadcastIntents);
	}


	/**
	 * 获取医生列表
	 * */
	private void getDocotr(int pageNums) {
		/*
		 * sid=123&pageSize=18&pageNum=1
		 */
	    Map<String, String> map = new HashMap<String, String>();
		map.put("sid", "123");
		map.put("pageSize", "18");
		map.put("pageNum", pageNums+"");
		searchDoctors(MyConstant.getUrl(url,map));
	}

  // Volley 请求失败时显示重试
  private void showRequestErrorToast(VolleyError error) {
    if (error instanceof TimeoutError) {
      again.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);
    } else if (error == null) {
      again.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);
    } else {
      again.setVisibility(View.VISIBLE);
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * 送礼物
   * */
  private void songLiwu(String recipientId) {
    // The sign is computed from all the other parameters before it is added itself, so it does not
    // cover its own value.
    map = new HashMap<String, String>();
    map.put("doctorId", recipientId);
    map.put("id", Id);
    map.put("sid", "123");
    map.put("operCode", "1");
    map.put("amount", amount);
    map.put("itemType", itemType);

    String sign = MyConstant.getSign(MyConstant.getMapString(map));
    map.put("sign", sign);
    System.out.println("送礼物：" + MyConstant.getUrl(songLiwuUrl, map));

    songLiWuXmlPull(songLiwuUrl, map);
  }

	// 送礼物dialog
	public void getDialog() {
		if (dialog == null) {
			RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
			TextView textVersion = (TextView) layout.findViewById(R.id.textVersion);
			ImageView view = (ImageView) layout.findViewById(R.id.endImage);
			RelativeLayout lijigenxinBtn = (RelativeLayout) layout.findViewById(R.id.lijigenxinBtn);
			RelativeLayout saohougenxinBtn = (RelativeLayout) layout.findViewById(R.id.saohougenxinBtn);
			TextView saohouTv = (TextView) layout.findViewById(R.id.saohouTv);
			TextView tv = (TextView) layout.findViewById(R.id.tv);
			TextView view1 = (TextView) layout.findViewById(R.id.view1);


			textVersion.setText("　　您将礼物送予："+doctorName+" 医生 \n　　是否确认？");
			saohouTv.setText("取消");
			tv.setText("确认");
			view1.setVisibility(View.VISIBLE);
			lijigenxinBtn.setVisibility(View.VISIBLE);
			saohougenxinBtn.setVisibility(View.VISIBLE);
			dialog = new android.app.AlertDialog.Builder(this, R.style.dialog).show();
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(true);
			android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			dialog.getWindow().setAttributes(params);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialogs) {
					dialog = null;
				}
			});
			saohougenxinBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			lijigenxinBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Accepting closes the dialog and shows a progress dialog, then sends the gift
					// to the selected doctorId. The progress dialog is dismissed by the response
					// or error listener.
					dialog.dismiss();
					MyConstant.getProDialog(SelectDoctorActivity.this,"操作正在进行……");
					songLiwu(doctorId);

				}
			});

		}
	}
	/**
	 * Binds each Doctor to a row and draws its selection mark from selectDoctor. It holds the same
	 * list that the parser appends to, so notifyDataSetChanged shows new pages.
	 */
	class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<Doctor> date;

		public MyAdapter(Context context, List<Doctor> date) {
			this.date = date;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return date.size();
		}

		@Override
		public Object getItem(int position) {
			return date.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,ViewGroup parent) {
			final dorctorInTelViewHolder holder;

			// Rows are recycled: a new view gets its child views looked up once and stored in a
			// holder on its tag, and a reused view takes the holder back from the tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.selectdoctor_listview,null);
				holder = new dorctorInTelViewHolder();
				holder.selectdoctorLayout = (RelativeLayout) convertView.findViewById(R.id.selectdoctorLayout);

				holder.photo = (ImageView) convertView.findViewById(R.id.photo);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.title = (TextView) convertView.findViewById(R.id.title);
				holder.hospital = (TextView) convertView.findViewById(R.id.hospital);
				holder.skilled = (TextView) convertView.findViewById(R.id.skilled);
				holder.consumption = (TextView) convertView.findViewById(R.id.consumption);
				holder.online = (ImageView) convertView.findViewById(R.id.online);
				holder.telbtn = (ImageView) convertView.findViewById(R.id.telbtn);
				holder.moods = (TextView) convertView.findViewById(R.id.moods);
				holder.ivIsSelect = (ImageView) convertView.findViewById(R.id.iv_IsSelect);

				convertView.setTag(holder);
			} else {
				holder = (dorctorInTelViewHolder) convertView.getTag();
			}

			// Without an image URL the default photo is used for any sex; otherwise the URL is
			// loaded with that same default.
			if (date.get(position).getImage() == null  && date.get(position).getSex() == null) {
				holder.photo.setImageResource(R.drawable.moren_doc);
			}else if (date.get(position).getImage() == null  && date.get(position).getSex().equals("0")) {
				holder.photo.setImageResource(R.drawable.moren_doc);
			}else if (date.get(position).getImage() == null  && date.get(position).getSex().equals("1")) {
				holder.photo.setImageResource(R.drawable.moren_doc);
			}else {
				// 图片
				new ShowImage().show(date.get(position).getImage(), holder.photo,R.drawable.moren_doc);
			}
			if (date.get(position).getName() != null) {
				holder.name.setText(date.get(position).getName());
			}

			if (date.get(position).getTitleName() != null) {
				if (date.get(position).getDuty() != null) {
					// Duty "1" and "2" add a professor or associate professor suffix to the title;
					// any other duty shows the title alone.
					if (date.get(position).getDuty().equals("1")) {
						holder.title.setText(date.get(position).getTitleName()
								+ " " + "教授");
					} else if (date.get(position).getDuty().equals("2")) {
						holder.title.setText(date.get(position).getTitleName()
								+ " " + "副教授");
					} else {
						holder.title.setText(date.get(position).getTitleName());
					}
				} else {
					holder.title.setText(date.get(position).getTitleName());
				}
			}

			if (date.get(position).getHospitalName() != null) {
				if (date.get(position).getHospitalRankName() != null) {
					holder.hospital.setText(date.get(position).getHospitalName()+ "("
							+ date.get(position).getHospitalLevelName()
							+ date.get(position).getHospitalRankName() + ")");
				} else {
					holder.hospital.setText(date.get(position).getHospitalName()+ "("
							+ date.get(position).getHospitalLevelName() + ")");
				}
			}

			if (date.get(position).getMoods() != null) {
				holder.moods.setText("人气榜：" + date.get(position).getMoods());
			}

			if (date.get(position).getSkilled() != null) {
				// Long skill texts are cut to 18 characters plus "...". For example, 25 characters
				// become the first 18 followed by the dots.
				if (date.get(position).getSkilled().length() > 18) {
					holder.skilled.setText("擅长："+ date.get(position).getSkilled().substring(0, 18)+"...");
				} else {
					holder.skilled.setText("擅长："+ date.get(position).getSkilled());
				}
			} else {
				holder.skilled.setText("擅长：暂无信息");
			}

			// Online "1" shows the online icon. "0" or a missing value shows the offline icon.
			if (date.get(position).getOnline() != null) {
				if (date.get(position).getOnline().equals("0")) {
					holder.online.setImageResource(R.drawable.lx);
				} else if (date.get(position).getOnline().equals("1")) {
					holder.online.setImageResource(R.drawable.zx);
				}
			} else {
				holder.online.setImageResource(R.drawable.lx);
			}

			if (selectDoctor.get(date.get(position).getId()) == false) {
				holder.ivIsSelect.setImageResource(R.drawable.xuanze);
			}else if(selectDoctor.get(date.get(position).getId()) == true){
				holder.ivIsSelect.setImageResource(R.drawable.xuanze_pressed);
			}

			holder.selectdoctorLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Selecting a row first clears every flag so only one doctor is selected,
					// brightens the confirm text to opaque white and records the doctor. Tapping
					// the selected row again clears the flag, dims the text and empties the
					// recorded doctor.
					if (selectDoctor.get(date.get(position).getId()) == false) {
						// 遍历
						for (String key : selectDoctor.keySet()) {
							selectDoctor.put(key, false);
						}
						// 放入Hashmap中
						selectDoctor.put(date.get(position).getId(), true);
						holder.ivIsSelect.setImageResource(R.drawable.xuanze_pressed);
						quedingTextView.setTextColor(-1);

						doctorName = date.get(position).getName();
						doctorId = date.get(position).getId();
					} else if (selectDoctor.get(date.get(position).getId()) == true) {
						selectDoctor.put(date.get(position).getId(), false);
						holder.ivIsSelect.setImageResource(R.drawable.xuanze);
						quedingTextView.setTextColor(0x55ffffff);
						doctorName = "";
						doctorId = "";
					}
					// 然后通知适配器进行更改
					adapter.notifyDataSetChanged();

				}
			});

			return convertView;
		}
	}


	/**
	 * Caches a row's child views so reused rows skip the findViewById lookups.
	 */
	class dorctorInTelViewHolder {
		public TextView consumption;
		public TextView hospital;
		public TextView title;
		public TextView name;
		public TextView moods;
		public TextView skilled;
		public ImageView online;
		public ImageView telbtn;
		public ImageView photo;
		public RelativeLayout selectdoctorLayout;
		public ImageView ivIsSelect;
	}

	// 上拉加载更多
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			iteg = 1;
			iteg_shuaxin = 1;
			pageNums = pageNum;
			pageNums++;
			getDocotr(pageNums);
			super.onPostExecute(result);
		}
	}

	// 下拉刷新
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			iteg = 1;
			iteg_shuaxin = 0;
			pageNums = 1;
			ItemSize = -1;

			getDocotr(pageNums);
			super.onPostExecute(result);
		}
	}
}
