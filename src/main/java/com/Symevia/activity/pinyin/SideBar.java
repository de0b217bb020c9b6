/*
 * A vertical letter index: onDraw divides the height into equal slots, one for each entry in
 * LETTERS, and dispatchTouchEvent maps the touch's y to a slot. choose holds the highlighted slot,
 * or -1 when none is highlighted, and is shared by touch handling and drawing.
 */
package com.Symevia.activity.pinyin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引栏: draws # and A to Z top to bottom; touching a letter reports it to the listener and shows
 * it in the given TextView until the finger lifts.
 */
public class SideBar extends View {
	public static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private OnTouchingLetterChangedListener listener;
	private TextView mTextDialog;
	/**
	 * Index into LETTERS of the letter under the finger; -1 while nothing is touched.
	 */
	private int choose = -1;
	private Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextView(TextView mTextDialog) {
		this.mTextDialog = mTextDialog;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Integer division; e.g. a height of 540 over 27 letters gives 20-pixel slots.
		int singleHeight = getHeight() / LETTERS.length;
		paint.setAntiAlias(true);
		// Text at 80% of the slot height leaves a gap between neighbouring letters.
		paint.setTextSize(singleHeight * 0.8f);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
			float x = getWidth() / 2 - paint.measureText(LETTERS[i]) / 2;
			// The baseline sits at the bottom of each slot, so letter i is drawn between
			// singleHeight*i and singleHeight*(i+1).
			canvas.drawText(LETTERS[i], x, singleHeight * (i + 1), paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Slot from the touch's share of the height, e.g. y 100 of 540 gives (int)(100/540*27) =
		// 4, which is "D"; touches at or below the bottom give 27 or more, which the range check
		// rejects.
		int c = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			if (mTextDialog != null) {
				mTextDialog.setVisibility(View.INVISIBLE);
			}
		} else if (c != choose && c >= 0 && c < LETTERS.length) {
			if (listener != null) {
				listener.onTouchingLetterChanged(LETTERS[c]);
			}
			if (mTextDialog != null) {
				mTextDialog.setText(LETTERS[c]);
				mTextDialog.setVisibility(View.VISIBLE);
			}
			choose = c;
		}
		// Redraws after every event so the highlight follows choose, including clearing it on
		// release.
		invalidate();
		// Consuming every event keeps the whole gesture, including ACTION_UP, coming to this view.
		return true;
	}
}
