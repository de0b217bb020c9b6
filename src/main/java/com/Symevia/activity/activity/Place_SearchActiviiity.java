/*
 * Lets the user pick a region for a doctor search and hands it to Place_Search_Doctor. onCreate
 * parses the bundled city resource into cityData, shows provinces on the left and hot cities on
 * the right, and starts a single location request whose city name fills the local label. A click
 * on the left stores that province's code and name in fields and posts message 275, and the
 * handler rebuilds the right list from those fields. Each pick (all regions, the located city or a
 * listed city) sets nowAreaCode and nowProvinceCode, starts Place_Search_Doctor with them and the
 * shown name, and finishes this screen.
 */
package com.Symevia.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.adapter.Zhuanbing_By_Area_LeftAdapter;
import com.Symevia.activity.adapter.Zhuanbing_By_Area_RightAdapter;
import com.Symevia.activity.entity.City;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.xmlService.AnalyzeCitys;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Place_SearchActiviiity extends BaseAct {
    private ImageView back;
    private TextView all_place;
    private ListView lv,lv2;
    private TextView local;
    private ProgressBar localpb;
    /**
     * Flat list parsed from the raw city resource; the province, hot-city and per-province lists
     * are all filtered from it in its own order, so a rebuilt list lines up row for row with the
     * one an adapter shows.
     */
    private List<City> cityData;
    /**
     * Code of the province last clicked on the left; it is set before message 275 is sent and read
     * by the handler to choose the right-hand list.
     */
    private String code;
    private Handler handler;
    /**
     * Name paired with code; getCityForRoot checks it against the four municipalities.
     */
    private String provinceName;
    /**
     * Codes handed to the next screen. Both empty means all regions; an empty area code with a
     * province code is used for the four municipalities; otherwise the area code holds the city's
     * code and the province code holds its parent's code.
     */
    private String nowAreaCode = "";
    private String nowProvinceCode = "";
    private TextView areaTv;
    /**
     * Set to "1" on the all-regions path and to "0" whenever a specific city is chosen.
     */
    private String focus = "1";
    private String url = "http://203.0.113.10:8888/doctor_service/app/expert/searchDoctors?";

    /**
     * Created in getLocaCity and released in onDestroy; it stays null until onCreate reaches
     * getLocaCity.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    @Override
    protected void onCreate(Bundle savedInstanceState) { requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.place_search_activity);

        // The city list must be parsed before any adapter below is built, since every list is
        // filtered from cityData.
        AnalyzeCitys analyzeCitys = new AnalyzeCitys();
        InputStream inputStream = getResources().openRawResource(R.raw.citys1);
        try {
            cityData = analyzeCitys.parse(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the raw resource whether or not parsing throws.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        lv = (ListView) findViewById(R.id.lv1);
        all_place = (TextView) findViewById(R.id.all);
        all_place.setText("全部地区");
        back = (ImageView) findViewById(R.id.back);
        local = (TextView) findViewById(R.id.local);
        localpb = (ProgressBar) findViewById(R.id.localpb);
        // The spinner stays visible until MyLocationListener receives a result.
        localpb.setVisibility(View.VISIBLE);


        all_place.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Clearing both codes is how the next screen is told to search all regions.
                nowAreaCode = "";
                nowProvinceCode = "";
                focus="1";
                Intent intent = new Intent();
                intent.setClass(Place_SearchActiviiity.this, Place_Search_Doctor.class);
                intent.putExtra("nowAreaCode", nowAreaCode);
                intent.putExtra("nowProvinceCode", nowProvinceCode);
                intent.putExtra("cityname",all_place.getText().toString());
                startActivity(intent);
                Place_SearchActiviiity.this.finish();
            }
        });

        //本地点击
        local.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Scans every city for the located name; with several matches the last one wins,
                // and with none the codes keep whatever values earlier clicks left in them.
                for (int i =0;i<cityData.size();i++){
                    if(cityData.get(i).getName().equals(local.getText())){
                        // The municipalities appear as provinces in the list, so their own code
                        // goes into the province slot and the area code stays empty.
                        if(cityData.get(i).getName().equals("北京市")||cityData.get(i).getName().equals("上海市")|| cityData.get(i).getName().equals("天津市")||cityData.get(i).getName().equals("重庆市")){
                            nowAreaCode = "";
                        nowProvinceCode = cityData.get(i).getCode();
                    }else {
                        // For an ordinary city, its code becomes the area code and its parent's
                        // code becomes the province code.
                        nowAreaCode = cityData.get(i).getCode();
                        nowProvinceCode = cityData.get(i).getParentCode();
                    }
                }}

                focus ="0";
                Intent intent = new Intent();
                intent.setClass(Place_SearchActiviiity.this, Place_Search_Doctor.class);
                intent.putExtra("nowAreaCode", nowAreaCode);
                intent.putExtra("nowProvinceCode", nowProvinceCode);
                intent.putExtra("cityname",local.getText().toString());
                startActivity(intent);
                Place_SearchActiviiity.this.finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.back:
                        Place_SearchActiviiity.this.finish();
                        break;


                }
            }
        });
//主handler
        handler = new Handler() {

            public void handleMessage(Message msg) {

                // Only message 275, posted by the left-list click, is handled; code and
                // provinceName must already hold the clicked province when it arrives.
                switch (msg.what) {


                    case 275:
                        if (code != null) {
                            // A province code of "000000" brings back the hot-city list instead of
                            // the children of a province.
                            if (code.equals("000000")) {

                                // Each message replaces both the adapter and the click listener,
                                // so the listener always reads the list built for the current
                                // code.
                                lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(getHotCity(cityData), Place_SearchActiviiity.this));
                                lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        TextView tv = (TextView) view.findViewById(R.id.tv_right);


                                        focus="0";
                                        // The municipality check goes by the displayed text, which
                                        // matches the single synthetic entry getCityForRoot
                                        // returns for those names.
                                        if(tv.getText().toString().equals("北京市")||
                                                tv.getText().toString().equals("上海市")||
                                                tv.getText().toString().equals("天津市")||
                                                tv.getText().toString().equals("重庆市")){
                                            nowAreaCode = "";
                                            // position indexes a freshly rebuilt hot-city list. This
                                            // matches the displayed row because getHotCity keeps
                                            // the order of cityData.
                                            nowProvinceCode = getHotCity(cityData).get(position).getCode();
                                        }else {
                                            nowAreaCode = getHotCity(cityData).get(position).getCode();
                                            nowProvinceCode = getHotCity(cityData).get(position).getParentCode();
                                        }

                                        focus="0";
                                        Intent intent = new Intent();
                                        intent.setClass(Place_SearchActiviiity.this, Place_Search_Doctor.class);
                                        intent.putExtra("nowAreaCode", nowAreaCode);
                                        intent.putExtra("nowProvinceCode", nowProvinceCode);
                                        intent.putExtra("cityname",tv.getText().toString());
                                        ELogUtil.elog_error(tv.getText().toString() + "------------------------1---------------------------");
                                        startActivity(intent);
                                        Place_SearchActiviiity.this.finish();

                                    }
                                });

                            } else {
                                // For example, clicking 北京市 on the left makes getCityForRoot
                                // return one entry named 北京市 that carries the province code, so a
                                // click on it stores that code as nowProvinceCode and leaves
                                // nowAreaCode empty.
                                lv2.setAdapter(new Zhuanbing_By_Area_RightAdapter(getCityForRoot(cityData, code, provinceName), Place_SearchActiviiity.this));
                                lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        TextView tv = (TextView) view.findViewById(R.id.tv_right);

                                        focus="0";
                                        if(tv.getText().toString().equals("北京市")||
                                                tv.getText().toString().equals("上海市")||
                                                tv.getText().toString().equals("天津市")||
                                                tv.getText().toString().equals("重庆市")){
                                            nowAreaCode = "";
                                            // Rebuilding the list with the same code and
                                            // provinceName gives the same order as the adapter, so
                                            // position points at the clicked row.
                                            nowProvinceCode = getCityForRoot(cityData, code, provinceName).get(position).getCode();
                                            ELogUtil.elog_error(nowProvinceCode+"------------------------2--------nowProvinceCode----------1---------");
                                            ELogUtil.elog_error(nowAreaCode+"------------------------2--------nowAreaCode---------------1----");
                                        }else {
                                            nowAreaCode = getCityForRoot(cityData, code, provinceName).get(position).getCode();
                                            nowProvinceCode = getCityForRoot(cityData, code, provinceName).get(position).getParentCode();
                                            ELogUtil.elog_error(nowProvinceCode+"------------------------2--------nowProvinceCode-------------------");
                                            ELogUtil.elog_error(nowAreaCode+"------------------------2--------nowAreaCode-------------------");
                                        }
                                        focus="0";
                                        Intent intent = new Intent();
                                        intent.setClass(Place_SearchActiviiity.this, Place_Search_Doctor.class);
                                        intent.putExtra("nowAreaCode", nowAreaCode);
                                        intent.putExtra("nowProvinceCode", nowProvinceCode);
                                        intent.putExtra("cityname",tv.getText().toString());
                                        ELogUtil.elog_error(tv.getText().toString()+"------------------------2---------------------------");
                                        startActivity(intent);
                                        Place_SearchActiviiity.this.finish();
                                    }
                                });
                            }
                        }
                        break;


                }
                super.handleMessage(msg);
            }

        };


        // The location listener writes only local and localpb, both assigned above, so starting
        // the request here does not depend on lv2, which is looked up just after.
        getLocaCity();

        // Until a province is chosen, the right list shows the hot cities.
        final Zhuanbing_By_Area_RightAdapter rightAdapter = new Zhuanbing_By_Area_RightAdapter(getHotCity(cityData), Place_SearchActiviiity.this);
        lv2 = (ListView) findViewById(R.id.lv2);
        lv2.setAdapter(rightAdapter);
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView textView =(TextView) view.findViewById(R.id.tv_right);
                 ELogUtil.elog_error("#"+textView.getText().toString());
                if(textView.getText().toString().equals("北京市")||
                        textView.getText().toString().equals("上海市")||
                        textView.getText().toString().equals("天津市")||
                        textView.getText().toString().equals("重庆市")){
                    nowAreaCode = "";
                    // Same lookup as in the handler's hot-city listener: the rebuilt hot list and
                    // the adapter's list come from the same cityData, so position selects the
                    // clicked row.
                    nowProvinceCode = getHotCity(cityData).get(position).getCode();
                    ELogUtil.elog_error("@ "+getHotCity(cityData).get(position).getCode());
                }else {
                    nowAreaCode = getHotCity(cityData).get(position).getCode();
                    nowProvinceCode = getHotCity(cityData).get(position).getParentCode();
                }
                focus="0";
                Intent intent = new Intent();
                intent.setClass(Place_SearchActiviiity.this, Place_Search_Doctor.class);
                intent.putExtra("nowAreaCode", nowAreaCode);
                intent.putExtra("nowProvinceCode", nowProvinceCode);
                intent.putExtra("cityname",textView.getText().toString());
                ELogUtil.elog_error(textView.getText().toString()+"------------------------3---------------------------");
                startActivity(intent);
                Place_SearchActiviiity.this.finish();
            }
        });

        // The left list holds only cities whose parentCode is "root", that is, the provinces.
        final Zhuanbing_By_Area_LeftAdapter leftAdapter = new Zhuanbing_By_Area_LeftAdapter(getProvince(cityData),
                Place_SearchActiviiity.this);
        lv.setAdapter(leftAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setSelectItem records the highlighted row, and notifyDataSetInvalidated makes
                // the list redraw so the highlight moves to it.
                leftAdapter.setSelectItem(position);
                leftAdapter.notifyDataSetInvalidated();
                // code and provinceName are written before the message is sent because the handler
                // reads these fields and not the message.
                code = getProvince(cityData).get(position).getCode();
                provinceName = getProvince(cityData).get(position).getName();
                // The message carries nothing beyond what = 275; it only hands the rebuilding of
                // the right list to the handler.
                Message msg = new Message();
                msg.what = 275;
                handler.sendMessage(msg);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Unregistering and stopping here releases the client whether or not a city name ever
        // arrived.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * The client is stopped only after a city name arrives. On a result with no city, a toast is
     * shown and the spinner is hidden, but the client is not stopped until the screen is destroyed.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location.getCity() == null) {
                XToastUtils.showLong("定位失败");
                localpb.setVisibility(View.GONE);
            } else {
                // The text set here is what the local click later matches against city names in
                // cityData.
                local.setText(location.getCity());
                local.setVisibility(View.VISIBLE);
                localpb.setVisibility(View.GONE);
                mLocationClient.stop();
            }
        }
    }

    /**
     * Creates the Baidu location client, registers myListener before start so that the result
     * reaches it, and asks for a fix with address data; the city name then arrives in
     * MyLocationListener.onReceiveLocation.
     */
    private void getLocaCity() {
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(0);//可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation//中得到，
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，//设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        mLocationClient.requestLocation();

    }


    /**
     * Keeps cities whose hot flag equals "1", in cityData order; for example, from A (hot "1"), B
     * (hot "0"), C (hot "1") it returns A then C, so row 1 is C. A new list is built on every
     * call, so callers that index by position depend on this fixed order.
     */
    private List<City> getHotCity(List<City> cityDatas) {
        List<City> dataList = new ArrayList<City>();
        for (City city : cityDatas) {
                if (city.getHot().equals("1")) {
                    dataList.add(city);
                }
        }
        return dataList;
    }


    /**
     * Returns cities whose parentCode is "root", in cityData order; the left adapter and its click
     * listener both call it, so a given position means the same province in each.
     */
    private List<City> getProvince(List<City> cityData) {
        List<City> data = new ArrayList<City>();
        for (City city : cityData) {
            if (city.getParentCode().equals("root")) {
                data.add(city);
            }
        }
        return data;
    }

    /**
     * For a municipality name it returns one new City holding that name, with parentcode as its
     * code and no parent code set; the click handlers read only its code on that path. Otherwise
     * it returns the cities whose parentCode equals parentcode, in cityData order, or an empty
     * list when none match.
     */
    private List<City> getCityForRoot(List<City> cityData, String parentcode, String name) {
        List<City> data = new ArrayList<City>();
        if (name.equals("北京市")||name.equals("天津市")||name.equals("上海市")||name.equals("重庆市")) {
            City city = new City();
            city.setName(name);
            city.setCode(parentcode);
            data.add(city);
            return data;
        } else {
            for (City city : cityData) {
                if (city.getParentCode().equals(parentcode)) {
                    data.add(city);
                }
            }
        }
        return data;
    }



    /**
     * 隐藏键盘
     */
    private void hintKb() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (imm.isActive()) {
            // 如果开启
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            // 关闭软键盘
        }
    }

}
