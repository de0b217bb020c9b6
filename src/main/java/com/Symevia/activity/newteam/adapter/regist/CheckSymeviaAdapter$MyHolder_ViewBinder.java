/*
 * Bridges ButterKnife to CheckSymeviaAdapter.MyHolder: bind returns a ViewBinding that sets the
 * holder's check box and can clear it again.
 */
package com.Symevia.activity.newteam.adapter.regist;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckSymeviaAdapter$MyHolder_ViewBinder implements ViewBinder<CheckSymeviaAdapter.MyHolder> {
	@Override
	public Unbinder bind(Finder finder, CheckSymeviaAdapter.MyHolder target, Object source) {
		return new CheckSymeviaAdapter$MyHolder_ViewBinding<>(target, finder, source);
	}
}
