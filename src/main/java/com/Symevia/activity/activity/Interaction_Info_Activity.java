/*
 * Shows one post from the interaction list with its paged comments, and lets a logged-in user
 * comment, reply, like and add or remove the post from their collection. Loading is a chain driven
 * through myHandler messages: getInteractionShouChang may first fetch the collected flag, 0x520
 * fetches the post into InteractionData, 0x521 fetches a page of 18 comments into data, and 0x123
 * rebuilds the adapter and reveals the list. Pull-down restarts the whole chain from the post,
 * while pull-up only requests the next comment page and appends it. Each write action is a Volley
 * POST whose XML reply is scanned for pass and errorCode. Actions that need a login send the user
 * to Login first, and a successful login reloads everything.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.constant.ShowImage;
import com.Symevia.activity.entity.Interaction;
import com.Symevia.activity.entity.InteractionDetail;
import com.Symevia.activity.pull.PullToRefreshView;
import com.Symevia.activity.pull.PullToRefreshView.OnFooterRefreshListener;
import com.Symevia.activity.pull.PullToRefreshView.OnHeaderRefreshListener;
import com.Symevia.activity.view.TieziListView;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 互动交流帖子详情
 */
@SuppressLint("ViewHolder")
@SuppressWarnings("deprecation")
public class Interaction_Info_Activity extends Activity implements OnClickListener,OnHeaderRefreshListener,OnFooterRefreshListener{
	private static final String TAG="Interaction_Info_Activity";
	private ImageView back,shouchang;
	private Button fasongBtn;
	private EditText shuruEdtInfo;
	/**
	 * Parameter maps for the last main-box comment post and the last add or remove collection
	 * call; each click builds a fresh map.
	 */
	private Map<String,String> map,scMap;
	private Handler myHandler;
	private SharedPreferences sharedPreferences;
	/**
	 * Logged-in user id, read again from the savelogin preferences before each protected action;
	 * null means nobody is logged in.
	 */
	private String Id;
	/**
	 * Service endpoints; each is passed with a parameter map to MyConstant.getUrl or to an
	 * XmlPostRequest.
	 */
	private String commentListUrl="http://203.0.113.10:8888/SymeVia_service/app/user/interactionDetail?";
	private String addCommentUrl="http://203.0.113.10:8888/SymeVia_service/app/user/interactionDetail";
	private String isCollectedUrl="http://203.0.113.10:8888/SymeVia_service/app/user/interaction?";
	private String addCollectionUrl="http://203.0.113.10:8888/SymeVia_service/app/user/collection";
	private String deleteCollectionUrl="http://203.0.113.10:8888/SymeVia_service/app/user/collection";
	private String interactionUrl="http://203.0.113.10:8888/SymeVia_service/app/user/interaction?";
	private String zan_url="http://203.0.113.10:8888/SymeVia_service/app/user/attitude";
	private Map<String,String> zanMap;
	private String parentId=null;
	/**
	 * Set by the adapter's first getCount call and cleared by pull-down; getCount returns the same
	 * size in both states.
	 */
	private boolean flag=false;
	/**
	 * Comment count at the last adapter rebuild; -1 forces the next 0x123 to rebuild, even for an
	 * empty list.
	 */
	private int ItemSize=-1;
	/**
	 * pageNum is the last comment page that loaded; pageNums is the page being requested. It is
	 * copied into pageNum only on 0x123, so a failed load-more asks for the same page again on the
	 * next pull-up.
	 */
	private int pageNum=1;
	private int pageNums=1;
	private RelativeLayout rl_bottom_info;
	
	private PullToRefreshView mPullToRefreshView;//下拉刷新
	private TieziListView pinglunLv;
	private Myadapter adapter;
	/**
	 * Collected flag from the server: "1" means collected, "0" or null means not. It is also
	 * handed back to the collection screen on exit.
	 */
	private String isCollected;
	private String interactionId;
	/**
	 * Comment rows shown below the post; replaced by a fresh list on a full reload, extended on
	 * load-more.
	 */
	private List<InteractionDetail> data;
	/**
	 * Parsed post; the adapter only reads element 0, so the header row needs at least one parsed
	 * interactionList element.
	 */
	private List<Interaction> InteractionData;
	/**
	 * List position passed by the caller, or -1 when none was given; only a value other than -1
	 * makes exit return an INTERACTION result.
	 */
	private int positionInfo;//返回InteractionActivity时更新用
	/**
	 * Post like count captured while row 0 is drawn, sent back to the list screen on exit.
	 */
	private String praiseCount;
	/**
	 * When equal to "yes", exit returns result 1338 carrying isCollected.
	 */
	private String isShoucang;
	private String userId;
	
	/**
	 * Reply popup; null whenever it is not showing, because every dismissal path resets it.
	 */
	private PopupWindow popupWindow=null;
	private LinearLayout progressBar;
	private ProgressBar pb;
	private TextView hint;
	private LinearLayout again;
	private ProgressDialog  proDialog;
	private Dialog dialog;
	/**
	 * Integer copy of the post's like count, kept with the flag below so like and unlike can
	 * update row 0 without reloading.
	 */
	private int praiseCountByContent;//帖子内容的点赞数
	private String praiseFlagInteractionByContent;//帖子内容是否点过赞

	/**
	 * 0 until the first pull gesture; failure handlers use it to choose between the retry screen
	 * and ending the refresh animation.
	 */
	private int pulled=0;
	/**
	 * 1 makes the comment parser add to the existing list (load-more); 0 makes both parsers start
	 * from empty lists.
	 */
	private int appendPage=0;
	/**
	 * Single request queue for the activity, created lazily by getRequestQueue and stopped in
	 * onDestroy.
	 */
	private RequestQueue mRequestQueue;
	
	/**
	 * Result code Login must return for onActivityResult to reload; REQUESTCODE_INFO is the
	 * request code used to start it.
	 */
	private static final  int  INTERACTION_INFO=609;//登录返回的结果码
	private static final  int  REQUESTCODE_INFO=2015;//处理登录返回消息
	/**
	 * Result code set for the list screen, carrying position and praiseCount.
	 */
	private static int INTERACTION=102;
	
