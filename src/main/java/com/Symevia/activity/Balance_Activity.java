/*
 * Shows the signed-in user's balance history as a paged pull-to-refresh list, fetching 20 rows per
 * page. onCreate reads the user id from the "savelogin" preferences, builds the views, starts page
 * 1 and then installs myhandler. Each Volley response is stored in jsonPostStr and passed as a
 * message to myhandler, which parses it with Gson and either replaces or extends intList depending
 * on iteg_shuaxin. Pull-down and pull-up run RefreshDataTask and GetDataTask, which set the paging
 * fields before requesting. The handler then rebuilds the adapter and decides whether pull-up
 * stays enabled. Both the back key and the back arrow finish with result code 77.
 */
package com.Symevia.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Symevia.auxball.body;
import com.Symevia.constant.MyConstant;
import com.Symevia.constant.NetErrorHint;
import com.Symevia.newteam.base.BaseAct;
import com.Symevia.pull.PullToRefreshBase;
import com.Symevia.pull.PullToRefreshListView;
import com.Symevia.xmlService.JsonPostRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 余额
 *
 */
public class Balance_Activity extends BaseAct {
	private String url = "http://203.0.113.10:8888//SymeVia_service/app/manager/proxyCount/proxy/getProxyPercentage"; // 接口
	private body body;
    private ProgressBar pb; // 轮询图片
    private LinearLayout progressBar; // 轮询布局
    private LinearLayout again; // 现实布局
    private ImageView back; // 返回键
    private TextView hint; // 提示文字
    private PullToRefreshListView my_wsba_lv; // listview
    private MyAdapter adapter; // 适配器
    private List<body.bodyBean> intList; // 集合
    /**
     * Last page that loaded successfully; pageNums is the page being requested and is copied here
     * only after a response that is not "failed".
     */
    private int pageNum = 1; // 查看哪页数据
    private int pageNums = 1; // 刷新
    /**
     * Row count at the last adapter rebuild; reset to -1 on pull-down so the next response always
     * differs from it and rebuilds the list.
     */
    private int ItemSize = -1; // 上次显示的条目数
    private int iteg = 0;
    private int iteg_shuaxin = 0; // 0 为刷新，1 为加载更多
    private SharedPreferences sp; // 当前登录用户信息
    private String userId; // 用户id
    private String proxyId; // 代理用户

    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_balance_activity);
        sp = this.getSharedPreferences("savelogin", MODE_PRIVATE);
        userId = sp.getString("Id", "");
        proxyId = this.getIntent().getStringExtra("proxyId");
        InitView();
        // Installed after InitView has already sent the first request; this works because Volley
        // delivers responses on the main thread, which cannot run them until onCreate returns.
        myhandler = new Handler() {
            public void handleMessage(Message msg) {
            	Gson gson = new Gson();
                switch (msg.what) {
                    case json:
                    	// Mode 0 (first load or pull-down) replaces the list; mode 1 (pull-up)
                    	// appends the new page's rows to the existing ones.
                    	if (iteg_shuaxin == 0) {
                    		body = new body();
                    		body = gson.fromJson(jsonPostStr, body.class);
                    		if (body.getBody() != null && body.getBody().size() > 0) {
                    			intList = body.getBody();	
                    			System.out.println(body.getBody().get(0).getCreateTime());
							}
                    	}
                    	else{
                    		body = new body();
                    		body = gson.fromJson(jsonPostStr, body.class);
                    		if (body.getBody() != null && body.getBody().size() > 0) {                            		
                    			intList.addAll(body.getBody());
							}
                    	}
                    	// Any "returns" value other than "failed" counts as success.
                    	if (!"failed".equals(body.getReturns().toString())) {
                    		// Makes sure intList is non-null before the size checks; on a replace,
                    		// an empty or missing body becomes an empty list, which shows the hint
                    		// text.
                    		if (iteg_shuaxin == 0 || intList == null) {
                    			intList = body.getBody() != null ? body.getBody() : new ArrayList<body.bodyBean>();
                    		}
                    		// Commits the requested page only now, so a failed load-more leaves
                    		// pageNum unchanged and the next pull-up asks for the same page again.
                    		pageNum = pageNums;
                    		if (intList.size() == 0) {
                    			pb.setVisibility(View.GONE);      // 进度圈
                    			hint.setVisibility(View.VISIBLE );// 提示字样
                    		}
                    		else if (intList.size() > 0) {
                    			progressBar.setVisibility(View.GONE); // 进度圈
                                again.setVisibility(View.GONE); // 再次显示
                                my_wsba_lv.setVisibility(View.VISIBLE); // 列表显示
                                // A total below 20 means even the first page was short, so no
                                // further page is offered and pull-up is disabled.
                                if (intList.size() < 20) {
    								adapter = new MyAdapter(intList, Balance_Activity.this);
    								my_wsba_lv.setAdapter(adapter);
    								my_wsba_lv.onRefreshComplete();
    								my_wsba_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    								ItemSize = intList.size();
                                }
                                else if (intList.size() == 20) {
    								if (ItemSize != intList.size()) {
    									adapter = new MyAdapter(intList, Balance_Activity.this);
    									my_wsba_lv.setAdapter(adapter);
    									my_wsba_lv.onRefreshComplete();
    									my_wsba_lv.setMode(PullToRefreshBase.Mode.BOTH);
    									ItemSize = intList.size(); 
    								} else {
    									my_wsba_lv.onRefreshComplete();
    									my_wsba_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    								}
    							} 
                                else if (intList.size() % 20 == 0) { 
    								if (ItemSize != intList.size()) { 
                                        
    									adapter = new MyAdapter(intList, Balance_Activity.this);
    									my_wsba_lv.setAdapter(adapter);
    									adapter.notifyDataSetChanged();
    									my_wsba_lv.onRefreshComplete();
    									my_wsba_lv.setMode(PullToRefreshBase.Mode.BOTH);
    									ItemSize = intList.size(); 
    								} else {
    									my_wsba_lv.onRefreshComplete();
    									my_wsba_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    								}
    							} else if (intList.size() % 20 != 0) { 
    								if (ItemSize != intList.size()) { 
    									adapter = new MyAdapter(intList, Balance_Activity.this);
    									my_wsba_lv.setAdapter(adapter);
    									adapter.notifyDataSetChanged();
    									my_wsba_lv.onRefreshComplete();
    									my_wsba_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    									ItemSize = intList.size(); 
    								} else { 
    									my_wsba_lv.onRefreshComplete();
    									my_wsba_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    								}
    							}
							} 
						}
						else {
							// A "failed" response leaves the list hidden and shows the hint text.
							pb.setVisibility(View.GONE);      // 进度圈
							hint.setVisibility(View.VISIBLE );// 提示字样
						}
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Uses the same result code 77 as the back arrow, so the caller sees one outcome
			// however the screen is left.
			setResult(77);
			this.finish();
			return true;
		}
    	return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            mQueue.stop();
            mQueue = null;
        }
        super.onDestroy();
    }

    private void InitView() {
    	pb = (ProgressBar) super.findViewById(R.id.pb);
    	hint = (TextView) super.findViewById(R.id.hint);
    	back = (ImageView) super.findViewById(R.id.back);
    	progressBar = (LinearLayout) super.findViewById(R.id.progressBar);
        again = (LinearLayout) super.findViewById(R.id.again);
        my_wsba_lv = (PullToRefreshListView) super.findViewById(R.id.my_wsba_lv);
        my_wsba_lv.setVisibility(View.GONE); 
        my_wsba_lv.setMode(PullToRefreshBase.Mode.BOTH);

        back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(77);
				Balance_Activity.this.finish();
			}
		});

        my_wsba_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                new RefreshDataTask().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                new GetDataTask().execute();
            }
        });

        // Starts page 1 while the list is still hidden; the handler shows it once rows arrive.
        getMyWSBA(pageNums);
    }
    
    
    private void getMyWSBA(int pageNums) {
    	
    	Map<String, String> map = new HashMap<String, String>();
        map.put("sid", "123"); 
		map.put("userId", userId);
		// The page size of 20 must match the 20 used in the handler's pull-up logic, or full and
		// partial pages would be misjudged.
		map.put("pageSize", "20");
		map.put("currentPage", String.valueOf(pageNums));
		// Signed over sid, userId, pageSize and currentPage, before "sign" itself is added.
		map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
		System.out.println(MyConstant.getUrl(url, map));
		getXmlPull(url, map);
	}
    
    String jsonPostStr;
    
    // 定义Handler对象  
    private final static int json = 291;
    private Handler myhandler;
    private RequestQueue mQueue;
    
    public void getXmlPull(String url, Map<String, String> map) {
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(this);
        }
        Request<JSONObject> request = new JsonPostRequest(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        jsonPostStr = response.toString();
                        // The thread only posts the message, so parsing and list updates still
                        // happen on myhandler's thread.
                        new Thread() {
                            public void run() {
                                Message message = new Message();
                                message.what = json;
                                myhandler.sendMessage(message);
                            }
                        }.start();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(Balance_Activity.this, error);
                showRequestErrorToast(error);
                // Ends the pull animation on failure, because the handler that normally does so is
                // not reached.
                my_wsba_lv.onRefreshComplete();

            }
        }, map);
        mQueue.add(request);
    }
    
    /*****************************
     * volley异常处理
     * @param error  请求异常
     **********************************/
    private void showRequestErrorToast(VolleyError error) {
        // Every error type, including null, gets the same handling: the retry layout appears and
        // the progress layout is hidden.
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
     * Does no background work; it only defers to onPostExecute, which runs on the main thread, so
     * the paging fields change on the same thread as myhandler.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // 加载下一页
            pageNums = pageNum;
            // Requests the page after the last successful one, e.g. pageNum 2 gives pageNums 3.
            pageNums++;
            iteg = 1;
            iteg_shuaxin = 1;
            getMyWSBA(pageNums);
            super.onPostExecute(result);
        }
    }

    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // 从第一页重新加载
            pageNums = 1;
            // Resetting ItemSize makes sure the refreshed first page rebuilds the adapter even if
            // its row count is unchanged.
            ItemSize = -1;
            iteg = 1;
            iteg_shuaxin = 0;
            getMyWSBA(pageNums);
            super.onPostExecute(result);
        }
    }
    
    private class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private List<body.bodyBean> data;

        public MyAdapter(List<body.bodyBean> data, Context context) {
            mInflater = LayoutInflater.from(context);
            this.data = data;
        }

        @Override
        public int getCount() {
            // The adapter keeps the list reference it was given, so rows appended to intList show
            // up here once it is notified or rebuilt.
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.myjifen_item, null);
                holder.percentage = (TextView) convertView.findViewById(R.id.jifen);
                holder.produceType = (TextView) convertView.findViewById(R.id.produceType);

                holder.createTime = (TextView) convertView.findViewById(R.id.date);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (convertView != null) {

            	// Type 1 shows the amount with a plus sign and type 2 with a minus sign; other
            	// non-empty types show the bare amount, and a null or empty type shows the
            	// server-error text.
            	String Type = data.get(position).getType();
            	if (Type != null && !"".equals(Type)) {
					if (Type.equals("1")) {
						holder.percentage.setText("+"+data.get(position).getPercentage()+"余额");
					}else if (Type.equals("2")) {
						holder.percentage.setText("-"+data.get(position).getPercentage()+"余额");
					}else {
						holder.percentage.setText(data.get(position).getPercentage()+"余额");
					}
				}else {
					holder.percentage.setText("服务器产生错误");
				}
            	
            	
            	
            	// Maps types 1, 2 and 3 to labels, and a null type shows 其他; any other value sets
            	// no label.
            	if (data.get(position).getType() != null) {
            		if (data.get(position).getType().equals("1")) {
            			holder.produceType.setText("代理");
					}else if (data.get(position).getType().equals("2")) {
						holder.produceType.setText("会员");
					}else if (data.get(position).getType().equals("3")) {
						holder.produceType.setText("消费");
					}
				}else {
					holder.produceType.setText("其他");
				}
            }
            // Keeps at most the first 10 characters of the creation time, e.g. a 19-character
            // timestamp shows only its first 10 characters.
            if (data.get(position).getCreateTime().toString().length() > 10) {
            	holder.createTime.setText(data.get(position).getCreateTime().toString().substring(0,10));
			}else {
				holder.createTime.setText(data.get(position).getCreateTime().toString());
			}
            
            return convertView;
        }

        private class ViewHolder {
            public TextView percentage;
            public TextView produceType;
            public TextView createTime;
        }
    }
}
