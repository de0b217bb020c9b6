/*
 * Bridges ButterKnife to QuestionParticularsAdapter2.QuestionHolder: bind builds a ViewBinding
 * that fills the holder's view fields from source and returns it so the caller can unbind later.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionParticularsAdapter2$QuestionHolder_ViewBinder
		implements ViewBinder<QuestionParticularsAdapter2.QuestionHolder> {
	@Override
	public Unbinder bind(Finder finder, QuestionParticularsAdapter2.QuestionHolder target, Object source) {
		return new QuestionParticularsAdapter2$QuestionHolder_ViewBinding<>(target, finder, source);
	}
}
