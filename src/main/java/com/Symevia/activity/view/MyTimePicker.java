/*
 * TimePicker subclass that declares only a Context constructor.
 */
package com.Symevia.activity.view;

import android.content.Context;
import android.widget.TimePicker;

public class MyTimePicker extends TimePicker {

	public MyTimePicker(Context context) {
		super(context);
	}
}
