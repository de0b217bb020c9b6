/*
 * Sets up process-wide services when the app starts and holds state shared by other screens. The
 * instance initializer registers the share-platform keys as soon as the object is built. onCreate
 * then starts crash reporting, publishes the application as sContext and instance, and opens the
 * "history" database session. It then initializes the map SDK, the share and common SDK settings,
 * the image loader and the messaging library, in that order. Other classes reach the database
 * through getInstance().getDaoSession() or getDb() and use the public static fields directly, so
 * all of it is usable only after onCreate has run.
 */
package com.Symevia.activity.application;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.view.WindowManager;

import com.Symevia.activity.db.DaoMaster;
import com.Symevia.activity.db.DaoSession;
import com.Symevia.activity.entity.UserPhone;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.List;
import java.util.Map;

public class MyApplication extends MultiDexApplication {
	/**
	 * Shared static collections with no initializer in this class: they stay null until other code
	 * assigns them.
	 */
	public static Map<String, Long> map;
	public static Map<String, Long> forgetMap;
	public static Map<String, Long> replacePhoneMap;
	public static List<UserPhone> userPhoneList;

	/**
	 * Start coordinates read by BaiduDiTu_activity.routeplanToNavi as the route's origin; as float
	 * statics they are 0.0 until assigned.
	 */
	public static float hos_latitude;
	public static float hos_longitude;
	{
		// Instance initializer: runs while the application object is constructed, so these keys
		// are registered before onCreate configures UMShareAPI.
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID",
				"YOUR_WEIXIN_APP_SECRET");
		PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY",
				"YOUR_SINA_APP_SECRET", "http://www.weibo.com");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
	}
	/**
	 * 全局Context，原理是因为Application类是应用最先运行的，所以在我们的应用调用的地方都初始化，
	 * 那么就可以为我们的项目提供一个全局的context了
	 */
	public static Context sContext;
	/**
	 * One LayoutParams object handed out by getMywmParams; every caller gets and mutates this same
	 * instance, so a change made by one is seen by the next.
	 */
	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
	public static int monitor=0;

	/**
	 * Throws NullPointerException if called before onCreate has assigned sContext.
	 */
	public static Resources getAppResources() {
		return sContext.getResources();
	}

	private static MyApplication instance;

	/**
	 * Returns null until onCreate has run.
	 */
	public static MyApplication getInstance() {
		return instance;
	}

	public MyApplication() {

	}

	/**
	 * 打开数据库
	 */
	private void initGreenDao() {
		// Opens the database file named "history", creating it if needed; the DAO master wraps the
		// writable connection and callers use the session built from it. The steps must stay in
		// this order because each object is built from the one before.
		mDevOpenHelper = new DaoMaster.DevOpenHelper(this, "history", null);
		db = mDevOpenHelper.getWritableDatabase();
		mDaoMaster = new DaoMaster(db);
		mDaoSession = mDaoMaster.newSession();

	}

	/**
	 * Configures the global ImageLoader singleton, so it must run before images are loaded through
	 * ImageLoader.getInstance(). The memory and disk caches are each sized at 10 * 1024 * 1024 =
	 * 10,485,760 bytes, and decoded images are held through weak references. Three threads load at
	 * priority NORM_PRIORITY - 2 = 3, and LIFO order serves the most recently requested image
	 * first. Cache files are named by an MD5 of the URI under imageloader/Cache.
	 */
	public static void initImageLoader(Context context) {
		File cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"imageloader/Cache");
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
				context)
				.memoryCacheExtraOptions(480, 800)
				// max width, max height，即保存的每个缓存文件的最大长宽
				.threadPoolSize(3)// 线程池内加载的数量
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache()).memoryCacheSize(10 * 1024 * 1024)
				.diskCacheSize(10 * 1024 * 1024).diskCacheFileNameGenerator(new Md5FileNameGenerator())
				// 将保存的时候的URI名称用MD5 加密
				.tasksProcessingOrder(QueueProcessingType.LIFO).diskCacheFileCount(100) // 缓存的文件数量
				.diskCache(new UnlimitedDiskCache(cacheDir))
				// 自定义缓存路径
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				// connectTimeout (5 s), readTimeout (30 s)超时时间
				.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000));

		// writeDebugLogs makes the loader log its work; build() fixes the settings before init
		// hands them to the singleton.
		ImageLoaderConfiguration configuration = builder.writeDebugLogs()
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(configuration);

	}

	private DaoMaster mDaoMaster;
	private DaoSession mDaoSession;
	private DaoMaster.DevOpenHelper mDevOpenHelper;
	private SQLiteDatabase db;


	/**
	 * Null until onCreate has called initGreenDao; getDb behaves the same.
	 */
	public DaoSession getDaoSession() {
		return mDaoSession;
	}

	public SQLiteDatabase getDb() {
		return db;
	}

	public WindowManager.LayoutParams getMywmParams() {
		return wmParams;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public void onCreate() {
		// Crash reporting starts first so it is already active while the rest of onCreate runs.
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
		// The static handles are set before the other setup steps, so code run by the later
		// initializers can already reach the application through them.
		sContext = this;
		instance = this;
		super.onCreate();
		initGreenDao();
		SDKInitializer.initialize(this);
		UMShareConfig config = new UMShareConfig();
		config.isOpenShareEditActivity(true);
		UMShareAPI.get(this).setShareConfig(config);

		Config.isJumptoAppStore = true;
		Config.DEBUG = true;
		UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,
				"YOUR_UMENG_APP_KEY");
		initImageLoader(getApplicationContext());

		RongIM.init(this);

	}



}
