/*
 * Looks up the footer's progress bar and text view and stores them in a FootHolder. Binding fails
 * at once if either id is missing or has the wrong type. unbind clears both fields and then the
 * target, so a second call throws.
 */
package com.Symevia.activity.newmall.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RefreshRecycleAdapter$FootHolder_ViewBinding<T extends RefreshRecycleAdapter.FootHolder> implements Unbinder {
  protected T target;

  public RefreshRecycleAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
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
