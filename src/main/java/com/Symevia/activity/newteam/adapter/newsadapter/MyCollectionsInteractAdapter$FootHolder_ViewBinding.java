/*
 * Finds the footer progress bar and text view in the given root and writes them into the holder's
 * fields. It keeps the holder so that unbind can null those fields once; a second unbind throws.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyCollectionsInteractAdapter$FootHolder_ViewBinding<T extends MyCollectionsInteractAdapter.FootHolder> implements Unbinder {
  protected T target;

  public MyCollectionsInteractAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the field name in the message.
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
