/*
 * Stand-in for AndroidPicker's AddressPicker (cn.qqtheme.framework, not served by Maven Central):
 * province, city and district wheels over the given provinces, each wheel following the one before it;
 * 确定 reports the three chosen.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.widget.WheelView;

/**
 * The province, city and district columns here are Android's own NumberPicker (through this
 * package's WheelView), and each column's refill runs from its OnValueChangeListener;
 * AndroidPicker's AddressPicker instead draws its own wheel views with its own selection
 * callbacks.
 */
public class AddressPicker extends BasePicker {
    private final List<Province> provinces;
    private int provinceIndex, cityIndex, countyIndex;
    private WheelView cityWheel, countyWheel;
    private OnAddressPickListener onAddressPickListener;

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    /** Selects by name: the province, then (optionally) its city, then the city's district. */
    public void setSelectedItem(String... names) {
        if (names.length > 0) provinceIndex = Math.max(0, indexOfProvince(names[0]));
        List<City> cities = cities();
        cityIndex = 0;
        countyIndex = 0;
        for (int i = 0; names.length > 1 && i < cities.size(); i++) {
            if (names[1].equals(cities.get(i).getAreaName())) cityIndex = i;
        }
        List<County> counties = counties();
        for (int i = 0; names.length > 2 && i < counties.size(); i++) {
            if (names[2].equals(counties.get(i).getAreaName())) countyIndex = i;
        }
    }

    private int indexOfProvince(String name) {
        for (int i = 0; i < provinces.size(); i++) {
            if (name.equals(provinces.get(i).getAreaName())) return i;
        }
        return -1;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        onAddressPickListener = listener;
    }

    private List<City> cities() {
        return provinceIndex < provinces.size() ? provinces.get(provinceIndex).getCities() : new ArrayList<City>();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cityIndex < cities.size() ? cities.get(cityIndex).getCounties() : new ArrayList<County>();
    }

    private String[] provinceNames() {
        String[] out = new String[provinces.size()];
        for (int i = 0; i < out.length; i++) out[i] = provinces.get(i).getAreaName();
        return out;
    }

    private String[] cityNames() {
        List<City> cities = cities();
        String[] out = new String[cities.size()];
        for (int i = 0; i < out.length; i++) out[i] = cities.get(i).getAreaName();
        return out;
    }

    private String[] countyNames() {
        List<County> counties = counties();
        String[] out = new String[counties.size()];
        for (int i = 0; i < out.length; i++) out[i] = counties.get(i).getAreaName();
        return out;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        WheelView provinceWheel = newWheel();
        cityWheel = newWheel();
        countyWheel = newWheel();
        provinceWheel.setItems(provinceNames(), provinceIndex);
        cityWheel.setItems(cityNames(), cityIndex);
        countyWheel.setItems(countyNames(), countyIndex);
        provinceWheel.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                cityIndex = 0;
                countyIndex = 0;
                cityWheel.setItems(cityNames(), 0);
                countyWheel.setItems(countyNames(), 0);
            }
        });
        cityWheel.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                cityIndex = newVal;
                countyIndex = 0;
                countyWheel.setItems(countyNames(), 0);
            }
        });
        countyWheel.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                countyIndex = newVal;
            }
        });
        row.addView(provinceWheel);
        row.addView(cityWheel);
        row.addView(countyWheel);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null || provinceIndex >= provinces.size()) return;
        List<City> cities = cities();
        List<County> counties = counties();
        onAddressPickListener.onAddressPicked(provinces.get(provinceIndex),
                cityIndex < cities.size() ? cities.get(cityIndex) : null,
                countyIndex < counties.size() ? counties.get(countyIndex) : null);
    }
}
