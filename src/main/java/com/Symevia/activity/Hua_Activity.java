/*
 * Shows a paged grid of items loaded as XML from a server and runs a purchase flow for them.
 * getElectronic signs a parameter map and posts it through one shared Volley queue; the parsed
 * items go into data, and a 291 message to myHandler then rebinds the grid and sets which pull
 * directions stay enabled. Tapping a tile opens a detail dialog where the user picks a payment
 * kind (consumeType) and a quantity (Mallnum). The pay button first fetches the user, and a 1312
 * message then routes to pay, balancePay or integralPay, which show a confirmation through
 * getDialog. Confirming sends the purchase; on success the remaining amounts go into
 * SharedPreferences and a broadcast is sent. The flags iteg and iteg_shuaxin tell the first load,
 * pull-down and pull-up apart, and every dialog shares the single dialog field.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.constant.ShowImage;
import com.Symevia.entity.Electronic;
import com.Symevia.entity.User;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshBase.Mode;
import com.Symevia.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.pull.PullToRefreshGridView;
import com.Symevia.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 
 * 鲜花商城
 */
public class Hua_Activity extends BaseAct implements OnClickListener{

	/**
	 * Endpoint for the paged item list; getElectronic posts its signed parameters here as a
	 * request body, not as a query string.
	 */
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/user/electronicltems_list?";
	//购买鲜花商品
	private String shopElectronicltemsURL = "http://203.0.113.10:8888//SymeVia_service/app/user/shopElectronicltems";

	/**
	 * getElectronicXmlPull replaces this list on the first load and on pull-down (iteg_shuaxin 0)
	 * and appends to it on pull-up. Myadapter keeps the same reference, so notifyDataSetChanged
	 * picks up appended pages.
	 */
	private List<Electronic> data;//鲜花界面GridView需要添加到列表中的数据
	/**
	 * Filled by getUserXmlPull and read by the three pay methods; it stays null until a user
	 * response with a userList element has been parsed.
	 */
	private User user; //用户对象，可获得相关用户信息
	private Myadapter adapter;
	/**
	 * Quantity chosen in the detail dialog; it is reset to 1 whenever a tile is tapped, and the
	 * minus button never takes it below 1.
	 */
	private int Mallnum=1;
	/**
	 * List size seen on the last handler pass. -1 means nothing is shown yet, and pull-down resets
	 * it to force a new adapter. An unchanged size after a pull-up means the page added nothing.
	 */
	private int ItemSize = -1;
	private PullToRefreshGridView gridview;//鲜花界面gridview
	/**
	 * Item whose detail dialog is open; the dialog's listeners read its id and prices.
	 */
	private Electronic electronic; //商品
	private SharedPreferences sharedPreferences; //存储本地登录的用户名数据
	private String Id; //用户Id
	/**
	 * Copied from the item when the pay button is pressed and sent as itemId in the purchase
	 * request.
	 */
	private String electronicId; //商品id
	/**
	 * Payment kind: "1" points (E-coin), "2" cash, "3" both. The detail dialog sets it and the
	 * 1312 handler branch and the purchase response read it, so it must be set before the pay
	 * button is pressed.
	 */
	private String consumeType;
	private LinearLayout progressBar;
	private ProgressBar pb;
	private TextView hint;
	/**
	 * Last page whose list response was handled; pull-up asks for the page after it, so a failed
	 * request does not skip a page.
	 */
	private int pageNum = 1;
	/**
	 * Page number sent in the most recent list request; pull-down sets it back to 1.
	 */
	private int pageNums =1;
	private LinearLayout again;
	/**
	 * Cash part of the combined price per unit, parsed from the item's price.
	 */
	private Double shopPice=0.0;
	/**
	 * Cash-only total price per unit, parsed from totalPrice.
	 */
	private Double pice=0.0;
	/**
	 * E-coin part of the combined price per unit, parsed from eamount.
	 */
	private int jFenNum=0;
	/**
	 * E-coin-only total price per unit, parsed from totalEamount.
	 */
	private int jifen=0;

	/**
	 * Cash balance read back from SharedPreferences in pay and balancePay.
	 */
	private Double balance;
	/**
	 * E-coin amount taken from the user's complimentary field; integralPay truncates it to a whole
	 * number.
	 */
	private double jFen;
	/**
	 * Single slot shared by the item detail dialog and every confirmation dialog; getDialog and
	 * the tile click dismiss the one held here before replacing it.
	 */
	private Dialog dialog = null;
	private Map<String, String> shopElectronicltemsMap;
	private Map<String, String> getUserMap;
	private Map<String,String> map;
	/**
	 * Created on the main thread in onCreate, so the messages that the worker threads send to it
	 * are handled on the UI thread.
	 */
	private Handler myHandler;
	/**
	 * 0 only until the first pull; while it is 0, list errors show the retry panel, and after a
	 * pull they end the refresh and show a network hint.
	 */
	private int iteg=0;
	/**
	 * 0 makes the next list response replace data, 1 makes it append.
	 */
	private int iteg_shuaxin=0;
	/**
	 * Static, so a single queue is created lazily and reused by later instances of this screen.
	 */
	private static RequestQueue sRequestQueue;

