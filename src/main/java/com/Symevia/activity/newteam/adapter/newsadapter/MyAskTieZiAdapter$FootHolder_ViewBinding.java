/*
 * Looks up the footer's progress bar and text view in the holder's root and stores them in the
 * holder's fields. It keeps the holder so that unbind can null those same fields, and unbind works
 * only once.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyAskTieZiAdapter$FootHolder_ViewBinding<T extends MyAskTieZiAdapter.FootHolder> implements Unbinder {
  protected T target;

  public MyAskTieZiAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // If the id is absent or the view has another type, findRequiredViewAsType throws with the
    // field name in the message, so the footer layout must keep these ids.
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
