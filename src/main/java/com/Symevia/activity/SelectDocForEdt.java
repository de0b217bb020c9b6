/*
 * Searches doctors by the name passed in the launching intent, 18 per page, and lets the user pick
 * one to receive an item. getDoctor builds a signed GET URL, and selectDoctors parses the XML
 * reply into selectDoctorData. It then posts message 1312 to myhandler, which chooses between a
 * new adapter and notifyDataSetChanged and sets the pull mode. The pull gestures run tasks that
 * set iteg, iteg_shuaxin, pageNums and ItemSize before calling getDoctor again. A row click opens
 * getDialog, and confirming it runs songLiwu and songLiWuXmlPull, which post the gift and, on
 * success, broadcast refresh notices and reopen the item list.
 */
package com.Symevia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.view.WindowManager;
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
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 送礼物，选择医生
 */
public class SelectDocForEdt extends BaseAct {

	private PullToRefreshListView listView;
	/**
	 * Replaced by a new list when iteg_shuaxin is 0 (first page or refresh) and appended to when
	 * it is 1 (load more); the adapter keeps this same reference, so notifyDataSetChanged shows
	 * appended doctors.
	 */
	private List<Doctor> selectDoctorData;
	private MyAdapter adapter;

	/**
	 * Base search address; getDoctor appends the query string, including the sign, to it.
	 */
	private String selectDoctorUrl = "http://203.0.113.1:8888//SymeVia_service/app/expert/searchDoctors?";
	private ImageView back;
	/**
	 * name is the search text from the intent; wupingId, itemType and amount come from the intent
	 * too and are forwarded unchanged to the gift request.
	 */
	private String name,wupingId,itemType,amount;
    /**
     * Parameters of the most recent gift request, rebuilt by every songLiwu call.
     */
    private Map<String, String> map;
    private String songLiwuUrl = "http://203.0.113.1:8888//SymeVia_service/app/user/electronicltemsRecordList";


	/**
	 * Last errorCode text read from a search reply; it is only printed.
	 */
	private String errorCode = "";
	/**
	 * List size at the last handled reply, or -1 before any reply and after a pull-down refresh;
	 * an unchanged size means the last page request added no doctors.
	 */
	private    int ItemSize = -1;
	/**
	 * Page number the handler last confirmed; load-more counts on from it, so a page whose reply
	 * never reached the handler is asked for again.
	 */
	private	   int pageNum = 1;
	/**
	 * Page number of the request in flight; it starts at 1 for the first load.
	 */
	private    int pageNums = 1;
	/**
	 * iteg is 0 until the first pull gesture, and then stays 1 so errors end the pull animation
	 * instead of showing the retry view; iteg_shuaxin picks replace (0) or append (1) for the next
	 * reply.
	 */
	private    int iteg = 0,iteg_shuaxin = 0;
	/**
	 * Assigned after the first getDoctor call in onCreate; Volley delivers replies on the main
	 * thread, so no reply callback can run before onCreate has returned.
	 */
	private Handler myhandler;
	private TextView hint;
	private ProgressBar pb;
    private LinearLayout progressBar;
    private LinearLayout again;
    private static final String TAG = "SelectDocForEdt";
    private Dialog dialog;
    private RequestQueue requestQueue;

