/*
 * Fills FootHolder's progress bar and text fields from the given source when constructed, and
 * clears them again in unbind. findRequiredViewAsType fails when an id is missing or has the wrong
 * view type, and names the field in its message.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChooseResultAdapter$FootHolder_ViewBinding<T extends ChooseResultAdapter.FootHolder> implements Unbinder {
  protected T target;

  public ChooseResultAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
