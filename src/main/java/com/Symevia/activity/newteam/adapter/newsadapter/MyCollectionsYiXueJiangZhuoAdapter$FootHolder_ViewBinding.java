/*
 * Fills the collections footer holder's progress bar and text view by id when constructed, and
 * sets both back to null on unbind. The binding keeps a reference to the holder only until unbind
 * runs.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyCollectionsYiXueJiangZhuoAdapter$FootHolder_ViewBinding<T extends MyCollectionsYiXueJiangZhuoAdapter.FootHolder> implements Unbinder {
  protected T target;

  public MyCollectionsYiXueJiangZhuoAdapter$FootHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that message, so the footer layout must contain both ids.
    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null, so it throws here rather than clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