	/**
	 * Builds the queue from the application context because the static field outlives this
	 * activity.
	 */
	private RequestQueue getRequestQueue(){
		if(sRequestQueue==null){
			sRequestQueue=Volley.newRequestQueue(getApplicationContext());
		}
		return sRequestQueue;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除窗口顶部图标和标题  
		setContentView(R.layout.huaactivity);
		progressBar=(LinearLayout) this.findViewById(R.id.progressBar);
		again=(LinearLayout) this.findViewById(R.id.again);
		again.setOnClickListener(this);
		pb=(ProgressBar) this.findViewById(R.id.pb);
		hint=(TextView) this.findViewById(R.id.hint);
		gridview = (PullToRefreshGridView) this.findViewById(R.id.pull_refresh_grid);
		gridview.setMode(Mode.BOTH);  //设置可以上拉，下拉
		// The "savelogin" store holds the logged-in user's Id and the balance and integral values
		// that the payment code writes.
		sharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
		//获取用户ID
		Id=sharedPreferences.getString("Id", null);
		// The request is asynchronous and Volley delivers its response on the main thread after
		// onCreate returns, so myHandler below is assigned by the time the response is handled.
		getElectronic("0",pageNums);
		myHandler=new Handler(){
			@Override
            public void handleMessage(Message msg) {
				// 291 follows a parsed list page and 1312 follows a parsed user response.
				switch (msg.what) {
				case 291:
					// Records the page just loaded so the next pull-up requests the one after it.
					pageNum=pageNums;
					pageNum=pageNums;
					// With no items, only the spinner hides and the hint text changes, so the
					// loading panel stays on screen as a message.
					if (data.size()==0) {
						gridview.onRefreshComplete();
						pb.setVisibility(View.GONE);
						hint.setText("当前无任何花");
					}else{
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);
						// Fewer than 18 means the first page was partial, so there is nothing more
						// to load and pull-up is turned off.
						if (data.size()<18) {
							adapter=new Myadapter(data, Hua_Activity.this);
							gridview.setAdapter(adapter);
							gridview.onRefreshComplete();
							gridview.setMode(Mode.PULL_FROM_START);
							ItemSize=data.size();
						}else if(data.size()==18){
							if (ItemSize!=data.size()) {
								adapter=new Myadapter(data, Hua_Activity.this);
								gridview.setAdapter(adapter);
								gridview.onRefreshComplete();
								gridview.setMode(Mode.BOTH);
								ItemSize=data.size();
							}else{
								gridview.onRefreshComplete();
								gridview.setMode(Mode.PULL_FROM_START);
							}
						}else if(data.size()%18==0){
							if (ItemSize!=data.size()) {
								adapter.notifyDataSetChanged();
								gridview.onRefreshComplete();
								gridview.setMode(Mode.BOTH);
								ItemSize=data.size();
							}else{
								gridview.onRefreshComplete();
								gridview.setMode(Mode.PULL_FROM_START);
								Toast.makeText(Hua_Activity.this, "加载完毕，暂无更多…", Toast.LENGTH_SHORT).show();
							}
						}else if (data.size()%18!=0) {
							if (ItemSize!=data.size()) {
								adapter.notifyDataSetChanged();
								gridview.onRefreshComplete();
								gridview.setMode(Mode.PULL_FROM_START);
								ItemSize=data.size();
								Toast.makeText(Hua_Activity.this, "加载完毕，暂无更多…", Toast.LENGTH_SHORT).show();
							}else{
								gridview.onRefreshComplete();
								gridview.setMode(Mode.PULL_FROM_START);
								Toast.makeText(Hua_Activity.this, "加载完毕，暂无更多…", Toast.LENGTH_SHORT).show();
							}
						}
						// Leaves the switch after the non-empty branches; the break below covers
						// the empty-list case.
						break;
					}
					break;
				// User data has arrived. The combined path gets both the combined and the total
				// prices; the cash path gets the total cash price (pice) and the points path the
				// total E-coin price (jifen).
				case 1312:
					if(consumeType.equals("3")){
						pay(Mallnum,jFenNum,shopPice,jifen,pice);
					}else if(consumeType.equals("2")){
						balancePay(Mallnum,pice);
					}else if(consumeType.equals("1")){
						integralPay(Mallnum,jifen);
					}
					break;
				}
				super.handleMessage(msg);
			}
		};

