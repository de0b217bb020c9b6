/*
 * Assigns the footer holder's progress bar and text view from the inflated row by id, and clears
 * them again on unbind.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PostListAdapter$FootHolder_ViewBinding<T extends PostListAdapter.FootHolder> implements Unbinder {
  protected T target;

  public PostListAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class, so a
    // footer layout without these views cannot bind.
    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    // Dropping the reference lets the holder be collected even while this binding object is still
    // held.
    this.target = null;
  }
}