	/**
	 * Reads the caller's extras, binds the views, builds the handler that drives the load chain,
	 * then starts that chain.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.interaction_info);
		sharedPreferences=getSharedPreferences("savelogin",Context.MODE_PRIVATE);//savelogin对应登录界面
		// A logged-out user can't have collected the post, so the flag starts at "0".
		if(sharedPreferences.getString("Id", null)==null){
			isCollected="0";
		}
		Intent intent = getIntent();
		positionInfo=intent.getIntExtra("position", -1);
		Log.i(TAG, "position="+positionInfo);
		interactionId=intent.getStringExtra("id");
		Log.i(TAG, "interactionId="+interactionId);
		userId=intent.getStringExtra("userId");
		Log.i(TAG, "userId="+userId);
		isShoucang=intent.getStringExtra("isShoucang");
		Log.i(TAG, "isShoucang="+isShoucang);
		
		InteractionData=new ArrayList<Interaction>();
		data=new ArrayList<InteractionDetail>();
		mPullToRefreshView = (PullToRefreshView)findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		pinglunLv=(TieziListView)findViewById(R.id.pinglunLv);
		back=(ImageView)findViewById(R.id.back);
		shouchang=(ImageView)findViewById(R.id.shouchang);
		fasongBtn=(Button)findViewById(R.id.fasongBtnInfo);
		shuruEdtInfo=(EditText)findViewById(R.id.shuruEdtInfo);
		rl_bottom_info=(RelativeLayout)findViewById(R.id.rl_bottom_info);
		// The bottom input bar stays hidden until the first 0x123 finishes a load.
		rl_bottom_info.setVisibility(View.GONE);
		progressBar=(LinearLayout)findViewById(R.id.progressBar);
		pb=(ProgressBar)findViewById(R.id.pb);
		hint=(TextView)findViewById(R.id.hint);
		again=(LinearLayout)findViewById(R.id.again);
		again.setOnClickListener(this);
		back.setOnClickListener(this);
		shouchang.setOnClickListener(this);
		fasongBtn.setOnClickListener(this);

		// Created on the main thread, so every message, including those sent from the short-lived
		// threads below, is handled on the UI thread where the views and the shared lists are
		// touched.
		myHandler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what){
					case 0x111://上拉刷新
						// Load-more asks for the page after the last committed one, e.g. pageNum 2
						// gives pageNums 3; appendPage 1 makes the parser append instead of
						// replace.
						pageNums=pageNum;
						++pageNums;
						pulled=1;
						appendPage=1;
						System.out.println("上拉加载更多！");
						getInteractionE(sharedPreferences,pageNums);
						
					break;
					case 0x520:
						// Sent after the collected-state step, whether or not the user is logged
						// in.
						getInteractionContent(sharedPreferences);//重新加载数据
							 
					break;
					case 0x521://获取互动交流数据
						if (InteractionData != null) {
							// Sent once the post has been parsed; fetches comment page pageNums.
							getInteractionE(sharedPreferences,pageNums);
						}
					break;
					case 0x222://下拉刷新
					    // Pull-down resets paging so the full chain reloads from page 1, replaces
					    // both lists and forces an adapter rebuild.
					    flag=false;
					    pageNums=1;
					    ItemSize=-1;
					    pulled=1;
					    appendPage=0;
						System.out.println("下拉刷新");
						getInteractionContent(sharedPreferences);
					break;
					case 0x123:
						System.out.println("ItemSize=="+ItemSize);//ItemSize默认值为-1
						// Commits the requested page now that its comments are in data.
						pageNum = pageNums;
						// Icon choice: logged out or a flag other than "1" shows the plain icon,
						// "1" shows the pressed icon.
						if (sharedPreferences.getString("Id", null) == null) {
							shouchang.setImageResource(R.drawable.shoucang);
						} else {
							if (isCollected != null) {
								if (isCollected.equals("0")) {
									shouchang.setImageResource(R.drawable.shoucang);
								} else if (isCollected.equals("1")) {
									shouchang.setImageResource(R.drawable.shoucang_pressed);
								}
							}else{
								shouchang.setImageResource(R.drawable.shoucang);
							}
						}
						
						// In every branch below, the adapter is rebuilt and ItemSize updated
						// whenever the comment count differs from ItemSize; an equal count keeps
						// the current adapter. E.g. a first load with 5 comments has ItemSize -1 ≠
						// 5, so a new Myadapter is set and ItemSize becomes 5. An empty list also
						// rebuilds once because 0 ≠ -1, which still shows the post row.
						if (data.size() == 0) {
							if (ItemSize != data.size()) {
								if(ItemSize != data.size()){
									adapter = new Myadapter(data,Interaction_Info_Activity.this);
									pinglunLv.setAdapter(adapter);
									ItemSize = data.size();
								}else{
									data.size();
								}
							
							} else {
								data.size();
							}
						}else {
							if (data.size() % 18 == 0) {
								if (ItemSize != data.size()) {
									adapter = new Myadapter(data,Interaction_Info_Activity.this);
									pinglunLv.setAdapter(adapter);
									ItemSize = data.size();
								} else {
									data.size();
								}
							} else if (data.size() % 18 != 0) {
								if (ItemSize != data.size()) {
									adapter = new Myadapter(data,Interaction_Info_Activity.this);
									pinglunLv.setAdapter(adapter);
									ItemSize = data.size();
								} else {
									data.size();
								}
							}
						}
						// Both refresh animations are ended, whichever gesture started the load.
						mPullToRefreshView.onHeaderRefreshComplete();
						mPullToRefreshView.onFooterRefreshComplete();// 刷新结束调用
						// Hides the loading and retry views and reveals the list and the input
						// bar, which stay hidden until this point.
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);
						mPullToRefreshView.setVisibility(View.VISIBLE);
						rl_bottom_info.setVisibility(View.VISIBLE);
					
					break;
				}
				
				super.handleMessage(msg);
			}
		};

		// Switches the send button between its active and idle look as the input becomes non-empty
		// or empty.
		shuruEdtInfo.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,int before, int count) {
						if (s.length() != 0) {
							fasongBtn.setBackgroundResource(R.drawable.xianjinzhifu);
							fasongBtn.setTextColor(Color.WHITE);
						} else {
							fasongBtn.setBackgroundResource(R.drawable.fasong_tiezi_xml);
							fasongBtn.setTextColor(0xFF616161);
						}
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
						
					}
					@Override
					public void afterTextChanged(Editable s) {
						
					}
				});
		// Starts the load chain; logged-out users skip the collected-state query.
		getInteractionShouChang( sharedPreferences);
		
	}
	
	/**
	 * Handles retry, back, the collection toggle and sending a top-level comment.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.again:
				// Retry reruns the chain from its first step, showing the spinner again.
				progressBar.setVisibility(View.VISIBLE);
				again.setVisibility(View.GONE);
				getInteractionShouChang( sharedPreferences);
			break;
			case R.id.back:
				// Both results may be set; setResult replaces the earlier one, so a caller that
				// passed a position receives INTERACTION.
				if(isShoucang!=null && "yes".equals(isShoucang)){
					Intent intentBack=new Intent(this,My_shoucang.class);
					intentBack.putExtra("isCollected", isCollected);
					setResult(1338, intentBack);
				}
				if(positionInfo!=-1){
					Intent intent=new Intent(this,InteractionActivity.class);
					intent.putExtra("position", positionInfo);
					intent.putExtra("praiseCount", praiseCount);
					setResult(INTERACTION, intent);
				}
				finish();
			break;
			case R.id.shouchang:
				// Preferences are read again here so that a login completed since the screen
				// opened counts.
				sharedPreferences=getSharedPreferences("savelogin",Context.MODE_PRIVATE);//savelogin对应登录界面
				Id=sharedPreferences.getString("Id",null);
				if(Id==null){
					intentLogin();
				}else{
					Log.i(TAG, "isCollected===="+isCollected);
					// A null or "0" flag adds the post to the collection with operCode "1"; "1"
					// removes it with operCode "2".
					if(isCollected==null || isCollected.equals("0")){
						scMap=new HashMap<String, String>();
						scMap.put("sid", "123");
						scMap.put("operCode", "1");
						scMap.put("itemId", interactionId);
						scMap.put("userId",Id);
						// sign must be put last, because it is computed from the map contents as
						// they stand at that moment.
						scMap.put("sign", MyConstant.getSign(MyConstant.getMapString(scMap)));
						addSongChang(addCollectionUrl, scMap);//存人 个人收藏
					}else if(isCollected.equals("1")){
						scMap=new HashMap<String, String>();
						scMap.put("sid", "123");
						scMap.put("operCode", "2");
						scMap.put("itemId", interactionId);
						scMap.put("userId",Id);
						scMap.put("sign", MyConstant.getSign(MyConstant.getMapString(scMap)));
						deleteSongChang(deleteCollectionUrl,scMap);//取消 个人收藏
					}
				}
			break;
			case R.id.fasongBtnInfo:
				sharedPreferences=getSharedPreferences("savelogin",Context.MODE_PRIVATE);//savelogin对应登录界面
				Id=sharedPreferences.getString("Id",null);
				// Whitespace-only input counts as empty and is rejected before the login check.
				if(shuruEdtInfo.getText().toString().trim().equals("")){
					Toast.makeText(this, "评论不能为空", Toast.LENGTH_SHORT).show();
				}else{
					if(Id==null){
						intentLogin();
					}else{
						// The spinner stays up until addPinglun gets a reply or an error.
						getProDialog();
						map=new HashMap<String, String>();
						map.put("comment", shuruEdtInfo.getText().toString());
						map.put("infoId", interactionId);
						// "root" as parentId marks a top-level comment; popup replies pass the id
						// of the comment being answered.
						map.put("parentId","root");
						map.put("userId", Id);
						map.put("sid", "123");
						map.put("operCode", "1");
						map.put("userType", "1");
						map.put("appNo", "0");
						map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
						addPinglun(addCommentUrl,map);
						System.out.println("回复评论："+MyConstant.getUrl(addCommentUrl, map));
					}
				}
			break;
		}
	}
	
	//不是Xml获取数据 Volley封装返回形式
	public void getStringRequest(Map<String, String> map,String url){
		// GET request whose reply is only logged. Success closes the progress spinner, while an
		// error only logs, so a spinner opened earlier stays up.
		RequestQueue mQueue  = getRequestQueue();
		StringRequest stringRequest;
		stringRequest = new StringRequest(MyConstant.getUrl(url, map),
		        new Response.Listener<String>() {
		            @Override
		            public void onResponse(String response) {
		                Log.d("TAG", response);
		                dismissproDialog();
		            }
		        }, new Response.ErrorListener() {
		            @Override
		            public void onErrorResponse(VolleyError error) {
		                Log.e("TAG", error.getMessage(), error);
		            }
		        });
		mQueue.add(stringRequest);
	}
	
	//进度条加载对话框
	private void getProDialog() {
		// At most one spinner: a new one is built and shown only when none is open, and
		// dismissproDialog clears the field so the next action can open another. It is not
		// cancelable, so it stays until a handler dismisses it.
		if(proDialog==null){
			proDialog = new ProgressDialog(this);
			proDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			proDialog.setMessage("操作正在进行中~~");
			proDialog.setCancelable(false);
			proDialog.show();
		}else{
			Log.i("菊花转", "菊花转不为null……");
		}
	}
	
	/**
	 * ****************************************************************************************
	 * 帖子详情3个属性的获取
	 * ****************************************************************************************
	*/
	// 帖子回复
	public void getInteractionDetailXmlPull(String Url) {
		// Fetches one page of comments and parses each interactionDetailList element into an
		// InteractionDetail added to data, then posts 0x123 to refresh the list.
		RequestQueue mQueue=getRequestQueue();
		XmlGetRequest xmlRequest = new XmlGetRequest(Url,new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser pullParser) {
				// On a full reload the comment list starts empty; with appendPage 1 the parsed
				// rows go after the existing ones.
				if(appendPage==0){
					data = new ArrayList<InteractionDetail>();
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
				int eventCode;
				InteractionDetail detail=null;
				try {
					eventCode = pullParser.getEventType();
					while (eventCode != XmlPullParser.END_DOCUMENT) {
						switch (eventCode) {
						case XmlPullParser.START_TAG:
							// Each interactionDetailList start tag begins a new row and child tags
							// fill it, so the child tags must sit inside such an element or detail
							// is null.
							if ("interactionDetailList".equals(pullParser.getName())) {
								detail=new InteractionDetail();
							}else if ("comment".equals(pullParser.getName())) {
								String	comment = pullParser.nextText();
								detail.setComment(comment);
							}else if ("commentTime".equals(pullParser.getName())) {
								String	commentTime = pullParser.nextText();
								detail.setCommentTime(commentTime);
							}else if ("fcount".equals(pullParser.getName())) {
								String	fcount = pullParser.nextText();
								detail.setFcount(fcount);
							}else if ("id".equals(pullParser.getName())) {
								String	id = pullParser.nextText();
								detail.setId(id);
							}else if ("infoId".equals(pullParser.getName())) {
								String	infoId = pullParser.nextText();
								detail.setInfoId(infoId);
							}else if ("isPass".equals(pullParser.getName())) {
								String	isPass = pullParser.nextText();
								detail.setIsPass(isPass);
							}else if ("userId".equals(pullParser.getName())) {
								String	userId = pullParser.nextText();
								detail.setUserId(userId);
							}else if ("userName".equals(pullParser.getName())) {
								String	userName = pullParser.nextText();
								detail.setUserName(userName);
							}else if ("toUserName".equals(pullParser.getName())) {
								String	toUserName = pullParser.nextText();
								detail.setToUserName(toUserName);
							}else if ("toUserId".equals(pullParser.getName())) {
								String	toUserId = pullParser.nextText();
								detail.setToUserId(toUserId);
							}else if ("userImage".equals(pullParser.getName())) {
								// The server sends a relative image path; the service base path is
								// prefixed so ShowImage gets a full URL.
								String	userImage = pullParser.nextText();
								if(userImage!=null){
									detail.setUserImage("http://203.0.113.10:8888/SymeVia_service/"+userImage);
								}
							}else if ("userSex".equals(pullParser.getName())) {
								String	userSex = pullParser.nextText();
								detail.setUserSex(userSex);
							}else if ("praiseCount".equals(pullParser.getName())) {
								String	praiseCount = pullParser.nextText();
								detail.setPraiseCount(praiseCount);
							}else if ("praiseFlag".equals(pullParser.getName())) {
								String	praiseFlag = pullParser.nextText();
								detail.setPraiseFlag(praiseFlag);
							}
							break;
						case XmlPullParser.END_TAG:
							// A row is added only when its closing tag is reached, so a reply cut
							// off mid-element loses that row.
							if ("interactionDetailList".equals(pullParser.getName())) {
								data.add(detail);		
								detail=null;
							}
							break;
						}
						eventCode = pullParser.next();
					}
					// Hands the list update to the UI handler through 0x123 instead of updating
					// views here.
					new Thread() {
						public void run() {
							Message message = new Message();
							message.what = 0x123;
							myHandler.sendMessage(message);
						}
					}.start();
				
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					// A parse failure shows the retry screen on the first load, or just stops the
					// refresh animations after a pull.
					showLoadFailed();
				} catch (IOException e) {
					e.printStackTrace();
					showLoadFailed();
				}
			}
		}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Before any pull gesture a failure shows the retry screen; after one, the
						// animations end and a network hint appears while the current list stays.
						if(pulled==0){
							showRequestErrorToast(error);
						}else{
							mPullToRefreshView.onHeaderRefreshComplete();// 刷新结束调用
							mPullToRefreshView.onFooterRefreshComplete();// 刷新结束调用
							NetErrorHint.showNetError(Interaction_Info_Activity.this, error);
						}
					}
				});
		mQueue.add(xmlRequest);
	}

	
	//互动交流详情  是否收藏属性
	public void getInteractionIsCollectedXmlPull(String Url) {
		// Asks whether the logged-in user has collected the post; only the isCollected value is
		// read, and the reply is otherwise ignored.
		RequestQueue mQueue=getRequestQueue();
		XmlGetRequest xmlRequest = new XmlGetRequest(Url,new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser pullParser) {
				int eventCode;
				try {
					eventCode = pullParser.getEventType();
					while (eventCode != XmlPullParser.END_DOCUMENT) {
						switch (eventCode) {
						case XmlPullParser.START_TAG:
							if ("interactionList".equals(pullParser.getName())) {
								
							}else if ("isCollected".equals(pullParser.getName())) {
								isCollected = pullParser.nextText();
							}
							break;
						case XmlPullParser.END_TAG:
							if ("interactionList".equals(pullParser.getName())) {
								
							}
							break;
						}
						
						eventCode = pullParser.next();
					}
					// Continues the chain to the post load, whatever the flag turned out to be.
					new Thread() {
						public void run() {
							Message message = new Message();
							message.what = 0x520;
							myHandler.sendMessage(message);
						}
					}.start();
				} catch (XmlPullParserException e) {
					// A parse failure here ends the chain, so the loading indicator stays until
					// the user leaves.
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
							// A network error shows the retry screen, whose click restarts from
							// this query.
							showRequestErrorToast(error);
					}
				});
		mQueue.add(xmlRequest);
	}

	// 帖子回复
	public void addPinglun(String Url,Map<String, String> params) {
		// Posts a comment or a reply; both the main input box and the reply popup use it.
		RequestQueue mQueue=getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(Url,new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser pullParser) {
				int eventCode;
				try {
					eventCode = pullParser.getEventType();
					while (eventCode != XmlPullParser.END_DOCUMENT) {
						switch (eventCode) {
						case XmlPullParser.START_TAG:
							if ("body".equals(pullParser.getName())) {
								Log.i(TAG, "发评论进入Body");
							} else if ("pass".equals(pullParser.getName())) {
								String pass = pullParser.nextText();
								// "false" only shows a toast; the input text is kept so the user
								// can send again.
								if (pass.equals("false")) {
									Toast.makeText(Interaction_Info_Activity.this, "提交失败！",Toast.LENGTH_SHORT).show();
								}
								if (pass.equals("true")) {
									// On success the broadcast goes out, the popup closes, the
									// input is cleared and the review notice is shown; the comment
									// list is not reloaded here.
									sendBroadcast();// 回复评论
									if (popupWindow != null) {
										popupWindow.dismiss();
										popupWindow = null;
									}
									if (popupWindow == null) {
										// popupWindow is null by this point, since it was just
										// reset or was never open, so the main input box is
										// cleared.
										shuruEdtInfo.setText("");
									}
									getDialog();
									
								}
							} else if ("errorCode".equals(pullParser.getName())) {
								System.out.println("执行errorCode");
								// Error codes are only logged; the user sees no message for them.
								String errorCode = pullParser.nextText();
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
							// Runs for every start tag; because dismissproDialog ignores a spinner
							// that is already gone, the spinner closes when the first element is
							// read.
							dismissproDialog();
							break;
						case XmlPullParser.END_TAG:
							Log.i(TAG, "结尾节点");
							if ("body".equals(pullParser.getName())) {
								Log.i(TAG, "发评论Body尾节点");
							}
							break;
						}
						eventCode = pullParser.next();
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
						// A network error shows the hint and closes the spinner so the screen
						// doesn't stay blocked.
						NetErrorHint.showNetError(Interaction_Info_Activity.this, error);
						dismissproDialog();
					}
				}, params);
		mQueue.add(xmlRequest);
	}

	/**
	*对帖子和帖子的评论点赞
	*/
	// 点赞功能
	public void setZan(String url, Map<String, String> params) {
		// Likes or unlikes the post itself; the caller picks operCode. On pass "true" the local
		// flag and count flip without reloading.
		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url,new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser pullParser) {
				int eventCode;
				try {
					eventCode = pullParser.getEventType();
					while (eventCode != XmlPullParser.END_DOCUMENT) {
						switch (eventCode) {
						case XmlPullParser.START_TAG:
							if ("pass".equals(pullParser.getName())) {
								String pass = pullParser.nextText();
								if (pass.equals("true")) {
									// E.g. flag "0" and count 3 become "1" and 4; a second success
									// turns them back into "0" and 3. Both the field copies and
									// InteractionData element 0 are updated so row 0 redraws
									// correctly.
									if(praiseFlagInteractionByContent.equals("0")){//没点过赞
										praiseFlagInteractionByContent="1";//点赞之后
										InteractionData.get(0).setPraiseFlag("1");
										praiseCountByContent+=1;								
										InteractionData.get(0).setPraiseCount(praiseCountByContent+"");
										Log.i(TAG, "*****************赞*******************");
									}else if(praiseFlagInteractionByContent.equals("1")){//点过赞
										praiseCountByContent-=1;
										praiseFlagInteractionByContent="0";
										InteractionData.get(0).setPraiseCount(praiseCountByContent+"");
										Log.i(TAG, "*****************取消赞*******************");
										InteractionData.get(0).setPraiseFlag("0");
									}
									// Redraws all rows so row 0 shows the new icon and count.
									adapter.notifyDataSetChanged();
								} else {
									Log.i(TAG, "操作失败");
								}
							}else if("errorCode".equals(pullParser.getName())){
								String errorCode = pullParser.nextText();
								System.out.println("错误代码=="+errorCode);
							}
							break;
						case XmlPullParser.END_TAG:
							break;
						}
						eventCode = pullParser.next();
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
				NetErrorHint.showNetError(Interaction_Info_Activity.this, error);
			}
		}, params);
		mQueue.add(xmlRequest);
	}
	
	
	
	// 评论点赞功能
	public void setZan(String url, Map<String, String> params,final int position) {
		// Likes or unlikes one comment; position is its index in data, which is the list row minus
		// one for the post header.
		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url,new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser pullParser) {
				int eventCode;
				try {
					eventCode = pullParser.getEventType();
					while (eventCode != XmlPullParser.END_DOCUMENT) {
						switch (eventCode) {
						case XmlPullParser.START_TAG:
							if ("pass".equals(pullParser.getName())) {
								String pass = pullParser.nextText();
								if (pass.equals("true")) {
									// E.g. a comment with flag "0" and count "7" becomes "1" and
									// "8"; unliking reverses it. The stored count must be numeric
									// text, since it is parsed as an integer.
									if(data.get(position).getPraiseFlag().equals("0")){//没点过赞
										data.get(position).setPraiseFlag("1");
										data.get(position).setPraiseCount(new Integer( data.get(position).getPraiseCount())+1+"");
										Log.i(TAG, "*****************评论赞*******************");
									}else if(data.get(position).getPraiseFlag().equals("1")){//点过赞
										data.get(position).setPraiseFlag("0");
										data.get(position).setPraiseCount(new Integer( data.get(position).getPraiseCount())-1+"");
										Log.i(TAG, "*****************取消评论赞*******************");
									}
									adapter.notifyDataSetChanged();
								} else {
									Log.i(TAG, "操作失败");
								}
							}else if("errorCode".equals(pullParser.getName())){
								String errorCode = pullParser.nextText();
								System.out.println("错误代码=="+errorCode);
							}
							break;
						case XmlPullParser.END_TAG:
							break;
						}
						eventCode = pullParser.next();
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
				NetErrorHint.showNetError(Interaction_Info_Activity.this, error);
			}
		}, params);
		mQueue.add(xmlRequest);
	}

    //添加收藏
	public void addSongChang(String url, Map<String, String> params) {
		// Adds the post to the user's collection; a pass of "true" updates the flag and icon right
		// away.
		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url,new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser pullParser) {
				int eventCode;
				try {
					eventCode = pullParser.getEventType();
					while (eventCode != XmlPullParser.END_DOCUMENT) {
						switch (eventCode) {
						case XmlPullParser.START_DOCUMENT:
							Log.i(TAG, "进入文档");
							break;
						case XmlPullParser.START_TAG:
							if ("root".equals(pullParser.getName())) {
								Log.i(TAG, "进入root");
							} else if ("return".equals(pullParser.getName())) {
								String returns = pullParser.nextText();
								Log.i(TAG, "进入return returns=" + returns);
							} else if ("body".equals(pullParser.getName())) {
								Log.i(TAG, "进入body");
							} else if ("pass".equals(pullParser.getName())) {
								String pass = pullParser.nextText();
								Log.i(TAG, "进入到成功" + pass);
								if (pass.equals("false")) {
									Toast.makeText(Interaction_Info_Activity.this, "收藏失败！",Toast.LENGTH_SHORT).show();
								}
								if (pass.equals("true")) {
									// Setting the flag to "1" makes the next click on the icon
									// send a removal.
									isCollected="1";
									shouchang.setImageResource(R.drawable.shoucang_pressed);
									Toast.makeText(Interaction_Info_Activity.this, "收藏成功！",Toast.LENGTH_SHORT).show();
								}
							} else if ("errorCode".equals(pullParser.getName())) {
								String errorCode = pullParser.nextText();
								Log.i(TAG, "进入到错误" + errorCode);
								// Only errorCode "002" is shown to the user; other codes are only
								// logged.
								if (errorCode.equals("002")) {
									Toast.makeText(Interaction_Info_Activity.this, "userId或itemId为空",Toast.LENGTH_SHORT).show();
								}
							}
							break;
						case XmlPullParser.END_TAG:
							if ("root".equals(pullParser.getName())) {
								Log.i(TAG, "root尾节点");
							}
							break;
						}
						eventCode = pullParser.next();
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
				NetErrorHint.showNetError(Interaction_Info_Activity.this, error);
			}
		}, params);
		mQueue.add(xmlRequest);
	}

	// 删除收藏
	public void deleteSongChang(String url, Map<String, String> params) {
		// Removes the post from the user's collection; on success the flag returns to "0" and the
		// plain icon.
		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xmlRequest = new XmlPostRequest(url,new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser pullParser) {
				int eventCode;
				try {
					eventCode = pullParser.getEventType();
					while (eventCode != XmlPullParser.END_DOCUMENT) {
						switch (eventCode) {
						case XmlPullParser.START_TAG:
							if ("pass".equals(pullParser.getName())){
								String pass = pullParser.nextText();
								if (pass.equals("false")) {
									Toast.makeText(Interaction_Info_Activity.this, "取消收藏失败！",Toast.LENGTH_SHORT).show();
								}
								if (pass.equals("true")) {
									isCollected="0";
									shouchang.setImageResource(R.drawable.shoucang);
									Toast.makeText(Interaction_Info_Activity.this, "已取消收藏！",Toast.LENGTH_SHORT).show();
								}
							} else if ("errorCode".equals(pullParser.getName())) {
								String errorCode = pullParser.nextText();
								// Only errorCode "003" produces a toast.
								if (errorCode.equals("003")) {
									Toast.makeText(Interaction_Info_Activity.this, "id为空",Toast.LENGTH_SHORT).show();
								}
							}
							break;
						case XmlPullParser.END_TAG:
							break;
						}
						eventCode = pullParser.next();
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
				NetErrorHint.showNetError(Interaction_Info_Activity.this, error);
			}
		}, params);
		mQueue.add(xmlRequest);
	}
	
	/**
	 * 获取帖子内容、点赞数解析
	 * */
	public void getInteractionXmlPull(String Url) {
		// Fetches the post and parses it into InteractionData, keeping separate copies of its like
		// count and flag for the like toggle, then posts 0x521 to load the comments.
		RequestQueue mQueue = getRequestQueue();
		XmlGetRequest xmlRequest = new XmlGetRequest(Url,new Response.Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser pullParser) {
				// With appendPage 0 the post list starts empty. After a load-more, appendPage
				// stays 1 until a pull-down or login reload resets it.
				if(appendPage==0){
					InteractionData = new ArrayList<Interaction>();
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				}
				int eventCode;
				Interaction interaction=null;
				try {
					eventCode = pullParser.getEventType();
					while (eventCode != XmlPullParser.END_DOCUMENT) {
						switch (eventCode) {
						case XmlPullParser.START_TAG:
							// interactionList starts a new post; the child tags below fill it and
							// must appear inside it.
							if ("interactionList".equals(pullParser.getName())) {
								Log.i(TAG, "详情加载xml");
								interaction=new Interaction();
							}else if("id".equals(pullParser.getName())) {
								String id = pullParser.nextText();
								interaction.setId(id);
							} else if ("titleName".equals(pullParser.getName())) {
								String titleName = pullParser.nextText();
								interaction.setTitleName(titleName);
							} else if ("author".equals(pullParser.getName())) {
								String author = pullParser.nextText();
								interaction.setAuthor(author);
							} else if ("authorSex".equals(pullParser.getName())) {
								String authorSex = pullParser.nextText();
								interaction.setAuthorSex(authorSex);
							} else if ("userId".equals(pullParser.getName())) {
								String userId = pullParser.nextText();
								interaction.setUserId(userId);
							} else if ("content".equals(pullParser.getName())) {
								String content = pullParser.nextText();
								interaction.setCoontent(content);
							} else if ("issueTime".equals(pullParser.getName())) {
								String issueTime = pullParser.nextText();
								interaction.setIssueTime(issueTime);
							} else if ("deptCode".equals(pullParser.getName())) {
								String deptCode = pullParser.nextText();
								interaction.setDeptCode(deptCode);
							} else if ("clickCount".equals(pullParser.getName())) {
								String clickCount = pullParser.nextText();
								interaction.setClickCount(clickCount);
							} else if ("commCount".equals(pullParser.getName())) {
								String commCount = pullParser.nextText();
								interaction.setCommCount(commCount);
							} else if ("rank".equals(pullParser.getName())) {
								String rank = pullParser.nextText();
								interaction.setRank(rank);
							} else if ("userImage".equals(pullParser.getName())) {
								String userImage = pullParser.nextText();
								if (userImage != null) {
									interaction.setUserImage("http://203.0.113.10:8888/SymeVia_service/"+userImage);
								}
							} else if ("praiseCount".equals(pullParser.getName())) {
								String praiseCount =pullParser.nextText();
								// The like count must be an integer string; anything else throws,
								// which the last catch turns into showLoadFailed.
								praiseCountByContent=new Integer(praiseCount);
								interaction.setPraiseCount(praiseCount);
							} else if ("praiseFlag".equals(pullParser.getName())) {
								String praiseFlag = pullParser.nextText();
								// "0" or "1"; setZan and the row 0 click read this copy to decide
								// between like and unlike.
								praiseFlagInteractionByContent=praiseFlag;
								interaction.setPraiseFlag(praiseFlag);
							} 
							break;
						case XmlPullParser.END_TAG:
							if ("interactionList".equals(pullParser.getName())) {
								InteractionData.add(interaction);
								interaction=null;
							}
							break;
						}
						eventCode = pullParser.next();
					}
					// Continues the chain on the UI thread with 0x521 to fetch the comment page.
					new Thread() {
						public void run() {
							Log.i(TAG, "线程开启0x521");
							Message message = new Message();
							message.what = 0x521;
							myHandler.sendMessage(message);
						}
					}.start();

				} catch (XmlPullParserException e) {// 捕获xml文件的异常
					e.printStackTrace();
					showLoadFailed();
				} catch (IOException e) {
					e.printStackTrace();
					showLoadFailed();
				} catch (Exception e) {
					e.printStackTrace();
					showLoadFailed();

				}
			}
		}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Only the header animation is ended, since this request runs after a
						// pull-down, not a pull-up.
						if(pulled==0){
							showRequestErrorToast(error);
						}else{
							mPullToRefreshView.onHeaderRefreshComplete();// 刷新结束调用
							NetErrorHint.showNetError(Interaction_Info_Activity.this, error);
						}
					}
				});
		mQueue.add(xmlRequest);
	}

	
	// 上拉刷新
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Pull-up: moves the work onto the UI handler as 0x111, which loads the next comment page.
		new Thread() {
			public void run() {
				Message message = new Message();
				message.what=0x111;
				myHandler.sendMessage(message);
			}

		}.start();

	}

	// 下拉刷新
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pull-down: posted as 0x222, which resets paging and reloads the post and the first
		// comment page.
		new Thread() {
			public void run() {
				Message message = new Message();
				message.what=0x222;
				myHandler.sendMessage(message);
			}
		}.start();
	}
	
	// 回复成功之后，发送广播
	public void sendBroadcast() {
		// Broadcasts the action with extra "Accout" = "win" to whatever receivers listen for it
		// after a comment is posted.
		Log.i(TAG, "回复成功之后，发送广播");
		Intent sendbroadcastIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
		sendbroadcastIntent.putExtra("Accout", "win");
		sendBroadcast(sendbroadcastIntent);
	}
	
	/**
	 * ****************************************************************************************
	 * 帖子详情3个属性的获取
	 * *****************************************************************************************
	*/
	//帖子内容
	public void getInteractionContent(SharedPreferences sharedPreferences) {
		// Builds the post-detail query; loginUserId is added only when someone is logged in.
		Map<String, String> infoDetail = new HashMap<String, String>();
		infoDetail.put("sid", "123");
		infoDetail.put("operCode", "0");
		infoDetail.put("id", interactionId);
		if (sharedPreferences.getString("Id", null) != null) {
			Log.i(TAG, "Id!=null");
			infoDetail.put("loginUserId", sharedPreferences.getString("Id", null));
		}
		getInteractionXmlPull(MyConstant.getUrl(interactionUrl, infoDetail));
		System.out.println("帖子详情:"+MyConstant.getUrl(interactionUrl, infoDetail));
	}
	
	
	//帖子是否收藏内容
	public void getInteractionShouChang(SharedPreferences sharedPreferences ) {
		//判断是否登录，登录就查询是否收藏，没登录就直接加载帖子内容
		if(sharedPreferences.getString("Id", null)==null){
			// Logged out: sets the plain icon and skips straight to loading the post.
			shouchang.setImageResource(R.drawable.shoucang);
			new Thread() {
				public void run() {
					Message message = new Message();
					message.what = 0x520;
					myHandler.sendMessage(message);
				}
			}.start();
		}else{
			// Logged in: asks for the collected flag first; its reply then triggers 0x520.
			Map<String, String> infoIsCollected = new HashMap<String, String>();
			infoIsCollected.put("sid", "123");
			infoIsCollected.put("appNo", "0");
			infoIsCollected.put("operCode", "0");
			infoIsCollected.put("id", interactionId);
			infoIsCollected.put("loginUserId", sharedPreferences.getString("Id", null));
			getInteractionIsCollectedXmlPull(MyConstant.getUrl(isCollectedUrl, infoIsCollected));
			System.out.println("查询帖子是否收藏:"+MyConstant.getUrl(isCollectedUrl, infoIsCollected));
		}
		
	}
	
	/**
	 * Requests comment page pageNum with 18 rows per page. The parameter hides the field of the
	 * same name; callers pass pageNums.
	 */
	public void getInteractionE(SharedPreferences sharedPreferences ,int pageNum) {
		Map<String, String> infoDetail = new HashMap<String, String>();
		infoDetail.put("sid", "123");
		infoDetail.put("operCode", "0");
		infoDetail.put("appNo", "0");
		infoDetail.put("pageNum", pageNum+"");
		infoDetail.put("pageSize", "18");
		infoDetail.put("infoId", interactionId);
		if (sharedPreferences.getString("Id", null) != null) {
			infoDetail.put("loginUserId", sharedPreferences.getString("Id", null));
		}
		getInteractionDetailXmlPull(MyConstant.getUrl(commentListUrl, infoDetail));
		System.out.println("查询帖子评论信息："+MyConstant.getUrl(commentListUrl, infoDetail));
	}
	
	
	//点击回复弹出PopupWindow
	@SuppressWarnings("deprecation")
	public void initPopupWindow(View parent, String hint,final String parentId,final String userId, final String interactionId) {
		// Opens a reply box for one comment. parentId is that comment's id, and userId is the
		// current login id or null.
		Log.i(TAG, "人名："+hint);
		Log.i(TAG, "parentId："+parentId);
		Log.i(TAG, "userId："+userId);
		Log.i(TAG, "interactionId："+interactionId);		
		// The popup and its listeners are built only when none exists. Because every dismissal
		// resets the field, each new reply builds a fresh popup with the current hint and
		// parentId.
		if (popupWindow == null) {
			Log.i(TAG, "popupWindow == null");
			View contentView = LayoutInflater.from(this).inflate(
					R.layout.pinglunpopwindow, null);
			// Any touch on the popup content closes it; returning false lets the touch continue to
			// the views underneath.
			contentView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
						popupWindow = null;
					}
					return false;
				}
			});
			contentView.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					boolean flag = false;
					if (keyCode == KeyEvent.KEYCODE_MENU) {
						if (popupWindow.isShowing()) {
							popupWindow.dismiss();
							popupWindow = null;
							flag = true;
						}
					}
					return flag;
				}
			});

			final EditText shuruEdt = (EditText)contentView.findViewById(R.id.shuruEdt);
			Button fasongBtn = (Button) contentView.findViewById(R.id.fasongBtn);
			shuruEdt.setHint("回复" + hint);
			fasongBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A null login id sends the user to Login instead of posting.
					if(userId==null){
						intentLogin();
					}else{
						if (shuruEdt.getText().toString().equals("")) {
							Toast.makeText(Interaction_Info_Activity.this, "评论不能为空",Toast.LENGTH_SHORT).show();
						} else {
							getProDialog();
							Map<String, String> map = new HashMap<String, String>();
							map.put("comment", shuruEdt.getText().toString());
							map.put("infoId", interactionId);
							map.put("parentId",parentId);
							map.put("userId", userId);
							map.put("sid", "123");
							map.put("operCode", "1");
							map.put("userType", "1");
							map.put("appNo", "0");
							map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
							addPinglun(addCommentUrl, map);
						}
					}
				}
			});
			// Full width, height wrapping the input row.
			popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// A background plus outside-touchable lets touches outside the popup close it.
		ColorDrawable dw = new ColorDrawable(0xFFFFFF);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);// 此设置会将popupwindow顶起来
		// Shown centered over the parent of the tapped row's layout.
		popupWindow.showAtLocation((View) parent.getParent(), Gravity.CENTER, 0, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				popupWindow = null;
			}
		});
		// The keyboard is toggled after 100 ms so the popup is on screen first.
		openKeyboard(new Handler(),100);//打开输入法软键盘
	}
		
		//打开软键盘
	    private void openKeyboard(Handler myhandler,final int delayMillis) {
		myhandler.postDelayed(new Runnable() {
		@Override
		public void run() {
			  // toggleSoftInput shows the keyboard when it is hidden and hides it when it is
			  // showing.
			  InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			  imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		},delayMillis);
	}
	
	
	//设置窗口背景透明度
	public void backgroundAlpha(float bgAlpha) {
		// bgAlpha runs from 0.0 for fully transparent to 1.0 for opaque.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0 to 1.0
		getWindow().setAttributes(lp);
	}
	
	// adapter内部类
	class Myadapter extends BaseAdapter {
		private LayoutInflater mInflater;
		/**
		 * Holds the list it was built with; 0x123 makes a new adapter when the count changes.
		 */
		public  List<InteractionDetail> data;

		public Myadapter(List<InteractionDetail> data,Context context) {
			this.mInflater = LayoutInflater.from(context);
			this.data=data;
		}

		@Override
		public int getCount() {
			// Both branches return the comment count plus one for the post row; the first call
			// only sets flag.
			if (flag) {
				return data.size() + 1;
			} else {
				flag = true;
				return data.size() + 1;
			}
		}
		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			// Row 0 shows the post, and every later row is shifted down by one, e.g. row 3 shows
			// data[2].
			if (position == 0) {
				view = xiangqingView();
			} else {
				view = pinglunView(data.get(position-1),position-1);
			}
			return view;
		}

		public View xiangqingView() {
			// Builds the post row. Its like button toggles the post like, and praiseCount is
			// captured here for the value returned on exit.
			View view = mInflater.inflate(R.layout.items, null);
			TextView username = (TextView) view.findViewById(R.id.username);
			TextView luntanTitle = (TextView) view.findViewById(R.id.luntanTitle);
			TextView luntanContent = (TextView) view.findViewById(R.id.luntanContent);
			TextView userTimer = (TextView) view.findViewById(R.id.userTimer);
			TextView pinglun = (TextView) view.findViewById(R.id.pinglun);
			
			ImageView imageName = (ImageView) view.findViewById(R.id.imageName);
			ImageView louzhuImage = (ImageView) view.findViewById(R.id.louzhuImage11);
			ImageView dianzanshuImageView=(ImageView)view.findViewById(R.id.dianzanshuView);//点赞图标
			TextView dianzanshuTextView=(TextView)view.findViewById(R.id.dianzanshuTextView);//点赞数
			RelativeLayout zanlayout=(RelativeLayout)view.findViewById(R.id.zanlayout);
			
			// The icon follows praiseFlag; any value other than "0" or "1" keeps the layout's
			// default image.
			if(InteractionData.get(0).getPraiseFlag().equals("0")){//没点过赞
				dianzanshuImageView.setImageResource(R.drawable.zan_icon); 
			}else if(InteractionData.get(0).getPraiseFlag().equals("1")){//点过赞
				dianzanshuImageView.setImageResource(R.drawable.zan_icon_pressed); 
			}
			// A count of "0" hides the number and shows only the icon.
			if(InteractionData.get(0).getPraiseCount().equals("0")){
				dianzanshuTextView.setVisibility(View.GONE);
			}else{
				dianzanshuTextView.setVisibility(View.VISIBLE);
				dianzanshuTextView.setText(InteractionData.get(0).getPraiseCount());
			}
			praiseCount=InteractionData.get(0).getPraiseCount();//用于点击返回时，传到上一个界面去
			zanlayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Id=sharedPreferences.getString("Id",null);
					if(Id==null){	
						intentLogin();
					}else{
						zanMap=new HashMap<String, String>();
						zanMap.put("sid", "123");
						// Sends operCode "1" when not yet liked and "2" when already liked; with
						// neither flag value, no operCode is added.
						if(praiseFlagInteractionByContent.equals("0")){
							zanMap.put("operCode", "1");
							Log.i(TAG, "----------赞----------------");
						}else if(InteractionData.get(0).getPraiseFlag().equals("1")){
							zanMap.put("operCode", "2");
							Log.i(TAG, "----------取消赞----------------");
						}
						zanMap.put("type", "1");
						// infoType "1" marks the post itself; comment likes send "2".
						zanMap.put("infoType", "1");
						zanMap.put("infoId",InteractionData.get(0).getId());
						zanMap.put("userType", "1");
						zanMap.put("userId",Id );
						zanMap.put("sign", MyConstant.getSign(MyConstant.getMapString(zanMap)));
						setZan(zan_url, zanMap);
					}
					
				}
			});
			username.setText(InteractionData.get(0).getAuthor());
			// Shows the first 16 characters of issueTime, so the server value needs at least that
			// many.
			userTimer.setText(InteractionData.get(0).getIssueTime().substring(0, 16));
			luntanTitle.setText(InteractionData.get(0).getTitleName());
			pinglun.setText("评论 "+InteractionData.get(0).getCommCount());
			// The post content is rendered as HTML.
			luntanContent.setText(Html.fromHtml(InteractionData.get(0).getCoontent()));
			// With no image URL and a sex of null, "0" or "1", the default avatar is set;
			// otherwise ShowImage loads the URL, with the default drawable passed as its fallback.
			if(InteractionData.get(0).getUserImage()==null &&InteractionData.get(0).getAuthorSex()==null){
				imageName.setImageResource(R.drawable.moren);
			}else if(InteractionData.get(0).getUserImage()==null &&InteractionData.get(0).getAuthorSex().equals("0")){
				imageName.setImageResource(R.drawable.moren);
			}else if(InteractionData.get(0).getUserImage()==null &&InteractionData.get(0).getAuthorSex().equals("1")){
				imageName.setImageResource(R.drawable.moren);
			}else {
				new ShowImage().show(InteractionData.get(0).getUserImage(), imageName, R.drawable.moren);
			}
			
			// The poster badge is always visible on the post row.
			louzhuImage.setVisibility(View.VISIBLE);//帖子详情默认显示楼主
			imageName.setVisibility(View.VISIBLE);
			return view;
		}

		// 帖子评论
		public  View pinglunView(final InteractionDetail interactionDetail,final int position) {
			// Builds one comment row with its like button and a tap target that opens the reply
			// popup for that comment.
			View view = mInflater.inflate(R.layout.interaction_info_listview, null);
			TextView username = (TextView) view.findViewById(R.id.username2);
			TextView userTimer = (TextView) view.findViewById(R.id.userTimer2);
			TextView pinglunInfo = (TextView) view.findViewById(R.id.pinglunInfo2);
			ImageView louzhuImage = (ImageView) view.findViewById(R.id.louzhuImage2);
			ImageView imageName = (ImageView) view.findViewById(R.id.imageName2);
			
			ImageView dianzanshuImageView=(ImageView)view.findViewById(R.id.dianzanshuImageView2);//点赞图标
			TextView dianzanshuTextView=(TextView)view.findViewById(R.id.dianzanshuTextView2);//点赞数
			RelativeLayout zanlayout=(RelativeLayout)view.findViewById(R.id.zanlayout2);
			if(interactionDetail.getPraiseFlag().equals("0")){//没点过赞
				dianzanshuImageView.setImageResource(R.drawable.zan_icon); 
			}else if(interactionDetail.getPraiseFlag().equals("1")){//点过赞
				dianzanshuImageView.setImageResource(R.drawable.zan_icon_pressed); 
			}
			// A count of "0" hides the number.
			if(interactionDetail.getPraiseCount().equals("0")){
				dianzanshuTextView.setVisibility(View.GONE);
			}else{
				dianzanshuTextView.setVisibility(View.VISIBLE);
				dianzanshuTextView.setText(interactionDetail.getPraiseCount());
			}
			zanlayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Id=sharedPreferences.getString("Id",null);
					if(Id==null){				
						intentLogin();
					}else{
						zanMap=new HashMap<String, String>();
						zanMap.put("sid", "123");
						if(interactionDetail.getPraiseFlag().equals("0")){
							zanMap.put("operCode", "1");
							Log.i(TAG, "----------赞----------------");
						}else if(interactionDetail.getPraiseFlag().equals("1")){
							zanMap.put("operCode", "2");
							Log.i(TAG, "----------取消赞----------------");
						}
						zanMap.put("type", "1");
						zanMap.put("infoType", "2");
						zanMap.put("infoId",interactionDetail.getId());
						zanMap.put("userType", "1");
						zanMap.put("userId",Id );
						zanMap.put("sign", MyConstant.getSign(MyConstant.getMapString(zanMap)));
						// position is the comment's index in data, so the like reply updates the
						// right row.
						setZan(zan_url, zanMap,position);
					}
					
				}
			});
			
			
			RelativeLayout pinglunLayout = (RelativeLayout) view.findViewById(R.id.pinglunLayout);
			ImageView huifushuImage = (ImageView) view.findViewById(R.id.huifuimage);
			// A reply to a named user gets a "对 <name> 说：" prefix with the name in color, followed
			// by a line break and the comment text.
			if (interactionDetail.getToUserId() != null) {
				pinglunInfo.setText(Html.fromHtml("对 <font color=\"" + "#5cb1e7"+ "\">" +  interactionDetail.getToUserName()+ "</font></body>"+ " 说：<br> " + interactionDetail.getComment()));
			} else {
				pinglunInfo.setText(Html.fromHtml(interactionDetail.getComment()));
			}
			// Same avatar rule as the post row: no URL with a sex of null, "0" or "1" gets the
			// default image.
			if(interactionDetail.getUserImage()==null &&interactionDetail.getUserSex()==null){
				imageName.setImageResource(R.drawable.moren);
			}else if(interactionDetail.getUserImage()==null &&interactionDetail.getUserSex().equals("0")){
				imageName.setImageResource(R.drawable.moren);
			}else if(interactionDetail.getUserImage()==null &&interactionDetail.getUserSex().equals("1")){
				imageName.setImageResource(R.drawable.moren);
			}else {
				new ShowImage().show(interactionDetail.getUserImage(), imageName, R.drawable.moren);
			}
			
			username.setText(interactionDetail.getUserName());
			// The first 16 characters of commentTime are shown, so the value needs at least that
			// many.
			userTimer.setText(interactionDetail.getCommentTime().substring(0, 16));
			// The poster badge appears when the commenter's userId matches the post's author
			// userId.
			if(InteractionData.get(0).getUserId().equals(interactionDetail.getUserId())){
				louzhuImage.setVisibility(View.VISIBLE);
			}else{
				louzhuImage.setVisibility(View.GONE);
			}
			

		    final String fuID=interactionDetail.getId();
		    final String toUserId=interactionDetail.getToUserId();
			pinglunLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Login is read again at tap time; a null id still opens the popup, and its
					// send button then redirects to Login.
					Id=sharedPreferences.getString("Id",null);
					initPopupWindow(v,interactionDetail.getUserName(),fuID,Id,interactionId);
				}
			});
			return view;
		}

	}

	/**
	 * Field group for one comment row's views.
	 */
	class ViewHolder {
		public TextView userTimer;
		public TextView username;
		public TextView pinglunInfo;
		public ImageView louzhuImage;
		public ImageView imageName;
		public RelativeLayout pinglunLayout;
		public TextView huifushuTv;
		public ImageView huifuimage;
	}

	// 用于显示Html中的图片
	Html.ImageGetter imgGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			// Loads the image by opening the URL stream on the calling thread. Any exception
			// returns null; on success the bounds are three times the intrinsic size, e.g. a 40×20
			// image is drawn at 120×60.
			Log.i("RG", "source---?>>>" + source);
			Drawable drawable = null;
			URL url;
			try {
				url = new URL(source);
				Log.i("RG", "url---?>>>" + url);
				drawable = Drawable.createFromStream(url.openStream(), ""); // 获取网路图片
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			System.out.println("w:" + drawable.getIntrinsicWidth());
			System.out.println("h:" + drawable.getIntrinsicHeight());
			drawable.setBounds(0, 0, 3 * drawable.getIntrinsicWidth(),3 * drawable.getIntrinsicHeight()); // 设置图片的宽高（宽高都扩大3倍）。
			Log.i("RG", "drawable---?>>>" + drawable);
			return drawable;
		}
	};


	// 用户点击系统返回键
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A back key press finishes the screen with the same results as the back icon, and the
		// event still goes on to the superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			
			// When both results apply, the later setResult replaces the first, so the list
			// screen's INTERACTION result is what the caller gets.
			if(isShoucang!=null && "yes".equals(isShoucang)){
				Intent intentBack=new Intent(this,My_shoucang.class);
				intentBack.putExtra("isCollected", isCollected);
				setResult(1338, intentBack);
			}
			if(positionInfo!=-1){
				Intent intent=new Intent(this,InteractionActivity.class);
				intent.putExtra("position", positionInfo);
				intent.putExtra("praiseCount", praiseCount);
				setResult(INTERACTION, intent);
			}
			finish();
		}
		return super.dispatchKeyEvent(event);
	}
	
	//显示联网失败时的返回提示
	private void showRequestErrorToast(VolleyError error) {
		// Every case, including the null that showLoadFailed passes, shows the retry view and
		// hides the spinner.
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
	
	public void intentLogin(){
		// Shows the notice, then after two seconds opens Login for a result unless Login.instance
		// is already set.
		Toast.makeText(this, "您处于未登录状态，2秒后自动掉转到登录页面", 2000).show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				
				// A set Login.instance leaves the current screen in place, so two login screens
				// are not stacked.
				if(Login.instance==null){
					Intent intent = new Intent(Interaction_Info_Activity.this, Login.class);
					intent.putExtra("intoTag", "Interaction");
					startActivityForResult(intent, REQUESTCODE_INFO);
				}else{
					Log.i(TAG, "Login.instance!=null");
				}
				
			}
		}, 2000);
	}
	
	@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent intent)
		{
			// Only INTERACTION_INFO with a "Login" extra of "true" triggers a reload; paging is
			// reset so the full chain runs again from page 1 with the new user.
			if(resultCode==INTERACTION_INFO){//Login返回的正确数据
				if(data!=null){
					if(intent.getExtras().getString("Login").equals("true")){
						pageNums = 1;
						ItemSize = -1;
						appendPage=0;
						sharedPreferences=getSharedPreferences("savelogin",Context.MODE_PRIVATE);//savelogin对应登录界面
						getInteractionShouChang(sharedPreferences);
					}
				}
			}
			super.onActivityResult(requestCode, resultCode, intent);
		}
	
	private RequestQueue getRequestQueue() {
		// Created on first use and reused for every request until onDestroy.
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(this);
		}
		return mRequestQueue;
	}

	@Override
	protected void onDestroy() {
		// Stopping the queue ends its dispatchers when the screen is destroyed; the field is
		// cleared, so any later call would build a new queue.
		if (mRequestQueue != null) {
			mRequestQueue.stop();
			mRequestQueue = null;
		}
		super.onDestroy();
	}

	//解析失败时结束刷新并显示重试
	private void showLoadFailed() {
		// Before any pull gesture a parse failure shows the retry view; after one, only the
		// refresh animations end and the list stays as it was.
		if(pulled==0){
			showRequestErrorToast(null);
		}else{
			mPullToRefreshView.onHeaderRefreshComplete();
			mPullToRefreshView.onFooterRefreshComplete();
		}
	}

	public void dismissproDialog() {
		// Clearing the field lets getProDialog open a new spinner next time, and a second call
		// does nothing.
		if (proDialog != null) {
			proDialog.dismiss();
			proDialog=null;
		}
	}
	public void getDialog() {
		// Shows the "wait for review" notice after a comment succeeds, reusing the my_update
		// layout with only the confirm button visible. It is built only when no notice is open, so
		// repeated successes don't stack notices.
		if (dialog == null) {
			RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
			TextView textVersion = (TextView) layout.findViewById(R.id.textVersion);
			ImageView endImage = (ImageView) layout.findViewById(R.id.endImage);
			RelativeLayout lijigenxinBtn = (RelativeLayout) layout.findViewById(R.id.lijigenxinBtn);
			RelativeLayout saohougenxinBtn = (RelativeLayout) layout.findViewById(R.id.saohougenxinBtn);
			
			TextView saohouTv = (TextView) layout.findViewById(R.id.saohouTv);
		    TextView tv = (TextView) layout.findViewById(R.id.tv);
			TextView view1 = (TextView) layout.findViewById(R.id.view1);

			textVersion.setText("　　评论成功，请等待后台审核！");
			tv.setText("确认");
			view1.setVisibility(View.GONE);
			lijigenxinBtn.setVisibility(View.VISIBLE);
			saohougenxinBtn.setVisibility(View.GONE);
			

			// The dialog is shown before setContentView, so the custom layout replaces the
			// builder's default content.
			dialog = new AlertDialog.Builder(this, R.style.dialog).show();
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(true);
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			dialog.getWindow().setAttributes(params);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialogs) {
					// Clearing the field on any dismissal lets the next successful comment show
					// the notice again.
					dialog=null;
				}
			});
		
			// Both buttons just close the dialog.
			saohougenxinBtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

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
}
