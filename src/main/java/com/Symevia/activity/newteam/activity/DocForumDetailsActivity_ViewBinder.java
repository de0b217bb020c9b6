/*
 * Binds a DocForumDetailsActivity by returning a new DocForumDetailsActivity_ViewBinding built
 * from the target, finder and source as its Unbinder.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocForumDetailsActivity_ViewBinder implements ViewBinder<DocForumDetailsActivity> {
  @Override public Unbinder bind(Finder finder, DocForumDetailsActivity target, Object source) {
    return new DocForumDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
