/*
 * Shows a map that tracks the device's live position and offers driving, transit and walking
 * directions to a destination passed in by the caller. initView reads the destination from the
 * intent extras, sets up the map, configures the location client and starts it, asking for
 * location permission first if needed. Once started, the client calls the inner listener about
 * every five seconds, and each fix is drawn as the my-location marker; only the first fix moves
 * the camera. The three direction buttons hand the stored destination to an external map app
 * through a URI and fall back to its store page.
 */
package com.Symevia.activity.clinic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * 功能:百度地图展示
 */
public class BaiduMapActivity extends NewBaseAct {
    @BindView(R.id.mv)
    MapView mMv;
    @BindView(R.id.hospital_tv)
    TextView mHospitalTv;
    //地图里面的图层
    private BaiduMap mMap;
    //是否是第一次定位
    private boolean isFirstLocation = true;
    //经纬度
    private double mLatitude;
    /**
     * Destination coordinates parsed from the "latitude" and "longitude" string extras; they are
     * used only in the direction URIs, never for the marker, which follows the device's own fixes.
     */
    private double mLongtitude;

    /**
     * Created in initLocationClient and started either directly by startLocate or later in
     * onRequestPermissionsResult; stopped in onDestroy.
     */
    private LocationClient mLocationClient;

    private MyLocationListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidu_map;
    }

    @Override
    public void initView() {
        //透明状态栏
        Window window = getWindow();
        // Translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Dark status bar icons keep them readable over the translucent bar set just above.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        //获取数据
        mLatitude = Double.parseDouble(getIntent().getStringExtra("latitude"));
        // Double.parseDouble throws if either extra is absent or not numeric, so callers must pass
        // both as decimal strings, e.g. "39.9" becomes 39.9.
        mLongtitude = Double.parseDouble(getIntent().getStringExtra("longitude"));
        //初始化地图组件
        initMapView();
        //初始化定位服务组件
        initLocationClient();
        //开启定位服务
        startLocate();


    }

    @Override
    @OnClick({R.id.back_iv, R.id.car_tv, R.id.bus_tv, R.id.walk_tv})
    public void onClick(View view) {
        // Each direction button builds the same URI and only the mode differs; e.g. latitude 39.9
        // and longitude 116.4 give destination=39.9,116.4&mode=driving. If no app handles the URI,
        // startActivity throws and the catch shows a toast and opens the store page instead.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.car_tv:
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/direction?destination=" + mLatitude + "," + mLongtitude + "" + "&mode=driving"));
                    startActivity(intent);
                } catch (Exception e) {
                    //如果没有安装百度地图提示手动安装
                    Toast.makeText(this, "此功能需要下载百度地图", Toast.LENGTH_SHORT).show();
                    //点击后跳转到应用市场下载市场
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");//id为包名
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
                break;
            case R.id.bus_tv:
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/direction?destination=" + mLatitude + "," + mLongtitude + "" + "&mode=transit"));
                    startActivity(intent);
                } catch (Exception e) {
                    //如果没有安装百度地图提示手动安装
                    Toast.makeText(this, "此功能需要下载百度地图", Toast.LENGTH_SHORT).show();
                    //点击后跳转到应用市场下载市场
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");//id为包名
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
                break;
            case R.id.walk_tv:
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/direction?destination=" + mLatitude + "," + mLongtitude + "" + "&mode=walking"));
                    startActivity(intent);
                } catch (Exception e) {
                    //如果没有安装百度地图提示手动安装
                    Toast.makeText(this, "此功能需要下载百度地图", Toast.LENGTH_SHORT).show();
                    //点击后跳转到应用市场下载市场
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");//id为包名
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                }
                break;
        }
    }

    /**
     * 初始化定位服务
     */
    private void initLocationClient() {
        // The listener is registered here but receives nothing until start() is called in
        // startLocate or onRequestPermissionsResult.
        mListener = new MyLocationListener();
        //定位服务的客户端
        mLocationClient = new LocationClient(this);
        //2.配置定位sdk参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//可选，设置是否使用gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型
        // With a 5000 ms interval the marker is refreshed about every five seconds while the
        // client runs.
        option.setScanSpan(5000);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息
        option.setNeedDeviceDirect(true);//可选，设置是否需要设备方向结果

        mLocationClient.setLocOption(option);
        //3.注册监听
        mLocationClient.registerLocationListener(mListener);
        // mMap must already be set, which is why initView calls initMapView before this method.
        mMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //显示实时交通图
        mMap.setTrafficEnabled(true);
        //开启定位图层
        mMap.setMyLocationEnabled(true);

    }

    /**
     * 初始化地图组件
     */
    private void initMapView() {
        mMv = (MapView) findViewById(R.id.mv);
        //地图里面的图层
        mMap = mMv.getMap();
        // Hides the map view's second child view and the zoom buttons; getChildAt(1) depends on
        // the MapView's child order.
        mMv.getChildAt(1).setVisibility(View.GONE);
        mMv.showZoomControls(false);
    }

    /**
     * 定位适配Android６.0以上的权限问题，需要进行权限申请
     */
    private void startLocate() {
        // Location starts at once only if both coarse and fine location are granted; if either is
        // missing, both are requested with code 100 and the start waits for
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            }, 100);
        } else {
            //开启定位
            mLocationClient.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are walked in order: each granted entry calls start() and the first denial
        // returns, so an empty result, such as a cancelled request, starts nothing.
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    if (i == PackageManager.PERMISSION_GRANTED) {
                        //用户同意
                        mLocationClient.start();
                    } else {

                        return;
                    }

                }
            }
        }
    }

    /**
     * The parameters shadow the destination fields, so the marker shows the device fix. The
     * heading is fixed at 100 whatever the real direction. Only on the first fix does the camera
     * animate to the fix at zoom level 16; later fixes move the marker without re-centring.
     */
    private void updateStatus(float accuracy, double mLatitude, double mLongtitude) {
        //定位当前位置
        MyLocationData locationData = new MyLocationData.Builder()//
                .accuracy(accuracy)//accuracy 精确度半径
                .direction(100)//方向
                .latitude(mLatitude)//纬度
                .longitude(mLongtitude)//经度
                .build();
        //设置定位数据
        mMap.setMyLocationData(locationData);
        if (isFirstLocation) {
            isFirstLocation = false;
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(
                    new LatLng(mLatitude, mLongtitude), 16);
            mMap.animateMapStatus(update);
        }

    }

    @Override
    protected void onDestroy() {
        // Fixes are stopped and the location layer turned off before the map view is destroyed;
        // mMv is then nulled, which the listener checks so a late callback leaves the map alone.
        mLocationClient.stop();
        mMap.setMyLocationEnabled(false);
        super.onDestroy();
        mMv.onDestroy();
        mMv = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新绘制加载地图
        mMv.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停绘制地图
        mMv.onPause();
    }

    /**
     * 百度地图的定位服务回调
     */
    private class MyLocationListener implements BDLocationListener {


        @Override
        public void onReceiveLocation(BDLocation location) {
            // Skips null fixes and any fix that arrives after onDestroy has cleared mMv.
            if (location != null && mMv != null) {
                float radius = location.getRadius();//定位的精确度
                updateStatus(radius, location.getLatitude(), location.getLongitude());
            }
        }
    }
}
