/*
 * Finds the footer's progress bar and status text in the given source by id and assigns them to a
 * RvAdapter2.FooterHoler. unbind sets both fields and the stored target to null, so a second
 * unbind throws IllegalStateException.
 */
package com.Symevia.newteam.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RvAdapter2$FooterHoler_ViewBinding<T extends RvAdapter2.FooterHoler> implements Unbinder {
  protected T target;

  public RvAdapter2$FooterHoler_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field is named view_footer_pb but is looked up under the id view_footer_progress.
    target.view_footer_pb = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_pb'", ProgressBar.class);
    target.view_foot_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_foot_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_pb = null;
    target.view_foot_tv = null;

    this.target = null;
  }
}
