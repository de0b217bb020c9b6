/*
 * Lists doctors that are fetched page by page from an XML search service and filtered by subject
 * code, area code and a typed keyword. onCreate parses the subject and city lists from raw
 * resources, then calls updateDoctorList, which builds the query and calls searchDoctors.
 * searchDoctors queues a Volley request; its parser appends each doctorList element to doctorData
 * and then posts 0x123 to myhandler. That handler binds or refreshes the adapter on the main
 * thread and sets the pull mode from the number of rows loaded. The subject popup, the area popup
 * and the keyword box each set one of nowSubCode, nowAreaCode or nowkeyword and restart the search
 * with all three filters.
 */
package com.Symevia.activity.activity;

import com.Symevia.activity.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.Symevia.activity.adapter.DoctorInTelAdapter;
import com.Symevia.activity.adapter.Zhuanbing_By_Area_LeftAdapter;
import com.Symevia.activity.adapter.Zhuanbing_By_Area_RightAdapter;
import com.Symevia.activity.adapter.Zhuanbing_By_Subject_LeftAdapter;
import com.Symevia.activity.adapter.Zhuanbing_By_Subject_RightAdapter;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.City;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.entity.Subject;
import com.Symevia.activity.pull.PullToRefreshBase;
import com.Symevia.activity.pull.PullToRefreshBase.Mode;
import com.Symevia.activity.pull.PullToRefreshBase.OnRefreshListener2;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.xmlService.AnalyzeCitys;
import com.Symevia.activity.xmlService.AnalyzeSubjects;
import com.Symevia.activity.xmlService.XmlGetRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The activity handles clicks for the header and filter views wired in init. Its fields hold state
 * that is shared by the network callback, the two handlers and the popups. Most of these fields
 * are read and written from main-thread callbacks; the worker threads started by left-list clicks
 * write only code.
 */
public class Zhuanjia extends Activity implements OnClickListener
{

