/*
 * Attaches the footer row's progress bar and label to a SelectFrombbsTopicAdapter.FootHolder when
 * constructed, and detaches them on unbind.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class SelectFrombbsTopicAdapter$FootHolder_ViewBinding<T extends SelectFrombbsTopicAdapter.FootHolder> implements Unbinder {
  protected T target;

  public SelectFrombbsTopicAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type, so
    // the layout must keep both ids.
    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_footer_progress = null;
    target.view_footer_tv = null;
  }
}
