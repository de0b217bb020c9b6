/*
 * Holds the view binding for the hot-news footer row. The constructor looks up the required
 * progress bar and text view in source and stores them on the holder, and unbind nulls both fields
 * and then target. A second unbind call therefore throws.
 */
package com.Symevia.activity.newteam.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class HotNewsAdapter$FootHolder_ViewBinding<T extends HotNewsAdapter.FootHolder> implements Unbinder {
  protected T target;

  public HotNewsAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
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
