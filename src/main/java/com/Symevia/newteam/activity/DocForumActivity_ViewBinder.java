/*
 * Hooks DocForumActivity into ButterKnife by returning a DocForumActivity_ViewBinding for the
 * given target and view source.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocForumActivity_ViewBinder implements ViewBinder<DocForumActivity> {
  @Override public Unbinder bind(Finder finder, DocForumActivity target, Object source) {
    return new DocForumActivity_ViewBinding<>(target, finder, source);
  }
}
