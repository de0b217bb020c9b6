/*
 * Connects a footer holder's progress bar and text view to the views found in its layout, and
 * clears those references on unbind so the holder no longer points at them.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class TodayRecoedAdapter$FootHolder_ViewBinding<T extends TodayRecoedAdapter.FootHolder> implements Unbinder {
  protected T target;

  public TodayRecoedAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once: a second unbind fails, because the first one set target
    // to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
