/*
 * Fills a FootHolder's progress bar and text fields from the inflated footer layout in the
 * constructor, and keeps the holder so unbind can later null those fields. Both lookups are
 * required, so a layout missing either id fails when the holder is bound.
 */
package com.Symevia.newmall.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CategoryDisplayRecycleAdapter$FootHolder_ViewBinding<T extends CategoryDisplayRecycleAdapter.FootHolder> implements Unbinder {
  protected T target;

  public CategoryDisplayRecycleAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