		//监听GridView滑动到边界的的动作
		gridview.setOnRefreshListener(new OnRefreshListener2<GridView>(){
			//下拉的动作 刷新
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<GridView> refreshView) {
				String label = DateUtils.formatDateTime(
						getApplicationContext(), System.currentTimeMillis() , DateUtils.FORMAT_SHOW_TIME|DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_ABBREV_ALL);
				// The task does nothing in the background; its onPostExecute runs on the UI thread
				// and reloads from page 1.
				new RefreshDataTask().execute();
			}
			//上拉的动作 加载
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<GridView> refreshView) {
				// Its onPostExecute requests the page after pageNum and appends it.
				new GetDataTask().execute();
			}



		});
	}
	/**
	 * 获取花店解析
	 * @param url
	 * @param map
	 */
	public void getElectronicXmlPull(String url,Map<String, String> map){
		// Posts map to url. Each electronicltemsList element becomes an Electronic whose fields
		// come from its child tags, and its closing tag appends the finished object to data.
		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xpr=new XmlPostRequest(url, new Listener<XmlPullParser>() {

			@SuppressWarnings("unused")
			@Override
			public void onResponse(XmlPullParser response) {
				int eventCode;
				if(iteg_shuaxin==0){   //首次加载或下拉刷新时重建数据源
					data=new ArrayList<Electronic>();
				}
				try {
					eventCode = response.getEventType();
					// Child tags are expected inside an electronicltemsList element, since that
					// start tag creates the object they fill.
					Electronic electronic = null;
					while (eventCode != XmlPullParser.END_DOCUMENT) {
						switch (eventCode) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.END_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							// nextText reads an element's text and leaves the parser on its end
							// tag, so the next() at the bottom of the loop moves past that
							// element.
							if ("electronicltemsList".equals(response.getName())) {
								electronic=new Electronic();
							}else if("amount".equals(response.getName())){
								String amount=response.nextText();
								electronic.setAmount(amount);
							}else if("eamount".equals(response.getName())){
								String eamount=response.nextText();
								electronic.setEamount(eamount);
							}else if("createTime".equals(response.getName())){
								String createTime=response.nextText();
								electronic.setCreateTime(createTime);
							}else if("exchangeType".equals(response.getName())){
								String exchangeType=response.nextText();
								electronic.setExchangeType(exchangeType);
							}else if("id".equals(response.getName())){
								String id=response.nextText();
								electronic.setId(id);
							}else if("name".equals(response.getName())){
								String name=response.nextText();
								electronic.setName(name);
							}else if("price".equals(response.getName())){
								String price=response.nextText();
								electronic.setPrice(price);
							}else if("reMark".equals(response.getName())){
								String reMark=response.nextText();
								electronic.setReMark(reMark);
							}else if("type".equals(response.getName())){
								String type=response.nextText();
								electronic.setType(type);
							}else if("url".equals(response.getName())){
								String url=response.nextText();
								// The server sends a relative image path, so the service root is
								// prepended to make a loadable URL.
								if(url!=null){
									url="http://203.0.113.10:8888/SymeVia_service/" + url;
									electronic.setUrl(url);
								}
							}else if("wishes".equals(response.getName())){
								String wishes=response.nextText();
								electronic.setWishes(wishes);
							}else if("totalPrice".equals(response.getName())){
								String totalPrice=response.nextText();
								electronic.setTotalPrice(totalPrice);
							}else if("totalIntegral".equals(response.getName())){
								String totalIntegral=response.nextText();
								electronic.setTotalIntegral(totalIntegral);
							}else if("totalEamount".equals(response.getName())){
								String totalEamount=response.nextText();
								electronic.setTotalEamount(totalEamount);
							}
							break;
						case XmlPullParser.END_TAG:
							// Adds the finished item and clears the reference so that stray child
							// tags cannot change an item already in the list.
							if("electronicltemsList".equals(response.getName())){
								data.add(electronic);
								electronic=null;
							}
							break;
						}
						eventCode = response.next();
					}
					// Sent only after the whole document has been parsed; the handler runs the 291
					// branch on the main thread.
					new Thread(){
						public void run() {
							Message message=new Message();
							message.what=291;
							myHandler.sendMessage(message);
						}
					}.start();

				} catch (XmlPullParserException e) {
					e.printStackTrace();
					gridview.onRefreshComplete();
					if(iteg==0){
						showRequestErrorToast(null);
					}
				} catch (IOException e) {
					e.printStackTrace();
					gridview.onRefreshComplete();
					if(iteg==0){
						showRequestErrorToast(null);
					}
				}

			}
		},new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Before any pull there is no refresh indicator to stop, so the retry panel is
				// shown; after a pull the refresh ends and a network hint appears.
				if(iteg==0){
					showRequestErrorToast(error);
				}else{
					gridview.onRefreshComplete();
					NetErrorHint.showNetError(Hua_Activity.this, error);
				}
			}
		}, map);
		mQueue.add(xpr);
	}

	/**
	 * 购买鲜花解析
	 * @param url
	 * @param map
	 */
	public void buyElectronicXmlPull(String url,Map<String, String> map){
		// Posts the signed purchase map and reads the pass and errorCode tags from the reply.
		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xpr=new XmlPostRequest(url, new Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {
				int eventCode = 0;
				try {
					eventCode = response.getEventType();
					while (eventCode != XmlPullParser.END_DOCUMENT) {
						switch (eventCode) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.END_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							// Closes the progress dialog opened by the confirm listener before the
							// outcome is shown.
							if ("pass".equals(response.getName())) {
								MyConstant.proDialogDismiss(Hua_Activity.this);
								// On success it stores the remainders that the pay methods
								// computed before confirmation. Cash ("2") saves balance, points
								// ("1") saves integral, and combined ("3") saves both.
								if(response.nextText().equals("true")){
									Toast.makeText(Hua_Activity.this, "购买成功", Toast.LENGTH_SHORT).show();
									Editor editor = sharedPreferences.edit();
									if(consumeType.equals("2")){
										String shengyuBalanceString = new String();
										shengyuBalanceString = String.valueOf(shengyuBalance);
										editor.putString("balance",shengyuBalanceString);
										balance=shengyuBalance;
									}else if(consumeType.equals("1")){
										String sytjifen = new String();
										sytjifen = String.valueOf(shengyuJfen);
										editor.putString("integral",sytjifen);
										jFen=shengyuJfen;
									}else if(consumeType.equals("3")){
										String shengyuBalanceString = new String();
										shengyuBalanceString = String.valueOf(shengyuBalance);
										editor.putString("balance",shengyuBalanceString);

										String sytjifen = new String();
										sytjifen = String.valueOf(shengyuJfen);
										editor.putString("integral",sytjifen);

										jFen=shengyuJfen;
										balance=shengyuBalance;
									}
									// commit writes synchronously, so the stored values are in
									// place before sendBroadcast runs.
									editor.commit();
									sendBroadcast();
								}else {
									System.out.println("购买失败！！！！！！！！！！！！");
								}
							}else if ("errorCode".equals(response.getName())) {
								// Each known code shows its own toast; any other code shows
								// nothing.
								String errorcode =response.nextText();
								if ("004".equals(errorcode)) {
									Toast.makeText(Hua_Activity.this, "账户积分不足!", Toast.LENGTH_SHORT).show();
								}else if ("005".equals(errorcode)) {
									Toast.makeText(Hua_Activity.this, "账户金额不足！", Toast.LENGTH_SHORT).show();
								}else if ("001".equals(errorcode)) {
									Toast.makeText(Hua_Activity.this, "账户不存在！", Toast.LENGTH_SHORT).show();
								}else if ("006".equals(errorcode)) {
									Toast.makeText(Hua_Activity.this, "账户已被锁定", Toast.LENGTH_SHORT).show();
								}else if("001001".equals(errorcode)){
									Toast.makeText(Hua_Activity.this, "itemId is Null", Toast.LENGTH_SHORT).show();
								}else if("001002".equals(errorcode)){
									Toast.makeText(Hua_Activity.this, "amount is null", Toast.LENGTH_SHORT).show();
								}else if("001003".equals(errorcode)){
									Toast.makeText(Hua_Activity.this, "type is null", Toast.LENGTH_SHORT).show();
								}
							}
							break;
						case XmlPullParser.END_TAG:
							break;
						}
						eventCode = response.next();
					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		},new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network failure closes the progress dialog and shows the shared network hint.
				MyConstant.proDialogDismiss(Hua_Activity.this);
				NetErrorHint.showNetError(Hua_Activity.this, error);
			}
		}, map);
		mQueue.add(xpr);
	}
	@Override
	public void onClick(View v) {
		// Handles the retry panel and the close icon of the detail dialog, which is wired to this
		// activity.
		switch (v.getId()) {
		case R.id.again:
			progressBar.setVisibility(View.VISIBLE);
			// Retries the same page with the current flags, so a failed first load starts again
			// from page 1.
			getElectronic("0",pageNums);
			break;
		case R.id.endImage:
			dialog.dismiss();
			break;
		}
	}
	public static ArrayList<String> list=new ArrayList<String>();


	/**
	 * Posts the signed user query and parses the userList into a new User. After the document ends
	 * it sends a 1312 message, which continues the purchase on the main thread.
	 */
	public void getUserXmlPull(String url,Map<String, String> map){
		RequestQueue mQueue = getRequestQueue();
		XmlPostRequest xpr=new XmlPostRequest(url, new Listener<XmlPullParser>() {
			@Override
			public void onResponse(XmlPullParser response) {

				int eventCode = 0;
				try {
					eventCode = response.getEventType();
					while (eventCode != XmlPullParser.END_DOCUMENT) {
						switch (eventCode) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.END_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							// Each userList start tag replaces user, so a reply with several
							// entries leaves the last one.
							if ("userList".equals(response.getName())) {
								user=new User();
							}else if("id".equals(response.getName())){
								String id=response.nextText();
								user.setId(id);
							}else if("complimentary".equals(response.getName())){
								String complimentary=response.nextText();
								user.setComplimentary(complimentary);
							}else if ("mobileNo".equals(response.getName())) {
								String mobileNo=response.nextText();
								user.setMobileNo(mobileNo);
							}else if("balance".equals(response.getName())){
								String balance=response.nextText();
								user.setBalance(balance);
							}else if("bankType".equals(response.getName())){
								String bankType=response.nextText();
								user.setBankType(bankType);
							}else if("integral".equals(response.getName())){
								String integral=response.nextText();
								user.setIntegral(integral);
							}else if("isPush".equals(response.getName())){
								String isPush=response.nextText();
								user.setIsPush(isPush);
							}else if("passWord".equals(response.getName())){
								String passWord=response.nextText();
								user.setPassWord(passWord);
							}else if("recordTime".equals(response.getName())){
								String recordTime=response.nextText();
								user.setRecordTime(recordTime);
							}else if("surplus".equals(response.getName())){
								String surplus=response.nextText();
								user.setSurplus(surplus);
							}else if("nickName".equals(response.getName())){
								String nickName=response.nextText();
								user.setNickName(nickName);
							}else if ("idCardNo".equals(response.getName())) {
								String idCardNo=response.nextText();
								user.setIdCardNo(idCardNo);
							}else if ("vocation".equals(response.getName())) {
								String vocation=response.nextText();
								user.setVocation(vocation);
							}else if("image".equals(response.getName())){
								String image=response.nextText();
								// Like the item image, a relative avatar path is made absolute
								// with the service root.
								if(image!=null){
									image="http://203.0.113.10:8888/SymeVia_service/"+image;
									user.setImage(image);
									Log.i("登录获取用户的头像", user.getImage());
								}
							}else if("sex".equals(response.getName())){
								String sex=response.nextText();
								user.setSex(sex);
							}else if("birthDay".equals(response.getName())){
								String birthDay=response.nextText();
								user.setBirthDay(birthDay);
							}else if("province".equals(response.getName())){
								String province=response.nextText();
								user.setProvince(province);
							}else if("city".equals(response.getName())){
								String city=response.nextText();
								user.setCity(city);
							}else if("area".equals(response.getName())){
								String area=response.nextText();
								user.setArea(area);
							}
							// This second chain runs separately from the field chain above and
							// handles the status tags.
							if ("body".equals(response.getName())) {
							}else if ("pass".equals(response.getName())) {
								// Closes the progress dialog opened by the pay button. The pass
								// value itself changes nothing in this method.
								MyConstant.proDialogDismiss(Hua_Activity.this);
								String pass = response.nextText();
								if(pass.equals("true")){
								}else if(pass.equals("false")){
								}
							}else if ("errorCode".equals(response.getName())) {
								if(response.nextText().equals("001")){
									System.out.println("用户Id不存在,查询失败001");
								}
							}
							break;
						case XmlPullParser.END_TAG:
							break;
						}
						eventCode = response.next();
					}
					// Sent after any fully parsed reply, whatever pass said; the pay methods then
					// check whether user is null.
					new Thread(){
						public void run() {
							Message message=new Message();
							message.what=1312;
							myHandler.sendMessage(message);
						}
					}.start();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					MyConstant.proDialogDismiss(Hua_Activity.this);
				} catch (IOException e) {
					e.printStackTrace();
					MyConstant.proDialogDismiss(Hua_Activity.this);
				}
			}
		},new ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				MyConstant.proDialogDismiss(Hua_Activity.this);
				NetErrorHint.showNetError(Hua_Activity.this, error);
			}
		}, map);
		mQueue.add(xpr);
	}

	/**
	 * 获取当前人可用余额与剩余积分
	 */
	private Double shengyuBalance;
	/**
	 * Together with shengyuBalance above, holds the remainder computed when a confirmation dialog
	 * is built; buyElectronicXmlPull saves it after a successful purchase.
	 */
	private int shengyuJfen;
	/**
	 * Rounds half up to 2 decimals. BigDecimal.valueOf uses the double's shortest string, so
	 * 0.30000000000000004 becomes 0.3 and 2.675 becomes 2.68. A null argument throws while
	 * unboxing.
	 */
	public double changeDouble(Double dou){
		return BigDecimal.valueOf(dou).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	} 
	/**
	 * No-argument overload that wraps the inherited sendBroadcast(Intent) with a fixed action and
	 * an Accout extra.
	 */
	public void sendBroadcast()
	{
		Log.i("支付", "发送广播");
		Intent sendbroadcastIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");  
		sendbroadcastIntent.putExtra("Accout", "win");         //设置广播携带的数据
		sendBroadcast(sendbroadcastIntent);//发送无序广播
	} 
	/**
	 * 获取用户信息
	 */
	private void getUser(String id) {
		// Request map for the user query, rebuilt on each call.
		getUserMap=new HashMap<String, String>();
		getUserMap.put("sid", "123");
		getUserMap.put("userId",id);
		// The sign is computed over the map before the sign entry is added, so the signed text
		// never contains its own sign.
		getUserMap.put("sign", MyConstant.getSign(MyConstant.getMapString(getUserMap)));
		getUserXmlPull(MyConstant.getUserUrl, getUserMap);
	}
	/**
	 * 购买鲜花响应接口
	 */
	private void buyElectronic(String userId,String consumeType,String itemId,int amount) {
		// Builds the purchase map from the Id in preferences, the chosen payment kind, the item id
		// and the quantity, then posts it.
		shopElectronicltemsMap=new HashMap<String, String>();
		shopElectronicltemsMap.put("sid", "123");
		shopElectronicltemsMap.put("userId",userId);
		shopElectronicltemsMap.put("consumeType",""+consumeType);  //1积分  2现金  3积分+现金
		shopElectronicltemsMap.put("itemId", itemId);
		String str=new String();
		// valueOf is static, so this is String.valueOf(amount); the empty string instance plays no
		// part.
		shopElectronicltemsMap.put("amount",str.valueOf(amount));
		shopElectronicltemsMap.put("sign", MyConstant.getSign(MyConstant.getMapString(shopElectronicltemsMap)));
		buyElectronicXmlPull(shopElectronicltemsURL,shopElectronicltemsMap);
		System.out.println("购买商品："+MyConstant.getUrl(shopElectronicltemsURL, shopElectronicltemsMap));
	}
	/**
	 * Builds and signs the list query for one page.
	 */
	private void getElectronic(String type,int pageNum) {
		map=new HashMap<String, String>();
		map.put("sid", "123");
		map.put("pageNum", ""+pageNum);  //页码
		// The page size 18 matches the 18 thresholds in the 291 handler; changing one requires
		// changing the other.
		map.put("pageSize", "18");      //每页的条数
		map.put("type", type);
		map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
		getElectronicXmlPull(url,map);
		System.out.println("获取花店列表："+MyConstant.getUrl(url, map));
	}
	private void showRequestErrorToast(VolleyError error) {
		// Every branch does the same thing, showing the retry panel and hiding the loading panel.
		// A null error comes from parse failures.
		if (error instanceof TimeoutError) {
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else if(error == null){
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}else{
			again.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
	}
	/**
	 * Combined payment check. The user's balance and integral are stored first, balance is read
	 * back from preferences, and jFen comes from complimentary. One of four cases then follows by
	 * comparing balance with shopPice*Mallnum and jFen with jFenNum*Mallnum.
	 */
	public void pay(int Mallnum,final int jFenNum,Double shopPice,int jfen,Double pice) {
		if(user==null){
			Toast.makeText(Hua_Activity.this, "用户Id不存在,查询失败", Toast.LENGTH_SHORT).show();
		}else{
			Editor editor = sharedPreferences.edit();
			editor.putString("balance",user.getBalance());
			editor.putString("integral",user.getIntegral());
			editor.commit();
			// If the stored balance is null, balance keeps its earlier value.
			if(sharedPreferences.getString("balance", null)!=null){
				balance=Double.parseDouble(sharedPreferences.getString("balance", null));
			}
			if(user.getComplimentary()!=null){
				jFen=Double.valueOf(user.getComplimentary());
			}
			// Both amounts are short, so a single-button notice appears; equal left and right
			// texts make getDialog hide the second button.
			if(balance<shopPice*Mallnum && jFen<jFenNum*Mallnum){
				getDialog("　　您的E币和帐户金额均不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(),"确认", "确认");
			}else if(balance<shopPice*Mallnum && jFen>=jFenNum*Mallnum){
				if(jfen>0){
					if(jFen>=jfen*Mallnum){
						shengyuJfen=(int) (jFen-jfen*Mallnum);
						// getDialog puts the right-hand label on the confirm button, so "是" runs
						// JpOnClickListener and "否" cancels.
						getDialog("　　您当前账户金额不足。是否给您转为账户E币支付？",new JpOnClickListener(), new CancelClickListener(), "否","是");
					}else if(jFen<jfen*Mallnum){
						getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！",new CancelClickListener(), new CancelClickListener(),"确认", "确认");
					}
				}else if(jifen==0){
					getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(),"确认", "确认");
				}
			}else if(balance>=shopPice*Mallnum && jFen<jFenNum*Mallnum){
				if(pice>0){
					if(balance>=pice*Mallnum){
						getDialog("　　您当前E币不足。是否给您转为账户金额支付？",new NJpOnClickListener(), new CancelClickListener(),"否", "是");
					}else if(balance<pice*Mallnum){
						getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(),"确认", "确认");
					}
				}else if(pice==0){
					getDialog("　　您的E币或帐户金额不足，请充值后选择帐户支付！", new CancelClickListener(), new CancelClickListener(),"确认", "确认");
				}
			}else if(balance>=shopPice*Mallnum && jFen>=jFenNum*Mallnum){
				shengyuBalance=balance-shopPice*Mallnum;
				shengyuBalance=changeDouble(shengyuBalance);
				shengyuJfen=(int) (jFen-jFenNum*Mallnum);
				getDialog("　　您本次消费："+shopPice*Mallnum+"元,"+jFenNum*Mallnum+"E币"+"\n"
						+ "　　剩余："+shengyuBalance+"元,"+shengyuJfen+"E币",new PJOnClickListener(),new CancelClickListener(),"取消","确认");
			}
		}
	}
	//现金支付
	public void balancePay(int Mallnum, final Double shopPice) {
		if(user==null){
			Toast.makeText(Hua_Activity.this, "用户Id不存在,查询失败", Toast.LENGTH_SHORT).show();
		}else{
			Editor editor = sharedPreferences.edit();
			editor.putString("balance",user.getBalance());
			editor.putString("integral",user.getIntegral());
			editor.commit();
			if(sharedPreferences.getString("balance", null)!=null){
				balance=Double.parseDouble(sharedPreferences.getString("balance", null));
			}
			// Example: a balance of 20.0 against a price of 30 times 1 offers the account top-up
			// screen instead of buying.
			if(balance<shopPice*Mallnum){
				// dialog is expected to be non-null here; the detail dialog opened before the pay
				// button guarantees this.
				dialog.dismiss();
				getDialog("　　您账户余额为："+balance+"元，不足购买此商品，是否前往账户充值?",new NBpOnClickListener(), new CancelClickListener(), "否","是");
			}else{
				// Example: a balance of 100.0 and a price of 30 times 3 leaves 10.0, shown and
				// later saved on success.
				shengyuBalance=balance-shopPice*Mallnum;
				shengyuBalance=changeDouble(shengyuBalance);
				dialog.dismiss();
				getDialog("　　您本次消费："+shopPice*Mallnum+"元\n"+ "　　剩余："+shengyuBalance+"元", new BpOnClickListener(),new CancelClickListener(),"取消","确认");
			}
		}
	}

	//积分支付
	public void integralPay(int Mallnum, final int jFenNum) {
		if(user==null){
			Toast.makeText(Hua_Activity.this, "用户Id不存在,查询失败", Toast.LENGTH_SHORT).show();
		}else{
			Editor editor = sharedPreferences.edit();
			editor.putString("balance",user.getBalance());
			editor.putString("integral",user.getIntegral());
			editor.commit();
			if(user.getComplimentary()!=null){
				// intValue drops the fraction, so a complimentary of "12.9" counts as 12.
				jFen=Double.valueOf(user.getComplimentary()).intValue();
			}
			// When points are short, a switch to cash-only payment is offered.
			if(jFen<jFenNum*Mallnum){
				dialog.dismiss();
				getDialog("　　您当前积分为："+jFen+" E币，不足兑换此商品。是否给您转为账户金额支付？",new NJpOnClickListener(), new CancelClickListener(),"否","是");
			}else{
				shengyuJfen=(int) (jFen-jFenNum*Mallnum);
				dialog.dismiss();
				getDialog("　　您本次消费："+jFenNum*Mallnum+" E币\n"+ "　　剩余："+shengyuJfen+" E币",new JpOnClickListener(), new CancelClickListener(),"取消","确定" );
			}
		}
	}
	/**
	 * Replaces whatever dialog is open with a two-button message. confirmClickListener goes on the
	 * RightText button and cancelClickListener on the LeftText button, and equal texts leave only
	 * the confirm button visible.
	 */
	public void getDialog(String msgText,OnClickListener confirmClickListener,OnClickListener cancelClickListener,String LeftText, String RightText){
		if (dialog!=null) {
			dialog.dismiss();
		}
		RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.my_update, null);
		TextView textVersion = (TextView) layout.findViewById(R.id.textVersion);
		ImageView view=(ImageView) layout.findViewById(R.id.endImage);
		RelativeLayout lijigenxinBtn=(RelativeLayout) layout.findViewById(R.id.lijigenxinBtn);
		RelativeLayout saohougenxinBtn=(RelativeLayout) layout.findViewById(R.id.saohougenxinBtn);
		TextView saohouTv=(TextView) layout.findViewById(R.id.saohouTv);
		TextView tv=(TextView) layout.findViewById(R.id.tv);
		TextView view1=(TextView) layout.findViewById(R.id.view1);
		if(LeftText.equals(RightText)){
			view1.setVisibility(View.GONE);
			lijigenxinBtn.setVisibility(View.VISIBLE);
			saohougenxinBtn.setVisibility(View.GONE);
		}else{
			view1.setVisibility(View.VISIBLE);
			lijigenxinBtn.setVisibility(View.VISIBLE);
			saohougenxinBtn.setVisibility(View.VISIBLE);
		}
		textVersion.setText(msgText);
		saohouTv.setText(LeftText);
		tv.setText(RightText);
		saohougenxinBtn.setOnClickListener(cancelClickListener);
		lijigenxinBtn.setOnClickListener(confirmClickListener);
		// The dialog is shown first and then its content is replaced with the inflated layout,
		// which is kept in the dialog field for the listeners to dismiss.
		dialog = new AlertDialog.Builder(Hua_Activity.this, R.style.dialog).show();
		dialog.setContentView(layout);
		dialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
		dialog.getWindow().setAttributes(params);
	}



	/**
	 * Confirms a combined purchase; the progress dialog stays open until the purchase reply closes
	 * it.
	 */
	class PJOnClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			MyConstant.getProDialog(Hua_Activity.this, "操作正在进行……");
			consumeType="3";
			buyElectronic(sharedPreferences.getString("Id",null),consumeType,electronicId,Mallnum);
			dialog.dismiss();
		}
	}
	/**
	 * Closes whichever dialog the field currently holds.
	 */
	class CancelClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			Log.i("取消", "取消");
			dialog.dismiss();
		}
	}
	/**
	 * Switches to cash-only payment; balancePay dismisses the current dialog and shows its own
	 * confirmation.
	 */
	class NJpOnClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			balancePay(Mallnum,pice);
		}
	}
	/**
	 * Confirms a points purchase using the shengyuJfen already computed by pay or integralPay.
	 */
	class JpOnClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			Log.i("积分支付", "足");
			MyConstant.getProDialog(Hua_Activity.this, "操作正在进行……");
			consumeType="1";
			buyElectronic(sharedPreferences.getString("Id",null),consumeType,electronicId,Mallnum);
			dialog.dismiss();
		}
	}
	/**
	 * Opens the account screen so the user can top up.
	 */
	class NBpOnClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			Log.i("现金支付", "不足");
			Intent intent = new Intent(Hua_Activity.this, MyAccount.class);
			Hua_Activity.this.startActivity(intent);
			Hua_Activity.this.dialog.dismiss();
			System.out.println(" USERID  "+sharedPreferences.getString("Id", null)+"  electronicId  "+electronicId);
		}
	}
	/**
	 * Confirms a cash purchase using the shengyuBalance computed in balancePay.
	 */
	class BpOnClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			Log.i("现金支付", "足");
			MyConstant.getProDialog(Hua_Activity.this, "操作正在进行……");
			consumeType="2";
			buyElectronic(sharedPreferences.getString("Id",null),consumeType,electronicId,Mallnum);
			dialog.dismiss();
		}
	}
	/**
	 * Binds the item list to the grid tiles and opens the detail dialog when a tile is tapped.
	 */
	class Myadapter extends BaseAdapter{
		/**
		 * The same list object as data, so pages appended by the parser show up after
		 * notifyDataSetChanged.
		 */
		public List<Electronic> shopData;
		private LayoutInflater mInflater;
		public Myadapter(List<Electronic> data,Context context){
			mInflater = LayoutInflater.from(context);
			shopData=data;
		}



		@Override
		public int getCount() {
			return shopData.size();
		}

		@Override
		public Object getItem(int position) {
			return shopData.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Items have no stable id, so the position serves as one.
			return position;
		}
		class ViewHolder{
			public TextView nameTv;
			public ImageView image;
			public TextView jifentv;
			public RelativeLayout shopLayout;
		}


		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled views keep their ViewHolder in the tag, so findViewById runs only when a
			// tile is first inflated.
			if (convertView==null) {
				convertView=mInflater.inflate(R.layout.mall_listview, null);
				holder=new ViewHolder();
				holder.nameTv=(TextView) convertView.findViewById(R.id.nameTv);
				holder.image=(ImageView) convertView.findViewById(R.id.image);
				holder.jifentv=(TextView) convertView.findViewById(R.id.jifentv);
				holder.shopLayout=(RelativeLayout) convertView.findViewById(R.id.shopLayout);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder) convertView.getTag();
			}
			holder.nameTv.setText(shopData.get(position).getName().toString());

			// With no combined price (price "0.0" and eamount null) the tile shows the cash total
			// if it is not "0.0", otherwise the E-coin total. For example, price "0.0", eamount
			// null and totalPrice "25.0" give "25.0元". The comparisons are on strings, so "0" does
			// not count as zero.
			if(shopData.get(position).getPrice().equals("0.0")&&shopData.get(position).getEamount()==null){
				if(!shopData.get(position).getTotalPrice().equals("0.0")&&shopData.get(position).getTotalEamount()!=null){
					holder.jifentv.setText(shopData.get(position).getTotalPrice()+"元");
				}else if(shopData.get(position).getTotalEamount()==null&&!shopData.get(position).getTotalPrice().equals("0.0")){
					holder.jifentv.setText(shopData.get(position).getTotalPrice()+"元");
				}else if(shopData.get(position).getTotalPrice().equals("0.0")&&shopData.get(position).getTotalEamount()!=null){
					holder.jifentv.setText(shopData.get(position).getTotalEamount()+"E币");
				}
			}else{
				holder.jifentv.setText(shopData.get(position).getPrice()+"元+"+shopData.get(position).getEamount()+"E币");
			}
			ShowImage showImage=new ShowImage();
			showImage.show(shopData.get(position).getUrl(), holder.image,R.drawable.hua);
			// Each tap builds a fresh detail dialog for the item at this position.
			holder.shopLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dialog!=null) {
						dialog.dismiss();
					}
					// Quantity starts at 1 for every item opened.
					Mallnum=1;
					electronic=shopData.get(position);
					RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.mall_info_dialog, null);
					ImageView tuichuBtn=(ImageView) layout.findViewById(R.id.endImage);
					ImageView iv_jian=(ImageView) layout.findViewById(R.id.iv_jian);
					ImageView iv_jia=(ImageView) layout.findViewById(R.id.iv_jia);
					ImageView image=(ImageView) layout.findViewById(R.id.image);
					ShowImage showImage=new ShowImage();
					showImage.show(electronic.getUrl(), image,R.drawable.hua);
					RelativeLayout zhifuBtn=(RelativeLayout) layout.findViewById(R.id.zhifuBtn);
					TextView nameTv=(TextView) layout.findViewById(R.id.nameTv);
					TextView shangpinTV=(TextView) layout.findViewById(R.id.shangpinTV);
					final TextView num=(TextView) layout.findViewById(R.id.num);

					RelativeLayout priceAndAmount=(RelativeLayout) layout.findViewById(R.id.priceAndAmount);
					final ImageView priceAndAmountImage=(ImageView) layout.findViewById(R.id.priceAndAmountImage);
					TextView priceAndAmountText=(TextView) layout.findViewById(R.id.priceAndAmountText);

					RelativeLayout totalPrice=(RelativeLayout) layout.findViewById(R.id.totalPrice);
					final ImageView totalPriceImage=(ImageView) layout.findViewById(R.id.totalPriceImage);
					final  View totalPriceTop= layout.findViewById(R.id.totalPriceTop);
					TextView totalPriceText=(TextView) layout.findViewById(R.id.totalPriceText);

					RelativeLayout totalIntegral=(RelativeLayout) layout.findViewById(R.id.totalIntegral);
					final ImageView totalIntegralImage=(ImageView) layout.findViewById(R.id.totalIntegralImage);
					final  View totalIntegralTop= layout.findViewById(R.id.totalIntegralTop);
					TextView totalIntegralText=(TextView) layout.findViewById(R.id.totalIntegralText);

					// Each payment row appears only when its price exists. The combined row, when
					// present, is preselected as "3". Without it, cash is preselected as "2", or
					// E-coin as "1" when the cash total is not above zero. For example, price
					// "0.0", eamount null, totalPrice "0.0" and totalEamount "50" show only the
					// E-coin row and select "1".
					if(electronic.getPrice().equals("0.0")&&electronic.getEamount()==null){
						priceAndAmount.setVisibility(View.GONE);
					}else{
						priceAndAmountText.setText(electronic.getPrice()+"元+"+electronic.getEamount()+"E币支付");
						consumeType="3";
						priceAndAmountImage.setImageResource(R.drawable.xuanze_pressed);
					}
					if(electronic.getTotalPrice().equals("0.0")){
						totalPrice.setVisibility(View.GONE);
					}else{
						totalPriceText.setText(electronic.getTotalPrice()+"元支付");
						if((electronic.getPrice().equals("0.0")&&electronic.getEamount()==null)){
							totalPriceTop.setVisibility(View.VISIBLE);
							totalPriceImage.setImageResource(R.drawable.xuanze_pressed);
							consumeType="2";
						}else {
							totalPriceTop.setVisibility(View.GONE);
						}
					}
					if(electronic.getTotalEamount()==null){
						totalIntegral.setVisibility(View.GONE);
					}else{
						totalIntegralText.setText(electronic.getTotalEamount()+"E币支付");
						if(electronic.getPrice().equals("0.0")&&
								electronic.getEamount()==null&&
								Double.valueOf(electronic.getTotalPrice())<=0){
							totalIntegralTop.setVisibility(View.VISIBLE);
							totalIntegralImage.setImageResource(R.drawable.xuanze_pressed);
							consumeType="1";
						}else if(electronic.getPrice().equals("0.0")&&
								electronic.getEamount()==null&&Double.valueOf(electronic.getTotalPrice())>0){
							totalIntegralTop.setVisibility(View.GONE);
						}else if(!electronic.getPrice().equals("0.0")&&
								electronic.getEamount()!=null&&Double.valueOf(electronic.getTotalPrice())<=0){
							totalIntegralTop.setVisibility(View.GONE);
						}
					}
					// The three rows act as a radio group; each click marks its own image, clears
					// the other two and sets consumeType.
					priceAndAmount.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							priceAndAmountImage.setImageResource(R.drawable.xuanze_pressed);
							totalPriceImage.setImageResource(R.drawable.xuanze);
							totalIntegralImage.setImageResource(R.drawable.xuanze);
							consumeType="3";
						}
					});
					totalPrice.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							priceAndAmountImage.setImageResource(R.drawable.xuanze);
							totalPriceImage.setImageResource(R.drawable.xuanze_pressed);
							totalIntegralImage.setImageResource(R.drawable.xuanze);
							consumeType="2";
						}
					});
					totalIntegral.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View arg0) {
							priceAndAmountImage.setImageResource(R.drawable.xuanze);
							totalPriceImage.setImageResource(R.drawable.xuanze);
							totalIntegralImage.setImageResource(R.drawable.xuanze_pressed);
							consumeType="1";
						}
					});
					nameTv.setText(electronic.getName());
					// A null description is shown as "无".
					shangpinTV.setText(Html.fromHtml("<font color=#383838 size='28xp'>商品简介："+"</font> "+(electronic.getWishes()==null?"无":electronic.getWishes())));
					// The dialog uses the parent activity as its context, so this screen is
					// expected to be embedded in a parent activity.
					dialog = new AlertDialog.Builder(getParent(), R.style.dialog).show();
					dialog.setContentView(layout);
					dialog.setCanceledOnTouchOutside(true);
					WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
					dialog.getWindow().setAttributes(params);
					// The close icon is handled by this activity's onClick under R.id.endImage.
					tuichuBtn.setOnClickListener(Hua_Activity.this);
					// Each shared price field is overwritten only when the item provides that
					// value; the pay methods read these fields later.
					if(electronic.getPrice()!=null){
						shopPice=Double.parseDouble(electronic.getPrice());
					}
					if(electronic.getEamount()!=null){
						jFenNum=Integer.valueOf(electronic.getEamount());
					}
					if(electronic.getTotalPrice()!=null){
						pice=Double.parseDouble(electronic.getTotalPrice());
					}
					if(electronic.getTotalEamount()!=null){
						jifen=Integer.valueOf(electronic.getTotalEamount());
					}
					zhifuBtn.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The Id is read again on each press, so a login made after the list
							// loaded is picked up.
							electronicId=electronic.getId();
							Id=sharedPreferences.getString("Id",null);
							// When not logged in, Login opens after 2000 ms with an extra naming
							// this screen, and the detail dialog is then closed.
							if(Id==null){
								Toast.makeText(Hua_Activity.this, "您处于未登录状态，2秒后自动掉转到登录页面", Toast.LENGTH_SHORT).show();
								//启动定时器
								new Handler().postDelayed(new Runnable() {  
									@Override  
									public void run() {  
										Intent intent = new Intent(Hua_Activity.this, Login.class);
										intent.putExtra("intoTag","Hua_Activity");
										Hua_Activity.this.startActivity(intent);
										dialog.dismiss();
									}  
								}, 2000);  
							}
							else{
								// When logged in, the user is fetched fresh, and the purchase
								// continues in the 1312 handler branch once that reply is parsed.
								MyConstant.getProDialog(Hua_Activity.this, "操作正在进行……");
								dialog.dismiss();
								getUser(Id);
							}
						}
					});
					iv_jia.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// There is no upper limit; the confirmation multiplies every unit
							// price by this count.
							Mallnum=Mallnum+1;
							String str=new String();
							num.setText(String.valueOf(Mallnum));
						}
					});
					iv_jian.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(Mallnum!=1){
								Mallnum=Mallnum-1;
								String str=new String();
								num.setText(String.valueOf(Mallnum));
							}
						}
					});
				}
			});
			return convertView;
		}
	}
	//上拉加载下一页
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			// No background work; the task only moves the next-page request into onPostExecute on
			// the UI thread.
			return null;
		}

		@Override

		protected void onPostExecute(String[] result) {  
			// Requests the page after the last one handled, switches list errors to the pull style
			// and makes the response append to data.
			pageNums=pageNum;
			pageNums++;
			iteg=1;
			iteg_shuaxin=1;
			getElectronic("0",pageNums);
			super.onPostExecute(result);
		}
	}
	//下拉刷新
	private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

		@Override
		protected String[] doInBackground(Void... params) {
			// Like GetDataTask, its only effect comes from onPostExecute.
			return null;
		}



		@Override
		protected void onPostExecute(String[] result) {
			// Restarts at page 1. Resetting ItemSize to -1 makes the handler build a new adapter,
			// and iteg_shuaxin 0 makes the parser replace data.
			pageNums=1;
			ItemSize=-1;
			iteg=1;
			iteg_shuaxin=0;
			getElectronic("0",pageNums);
			super.onPostExecute(result);
		}
	}
}
