/*
 * Fills and clears the footer holder's progress bar and label. Field names differ from the ids:
 * view_footer_pb comes from view_footer_progress and view_foot_tv from view_footer_tv. Each lookup
 * throws IllegalStateException if the view is missing or of the wrong type, and unbind may run
 * only once.
 */
package com.Symevia.activity.newteam.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RvAdapter2$FooterHoler_ViewBinding<T extends RvAdapter2.FooterHoler> implements Unbinder {
  protected T target;

  public RvAdapter2$FooterHoler_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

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
