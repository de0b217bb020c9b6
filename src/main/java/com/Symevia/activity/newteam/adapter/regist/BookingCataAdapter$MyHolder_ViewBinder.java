/*
 * Bridges ButterKnife to BookingCataAdapter.MyHolder: bind returns a ViewBinding that sets the
 * holder's check box and can clear it again.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BookingCataAdapter$MyHolder_ViewBinder implements ViewBinder<BookingCataAdapter.MyHolder> {
	@Override
	public Unbinder bind(Finder finder, BookingCataAdapter.MyHolder target, Object source) {
		return new BookingCataAdapter$MyHolder_ViewBinding<>(target, finder, source);
	}
}
