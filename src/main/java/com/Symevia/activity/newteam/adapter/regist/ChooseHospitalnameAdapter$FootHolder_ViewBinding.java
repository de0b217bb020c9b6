/*
 * Looks up a FootHolder's progress bar and text view in the source by resource id and assigns them
 * to the holder, then clears both references when unbound.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChooseHospitalnameAdapter$FootHolder_ViewBinding<T extends ChooseHospitalnameAdapter.FootHolder> implements Unbinder {
  protected T target;

  public ChooseHospitalnameAdapter$FootHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.view_footer_progress = finder.findRequiredViewAsType(source, R.id.view_footer_progress, "field 'view_footer_progress'", ProgressBar.class);
    target.view_footer_tv = finder.findRequiredViewAsType(source, R.id.view_footer_tv, "field 'view_footer_tv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.view_footer_progress = null;
    target.view_footer_tv = null;

    this.target = null;
  }
}
