/*
 * Binds the three TextViews of a TheappointmentAdapter.MyHolder from its row view and releases
 * them again: the constructor stores each required lookup on the holder's fields, and unbind nulls
 * those fields and its own target. No click handling is wired, so unbind only resets fields; a
 * second call throws because the target is already null.
 */
package com.Symevia.newteam.adapter.regist;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class TheappointmentAdapter$MyHolder_ViewBinding<T extends TheappointmentAdapter.MyHolder> implements Unbinder {
  protected T target;

  public TheappointmentAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_theappoint_hospital = finder.findRequiredViewAsType(source, R.id.tv_theappoint_hospital, "field 'tv_theappoint_hospital'", TextView.class);
    target.tv_theappoint_gradle = finder.findRequiredViewAsType(source, R.id.tv_theappoint_gradle, "field 'tv_theappoint_gradle'", TextView.class);
    target.tv_theappoint_local = finder.findRequiredViewAsType(source, R.id.tv_theappoint_local, "field 'tv_theappoint_local'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.tv_theappoint_hospital = null;
    target.tv_theappoint_gradle = null;
    target.tv_theappoint_local = null;

    this.target = null;
  }
}
