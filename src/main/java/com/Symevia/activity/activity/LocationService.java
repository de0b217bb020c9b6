/*
 * Background service that runs continuous location updates, publishes each fix as static latitude
 * and longitude on MyApplication, then notifies an optional static callback. onCreate builds the
 * client and registers the listener, each start command applies the options and starts it, and
 * onDestroy unregisters the listener and stops the client. onBind returns null, so clients cannot
 * bind and the service runs only through start commands.
 */
package com.Symevia.activity.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.callback.Callback;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService extends Service {
	private LocationClient mLocationClient;

	/**
	 * Static, so it outlives any one service instance; set or replaced through setCallback, and
	 * null means fixes are stored without notifying anyone.
	 */
	private static Callback mCallback;

	private MyLocationListener mMyLocationListener;

	public LocationService() {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mMyLocationListener = new MyLocationListener();
		mLocationClient = new LocationClient(MyApplication.getInstance());
		mLocationClient.registerLocationListener(mMyLocationListener); // 注册监听函数

	}

	@Override
	public void onDestroy() {
		mLocationClient.unRegisterLocationListener(mMyLocationListener);
		mLocationClient.stop();
		super.onDestroy();
	}

	/** 开启定位监听、设置定位选项 */
	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
		option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
		option.setScanSpan(500); // 设置发起定位请求的间隔时间为500ms
		option.setLocationNotify(true);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		mLocationClient.setLocOption(option);
		mLocationClient.start(); // 开启定位
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Runs on every start command, so each startService call reapplies the options and starts
		// the client again.
		setLocationOption();
		return super.onStartCommand(intent, flags, startId);
	}

	public static void setCallback(Callback callback) {
		mCallback = callback;
	}

	/** 定位监听函数 */
	class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Narrowed from double to float, which keeps about seven significant digits of each
			// coordinate.
			MyApplication.hos_latitude = (float) location.getLatitude();
			MyApplication.hos_longitude = (float) location.getLongitude();
			Log.d("aaa", "latitude: " + MyApplication.hos_latitude);
			Log.d("aaa", "longtitude: " + MyApplication.hos_longitude);

			// Called on every fix, every 500 ms while updates run, after both coordinates are
			// stored so the callback reads a matching pair.
			if (mCallback != null) {
				mCallback.done();
			}


		}

	}
}
