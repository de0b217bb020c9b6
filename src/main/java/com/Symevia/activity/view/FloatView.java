package com.Symevia.activity.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.Symevia.activity.R;

/**
 * The floating ball that the home screen adds to the window manager: a round icon that follows
 * the finger when dragged and counts as a click when it is only tapped.
 */
public class FloatView extends ImageView {

	private WindowManager.LayoutParams wmParams;
	private final WindowManager windowManager;
	private float downX, downY;
	private int startX, startY;
	private boolean moved;

	public FloatView(Context context) {
		super(context);
		windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		setImageResource(R.drawable.float_ball);
	}

	/** The params that the view is added with; a drag moves the view by changing them. */
	public void setWmParams(WindowManager.LayoutParams wmParams) {
		this.wmParams = wmParams;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = event.getRawX();
				downY = event.getRawY();
				startX = wmParams.x;
				startY = wmParams.y;
				moved = false;
				break;
			case MotionEvent.ACTION_MOVE:
				int dx = (int) (event.getRawX() - downX);
				int dy = (int) (event.getRawY() - downY);
				if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
					moved = true;
				}
				wmParams.x = startX + dx;
				wmParams.y = startY + dy;
				windowManager.updateViewLayout(this, wmParams);
				break;
			case MotionEvent.ACTION_UP:
				if (!moved) {
					performClick();
				}
				break;
		}
		return true;
	}
}
