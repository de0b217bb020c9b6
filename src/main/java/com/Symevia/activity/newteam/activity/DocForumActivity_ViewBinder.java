/*
 * Supplies the binding for DocForumActivity: bind returns the object whose constructor looks up
 * the views and whose unbind reverses that.
 */
package com.Symevia.activity.newteam.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DocForumActivity_ViewBinder implements ViewBinder<DocForumActivity> {
  @Override
  public Unbinder bind(Finder finder, DocForumActivity target, Object source) {
    return new DocForumActivity_ViewBinding<>(target, finder, source);
  }
}
