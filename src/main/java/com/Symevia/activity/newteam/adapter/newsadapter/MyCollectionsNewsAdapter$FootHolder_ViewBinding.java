/*
 * Fills the footer holder's progress bar and text fields from its item view, and nulls them again
 * on unbind. The constructor stores the holder, which unbind later clears, so unbind works once
 * per binding.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyCollectionsNewsAdapter$FootHolder_ViewBinding<T extends MyCollectionsNewsAdapter.FootHolder> implements Unbinder {
  protected T target;

  public MyCollectionsNewsAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view is not of the
    // given class; the quoted text only labels that error.
    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
