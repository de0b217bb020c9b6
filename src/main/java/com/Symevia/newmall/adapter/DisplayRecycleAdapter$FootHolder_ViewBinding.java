/*
 * Fills a DisplayRecycleAdapter.FootHolder's progress bar and text view from its item view, then
 * clears both again in unbind. The constructor does the lookups and unbind undoes them, and unbind
 * may run only once per binding.
 */
package com.Symevia.newmall.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class DisplayRecycleAdapter$FootHolder_ViewBinding<T extends DisplayRecycleAdapter.FootHolder> implements Unbinder {
  protected T target;

  public DisplayRecycleAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails at once if the footer layout lacks the id or holds a view of
    // another type, so the holder never gets a null field from this step.
    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override public void unbind() {
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target.view_footer_progress = null;
    this.target.view_footer_tv = null;

    this.target = null;
  }
}
