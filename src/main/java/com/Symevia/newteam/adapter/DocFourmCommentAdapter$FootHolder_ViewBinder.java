/*
 * Gives ButterKnife the footer holder's binder; bind builds the binding that fills the progress
 * bar and label fields and returns it as the Unbinder.
 */
package com.Symevia.newteam.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocFourmCommentAdapter$FootHolder_ViewBinder implements ViewBinder<DocFourmCommentAdapter.FootHolder> {
  @Override
  public Unbinder bind(Finder finder, DocFourmCommentAdapter.FootHolder target, Object source) {
    return new DocFourmCommentAdapter$FootHolder_ViewBinding<>(target, finder, source);
  }
}
