/*
 * Hooks DocForumCommentActivity into ButterKnife by returning a
 * DocForumCommentActivity_ViewBinding, which also serves as the Unbinder.
 */
package com.Symevia.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocForumCommentActivity_ViewBinder implements ViewBinder<DocForumCommentActivity> {
  @Override public Unbinder bind(Finder finder, DocForumCommentActivity target, Object source) {
    return new DocForumCommentActivity_ViewBinding<>(target, finder, source);
  }
}
