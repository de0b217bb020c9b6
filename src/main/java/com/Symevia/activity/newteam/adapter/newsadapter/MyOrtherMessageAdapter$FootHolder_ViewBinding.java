/*
 * Fills the message-list footer holder's progress bar and text view by id when constructed. unbind
 * nulls both fields and releases the holder.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyOrtherMessageAdapter$FootHolder_ViewBinding<T extends MyOrtherMessageAdapter.FootHolder> implements Unbinder {
  protected T target;

  public MyOrtherMessageAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The footer layout must hold both ids with these view types; otherwise the lookup throws and
    // the message names the field.
    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, because target is only non-null between construction and
    // the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
