/*
 * Shows a draggable floating button above other apps and, when it is tapped, opens a circular
 * five-item menu in a popup that launches activities. onCreate inflates the button layout, then
 * createView adds it as a system-alert window, places it at a default or stored position and
 * installs the touch listener. Window state is shared through static fields on Tabs (the view,
 * window manager, layout params and last position), and the default position is computed from
 * views held statically by HomeActivity. The touch listener relies on ACTION_DOWN running before
 * ACTION_MOVE and ACTION_UP so that the drag baseline is set.
 */
package com.Symevia.auxball;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.Symevia.activity.HomeActivity;
import com.Symevia.activity.Place_SearchActiviiity;
import com.Symevia.activity.R;
import com.Symevia.activity.Tabs;
import com.Symevia.activity.Tel_Consult;
import com.Symevia.activity.Zhuanbing;
import com.Symevia.activity.Zhuanke;
import com.Symevia.application.MyApplication;

/*
 * 悬浮球
 */
public class TopFloatService extends Service implements View.OnClickListener, View.OnKeyListener {
	// 初始悬浮窗位置参数
	int x1 = 0;
	/**
	 * Screen location of the button recorded at the first event of a gesture and compared with its
	 * location on release.
	 */
	int y1 = 0;
	private static Button floatImage;
	/**
	 * Same object as Tabs.ballWmParams, so dragging moves the shared window params directly.
	 */
	private WindowManager.LayoutParams mWMParams;
	/**
	 * Offsets of the touch inside the button, set on down and cleared on release; the drag math
	 * does not use them.
	 */
	private float mTouchStartX;
	private float mTouchStartY;
	/**
	 * Raw screen coordinates of the latest touch event.
	 */
	private float x;
	private float y;
	/**
	 * Raw coordinates at ACTION_DOWN, the baseline for drag deltas.
	 */
	float lastX;
	float lastY;
	/**
	 * Window position at ACTION_DOWN, to which each drag delta is added.
	 */
	int paramX;
	int paramY;
	// 顶层视图
	private PopupWindow pop;// 弹窗
	private View menuView;// 弹窗容纳的布局文件
	// 圆盘
	private CircleMenuLayout mCircleMenuLayout;
	// 管理初始位置
	private int i = 0;
	private float mOldOffsetX = 0.0f;
	private float mOldOffsetY = 0.0f;
	// 判断是否大幅度滑动
	private boolean ismoving = false;
	/**
	 * One empty label per menu icon, so the arrays stay the same length.
	 */
	private String[] mItemTexts = new String[] { "", "", "", "", "" };
	// 自定义的图片
	private int[] mItemImgs = new int[] { R.drawable.home_mbank_1_normal,
			R.drawable.home_mbank_2_normal, R.drawable.home_mbank_3_normal,
			R.drawable.home_mbank_4_normal, R.drawable.home_mbank_5_normal };

	@Override
	public void onCreate() {
		// The button view must be inflated before createView, which adds it to the window and
		// attaches the touch listener.
		super.onCreate();
		// 加载悬浮球布局
		Tabs.ballView = LayoutInflater.from(this).inflate(R.layout.floatball,
				null);
		floatImage = (Button) Tabs.ballView.findViewById(R.id.float_image);

		// 创建悬浮球
		createView();

	}

