package com.Symevia.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows its first lines only, with a word under it to open the rest ("全文") and to
 * close it again ("收起"); the word shows only when the text is longer than those lines.
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

	private static final int MAX_LINES = 3;
	private final TextView desc;
	private final TextView toggle;
	private boolean open;

	public CollapsibleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		desc = new TextView(context);
		toggle = new TextView(context);
		toggle.setText("全文");
		toggle.setOnClickListener(this);
		addView(desc);
		addView(toggle);
	}

	public final void setDesc(CharSequence text, TextView.BufferType bufferType) {
		desc.setText(text, bufferType);
		open = false;
		desc.setMaxLines(MAX_LINES);
		toggle.setText("全文");
		toggle.setVisibility(GONE);
		desc.post(new Runnable() {
			@Override
			public void run() {
				toggle.setVisibility(desc.getLineCount() > MAX_LINES ? VISIBLE : GONE);
			}
		});
	}

	@Override
	public void onClick(View v) {
		open = !open;
		desc.setMaxLines(open ? Integer.MAX_VALUE : MAX_LINES);
		toggle.setText(open ? "收起" : "全文");
	}
}
