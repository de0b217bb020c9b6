/*
 * Creates, for a given footer holder and view source, the binding object that fills the holder's
 * two footer views and can later clear them.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AskQuestionAdapter$FootHolder_ViewBinder
  implements ViewBinder<AskQuestionAdapter.FootHolder>
{
  @Override
  public Unbinder bind(Finder finder, AskQuestionAdapter.FootHolder holder, Object source)
  {
    return new AskQuestionAdapter$FootHolder_ViewBinding<>(holder, finder, source);
  }
}
