/*
 * Binds the footer holder's progress bar and text view from the source by id, and throws if either
 * is missing. unbind nulls both fields and clears the target, and throws if it is called again. No
 * listeners are attached, so fields are the only thing unbind has to clear.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PostCommentAdapter$FootHolder_ViewBinding<T extends PostCommentAdapter.FootHolder> implements Unbinder {
  protected T target;

  public PostCommentAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
