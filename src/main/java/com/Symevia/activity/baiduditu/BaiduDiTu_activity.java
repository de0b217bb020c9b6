/*
 * Shows a map centered on the device's position, marks one destination whose longitude, latitude
 * and name arrive as intent extras, and can start driving navigation to it. onCreate reads the
 * extras and wires the buttons. It also creates a folder on external storage and, only if that
 * works, initializes the navigation engine. It then prepares a location client, which onStart
 * starts and onStop stops. The first fix pans the map and draws the marker. The start button calls
 * routeplanToNavi, whose listener opens BNDemoGuideActivity and finishes this screen.
 */
package com.Symevia.activity.baiduditu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaiduDiTu_activity extends Activity {

    /**
     * Folder created under external storage by initDirs and handed to the navigation engine in
     * initNavi.
     */
    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    // 声明LocationClient类
    private LocationClient mLocationClient;
    /**
     * Receives every fix from mLocationClient; registered in initLocation.
     */
    public MyLocationListener mMyLocationListener;
    // 当前地图定位模式
    private BaiduMap mBaiduMap = null;
    /**
     * Display mode reused each time the location layer is reconfigured on a fix.
     */
    private MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    // 当前地点击点
    private TextView tv_mylocation, tv_start_daohang, tv_bike_daohang;
    // 自定义图片图标对象
    private BitmapDescriptor mIconLocation;
    /**
     * Destination marker icon, loaded in initMarksData before addInfosOverlay uses it.
     */
    private BitmapDescriptor mMarker;
    // 当前纬度
    private double mCurrentLantitude;
    // 当前经度
    private double mCurrentLongitude;
    private MapView mMapView;
    /**
     * True until the first fix arrives; onReceiveLocation then pans and draws markers once and
     * clears it. onStop does not reset it, so restarting updates does not pan again.
     */
    private boolean isFristLocation = true;
    private float mCurrentAccracy;
    /**
     * Marker data; initMarksData refills it with the single destination entry.
     */
    private List<Info> infolist = new ArrayList<Info>();
    private String hospitalname;
    /**
     * initSetting plans a route by itself only when this is true and the engine reports that it is
     * initialized.
     */
    private boolean isInitializationEnd = false;
    private String mLongitude;
    private String mLantitude;
    /**
     * Kept in a field because the Runnable posted to the UI thread reads it later.
     */
    String authResultMessage = null;
    /**
     * Static list shared by all instances: onCreate adds this activity and onDestroy removes it,
     * so it holds only screens that are not yet destroyed.
     */
    public static List<Activity> activityList = new LinkedList<Activity>();
    /**
     * Destination coordinates parsed from the intent in initView; they are unboxed when the end
     * route node and the marker are built.
     */
    private Double hospitalLongitude;
    private Double hospitalLatitude;
    private String mSDCardPath = null;
    /**
     * Bundle key under which the start route node is passed to BNDemoGuideActivity.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {

        @Override
        public void playEnd() {

        }

        @Override
        public void playStart() {

        }
    };

    /**
     * Created on the main thread with the default constructor, so it is bound to the main looper;
     * it handles no message type and is only passed to the engine at init.
     */
    private Handler ttsHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
            }
        }
    };

    /**
     * Records the coordinate type of the latest route request.
     */
    private BNRoutePlanNode.CoordinateType mCoordinateType = null;
    /**
     * Only logs each player event; playTTSText and getTTSState answer 1 without playing anything.
     */
    private BNOuterTTSPlayerCallback mTTSCallback = new BNOuterTTSPlayerCallback() {


        @Override
        public void stopTTS() {
            ELogUtil.elog_error("test_TTS,stopTTS");
        }

        @Override
        public void resumeTTS() {
            ELogUtil.elog_error("test_TTS,resumeTTS");
        }

        @Override
        public void releaseTTSPlayer() {
            ELogUtil.elog_error("test_TTS,releaseTTSPlayer");
        }

        @Override
        public int playTTSText(String speech, int bPreempt) {
            ELogUtil.elog_error("test_TTS,playTTSText_" + speech + "_" + bPreempt);
            return 1;
        }

        @Override
        public void phoneHangUp() {
            ELogUtil.elog_error("test_TTS,phoneHangUp");
        }

        @Override
        public void phoneCalling() {
            ELogUtil.elog_error("test_TTS,phoneCalling");
        }

        @Override
        public void pauseTTS() {
            ELogUtil.elog_error("test_TTS,pauseTTS");
        }

        @Override
        public void initTTSPlayer() {
            ELogUtil.elog_error("test_TTS,initTTSPlayer");
        }

        @Override
        public int getTTSState() {
            ELogUtil.elog_error("test_TTS,getTTSState");
            return 1;
        }
    };

    // 中心到当前位置
    private void centToMyLocation() {
        // 我们现在需要的是将地图的中心移动到我们的点上，所以我们需要使用地图状态更新；
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(
                mCurrentLantitude, mCurrentLongitude));
        // Uses the latest fix; before any fix arrives both fields are 0.0, so the map moves to
        // latitude 0, longitude 0.
        mBaiduMap.animateMapStatus(msu);
    }

    private String getSdcardDir() {
        // Returns the external storage root when it is mounted. Otherwise it shows a toast and
        // returns null, which makes initDirs fail and skips navigation init.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        XToastUtils.showShort("百度导航 return null");
        return null;
    }

    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            ELogUtil.elog_error("初始化 initDirs  return false");
            return false;
        }
        // Creates only this one folder level; once the path is known, only an exception from mkdir
        // makes this method return false.
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private void initListener() {

        // Each view is checked because findViewById returns null when the layout lacks that id.
        if (tv_mylocation != null) {
            tv_mylocation.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 当点击myLocation时，地图总是找到中心
                    centToMyLocation();
                }
            });
        }

        if (tv_start_daohang != null) {
            tv_start_daohang.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Plans from the stored start point to the destination in BD09LL, the same
                    // system the location client reports in.
                    routeplanToNavi(BNRoutePlanNode.CoordinateType.BD09LL);

                }
            });
        }
        if (tv_bike_daohang != null) {
            tv_bike_daohang.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
        }


    }

    private void initLocation() {
        // 声明LocationClient类
        mLocationClient = new LocationClient(this);
        // 注册监听函数
        mMyLocationListener = new MyLocationListener();
        // Registered before onStart starts the client, so the first fix already reaches the
        // listener.
        mLocationClient.registerLocationListener(mMyLocationListener);

        // 配置定位SDK 参数
        LocationClientOption option = new LocationClientOption();
        // GPS is on, addresses are requested, results use bd09ll, and a fix is requested every
        // 1000 ms, so onReceiveLocation runs about once a second while the client is started.
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        // 返回的定位结果是百度经纬度
        option.setCoorType("bd09ll");
        // 设置发起定位请求的时间间隔
        option.setScanSpan(1000);

        // 初始化定位 选定图标
        mLocationClient.setLocOption(option);
        // Icon for the device's position on the location layer, passed into each
        // MyLocationConfiguration.
        mIconLocation = BitmapDescriptorFactory
                .fromResource(R.drawable.navi_map_gps_locked);
    }

    /**
     * Each call leaves the list with one entry, the hospital. onCreate and addInfosOverlay both call it.
     */
    private void initMarksData() {
        mMarker = BitmapDescriptorFactory.fromResource(R.drawable.maker);

        infolist.clear();
        infolist.add(new Info(hospitalLatitude, hospitalLongitude, hospitalname));
    }

    // 驾车导航

    private void initNavi() {
        // Needs mSDCardPath, so onCreate calls this only after initDirs succeeds; the callbacks
        // report progress by toast, and initSuccess applies the settings.
        BaiduNaviManager.getInstance().init(BaiduDiTu_activity.this, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                // Status 0 counts as a passed key check; any other status shows the engine's
                // message.
                if (0 == status) {
                    authResultMessage = "key校验成功!";
                } else {
                    authResultMessage = "key校验失败, " + msg;
                }
                // Posted to the UI thread so the toast is shown there, whatever thread delivered
                // the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        XToastUtils.showLong(authResultMessage);
                    }
                });
            }

            public void initStart() {
                XToastUtils.showShort("百度导航引擎初始化开始 ");
            }

            public void initSuccess() {
                XToastUtils.showShort("百度导航引擎初始化成功 ");

                initSetting();
            }

            public void initFailed() {
                XToastUtils.showShort("百度导航引擎初始化失败 ");
            }


        }, null, ttsHandler, ttsPlayStateListener);
    }


    /**
     * Applies the road-condition and voice settings once the engine reports success.
     */
    private void initSetting() {
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setRealRoadCondition(1);
        if (BaiduNaviManager.isNaviInited() && isInitializationEnd) {
            routeplanToNavi(BNRoutePlanNode.CoordinateType.BD09LL);
        }
    }

    private void initView() {

        // 拿到地图坐标点，然后展示
        Intent intent = getIntent();
        if (intent != null) {
            mLongitude = intent.getStringExtra("longitude");// 经度
            mLantitude = intent.getStringExtra("latitude");// 纬度
            hospitalname = intent.getStringExtra("hospitalname");
            // A missing longitude or latitude extra makes Double.valueOf throw
            // NullPointerException, and non-numeric text throws NumberFormatException, so callers
            // must send both values as decimal strings.
            hospitalLongitude = Double.valueOf(mLongitude);
            hospitalLatitude = Double.valueOf(mLantitude);

        }
        tv_mylocation = (TextView) findViewById(R.id.tv_mylocation);
        tv_start_daohang = (TextView) findViewById(R.id.tv_start_daohang);
        tv_bike_daohang = (TextView) findViewById(R.id.tv_bike_daohang);
        // 获取地图mapView
        mBaiduMap = mMapView.getMap();
        // 控制放大比例
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15.0f);
        // Set before any fix; the later pans change only the center, so this zoom level is kept.
        mBaiduMap.setMapStatus(msu);

    }


    private void routeplanToNavi(BNRoutePlanNode.CoordinateType coType) {
        this.mCoordinateType = coType;
        // 起点为保存的当前位置，终点为医院
        BNRoutePlanNode sNode = new BNRoutePlanNode(MyApplication.hos_longitude, MyApplication.hos_latitude, "我的位子", null, coType);
        BNRoutePlanNode eNode = new BNRoutePlanNode(hospitalLongitude, hospitalLatitude, hospitalname, null, coType);
        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            ELogUtil.elog_error("添加到列表");
            // The nodes go in the order start, destination; the listener keeps the start node to
            // forward to the guide screen.
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new DemoRoutePlanListener(sNode));
        }
    }


    // 添加覆盖物
    public void addInfosOverlay() {
        // Refilling first ensures there is one entry, so latLng is non-null after the loop.
        // clear() removes every overlay drawn before, so repeated calls do not stack markers.
        initMarksData();
        mBaiduMap.clear();
        LatLng latLng = null;
        MarkerOptions overlayOptions = null;
        Marker marker = null;
        for (int i = 0; i < infolist.size(); i++) {
            latLng = new LatLng(infolist.get(i).getLatitude(), infolist.get(i)
                    .getLongitude());
            overlayOptions = new MarkerOptions().position(latLng)
                    .icon(mMarker).zIndex(5);
            marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
            Bundle extraInfo = new Bundle();
            // The Info object travels in the marker's extras under "mark"; putSerializable
            // requires Info to be Serializable.
            extraInfo.putSerializable("mark", infolist.get(i));
            marker.setExtraInfo(extraInfo);
        }
        MapStatusUpdate msu = MapStatusUpdateFactory
                .newLatLng(latLng);
        // Centers on the last marker drawn, here the destination, without animation.
        mBaiduMap.setMapStatus(msu);
    }
    public class MyLocationListener implements BDLocationListener {

        /**
         * Runs for every fix, updating the location layer and the stored position.
         */
        public void onReceiveLocation(BDLocation location) {
            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            mCurrentAccracy = location.getRadius();
            // 获取纬度信息
            mCurrentLantitude = location.getLatitude();
            // 获取经度信息
            mCurrentLongitude = location.getLongitude();
            ELogUtil.elog_error("==================" + mCurrentLongitude + ">>>" + mCurrentLantitude);
            // 设置定位图层的配置
            MyLocationConfiguration config = new MyLocationConfiguration(
                    mCurrentMode, true, mIconLocation);
            // The configuration is rebuilt on each fix with the same mode and icon.
            mBaiduMap.setMyLocationConfigeration(config);

            // 第一次定位时将地图移到当前位置并添加覆盖物
            if (isFristLocation) {
                MapStatusUpdate msu = MapStatusUpdateFactory
                        .newLatLng(new LatLng(location.getLatitude(),
                                location.getLongitude()));
                mBaiduMap.animateMapStatus(msu);
                // addInfosOverlay then sets the map center to the destination.
                addInfosOverlay();
                isFristLocation = false;
            }
        }

    }


    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            // Hands the start node to the guide screen and finishes this one, so leaving guidance
            // does not return here.
            Intent intent = new Intent(BaiduDiTu_activity.this, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }

        @Override
        public void onRoutePlanFailed() {
            // A failed plan is only logged; the user stays on the map.
            ELogUtil.elog_error("计算路线失败");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityList.add(this);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The map SDK is initialized before setContentView inflates the MapView from the layout.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.baiduditu_activity);
        // Looked up before initView, which calls getMap on it.
        mMapView = (MapView) findViewById(R.id.bmapView);
        isFristLocation = true;
        initView();
        initListener();
        // Navigation init needs the folder path set by initDirs; if that fails the map still
        // works, but the engine is never initialized.
        if (initDirs()) {
            initNavi();
        }
        // 初始化定位
        initLocation();
        // 初始化覆盖物
        initMarksData();

    }

    @Override
    protected void onDestroy() {
        // Forwarded so the map view releases its resources together with the activity.
        mMapView.onDestroy();
        activityList.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStart() {
        // 打开定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The guard keeps an already running client from being started again; with onStop stopping
        // it, updates flow only while the screen is visible.
        if (!mLocationClient.isStarted())
            // 开启定位
            mLocationClient.start();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // 设置定位图层消失
        mBaiduMap.setMyLocationEnabled(false);
        // Stops updates whenever the screen leaves view; onStart resumes them.
        mLocationClient.stop();

        super.onStop();
    }
}
