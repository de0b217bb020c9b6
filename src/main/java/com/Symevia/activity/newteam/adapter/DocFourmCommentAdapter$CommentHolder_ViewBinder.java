/*
 * Links ButterKnife's binding step to the comment row holder by creating the binding that fills
 * its four views and later clears them.
 */
package com.Symevia.activity.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocFourmCommentAdapter$CommentHolder_ViewBinder
  implements ViewBinder<DocFourmCommentAdapter.CommentHolder>
{
  @Override
  public Unbinder bind(Finder finder, DocFourmCommentAdapter.CommentHolder target, Object source)
  {
    return new DocFourmCommentAdapter$CommentHolder_ViewBinding<>(target, finder, source);
  }
}
