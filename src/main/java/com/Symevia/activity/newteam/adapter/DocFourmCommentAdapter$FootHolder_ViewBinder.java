/*
 * Links ButterKnife's binding step to the list footer holder by creating the binding for its
 * progress bar and status text.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocFourmCommentAdapter$FootHolder_ViewBinder
  implements ViewBinder<DocFourmCommentAdapter.FootHolder>
{
  @Override
  public Unbinder bind(Finder finder, DocFourmCommentAdapter.FootHolder target, Object source)
  {
    return new DocFourmCommentAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
