/*
 * Shows doctors found by keyword, subject code or symptom code, choosing which from the launching
 * intent in onCreate and fetching pages of results from the server. getDoc shows the loading
 * panel, sends a signed first-page request and installs the handler. searchDoctors queues a Volley
 * GET, parses the XML reply into Doctor objects appended to the shared doctorData list, and then
 * sends message 291 to that handler. The handler picks an adapter and a pull mode from the list
 * size and pageNum. Pull-down runs RefreshDataTask to start again at page one, pull-up runs
 * GetDataTask for the next page, and both call searchDoctors again.
 */
package com.Symevia.activity.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.adapter.DoctorInTelAdapter;
import com.Symevia.activity.constant.GetSign;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshBase.Mode;
import com.Symevia.activity.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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
 * 关键字搜索医生的页面
 */
@SuppressLint("HandlerLeak")
public class SearchDoc extends BaseAct implements OnClickListener {

    private ImageView back;
    private PullToRefreshListView docLv;
    private TextView titleName, hint;
    private Handler handler;
    private LinearLayout progressBar;
    /**
     * Shared result list. searchDoctors appends each parsed doctor, the handler reads its size to
     * choose the list mode, and item clicks index into it. RefreshDataTask replaces it with a new
     * empty list.
     */
    private List<Doctor> doctorData;
    private Intent it;
    private String keywords, subjectCode, subjectName;
    private DoctorInTelAdapter doctorInTelAdapter;
    /**
     * Base request URL that already carries sid=123, so every caller appends further parameters
     * with & rather than ?.
     */
    private String url = "http://203.0.113.1:8888//SymeVia_service/app/expert/searchDoctors?sid=123";
    private ProgressBar pb;
    private SharedPreferences sp;
    private String userId;
    /**
     * Page last requested. It starts at 1, GetDataTask raises it before each pull-up request, and
     * RefreshDataTask sets it back to 1.
     */
    private int pageNum = 1;
    private String symptomCode;
    private RequestQueue mQueue;

