/*
 * Supplies the binding for DocForumCommentActivity: bind returns the object that looks up the
 * views when built and reverses that in unbind.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocForumCommentActivity_ViewBinder implements ViewBinder<DocForumCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, DocForumCommentActivity target, Object source) {
    return new DocForumCommentActivity_ViewBinding<>(target, finder, source);
  }
}
