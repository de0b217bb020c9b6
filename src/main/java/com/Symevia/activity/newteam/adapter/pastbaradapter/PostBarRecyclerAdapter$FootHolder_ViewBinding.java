/*
 * Binds a FootHolder's progress bar and status text to views looked up by id in the footer layout,
 * and clears those references on unbind.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PostBarRecyclerAdapter$FootHolder_ViewBinding<T extends PostBarRecyclerAdapter.FootHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if the id is absent or the view is not the expected type, so this needs the
   * fully inflated footer layout.
   */
  public PostBarRecyclerAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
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