    /**
     * Holds the rows of the current search. Each fresh page-1 search replaces it with a new list,
     * and the parser appends every later page to it. Its size is therefore the total number of
     * rows loaded, which the 0x123 handler compares with the page size of 20.
     */
    private List<Doctor> doctorData;
    private ImageView back, clear;
    private PullToRefreshListView zhuanjia_listview;
    private LinearLayout progressBar;
    private ProgressBar pb;
    private TextView hint;
    /**
     * Page number sent with each request. updateDoctorList and RefreshDataTask reset it to 1, and
     * GetDataTask increments it before fetching more rows.
     */
    private int pageNum = 1;
    private DoctorInTelAdapter doctorInTelAdapter;
    /**
     * Base query. Every caller appends userId, pageNum, the subject and city codes and the encoded
     * keyword to it.
     */
    private String url = "http://203.0.113.1:8888//SymeVia_service/app/expert/searchDoctors?sid=123&order=&sort=";
    /**
     * Assigned in onCreate, so it points to the most recently created instance of this screen.
     */
    public static Zhuanjia instance = null;
    private EditText edt;
    private ImageView fdj;
    private LinearLayout llsousuo, ll;
    private RelativeLayout bysubject, byarea;
    private PopupWindow pop;
    private LinearLayout layout;
    private ListView lv1, lv2;
    private TextView all, subTv, areaTv;
    private List<Subject> subData;
    /**
     * Each popup rebuilds handler so that it fills that popup's right list after a left-list
     * click. Every updateDoctorList call rebuilds myhandler, and it receives 0x123 once a response
     * has been parsed.
     */
    private Handler handler, myhandler;
    /**
     * Code of the item last tapped in a popup's left list. A worker thread writes it just before
     * posting 0x111, and both the handler and the right-list click handler read it.
     */
    private String code;
    /**
     * Current filters. An empty string means no filter for that field. Every search call passes
     * all three, so changing one filter keeps the other two.
     */
    private String nowSubCode = "", nowAreaCode = "", nowkeyword = "";
    private ImageView subimg, areaimg;
    private List<City> cityData;
    private TextView local;
    private SharedPreferences sp;
    private String userId;
    private TextView online_num;
    /**
     * Created lazily by the first searchDoctors call, reused by every later request, and stopped
     * in onDestroy.
     */
    private RequestQueue mQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before any content is set, so this call comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuanjia_item);
        instance = this;
        // init looks up views in the layout just set, so it has to come after setContentView.
        init();
        sp = getSharedPreferences("savelogin", Context.MODE_PRIVATE);

        // The user id from the savelogin preferences is empty when none is stored. It is appended
        // to every search URL.
        userId = sp.getString("Id", "");
        // Both raw XML resources are parsed once per creation. The subject list feeds the subject
        // popup and the city list feeds the area popup. An IOException during parsing is only
        // logged.
        InputStream inputStream1 = getResources().openRawResource(R.raw.subjects);
        InputStream inputStream2 = getResources().openRawResource(R.raw.citys1);
        AnalyzeSubjects analyzeSubjects = new AnalyzeSubjects();
        AnalyzeCitys analyzeCitys = new AnalyzeCitys();
        try
        {
            subData = analyzeSubjects.parse(inputStream1);
            cityData = analyzeCitys.parse(inputStream2);
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }
        finally
        {
            // The finally block closes both streams whether or not parsing succeeded.
            try
            {
                inputStream1.close();
                inputStream2.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // First load: no subject, area or keyword filter, and page 1.
        updateDoctorList(url + "&userId=" + userId, nowSubCode, nowAreaCode, nowkeyword);
    }

    @Override
    protected void onDestroy()
    {
        // mQueue is still null if no search was ever started. Stopping it ends its dispatcher
        // threads along with the activity.
        if (mQueue != null)
        {
            mQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Binds the header, filter bar, list and loading views and routes their clicks to onClick. The
     * popup list views are looked up later, each time a popup is inflated.
     */
    private void init()
    {
        back = (ImageView) findViewById(R.id.back);
        zhuanjia_listview = (PullToRefreshListView) findViewById(R.id.zhuanjia_listview);
        fdj = (ImageView) findViewById(R.id.fdj);
        llsousuo = (LinearLayout) findViewById(R.id.llsousuo);
        ll = (LinearLayout) findViewById(R.id.ll);
        edt = (EditText) findViewById(R.id.edt);
        bysubject = (RelativeLayout) findViewById(R.id.bysubject);
        byarea = (RelativeLayout) findViewById(R.id.byarea);
        subTv = (TextView) findViewById(R.id.subTv);
        areaTv = (TextView) findViewById(R.id.areaTv);
        subimg = (ImageView) findViewById(R.id.subimg);
        areaimg = (ImageView) findViewById(R.id.areaimg);
        clear = (ImageView) findViewById(R.id.clear);
        progressBar = (LinearLayout) findViewById(R.id.progressBar);
        pb = (ProgressBar) findViewById(R.id.pb);
        hint = (TextView) findViewById(R.id.hint);

        bysubject.setOnClickListener(this);
        byarea.setOnClickListener(this);
        clear.setOnClickListener(this);
        back.setOnClickListener(this);
        fdj.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
            // Toggles the search bar. bykeywords runs every time the bar is shown: it adds another
            // TextWatcher to edt and replaces the editor action listener.
            case R.id.fdj:
                if (llsousuo.getVisibility() == View.GONE)
                {
                    llsousuo.setVisibility(View.VISIBLE);
                    bykeywords();
                }
                else
                {
                    llsousuo.setVisibility(View.GONE);
                }
                break;
            // Highlights the area tab and opens its popup, sized from the current width and height
            // of the ll bar.
            case R.id.byarea:
                areaimg.setImageResource(R.drawable.xialadh_pressed);
                areaTv.setTextColor(0xff5cb1e7);
                showPopupWindowArea(ll.getWidth(), ll.getHeight());
                break;
            // Same as the area tab, but for the subject popup anchored under bysubject.
            case R.id.bysubject:
                subimg.setImageResource(R.drawable.xialadh_pressed);
                subTv.setTextColor(0xff5cb1e7);
                showPopupWindowSub(ll.getWidth(), ll.getHeight());
                break;
            // Clearing the box also drops the keyword filter, but the list is not reloaded until
            // the next search, popup choice or pull.
            case R.id.clear:
                edt.setText(null);
                nowkeyword = "";
                break;
        }
    }

    /**
     * Starts a fresh search. It replaces doctorData, shows the loading panel with its spinner,
     * sets page 1 and queues the request, then installs a new myhandler for the parser to signal.
     * The final parameters are captured by the pull listener, so later pulls reuse the filters of
     * this call.
     */
    private void updateDoctorList(String url, final String subcode, final String citycode, final String keyword)
    {
        doctorData = new ArrayList<Doctor>();
        progressBar.setVisibility(View.VISIBLE);
        zhuanjia_listview.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        hint.setText("正在加载...");
        pageNum = 1;
        try
        {
            // Only the keyword is URL-encoded, as UTF-8; the subject and city codes are appended
            // as they are. For example, the keyword a b is sent as a+b.
            searchDoctors(url + "&pageNum=" + pageNum + "&subjectCode=" + subcode + "&city=" + citycode + "&keyword="
                    + URLEncoder.encode(keyword, "UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        myhandler = new Handler()
        {
            public void handleMessage(android.os.Message msg)
            {
                switch (msg.what)
                {
                    case 0x123:
                        // For a non-empty result, the display is chosen from the total rows
                        // loaded, with 20 as the page size.
                        if (doctorData.size() != 0)
                        {
                            // Fewer than 20 rows means a single partial page. A new adapter is
                            // bound and only pull-down stays enabled, because no further page can
                            // follow. For example, 7 rows gives PULL_FROM_START.
                            if (doctorData.size() < 20)
                            {
                                doctorInTelAdapter = new DoctorInTelAdapter(doctorData, Zhuanjia.this,
                                        zhuanjia_listview, "0", "1");
                                zhuanjia_listview.setAdapter(doctorInTelAdapter);
                                zhuanjia_listview.onRefreshComplete();
                                zhuanjia_listview.setMode(Mode.PULL_FROM_START);
                            }
                            else if (doctorData.size() == 20)
                            {
                                // Exactly 20 rows is a full first page. A new adapter is bound and
                                // Mode.BOTH enables pull-up to request page 2.
                                doctorInTelAdapter = new DoctorInTelAdapter(doctorData, Zhuanjia.this,
                                        zhuanjia_listview, "0", "1");
                                zhuanjia_listview.setAdapter(doctorInTelAdapter);
                                zhuanjia_listview.onRefreshComplete();
                                zhuanjia_listview.setMode(Mode.BOTH);
                            }
                            else
                            {
                                // More than 20 rows comes from appending a later page to the list
                                // the current adapter already holds, so the adapter is only
                                // notified. After page 2 adds 15 rows, the total of 35 is not a
                                // multiple of 20 and pull-up is switched off. A total of 40 keeps
                                // BOTH.
                                doctorInTelAdapter.notifyDataSetChanged();
                                zhuanjia_listview.onRefreshComplete();
                                if (doctorData.size() % 20 != 0)
                                {
                                    zhuanjia_listview.setMode(Mode.PULL_FROM_START);
                                }
                                else
                                {
                                    zhuanjia_listview.setMode(Mode.BOTH);
                                }
                            }
                            // The listener is reinstalled after every non-empty response. It
                            // captures this call's filters, so each pull repeats the subject, city
                            // and keyword of the search that set it up.
                            zhuanjia_listview.setOnRefreshListener(new OnRefreshListener2<ListView>()
                            {
                                @Override
                                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
                                {
                                    String label = DateUtils.formatDateTime(getApplicationContext(),
                                            System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                                    | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                                    // Pull-down reloads page 1 through RefreshDataTask, which
                                    // replaces doctorData.
                                    new RefreshDataTask(subcode, citycode, keyword).execute();
                                }

                                @Override
                                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
                                {
                                    // Pull-up requests the next page through GetDataTask, which
                                    // keeps doctorData so that new rows are appended.
                                    new GetDataTask(subcode, citycode, keyword).execute();
                                }
                            });
                            // The loading panel is hidden only once there are rows to show.
                            progressBar.setVisibility(View.GONE);
                            zhuanjia_listview.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            // For an empty result the panel stays visible with the spinner hidden,
                            // and a no-results hint takes the list's place.
                            progressBar.setVisibility(View.VISIBLE);
                            pb.setVisibility(View.GONE);
                            hint.setText("暂无查找结果");
                            zhuanjia_listview.setVisibility(View.GONE);
                        }
                        zhuanjia_listview.setOnItemClickListener(new OnItemClickListener()
                        {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                // Opens the detail screen and passes the tapped Doctor as a
                                // Serializable extra under the key doctor.
                                Intent intent = new Intent(Zhuanjia.this, Zhuanjia_particulars.class);
                                Bundle bundle = new Bundle();
                                // the list's first row is the pull-to-refresh header
                                bundle.putSerializable("doctor", doctorData.get(position - 1));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        break;
                }
                super.handleMessage(msg);
            };
        };

    }

    /**
     * Wires the search box. The clear icon is visible only while the box holds text. The keyboard
     * search action, or Enter on key-down, starts a new search with the typed keyword and the
     * current subject and area.
     */
    private void bykeywords()
    {
        edt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (edt.getText().length() != 0)
                {
                    clear.setVisibility(View.VISIBLE);
                }
                else
                {
                    clear.setVisibility(View.GONE);
                }
            }
        });
        edt.setOnEditorActionListener(new OnEditorActionListener()
        {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); // 隐藏软键盘
                // Runs for every editor event, before the action type is checked.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                boolean flag = false;
                // Accepts the IME search action, or a hardware Enter on its key-down only. For a
                // pure IME action the event is null, and the null checks let that case through.
                // Returning true marks the event as consumed.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))
                {
                    // updateDoctorList assigns a new list at once on this same thread, so the null
                    // is replaced before any reader sees it.
                    doctorData = null;
                    nowkeyword = edt.getText().toString();
                    updateDoctorList(url + "&userId=" + userId, nowSubCode, nowAreaCode, nowkeyword);
                    flag = true;
                }
                return flag;
            }
        });
    }

    /**
     * Collects top-level regions, the cities whose parent code is the literal root, in parsed
     * order. They fill the area popup's left list, and the worker thread maps a tapped position
     * back to a code by calling this again.
     */
    private List<City> getProvince(List<City> citys)
    {
        List<City> root = new ArrayList<City>();
        for (City city : citys)
        {
            if (city.getParentCode().equals("root"))
            {
                root.add(city);
            }
        }
        return root;
    }

    /**
     * Returns the children of one region code in parsed order, or an empty list when none match.
     * The right list shows them, and the click handler rebuilds the same list to map a row
     * position to its code, so both calls must see the same cityData.
     */
    private List<City> getCityForRoot(List<City> citys, String code)
    {
        List<City> cityForRoot = new ArrayList<City>();
        for (City city : citys)
        {
            if (city.getParentCode().equals(code))
            {
                cityForRoot.add(city);
            }
        }
        return cityForRoot;
    }

    /**
     * Top-level subjects, matched on the root parent code in the same way as provinces. The
     * positions in the subject popup's left list refer to this list.
     */
    private List<Subject> getRoot(List<Subject> subjects)
    {
        List<Subject> root = new ArrayList<Subject>();
        for (Subject sub : subjects)
        {
            if (sub.getParentCode().equals("root"))
            {
                root.add(sub);
            }
        }
        return root;
    }

    /**
     * Cities whose hot flag is the string 1, taken from every level of the list. They are the area
     * popup's starting right list and the list shown for the left code 000000.
     */
    private List<City> getHotCity(List<City> citys)
    {
        List<City> cityForHot = new ArrayList<City>();
        for (City city : citys)
        {
            if (city.getHot().equals("1"))
            {
                cityForHot.add(city);
            }
        }
        return cityForHot;
    }

    /**
     * Subjects under the given parent code, in parsed order. Returns an empty list when nothing
     * matches.
     */
    private List<Subject> getOther(List<Subject> subjects, String code)
    {
        List<Subject> other = new ArrayList<Subject>();
        for (Subject sub : subjects)
        {
            if (sub.getParentCode().equals(code))
            {
                other.add(sub);
            }
        }
        return other;
    }

    /**
     * Builds a new subject popup on each call. The left list holds top-level subjects, the right
     * list holds the children of the selected one, and an all entry clears the subject filter.
     */
    private void showPopupWindowSub(int width, int height)
    {
        layout = (LinearLayout) LayoutInflater.from(Zhuanjia.this).inflate(R.layout.zhuanbing_by_subject, null);
        lv1 = (ListView) layout.findViewById(R.id.lv1);
        all = (TextView) layout.findViewById(R.id.all);
        all.setText("全部科室");

        all.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                subTv.setText(all.getText().toString());
                dismisSubPop();
                // Choosing all clears only the subject code; the area and keyword filters stay.
                nowSubCode = "";
                updateDoctorList(url + "&userId=" + userId, nowSubCode, nowAreaCode, nowkeyword);
            }
        });
        // Rebuilt for this popup. It runs on the main thread when the left-list worker posts
        // 0x111, fills lv2 with the children of code, and replaces the right-list click handler
        // with one that reads the code from the tapped adapter item.
        handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case 0x111:
                        lv2.setAdapter(new Zhuanbing_By_Subject_RightAdapter(getOther(subData, code), Zhuanjia.this));
                        lv2.setOnItemClickListener(new OnItemClickListener()
                        {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                                subTv.setText(tv.getText().toString());
                                nowSubCode = ((Subject) parent.getItemAtPosition(position)).getCode();
                                updateDoctorList(url + "&userId=" + userId, nowSubCode, nowAreaCode, nowkeyword);
                                dismisSubPop();
                            }
                        });
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // Height is half the ll bar's height plus 300 pixels; for example, a 100-pixel bar gives a
        // 350-pixel popup. The true flag makes the popup focusable.
        pop = new PopupWindow(layout, width, height / 2 + 300, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to 40 percent opacity while the popup is open. onDismiss
        // restores full opacity.
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.showAsDropDown(bysubject, 0, 0);
        pop.update();
        pop.setOnDismissListener(new OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                // dismisSubPop also resets the tab's icon and text color, so every way of closing
                // the popup restores the tab.
                dismisSubPop();
            }
        });
        // Until a left row is tapped, the right list shows the children of the fixed code XK003.
        // Its click handler rebuilds that same list to turn the row position into a subject code.
        final Zhuanbing_By_Subject_RightAdapter rightAdapter = new Zhuanbing_By_Subject_RightAdapter(getOther(subData,
                "XK003"), this);
        lv2 = (ListView) layout.findViewById(R.id.lv2);
        lv2.setAdapter(rightAdapter);
        lv2.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                nowSubCode = getOther(subData, "XK003").get(position).getCode();
                updateDoctorList(url + "&userId=" + userId, nowSubCode, nowAreaCode, nowkeyword);
                subTv.setText(tv.getText().toString());
                dismisSubPop();
            }
        });
        final Zhuanbing_By_Subject_LeftAdapter leftAdapter = new Zhuanbing_By_Subject_LeftAdapter(getRoot(subData),
                Zhuanjia.this);
        lv1.setAdapter(leftAdapter);
        lv1.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
            {
                // Marks the tapped row as selected and redraws the left list.
                leftAdapter.setSelectItem(position);
                leftAdapter.notifyDataSetInvalidated();
                // The code is read on a worker thread and handed back through handler with 0x111,
                // because only the main thread may update lv2. code is a shared field that is
                // written here and read by the handler.
                new Thread()
                {
                    public void run()
                    {
                        code = getRoot(subData).get(position).getCode();
                        Message message = new Message();
                        message.what = 0x111;
                        handler.sendMessage(message);
                    }
                }.start();
            }
        });
    }

    /**
     * Closes the popup and restores the subject tab's normal icon and grey text. Item clicks, the
     * all entry and onDismiss all call it.
     */
    private void dismisSubPop()
    {
        pop.dismiss();
        subimg.setImageResource(R.drawable.xialadh);
        subTv.setTextColor(0xff6c6c6c);
    }

    /**
     * Uses the same layout and flow as the subject popup, with three differences. The left list
     * holds provinces. The right list starts with hot cities. An extra local entry picks a fixed
     * city name and code.
     */
    private void showPopupWindowArea(int width, int height)
    {
        layout = (LinearLayout) LayoutInflater.from(Zhuanjia.this).inflate(R.layout.zhuanbing_by_subject, null);
        lv1 = (ListView) layout.findViewById(R.id.lv1);
        all = (TextView) layout.findViewById(R.id.all);
        all.setText("全部地区");
        local = (TextView) layout.findViewById(R.id.local);
        local.setVisibility(View.VISIBLE);

        all.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                areaTv.setText(all.getText().toString());
                dismisAreaPop();
                // Choosing all clears only the area code; the subject and keyword filters stay.
                nowAreaCode = "";
                updateDoctorList(url + "&userId=" + userId, nowSubCode, nowAreaCode, nowkeyword);
            }
        });
        local.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Sets a fixed label and area code without consulting the city lists, then
                // searches with them.
                areaTv.setText("武汉市");
                dismisAreaPop();
                nowAreaCode = "420100";
                updateDoctorList(url + "&userId=" + userId, nowSubCode, nowAreaCode, nowkeyword);
            }
        });
        handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    case 0x111:
                        // The left code 000000 selects the hot-city list; any other code lists the
                        // children of that region.
                        if (code.equals("000000"))
                        {
                            lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(getHotCity(cityData), Zhuanjia.this));
                        }
                        else
                        {
                            lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(getCityForRoot(cityData, code),
                                    Zhuanjia.this));
                        }
                        lv2.setOnItemClickListener(new OnItemClickListener()
                        {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                                areaTv.setText(tv.getText().toString());
                                // Rebuilds the same list chosen above so that the row position
                                // maps to the same city. code is read at click time, so it always
                                // refers to the latest left-list selection.
                                nowAreaCode = (code.equals("000000") ? getHotCity(cityData) : getCityForRoot(
                                        cityData, code)).get(position).getCode();
                                updateDoctorList(url + "&userId=" + userId, nowSubCode, nowAreaCode, nowkeyword);
                                dismisAreaPop();
                            }
                        });
                        break;
                }
                super.handleMessage(msg);
            }
        };
        pop = new PopupWindow(layout, width, height / 2 + 300, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.showAsDropDown(byarea, 0, 0);
        pop.update();
        pop.setOnDismissListener(new OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                dismisAreaPop();
            }
        });
        // Hot cities are shown until a province is tapped, and the click handler rebuilds the hot
        // list to map the position to a code.
        final Zhuanbing_By_Area_RightAdapter rightAdapter = new Zhuanbing_By_Area_RightAdapter(getHotCity(cityData),
                this);
        lv2 = (ListView) layout.findViewById(R.id.lv2);
        lv2.setAdapter(rightAdapter);
        lv2.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                TextView tv = (TextView) view.findViewById(R.id.tv_right);
                areaTv.setText(tv.getText().toString());
                nowAreaCode = getHotCity(cityData).get(position).getCode();
                updateDoctorList(url + "&userId=" + userId, nowSubCode, nowAreaCode, nowkeyword);
                dismisAreaPop();
            }
        });
        final Zhuanbing_By_Area_LeftAdapter leftAdapter = new Zhuanbing_By_Area_LeftAdapter(getProvince(cityData), this);
        lv1.setAdapter(leftAdapter);
        lv1.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
            {
                leftAdapter.setSelectItem(position);
                leftAdapter.notifyDataSetInvalidated();
                new Thread()
                {
                    public void run()
                    {
                        // Same hand-off as in the subject popup: the worker writes code, and the
                        // handler reads it on the main thread.
                        code = getProvince(cityData).get(position).getCode();
                        Message message = new Message();
                        message.what = 0x111;
                        handler.sendMessage(message);
                    }
                }.start();
            }
        });
    }

    /**
     * Closes the popup and restores the area tab's normal icon and grey text.
     */
    private void dismisAreaPop()
    {
        pop.dismiss();
        areaimg.setImageResource(R.drawable.xialadh);
        areaTv.setTextColor(0xff6c6c6c);
    }

    /**
     * Queues one GET request whose response arrives as an XmlPullParser. On success every parsed
     * doctor is appended to whatever list doctorData refers to at that moment, and then 0x123
     * reaches myhandler. The method returns the list as it stands when the request is queued,
     * before any rows arrive; no caller here uses the return value. A network error only shows a
     * hint and does not signal myhandler.
     */
    private List<Doctor> searchDoctors(String url)
    {
        if (mQueue == null)
        {
            mQueue = Volley.newRequestQueue(this);
        }
        XmlGetRequest xmlRequest = new XmlGetRequest(url, new Listener<XmlPullParser>()
        {

            @Override
            public void onResponse(XmlPullParser xmlPullParser)
            {
                int eventType;
                Doctor mDoctor = null;
                try
                {
                    // Walks the events until END_DOCUMENT. A doctorList start tag opens a new
                    // Doctor, each known child tag fills one field, and the matching end tag
                    // appends the Doctor. Tags with other names are skipped.
                    eventType = xmlPullParser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT)
                    {
                        switch (eventType)
                        {
                            case XmlPullParser.START_TAG:
                                if ("doctorList".equals(xmlPullParser.getName()))
                                {
                                    mDoctor = new Doctor();
                                }
                                else if ("id".equals(xmlPullParser.getName()))
                                {
                                    // Field tags are expected inside a doctorList element, where
                                    // mDoctor is set. nextText reads the element's text and leaves
                                    // the parser on its end tag.
                                    mDoctor.setId(xmlPullParser.nextText());
                                }
                                else if ("dutyName".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setDutyName(xmlPullParser.nextText());
                                }
                                else if ("deptName".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setDeptName(xmlPullParser.nextText());
                                }
                                else if ("name".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setName(xmlPullParser.nextText());
                                }
                                else if ("focusNum".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setFocusNum(xmlPullParser.nextText());
                                }
                                else if ("hospitalName".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setHospitalName(xmlPullParser.nextText());
                                }
                                else if ("hospitalRankName".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setHospitalRankName(xmlPullParser.nextText());
                                }
                                else if ("hospitalLevelName".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setHospitalLevelName(xmlPullParser.nextText());
                                }
                                else if ("dutyName".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setDutyName(xmlPullParser.nextText());
                                }
                                else if ("online".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setOnline(xmlPullParser.nextText());
                                }
                                else if ("subjectName".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setSubjectName(xmlPullParser.nextText());
                                }
                                else if ("sex".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setSex(xmlPullParser.nextText());
                                }
                                else if ("titleName".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setTitleName(xmlPullParser.nextText());
                                }
                                else if ("moods".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setMoods(xmlPullParser.nextText());
                                }
                                else if ("skilled".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setSkilled(xmlPullParser.nextText());
                                }
                                else if ("satisfaction".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setSatisfaction(xmlPullParser.nextText());
                                }
                                else if ("attention".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setAttention(xmlPullParser.nextText());
                                }
                                else if ("image".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setImage(xmlPullParser.nextText());
                                }
                                else if ("callPrice".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setCallPrice(xmlPullParser.nextText());
                                }
                                else if ("reservePrice".equals(xmlPullParser.getName()))
                                {
                                    mDoctor.setReservePrice(xmlPullParser.nextText());
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                if ("doctorList".equals(xmlPullParser.getName()))
                                {
                                    // Appending to the shared list is what lets a later page
                                    // extend the rows already shown.
                                    doctorData.add(mDoctor);
                                    mDoctor = null;
                                }
                                break;
                        }
                        eventType = xmlPullParser.next();
                    }
                    // The message is sent from a new thread, but handleMessage still runs on the
                    // main thread that owns myhandler.
                    new Thread()
                    {
                        public void run()
                        {
                            Message message = new Message();
                            message.what = 0x123;
                            myhandler.sendMessage(message);
                        }
                    }.start();
                }
                catch (XmlPullParserException e)
                {
                    e.printStackTrace();
                    // After a parse failure the handler still runs, with whatever rows were
                    // appended before the error.
                    myhandler.sendEmptyMessage(0x123);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    myhandler.sendEmptyMessage(0x123);
                }
            }
        }, new Response.ErrorListener()
        {

            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                // Network failures only show the error hint; the loading panel keeps its current
                // state.
                NetErrorHint.showNetError(Zhuanjia.this, volleyError);
            }
        });
        mQueue.add(xmlRequest);
        return doctorData;
    }

    /**
     * Pull-down task. doInBackground does no work, and onPostExecute on the main thread resets
     * doctorData and pageNum and requests page 1 with the captured filters. Because the list is
     * new, a reply of 20 rows or fewer makes the 0x123 handler bind a new adapter.
     */
    private class RefreshDataTask extends AsyncTask<Void, Void, String[]>
    {
        private String subcode, citycode, keyword;

        public RefreshDataTask(String subcode, String citycode, String keyword)
        {
            this.subcode = subcode;
            this.citycode = citycode;
            this.keyword = keyword;
        }

        @Override
        protected String[] doInBackground(Void... params)
        {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result)
        {
            doctorData = new ArrayList<Doctor>();
            pageNum = 1;
            try
            {
                // Parameters are appended in a different order than in updateDoctorList, but the
                // names and values are the same, plus the user id.
                searchDoctors(url + "&userId=" + userId + "&pageNum=" + pageNum + "&city=" + citycode + "&subjectCode="
                        + subcode + "&keyword=" + URLEncoder.encode(keyword, "UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Pull-up task. It increments pageNum and requests that page with the captured filters while
     * keeping doctorData, so the parser appends. For example, after 20 rows on page 1, page 2 is
     * requested, and a reply of 8 rows gives 28, which turns pull-up off.
     */
    private class GetDataTask extends AsyncTask<Void, Void, String[]>
    {
        private String subcode, citycode, keyword;

        public GetDataTask(String subcode, String citycode, String keyword)
        {
            this.subcode = subcode;
            this.citycode = citycode;
            this.keyword = keyword;
        }

        @Override
        protected String[] doInBackground(Void... params)
        {
            return null;
        }

        @Override
        protected void onPostExecute(String[] result)
        {
            // Advanced before the request, so the URL carries the next page number.
            pageNum++;
            try
            {
                searchDoctors(url + "&userId=" + userId + "&pageNum=" + pageNum + "&city=" + citycode + "&subjectCode="
                        + subcode + "&keyword=" + URLEncoder.encode(keyword, "UTF-8"));
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

}