    /**
     * Starts the first search: it hides the list behind the loading panel, sends the request, and
     * then creates the handler that later renders the results. An empty keyword or subjectCode is
     * sent as an empty value rather than left out.
     */
    private void getDoc(final String keyword, final String subjectCode) {
        progressBar.setVisibility(View.VISIBLE);
        docLv.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        hint.setText("正在加载...");

        // The five request values are filtered and joined by AlipayCore, and GetSign turns that
        // string into the sign appended to the URL.
        Map<String, String> params = new HashMap<>();
        params.put("sid", "123");
        params.put("subjectCode", subjectCode);
        params.put("keyword", keyword);
        params.put("symptomCode", symptomCode);
        params.put("userId", userId);
        String linkString = AlipayCore.createLinkString(AlipayCore.paraFilter(params));
        String sign = GetSign.get(linkString);
        try {
            // Only the keyword is URL-encoded; the codes and userId are appended as they are, and
            // string concatenation turns a null symptomCode or userId into the text null.
            String requestUrl = url + "&keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&subjectCode="
                    + subjectCode + "&symptomCode=" + symptomCode + "&userId=" + userId
                    + "&sign=" + sign;
            searchDoctors(requestUrl);
            ELogUtil.elog_error(requestUrl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Assigned after the request is queued. The callbacks in searchDoctors send message 291 to
        // this field, and getDoc is the only place that assigns it, so later refresh and paging
        // requests are rendered by this same handler.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Message 291 is sent after a parsed response and also after a parse or network
                // error. An error with an empty list therefore lands in the no-results branch,
                // while an error on a later page re-renders the existing list.
                if (msg.what == 291) {
                    if (doctorData.size() != 0) {
                        // Pages hold 20 doctors. Exactly 20 on page one means a fresh first page, so a new
                        // adapter is built and pull-up is enabled. For example, 40 stays at BOTH,
                        // while 47 means a short last page, so only pull-down remains.
                        if (doctorData.size() >= 20) {
                            if (doctorData.size() == 20 && pageNum == 1) {
                                doctorInTelAdapter = new DoctorInTelAdapter(doctorData,
                                        SearchDoc.this, docLv);
                                docLv.setAdapter(doctorInTelAdapter);
                                docLv.onRefreshComplete();
                                docLv.setMode(Mode.BOTH);
                            } else {
                                // Otherwise a later page was appended to the list the
                                // adapter already holds, so notifying is enough.
                                doctorInTelAdapter.notifyDataSetChanged();
                                docLv.onRefreshComplete();
                                // Reached for later pages. For example, pageNum 3 with 40 doctors
                                // means the third page came back empty: 40 % 20 is 0 but 40 < 60,
                                // so pull-up is switched off. With 60 doctors both tests fail and
                                // pull-up stays on.
                                if (doctorData.size() % 20 != 0 || doctorData.size() < pageNum * 20) {
                                    docLv.setMode(Mode.PULL_FROM_START);
                                } else {
                                    docLv.setMode(Mode.BOTH);
                                }
                            }
                        } else {
                            // Fewer than 20 doctors fit on one page (for example 7), so a new
                            // adapter is built and only pull-down refresh is offered.
                            doctorInTelAdapter = new DoctorInTelAdapter(doctorData, SearchDoc.this,
                                    docLv);
                            docLv.setAdapter(doctorInTelAdapter);
                            docLv.onRefreshComplete();
                            docLv.setMode(Mode.PULL_FROM_START);
                        }
                        // Re-registered on every render. It captures the subjectCode and keyword
                        // given to getDoc, so paging and refresh reuse the first search's terms.
                        docLv.setOnRefreshListener(new OnRefreshListener2<ListView>() {

                            @Override
                            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                                DateUtils.formatDateTime(
                                        getApplicationContext(), System.currentTimeMillis(),
                                        DateUtils.FORMAT_SHOW_TIME
                                                | DateUtils.FORMAT_SHOW_DATE
                                                | DateUtils.FORMAT_ABBREV_ALL);
                                // Pull-down starts over from page one.
                                new RefreshDataTask(subjectCode, keyword).execute();
                            }

                            @Override
                            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                                // Pull-up asks for the next page, whose doctors are appended to
                                // doctorData.
                                new GetDataTask(subjectCode, keyword).execute();
                            }
                        });
                        progressBar.setVisibility(View.GONE);
                        docLv.setVisibility(View.VISIBLE);
                        docLv.setOnItemClickListener(new OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                                Intent it = new Intent(SearchDoc.this, Zhuanjia_particulars.class);
                                Bundle bundle = new Bundle();
                                // The clicked position is reduced by one before indexing
                                // doctorData, so row 1 of the refreshable list opens the first
                                // doctor.
                                bundle.putSerializable("doctor", doctorData.get(position - 1));
                                it.putExtras(bundle);
                                startActivity(it);
                            }
                        });
                    } else {
                        // No doctors: the loading panel stays visible, its spinner is hidden and
                        // its hint switches to the no-results text.
                        progressBar.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                        hint.setText("暂无查找结果");
                        docLv.setVisibility(View.GONE);
                    }
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Binds the views the rest of the activity uses. It must run before getDoc, which immediately
     * touches progressBar, docLv, pb and hint.
     */
    private void init() {
        back = (ImageView) findViewById(R.id.back);
        docLv = (PullToRefreshListView) findViewById(R.id.docLv);
        titleName = (TextView) findViewById(R.id.titleName);
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);
        back.setOnClickListener(this);
    }

    /**
     * GET了一个xml调用服务器接口
     */
    private List<Doctor> searchDoctors(String url) {
        // The queue is created on the first request and reused by later pages; onDestroy stops and
        // clears it.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(this);
        }
        // Volley hands the reply over as a pull parser. This listener walks it event by event and
        // appends to doctorData rather than to a fresh list, so paged results accumulate.
        XmlGetRequest request = new XmlGetRequest(url, new Response.Listener<XmlPullParser>() {

            @Override
            public void onResponse(XmlPullParser parser) {
                try {
                    Doctor doctor = null;
                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_TAG:
                                // A doctorList start tag opens a new Doctor, and each child tag
                                // below fills one field from its text; tags not listed are
                                // ignored.
                                if ("doctorList".equals(parser.getName())) {
                                    doctor = new Doctor();
                                } else if ("id".equals(parser.getName())) {
                                    doctor.setId(parser.nextText());
                                } else if ("dutyName".equals(parser.getName())) {
                                    doctor.setDutyName(parser.nextText());
                                } else if ("deptName".equals(parser.getName())) {
                                    doctor.setDeptName(parser.nextText());
                                } else if ("name".equals(parser.getName())) {
                                    doctor.setName(parser.nextText());
                                } else if ("focusNum".equals(parser.getName())) {
                                    doctor.setFocusNum(parser.nextText());
                                } else if ("hospitalName".equals(parser.getName())) {
                                    doctor.setHospitalName(parser.nextText());
                                } else if ("hospitalRankName".equals(parser.getName())) {
                                    doctor.setHospitalRankName(parser.nextText());
                                } else if ("hospitalLevelName".equals(parser.getName())) {
                                    doctor.setHospitalLevelName(parser.nextText());
                                } else if ("dutyName".equals(parser.getName())) {
                                    doctor.setDutyName(parser.nextText());
                                } else if ("online".equals(parser.getName())) {
                                    doctor.setOnline(parser.nextText());
                                } else if ("subjectName".equals(parser.getName())) {
                                    doctor.setSubjectName(parser.nextText());
                                } else if ("sex".equals(parser.getName())) {
                                    doctor.setSex(parser.nextText());
                                } else if ("titleName".equals(parser.getName())) {
                                    doctor.setTitleName(parser.nextText());
                                } else if ("moods".equals(parser.getName())) {
                                    doctor.setMoods(parser.nextText());
                                } else if ("skilled".equals(parser.getName())) {
                                    doctor.setSkilled(parser.nextText());
                                } else if ("satisfaction".equals(parser.getName())) {
                                    doctor.setSatisfaction(parser.nextText());
                                } else if ("attention".equals(parser.getName())) {
                                    doctor.setAttention(parser.nextText());
                                } else if ("image".equals(parser.getName())) {
                                    // The image text is joined to the service base address before
                                    // it is stored.
                                    doctor.setImage("http://203.0.113.1:8888/SymeVia_service/" + parser.nextText());
                                } else if ("callPrice".equals(parser.getName())) {
                                    doctor.setCallPrice(parser.nextText());
                                } else if ("reservePrice".equals(parser.getName())) {
                                    doctor.setReservePrice(parser.nextText());
                                } else if ("hospitalRegion".equals(parser.getName())) {
                                    String hospitalRegion = parser.nextText();
                                    // A trailing 市 is dropped, so a five-character value ending in
                                    // 市 is stored as its first four characters; other values pass
                                    // unchanged.
                                    if (hospitalRegion.endsWith("市")) {
                                        hospitalRegion = hospitalRegion.substring(0, hospitalRegion.length() - 1);
                                    }
                                    doctor.setHospitalRegion(hospitalRegion);
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                // Only a closing doctorList adds the doctor to the list, and the
                                // reference is then cleared for the next entry.
                                if ("doctorList".equals(parser.getName())) {
                                    doctorData.add(doctor);
                                    doctor = null;
                                }
                                break;
                            default:
                                break;
                        }
                        eventType = parser.next();
                    }
                    // Posting from a separate thread hands the UI update back to the handler.
                    new Thread() {

                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 291;
                            handler.sendMessage(msg);
                        }
                    }.start();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    // Parse and read errors still notify the handler so the loading state is
                    // replaced; any doctors added before the error stay in doctorData.
                    handler.sendEmptyMessage(291);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(291);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors also send message 291, which renders whatever
                // doctorData already holds.
                Log.e("TAG", error.getMessage(), error);
                handler.sendEmptyMessage(291);
            }
        });
        mQueue.add(request);
        // Returns doctorData while the request is still pending. Results arrive later through
        // message 291, not through this return value.
        return doctorData;
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatching, and setting it to null makes searchDoctors
        // build a new queue if it is called again.
        if (mQueue != null) {
            mQueue.stop();
            mQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.searchdoc_keywords);
        init();
        doctorData = new ArrayList<>();
        it = getIntent();
        keywords = it.getStringExtra("keywords");
        subjectCode = it.getStringExtra("subjectCode");
        subjectName = it.getStringExtra("subjectName");
        symptomCode = it.getStringExtra("symptomCode");
        sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        // userId is read here, before getDoc builds its request.
        userId = sp.getString("Id", null);
        // keywords takes precedence over subjectCode, which takes precedence over symptomCode.
        // When none of the three extras is present, no request is made.
        if (keywords != null) {
            titleName.setText("搜索结果");
            getDoc(keywords, "");
        } else if (subjectCode != null) {
            titleName.setText(subjectName + "医生");
            getDoc("", subjectCode);
        } else if (symptomCode != null) {
            titleName.setText("医生推荐");
            // A symptom search sends an empty keyword and subject; symptomCode reaches the request
            // through its field.
            getDoc("", "");
        }
    }

    /**
     * doInBackground does nothing, so all the work happens in onPostExecute on the main thread;
     * the task only defers the next-page request.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]> {
        private String subcode, keyword;

        public GetDataTask(String subcode, String keyword) {
            this.subcode = subcode;
            this.keyword = keyword;
        }

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // 数据加载完后向数据尾部添加数据
            pageNum++;
            // pageNum was raised first, so this URL asks for the next page. These requests also
            // sort by moods in descending order.
            try {
                searchDoctors(url + "&userId=" + userId + "&pageNum=" + pageNum +
                        "&order=moods&sort=desc&subjectCode=" + subcode + "&keyword="
                        + URLEncoder.encode(keyword, "UTF-8") + "&symptomCode=" + symptomCode
                );
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Defers its request the same way as GetDataTask, but it discards the collected doctors and
     * the page number before asking for page one again.
     */
    private class RefreshDataTask extends AsyncTask<Void, Void, String[]> {
        private String subcode, keyword;

        public RefreshDataTask(String subcode, String keyword) {
            this.subcode = subcode;
            this.keyword = keyword;
        }

        @Override
        protected String[] doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // 清空原有数据
            doctorData = new ArrayList<>();
            // With pageNum back at 1, a full page of exactly 20 makes the handler build a fresh
            // adapter over the new list.
            pageNum = 1;
            // 刷新列表数据
            try {
                searchDoctors(url + "&userId=" + userId + "&pageNum=" + pageNum +
                        "&order=moods&sort=desc&subjectCode=" + subcode + "&keyword="
                        + URLEncoder.encode(keyword, "UTF-8") + "&symptomCode=" + symptomCode
                );
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }
}
