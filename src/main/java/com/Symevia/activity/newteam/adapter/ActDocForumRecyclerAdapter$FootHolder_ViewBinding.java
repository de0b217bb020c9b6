/*
 * Binds the list footer: its progress bar and text view are found by id and stored on a
 * FootHolder, and unbind nulls them again. No listeners are attached, so unbind only clears the
 * two fields and the target.
 */
package com.Symevia.activity.newteam.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ActDocForumRecyclerAdapter$FootHolder_ViewBinding<T extends ActDocForumRecyclerAdapter.FootHolder> implements Unbinder {
  protected T target;

  public ActDocForumRecyclerAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind instead of succeeding without doing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