    /**
     * Creates the Volley queue on first use, and later calls get the same queue, so search and
     * gift requests share it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        // The queue is null if no request was ever made; otherwise its dispatch threads are
        // stopped with the activity.
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selectdocforedt);
    	listView = (PullToRefreshListView) findViewById(R.id.listview);
    	pb = (ProgressBar) findViewById(R.id.pb);
    	hint = (TextView) findViewById(R.id.hint);
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        again = (LinearLayout) findViewById(R.id.again);
        // Retry asks again for the page in pageNums, after swapping the retry view for the
        // progress view.
        again.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View arg0) {
                progressBar.setVisibility(View.VISIBLE);
                again.setVisibility(View.GONE);
                getDoctor(name, pageNums);
            }
        });
    	// Intent extras; name must not be null, because getDoctor passes it to URLEncoder.encode,
    	// which rejects null.
    	wupingId = getIntent().getStringExtra("id");
    	name = getIntent().getStringExtra("name");
    	amount = getIntent().getStringExtra("amount");
    	itemType = getIntent().getStringExtra("itemType");
    	
        // 下拉刷新、上拉加载更多
        listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            	DateUtils.formatDateTime(getApplicationContext(),
    					System.currentTimeMillis(),
    					DateUtils.FORMAT_SHOW_TIME
    							| DateUtils.FORMAT_SHOW_DATE
    							| DateUtils.FORMAT_ABBREV_ALL);
    			// Pull-down reloads from page 1, replacing the list.
    			new RefreshDataTask().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            	// Pull-up asks for the page after the last confirmed one and appends it.
            	new GetDataTask().execute();
            }
        });
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

        // Initial load of page 1 with the name from the intent.
        getDoctor(name, pageNums);
		
		// Case 1312 is posted after each parsed search reply. It picks the adapter action and pull
		// mode from the list size, with 18 as the page size.
		myhandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1312:
					// The page just parsed becomes the confirmed page that the next load-more
					// counts from.
					pageNum = pageNums;
					// Only a first load or a refresh can leave the list empty, because in append
					// mode it still holds earlier pages.
					if (selectDoctorData.size() == 0) {
						listView.onRefreshComplete();
						pb.setVisibility(View.GONE);
						hint.setText("未找到与之对应的医生");
					} else {
						progressBar.setVisibility(View.GONE);
						again.setVisibility(View.GONE);

						// Fewer than 18 doctors means page 1 was not full and no more pages exist,
						// so only pull-down is allowed; a new adapter is bound because this is a
						// first load or refresh.
						if (selectDoctorData.size() < 18) {
							adapter = new MyAdapter(SelectDocForEdt.this,
									selectDoctorData);
							listView.setAdapter(adapter);
							listView.onRefreshComplete();
							listView.setMode(Mode.PULL_FROM_START);
							ItemSize = selectDoctorData.size();
						} else if (selectDoctorData.size() == 18) {
							if (ItemSize != selectDoctorData.size()) {
								adapter = new MyAdapter(SelectDocForEdt.this,
										selectDoctorData);
								listView.setAdapter(adapter);
								listView.onRefreshComplete();
								listView.setMode(Mode.BOTH);
								ItemSize = selectDoctorData.size();
							} else {
								listView.onRefreshComplete();
								listView.setMode(Mode.PULL_FROM_START);
							}
						} else if (selectDoctorData.size() % 18 == 0) {
							if (ItemSize != selectDoctorData.size()) {
								
								adapter.notifyDataSetChanged();
								listView.onRefreshComplete();
								listView.setMode(Mode.BOTH);
								ItemSize = selectDoctorData.size();
							} else {
								listView.onRefreshComplete();
								listView.setMode(Mode.PULL_FROM_START);
							}
						} else if (selectDoctorData.size() % 18 != 0) {
							if (ItemSize != selectDoctorData.size()) {
								adapter.notifyDataSetChanged();
								listView.onRefreshComplete();
								listView.setMode(Mode.PULL_FROM_START);
								ItemSize = selectDoctorData.size();
							} else {
								listView.onRefreshComplete();
								listView.setMode(Mode.PULL_FROM_START);
								Toast.makeText(SelectDocForEdt.this,
										"已加载全部医生列表", 0).show();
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

	
	
	/**
	 * The sign is computed from a map holding the same parameters as the query, with the name raw
	 * in the map but URL-encoded in the URL. sid and pageSize are fixed at 123 and 18.
	 */
	private void getDoctor(String name,int pageNums){
        Map<String, String> map = new HashMap<String, String>();
        map.put("sid", "123");
        map.put("pageSize", "18");
        map.put("pageNum", pageNums + "");
        map.put("name", name);
        try {
            selectDoctors(selectDoctorUrl + "sid=123"
                    + "&pageSize=18" + "&pageNum="
                    + pageNums + "&name=" + URLEncoder.encode(name, "utf-8") + "&sign="
                    + MyConstant.getSign(MyConstant.getMapString(map)));
            // Logs the full request URL, with the sign computed again from the same map.
            System.out.println("查医生url："+ selectDoctorUrl + "sid=123"
                    + "&pageSize=18" + "&pageNum="
                    + pageNums + "&name=" + URLEncoder.encode(name, "utf-8") + "&sign="
                    + MyConstant.getSign(MyConstant.getMapString(map)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
	}
	 /**
	  * Queues a GET whose reply is walked with the pull parser. Each doctorList start tag opens a
	  * Doctor, the child tags fill it, and the matching end tag appends it to the list.
	  */
	 private void selectDoctors(String url) {

	        RequestQueue mQueue = getRequestQueue();
	        XmlGetRequest xmlRequest = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {

	            @Override
	            public void onResponse(XmlPullParser xml) {
	                // Replace mode starts a fresh list; append mode keeps adding to the list the
	                // adapter already shows.
	                if (iteg_shuaxin == 0)
	                    selectDoctorData = new ArrayList<Doctor>();
	                try {
	                    int eventType;
	                    Doctor doctor = null;
	                    eventType = xml.getEventType();

	                    while (eventType != XmlPullParser.END_DOCUMENT) {
	                        switch (eventType) {
	                            case XmlPullParser.START_TAG:
	                                // errorCode is checked in its own if, so it is read wherever
	                                // it appears, apart from the doctor tag chain below.
	                                if ("errorCode".equals(xml.getName())) {
	                                    errorCode = xml.nextText();
	                                    System.out.println("错误代码：" + errorCode);
	                                }

	                                // A doctorList start tag opens a new Doctor; each tag below
	                                // writes its text into it, so they are expected to appear
	                                // between a doctorList start and end tag.
	                                if ("doctorList".equals(xml.getName())) {
	                                	System.out.println("点击这里");
	                                    doctor = new Doctor();
	                                } else if ("id".equals(xml.getName())) {
	                                    doctor.setId(xml.nextText());
	                                } else if ("duty".equals(xml.getName())) {
	                                    doctor.setDuty(xml.nextText());
	                                } else if ("dutyName".equals(xml.getName())) {
	                                    doctor.setDutyName(xml.nextText());
	                                } else if ("deptName".equals(xml.getName())) {
	                                    doctor.setDeptName(xml.nextText());
	                                } else if ("name".equals(xml.getName())) {
	                                    doctor.setName(xml.nextText());
	                                } else if ("focusNum".equals(xml.getName())) {
	                                    doctor.setFocusNum(xml.nextText());
	                                } else if ("hospitalName".equals(xml.getName())) {
	                                    doctor.setHospitalName(xml.nextText());
	                                } else if ("hospitalRankName".equals(xml.getName())) {
	                                    doctor.setHospitalRankName(xml.nextText());
	                                } else if ("hospitalLevelName".equals(xml.getName())) {
	                                    doctor.setHospitalLevelName(xml.nextText());
	                                } else if ("dutyName".equals(xml.getName())) {
	                                    doctor.setDutyName(xml.nextText());
	                                } else if ("online".equals(xml.getName())) {
	                                    doctor.setOnline(xml.nextText());
	                                } else if ("subjectName".equals(xml.getName())) {
	                                    doctor.setSubjectName(xml.nextText());
	                                } else if ("titleName".equals(xml.getName())) {
	                                    doctor.setTitleName(xml.nextText());
	                                } else if ("moods".equals(xml.getName())) {
	                                    doctor.setMoods(xml.nextText());
	                                } else if ("skilled".equals(xml.getName())) {
	                                    doctor.setSkilled(xml.nextText());
	                                } else if ("satisfaction".equals(xml.getName())) {
	                                    doctor.setSatisfaction(xml.nextText());
	                                } else if ("attention".equals(xml.getName())) {
	                                    doctor.setAttention(xml.nextText());
	                                } else if ("image".equals(xml.getName())) {
	                                    doctor.setImage(xml.nextText());
	                                } else if ("sex".equals(xml.getName())) {
	                                    doctor.setSex(xml.nextText());
	                                }
	                                break;
	                            case XmlPullParser.END_TAG:
	                                // Adds the finished doctor and clears the reference, so the
	                                // next doctorList starts a new one.
	                                if ("doctorList".equals(xml.getName())) {
	                                    selectDoctorData.add(doctor);
	                                    doctor = null;
	                                }
	                                break;
	                            default:
	                                break;
	                        }
	                        eventType = xml.next();
	                    }


	                    // The reply is passed to myhandler as message 1312, so every list and
	                    // pull-mode update runs in handleMessage on the main thread.
	                    new Thread() {
	                        @Override
	                        public void run() {
	                            Message m = new Message();
	                            m.what = 1312;
	                            myhandler.sendMessage(m);
	                        }
	                    }.start();
	                } catch (XmlPullParserException e) {
	                    e.printStackTrace();
	                    // Parse failure before any pull gesture shows the retry view; after one,
	                    // only the pull animation is stopped.
	                    if (iteg == 0) showRequestErrorToast(null); else listView.onRefreshComplete();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                    if (iteg == 0) showRequestErrorToast(null); else listView.onRefreshComplete();
	                }
	            }

	        }, new Response.ErrorListener() {
	            @Override
	            public void onErrorResponse(VolleyError volleyError) {
                    // Network errors follow the same split, and after a pull gesture they also
                    // show NetErrorHint's message.
                    if(iteg == 0)
                        showRequestErrorToast(volleyError);
                    else{
	                    NetErrorHint.showNetError(SelectDocForEdt.this, volleyError);
	                    listView.onRefreshComplete();
                    }
	            }
	        });
	        //将请求加入请求队列中
	        mQueue.add(xmlRequest);
	    }
		/**
		 * Caches the row's child views in the row's tag so recycled rows skip findViewById.
		 */
		class dorctorInTelViewHolder {
			// 头像
			public ImageView photo;
			// 名字
			public TextView name;
			// 职称
			public TextView title;
			// 擅长
			public TextView skilled;
			// 人气
			public TextView moods;
			// 医院
			public TextView hospital;
			// 价格
			public TextView consumption;
			// 电话按钮
			public ImageView telbtn;
			// 在线状态
			public ImageView online;
			public ImageView ivIsSelect;
			// 条目布局
			public RelativeLayout selectdoctorLayout;
		}
	    /**
	     * Binds doctor rows over the list it is given; getItemId returns 0 for every row.
	     */
	    class MyAdapter extends BaseAdapter {
	        private LayoutInflater mInflater;
	        private List<Doctor> date;

	        public MyAdapter(Context context, List<Doctor> date) 
	        {
	            this.date = date;
	            mInflater = LayoutInflater.from(context);
	        }


	        @Override
	        public int getCount() {
	            return date.size();
	        }

	        @Override
	        public Object getItem(int i) {
	            return date.get(i);
	        }

	        @Override
	        public long getItemId(int i) {
	            return 0;
	        }

	        @Override
	        public View getView(final int position, View view, ViewGroup viewGroup) {
	            dorctorInTelViewHolder holder = null;
	            // A new row is inflated and its holder built only when there is no recycled view
	            // to reuse.
	            if (view == null) {
	                view = mInflater.inflate(R.layout.selectdoctor_listview, null);

	                holder = new dorctorInTelViewHolder();
	                
	                holder.selectdoctorLayout = (RelativeLayout)view.findViewById(R.id.selectdoctorLayout);
	                
	                holder.photo = (ImageView) view.findViewById(R.id.photo);
	                holder.name = (TextView) view.findViewById(R.id.name);
	                holder.title = (TextView) view.findViewById(R.id.title);
	                holder.hospital = (TextView) view.findViewById(R.id.hospital);
	                holder.skilled = (TextView) view.findViewById(R.id.skilled);
	                holder.consumption = (TextView) view.findViewById(R.id.consumption);
	                holder.online = (ImageView) view.findViewById(R.id.online);
	                holder.telbtn = (ImageView) view.findViewById(R.id.telbtn);
	                holder.moods = (TextView) view.findViewById(R.id.moods);
	                holder.ivIsSelect = (ImageView) view.findViewById(R.id.iv_IsSelect);
	                view.setTag(holder);
	            } else {
	                holder = (dorctorInTelViewHolder) view.getTag();
	            }
	            // 无头像时显示默认图片
	            if (date.get(position).getImage() == null && date.get(position).getSex() == null) {
	                holder.photo.setImageResource(R.drawable.moren_doc);
	            }else if(date.get(position).getImage() == null && date.get(position).getSex().equals("0")){
	                holder.photo.setImageResource(R.drawable.moren_doc);
	            }else if(date.get(position).getImage() == null && date.get(position).getSex().equals("1")){
	                holder.photo.setImageResource(R.drawable.moren_doc);
	            }else {
	                new ShowImage().show(date.get(position).getImage(), holder.photo, R.drawable.moren_doc);
	            }
	            // The selection mark is hidden on every row.
	            holder.ivIsSelect.setVisibility(View.INVISIBLE);
	            // 名字
	            if (date.get(position).getName() != null) {
	                holder.name.setText(date.get(position).getName());
	            }
	            // 职称、职责
	            if (date.get(position).getTitleName() != null) {
	                // Duty "1" adds a professor suffix and "2" an associate professor suffix to
	                // the title; other or null duties show the title alone.
	                if (date.get(position).getDuty() != null) {
	                    if (date.get(position).getDuty().equals("1")) {
	                        holder.title.setText(date.get(position)
	                                .getTitleName() + " 教授");
	                    } else if (date.get(position).getDuty().equals("2")) {
	                        holder.title.setText(date.get(position)
	                                .getTitleName() + " 副教授");
	                    } else {
	                        holder.title.setText(date.get(position)
	                                .getTitleName());
	                    }
	                } else {
	                    holder.title.setText(date.get(position)
	                            .getTitleName());
	                }
	            }
	            // 医院
	            if (date.get(position).getHospitalName() != null) {
	                // The hospital line reads name(levelrank), for example "H(AB)" for level A and
	                // rank B, and leaves out the rank when it is null.
	                if (date.get(position).getHospitalRankName() != null) {
	                    holder.hospital.setText(date.get(position)
	                            .getHospitalName()
	                            + "("
	                            + date.get(position)
	                            .getHospitalLevelName()
	                            + date.get(position)
	                            .getHospitalRankName() + ")");
	                } else {
	                    holder.hospital.setText(date.get(position)
	                            .getHospitalName()
	                            + "("
	                            + date.get(position)
	                            .getHospitalLevelName() + ")");
	                }
	            }
	            // 人气
	            if (date.get(position).getMoods() != null) {
	                holder.moods.setText("人气榜："
	                        + date.get(position).getMoods());
	            }
	            // 擅长
	            if (date.get(position).getSkilled() != null) {
	                // Skills longer than 18 characters are cut, e.g. 25 characters show the first
	                // 18 plus "..."; null shows a no-information text.
	                if (date.get(position).getSkilled().length() > 18) {
	                    holder.skilled.setText("擅长："
	                            + date.get(position).getSkilled()
	                            .substring(0, 18)
	                            + "...");
	                } else {
	                    holder.skilled.setText("擅长："
	                            + date.get(position).getSkilled());
	                }
	            } else {
	                holder.skilled.setText("擅长：暂无信息");
	            }
	            // 在线或离线
	            if (date.get(position).getOnline() != null) {
	                // Online "1" shows the online icon, and "0" or null show the offline icon.
	                if (date.get(position).getOnline().equals("0")) {
	                    holder.online.setImageResource(R.drawable.lx);
	                } else if (date.get(position).getOnline().equals("1")) {
	                    holder.online.setImageResource(R.drawable.zx);
	                }
	            } else {
	                holder.online.setImageResource(R.drawable.lx);
	            }
	            // The listener is set again on every bind, so a recycled row opens the dialog for
	            // the doctor now at this position.
	            holder.selectdoctorLayout.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						getDialog(date.get(position).getName(),date.get(position).getId());
					}
				});
	            return view;
	        }

	    }
	    /**
	     * Does no background work; onPostExecute runs on the main thread and sets append mode with
	     * the next page, e.g. confirmed page 2 makes it request page 3.
	     */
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
			    getDoctor(name, pageNums);
			    
			    super.onPostExecute(result);
			}
		}
	    /**
	     * Sets replace mode and page 1, and resets ItemSize to -1 so the handler treats the reply
	     * as a new first page and binds a fresh adapter.
	     */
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
	            getDoctor(name, pageNums);
				super.onPostExecute(result);
			}
		}
	    /**
         * 请求失败时显示重新加载
         *
         * @param volleyError
         */
        private void showRequestErrorToast(VolleyError volleyError) 
        {
            // Each branch does the same thing: for a timeout, a null error from a parse failure or
            // any other error, it shows the retry view and hides the progress view, with no toast.
            if (volleyError instanceof TimeoutError) {
                again.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else if (volleyError == null) {
                again.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            } else {
                again.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }
        /**
         * POSTs the gift parameters and reads the pass and errorCode tags from the reply. Each
         * reply path and the error listener dismiss the progress dialog opened by the confirm
         * button.
         */
        public void songLiWuXmlPull(String url, Map<String, String> map) 
        {
            RequestQueue mQueue = getRequestQueue();
            XmlPostRequest xmlRequest = new XmlPostRequest(url, new Response.Listener<XmlPullParser>() {

                @Override
                public void onResponse(XmlPullParser xml) 
                {
                    try {
                        int eventType;
                        eventType = xml.getEventType();
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            switch (eventType) {
                            case XmlPullParser.START_TAG:

                                if ("pass".equals(xml.getName())) {
                                    String pass = xml.nextText();
                                    MyConstant.proDialogDismiss(SelectDocForEdt.this);
                                    System.out.println("pass：" + pass);
                                    // On success the two refresh broadcasts go out, the three
                                    // earlier activities are finished through their static
                                    // references, which must not be null, and the item list is
                                    // restarted with the same itemType before this activity
                                    // finishes.
                                    if (pass.equals("true")) {
                                    	sendBroadcast();
                                        Toast.makeText(SelectDocForEdt.this, "赠送成功，谢谢您的支持！", 0).show();
                                        SelectDocActivity.selectDocActivity.finish();
                                        SelectDoctorActivity.selectDoctorActivity.finish();
                                        My_wupin_Activity.myWupinActivity.finish();
                                        
                                        Intent intent = new Intent(SelectDocForEdt.this,My_wupin_Activity.class);
                                        intent.putExtra("itemType",itemType);
                                        startActivity(intent);
                                        finish();
                                        
                                        System.out.println("赠送成功！");
                                    } else {
                                        System.out.println("赠送失败！");
                                    }
                                } else if ("errorCode".equals(xml.getName())) {
                                    // Local variable that shadows the field; each listed code
                                    // shows its own toast, and other codes only dismiss the
                                    // progress dialog.
                                    String errorCode = xml.nextText();
                                    MyConstant.proDialogDismiss(SelectDocForEdt.this);
                                    if ("000".equals(errorCode)) {
                                        Toast.makeText(SelectDocForEdt.this, "	operCode错误", 0).show();
                                    } else if ("001".equals(errorCode)) {
                                        Toast.makeText(SelectDocForEdt.this, "userId is null", 0).show();
                                    } else if ("002".equals(errorCode)) {
                                        Toast.makeText(SelectDocForEdt.this, "id(条目ID)为空", 0).show();
                                    } else if ("002001".equals(errorCode)) {
                                        Toast.makeText(SelectDocForEdt.this, "doctorId(医生Id)为空", 0).show();
                                    } else if ("002002".equals(errorCode)) {
                                        Toast.makeText(SelectDocForEdt.this, "amount(数量)为空", 0).show();
                                    }
                                }
                                break;

                            default:
                                break;
                            }
                            eventType = xml.next();
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                        MyConstant.proDialogDismiss(SelectDocForEdt.this);
                    } catch (IOException e) {
                        e.printStackTrace();
                        MyConstant.proDialogDismiss(SelectDocForEdt.this);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    MyConstant.proDialogDismiss(SelectDocForEdt.this);
                    NetErrorHint.showNetError(SelectDocForEdt.this, volleyError);

                }
            }, map);
            //将请求加入请求队列中
            mQueue.add(xmlRequest);

        }
     /**
      * The sign covers the parameters put before it, and then the sign is added to the same map;
      * operCode is fixed at 1.
      */
     private void songLiwu(String id,String amount,String itemType,String doctoId){
         map = new HashMap<String, String>();
         map.put("sid", "123");
         map.put("operCode", "1");
         map.put("id", id);
         map.put("amount",amount);
         map.put("itemType", itemType);
         map.put("doctorId", doctoId);
         map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
         songLiWuXmlPull(songLiwuUrl, map);
     }
     /**
      * 发送广播刷新个人中心信息显示
      */
     public void sendBroadcast()
     {
         Log.i(TAG, "发送广播刷新个人信息");
         Intent sendbroadcastIntent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
         sendbroadcastIntent.putExtra("Accout","win");
         sendBroadcast(sendbroadcastIntent);
         Intent sendbroadcastIntents = new Intent("com.Symevia.activity.My_jifen.MESSAGE_RECEIVED_ACTION");
         sendbroadcastIntents.putExtra("Accout", "win");
         sendBroadcast(sendbroadcastIntents);
     }
     /**
      * Builds a confirmation dialog from the my_update layout, with the doctor's name in the
      * prompt and the two buttons relabelled as cancel and confirm. Each call replaces the dialog
      * field.
      */
     public void getDialog(String doctorName, final String doctoId) {


         RelativeLayout contentView = (RelativeLayout)getLayoutInflater().inflate(
                 R.layout.my_update, null);
         TextView textVersion = (TextView) contentView.findViewById(R.id.textVersion);
         ImageView view = (ImageView) contentView.findViewById(R.id.endImage);
         RelativeLayout lijigenxinBtn = (RelativeLayout) contentView
                 .findViewById(R.id.lijigenxinBtn);
         RelativeLayout saohougenxinBtn = (RelativeLayout) contentView
                 .findViewById(R.id.saohougenxinBtn);
         TextView saohouTv = (TextView) contentView.findViewById(R.id.saohouTv);
         TextView tv = (TextView) contentView.findViewById(R.id.tv);
         TextView view1 = (TextView) contentView.findViewById(R.id.view1);
         textVersion.setText("您将礼物送予：" + doctorName + " 医生\n是否确认？");
         saohouTv.setText("取消");
         tv.setText("确认");
         view1.setVisibility(View.VISIBLE);
         lijigenxinBtn.setVisibility(View.VISIBLE);
         saohougenxinBtn.setVisibility(View.VISIBLE);
         // The dialog is shown first, and then its content is replaced by the inflated layout.
         dialog = new AlertDialog.Builder(this, R.style.dialog).show();
         dialog.setContentView(contentView);
         dialog.setCanceledOnTouchOutside(true);
         WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
         dialog.getWindow().setAttributes(params);
         saohougenxinBtn.setOnClickListener(new OnClickListener() {

             @Override
             public void onClick(View v) {
                 dialog.dismiss();
             }
         });
         // Confirm dismisses the dialog, sends the gift for the chosen doctor id with the intent's
         // item id, amount and type, then shows the progress dialog; the reply arrives later on
         // the main thread, so it is dismissed after it is shown.
         lijigenxinBtn.setOnClickListener(new OnClickListener() {

             @Override
             public void onClick(View v) {
                 dialog.dismiss();
                 songLiwu(wupingId,amount,itemType,doctoId);
                 MyConstant.getProDialog(SelectDocForEdt.this, "操作正在进行……");
             }
         });

     }
}
