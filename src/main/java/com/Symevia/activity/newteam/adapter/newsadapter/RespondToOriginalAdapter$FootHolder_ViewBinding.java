/*
 * Fills the footer holder's progress bar and text view fields from the item view when constructed,
 * and unbind later nulls both fields and drops the holder reference. Binding must come first, and
 * unbind may run only once per binding.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RespondToOriginalAdapter$FootHolder_ViewBinding<T extends RespondToOriginalAdapter.FootHolder> implements Unbinder {
  protected T target;

  public RespondToOriginalAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
