/*
 * Fills the footer holder's progress bar and text fields by id and type, and fails at bind time if
 * the layout lacks either. unbind clears both fields.
 */
package com.Symevia.activity.newmall.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class DisplayRecycleAdapter$FootHolder_ViewBinding<T extends DisplayRecycleAdapter.FootHolder> implements Unbinder {
  protected T target;

  public DisplayRecycleAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
