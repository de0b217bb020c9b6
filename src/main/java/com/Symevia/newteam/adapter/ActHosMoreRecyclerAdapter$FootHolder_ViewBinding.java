/*
 * Looks up the footer's progress bar and text view in source and stores them on the holder. unbind
 * nulls both fields and then drops the holder, so a second unbind throws.
 */
package com.Symevia.newteam.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ActHosMoreRecyclerAdapter$FootHolder_ViewBinding<T extends ActHosMoreRecyclerAdapter.FootHolder>
    implements Unbinder {
  protected T target;

  public ActHosMoreRecyclerAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A binding can be cleared once only, because target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
