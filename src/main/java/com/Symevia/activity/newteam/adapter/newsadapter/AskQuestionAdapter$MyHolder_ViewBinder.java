/*
 * Builds the binding for a question row holder, which finds the row's six views in the source and
 * can clear them later.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AskQuestionAdapter$MyHolder_ViewBinder
  implements ViewBinder<AskQuestionAdapter.MyHolder>
{
  @Override
  public Unbinder bind(Finder finder, AskQuestionAdapter.MyHolder holder, Object source)
  {
    return new AskQuestionAdapter$MyHolder_ViewBinding<>(holder, finder, source);
  }
}
