/*
 * Sets a BookingCataAdapter.MyHolder's check box from the row view by id, throwing if it is
 * missing or not a CheckBox; unbind nulls it and the holder.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class BookingCataAdapter$MyHolder_ViewBinding<T extends BookingCataAdapter.MyHolder> implements Unbinder {
	protected T target;

	public BookingCataAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
		this.target = target;

		target.tv_bookingcata = finder.findRequiredViewAsType(source, R.id.tv_bookingcata, "field 'tv_bookingcata'", CheckBox.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tv_bookingcata = null;

		this.target = null;
	}
}