	/*
	 * 悬浮球视图
	 */
	private void createView() {
		Tabs.wm = (WindowManager) getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE);
		Tabs.ballWmParams = ((MyApplication) getApplication()).getMywmParams();
		mWMParams = Tabs.ballWmParams;
		// A system-alert window type draws over other apps and needs the overlay permission.
		Tabs.ballWmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		// 悬浮球不可聚焦
		Tabs.ballWmParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		// 设置对齐的方法
		Tabs.ballWmParams.gravity = Gravity.LEFT | Gravity.TOP;
		// 设置悬浮窗口位置和长宽数据
		Tabs.ballWmParams.x = 0;
		Tabs.ballWmParams.y = 0;
		Tabs.ballWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		Tabs.ballWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// 设置显示的模式
		Tabs.ballWmParams.format = PixelFormat.RGBA_8888;
		// 管理圆盘布局的招式
		menuView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.activity_main02, null);
		mCircleMenuLayout = (CircleMenuLayout) menuView
				.findViewById(R.id.id_menulayout);
		mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);
		// 获取到窗口管理者
		WindowManager wm2 = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		// 获取到手机屏幕的宽
		int screenWidth = wm2.getDefaultDisplay().getWidth();
		// 获取到手机屏幕的高
		int screenHeight = wm2.getDefaultDisplay().getHeight();

		// The view is added before it is measured and before updateViewLayout, which needs an
		// attached view.
		wm2.addView(Tabs.ballView, Tabs.ballWmParams);
		// 根据每个手机的适配参数进行测量
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		Tabs.ballView.measure(w, h);
		// 控件的高度
		int height = Tabs.ballView.getMeasuredHeight();
		// 控件的宽度
		int width = Tabs.ballView.getMeasuredWidth();
		// Both stored coordinates being zero selects the default spot at the right edge, below the
		// title and search bars. For example, screen width 1080 and button width 120 give x 960;
		// title height 150, search height 100 and top 60 give y 150 + 100 - 60 + 7 = 197.
		if (Tabs.ballx == 0 && Tabs.bally == 0) {
			int w_title_home = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int h_title_home = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			HomeActivity.title_home.measure(w_title_home, h_title_home);
			int height_title_home = HomeActivity.title_home.getMeasuredHeight();
			int width_title_home = Tabs.ballView.getMeasuredWidth();

			int w_llsousuo = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			int h_llsousuo = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
			HomeActivity.llsousuo.measure(w_llsousuo, h_llsousuo);
			int heightllsousuo = HomeActivity.llsousuo.getMeasuredHeight();
			int sdj = Tabs.ballView.getMeasuredWidth();
			Tabs.ballWmParams.x = screenWidth - width;
			Tabs.ballWmParams.y = height_title_home + heightllsousuo
					- HomeActivity.top + 7;
			Tabs.wm.updateViewLayout(Tabs.ballView, Tabs.ballWmParams);
		} else {
			// Otherwise the last stored position is restored.
			Tabs.ballWmParams.x = Tabs.ballx;
			Tabs.ballWmParams.y = Tabs.bally;
			Tabs.wm.updateViewLayout(Tabs.ballView, Tabs.ballWmParams);
		}
		// 监听悬浮球是否被点击
		floatImage.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// 获取相对屏幕的坐标，即以屏幕左上角为原点
				x = event.getRawX();
				y = event.getRawY();
				if (i == 0) {
					int[] location = new int[2];
					v.getLocationOnScreen(location);
					// 初始位置
					x1 = location[0];
					y1 = location[1];
					i++;
				}
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					updateViewPosition();
					break;
				case MotionEvent.ACTION_UP:
					mTouchStartY = mTouchStartX = 0;

					int[] location = new int[2];
					v.getLocationOnScreen(location);
					int x2 = location[0];
					int y2 = location[1];
					i = 0;
					// A release where either the horizontal or the vertical screen position is
					// unchanged counts as a tap and opens the menu.
					if (x1 == x2 || y1 == y2) {
						floatImage.setBackgroundColor(Color.TRANSPARENT);
						// The popup is a square whose side is half of HomeActivity.width.
						pop = new PopupWindow(menuView, HomeActivity.width / 2,
								HomeActivity.width / 2);
						Drawable win_bg = getApplication().getResources()
								.getDrawable(R.drawable.all_pic);
						pop.setBackgroundDrawable(win_bg);
						pop.setTouchable(true);
						pop.setFocusable(true);
						// Focus, outside touch and a background drawable let a touch outside the
						// popup dismiss it.
						pop.setOutsideTouchable(true);
						pop.setContentView(menuView);
						// The button icon is restored whenever the popup closes, whatever the
						// reason.
						pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

							public void onDismiss() {
								floatImage
										.setBackgroundResource(R.drawable.logo_zj_iocn);
							}
						});
						pop.update();
						// The popup is placed at the fixed offset 100, 0 rather than next to the
						// button.
						pop.showAtLocation(Tabs.ballView, Gravity.NO_GRAVITY,
								100, 0);
					}
					// Each release installs a new listener that replaces the previous one and
					// dismisses the popup created most recently.
					mCircleMenuLayout
							.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {

								// Each position hides the button before starting its activity;
								// NEW_TASK is required because the start comes from a service
								// context. Positions 1 and 3 open the same activity with the
								// "ball" extra set to 1 and 0.
								public void itemClick(View view, int pos) {
									floatImage
											.setBackgroundResource(R.drawable.logo_zj_iocn);
									pop.dismiss();
									if (pos == 0) {
										Tabs.ballView.setVisibility(View.GONE);
										Intent it = new Intent(
												getApplicationContext(),
												Zhuanke.class);
										it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(it);
									} else if (pos == 1) {
										Tabs.ballView.setVisibility(View.GONE);
										Intent it = new Intent(
												getApplicationContext(),
												Zhuanbing.class);
										it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										it.putExtra("ball", 1);
										startActivity(it);
									} else if (pos == 2) {
										Tabs.ballView.setVisibility(View.GONE);
										Intent it = new Intent(
												getApplicationContext(),
												Place_SearchActiviiity.class);
										it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(it);
									} else if (pos == 3) {
										Tabs.ballView.setVisibility(View.GONE);
										Intent it = new Intent(
												getApplicationContext(),
												Zhuanbing.class);
										it.putExtra("ball", 0);
										it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(it);

									} else if (pos == 4) {
										Tabs.ballView.setVisibility(View.GONE);
										Intent it = new Intent(
												getApplicationContext(),
												Tel_Consult.class);
										it.putExtra("TAG", "zhuanjia");
										it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(it);
									}
								}

								public void itemCenterClick(View view) {
									pop.dismiss();
									floatImage
											.setBackgroundResource(R.drawable.logo_zj_iocn);
								}
							});
					break;
				// Records the drag baseline: the raw point and the window position at the press.
				case MotionEvent.ACTION_DOWN:
					floatImage
							.setBackgroundResource(R.drawable.logo_zj_iocn);
					ismoving = false;
					// 获取相对View的坐标，即以此View左上角为原点
					mTouchStartX = (int) event.getX();
					mTouchStartY = (int) event.getY();
					paramX = mWMParams.x;
					paramY = mWMParams.y;
					lastX = x;
					lastY = y;
					break;
				}
				// 判断是否大幅度滑动
				if (ismoving) {
					return false;
				} else {
					return true;
				}
			}
		});

	}

	/**
	 * Moves the window by the raw finger movement since the press. For example, a press at (500,
	 * 300) with the window at (960, 197), followed by a move to (450, 380), gives dx -50 and dy
	 * 80, which places the window at (910, 277).
	 */
	private void updateViewPosition() {

		// 更新浮动窗口位置参数
		int dx = (int) (x - lastX);
		int dy = (int) (y - lastY);
		// 将浮动窗口x，y坐标的各自移动增量点
		mWMParams.x = paramX + dx;// 更新浮动窗口位置参数
		mWMParams.y = paramY + dy;// 更新浮动窗口位置参数
		Tabs.wm.updateViewLayout(Tabs.ballView, mWMParams);
		ismoving = true;

	}

	/**
	 * Returning null means the service can only be started, not bound.
	 */
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onClick(View v) {
		floatImage.setBackgroundResource(R.drawable.logo_zj_iocn);
	}

	/**
	 * Shows the received key code; the Home key dismisses the popup. Every key is reported as
	 * consumed.
	 */
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		Toast.makeText(getApplicationContext(), "keyCode:" + keyCode,
				1000).show();
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			pop.dismiss();
			break;
		default:
			break;
		}
		return true;
	}
}
