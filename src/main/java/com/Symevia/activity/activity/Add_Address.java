/*
 * Lets the user pick a province, city and district from three linked wheels and returns the picked
 * names to the caller. onCreate binds the views and listeners, then fills the province wheel. Each
 * province change refills the city wheel, and each city change refills the district wheel, so a
 * selection flows downward. The current names live in inherited fields that updateCities,
 * updateAreas and onChanged keep in step. onClick reads those fields when the user confirms.
 */
package com.Symevia.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.wiget.OnWheelChangedListener;
import com.Symevia.activity.wiget.WheelView;
import com.Symevia.activity.wiget.adapters.ArrayWheelAdapter;

public class Add_Address extends BaseActivity implements OnWheelChangedListener, View.OnClickListener {
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private Button cancelButton, confirmButton;
    private Intent it;
    private int tag;
    private String address;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogUtil.eLog_clazz(getClass().getName());

        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
        setContentView(R.layout.add_address);
        it = getIntent();
        tag = it.getIntExtra("TAG", 0);
        ELogUtil.elog_error("tag===" + tag);

        setUpViews();
        setUpListener();
        setUpData();
    }

    /**
     * 设置省市区到wheelview
     */
    private void setUpData() {
        // The province list must be loaded before the adapter is built from provinceNames;
        // updateCities then derives the other two wheels from the province wheel's current item.
        loadProvinceData();
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, provinceNames));
        //设置可见条目数量
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        updateCities();
        // updateCities already ends by calling updateAreas, so this repeats the district refresh
        // for the same city.
        updateAreas();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qx:
                finish();
                break;

            case R.id.qd:
                Intent i = new Intent();
                // When the province and city names are equal, an empty province is returned so the
                // caller gets only the city name; for example, province A with city A gives
                // ProviceName "" and CityName A.
                i.putExtra("ProviceName", provinceName.equals(cityName) ? "" : provinceName);
                i.putExtra("CityName", cityName);
                i.putExtra("DistrictName", districtName);
                // Callers must test for result code 100, not RESULT_OK; the cancel button finishes
                // without setting any result.
                setResult(100, i);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 添加监听事件
     */
    private void setUpListener() {
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);
    }

    /**
     * 初始化控件
     */
    private void setUpViews() {
        mViewProvince = (WheelView) findViewById(R.id.id_province);
        mViewCity = (WheelView) findViewById(R.id.id_city);
        mViewDistrict = (WheelView) findViewById(R.id.id_district);
        cancelButton = (Button) findViewById(R.id.qx);
        confirmButton = (Button) findViewById(R.id.qd);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * 显示当前选中的省市区
     */
    private void showSelectedResult() {
        XToastUtils.showLong("当前选中:" + provinceName + "," + cityName
                + "," + districtName + "," + zipcode);
    }

    /**
     * 当市改变的时候
     */
    private void updateAreas() {
        int pCurrent = mViewCity.getCurrentItem();
        // Relies on provinceName having been set by updateCities first, because the city wheel's
        // index is looked up in the current province's city array.
        cityName = cityMap.get(provinceName)[pCurrent];
        String[] areas = districtMap.get(cityName);

        // A city with no districts gets a single blank entry, so the wheel and districtName still
        // hold a value.
        if (areas == null) {
            areas = new String[]{""};
        }
        districtName = areas[0];
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
        mViewDistrict.setCurrentItem(0);
    }

    /**
     * 当省改变的时候
     */
    private void updateCities() {
        int pCurrent = mViewProvince.getCurrentItem();
        provinceName = provinceNames[pCurrent];
        String[] cities = cityMap.get(provinceName);
        if (cities == null) {
            cities = new String[]{""};
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        // Resetting to the first city before updateAreas makes it read index 0 of the new list
        // rather than an index left over from the previous province.
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            // Only a district wheel change updates zipcode; the province and city branches cascade
            // downward instead.
            districtName = districtMap.get(cityName)[newValue];
            zipcode = zipcodeMap.get(districtName);
        }
    }


}
