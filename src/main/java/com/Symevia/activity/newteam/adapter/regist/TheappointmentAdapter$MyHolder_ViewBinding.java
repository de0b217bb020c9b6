/*
 * Fills the four TextView fields of a TheappointmentAdapter.MyHolder from its row layout and
 * clears them again on unbind. Each lookup is required, so a row layout missing any of these ids
 * fails when the holder is created. unbind nulls the fields, then target, and a second call
 * throws.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class TheappointmentAdapter$MyHolder_ViewBinding<T extends TheappointmentAdapter.MyHolder>
    implements Unbinder {
  protected T target;

  public TheappointmentAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_theappoint_hospital = finder.findRequiredViewAsType(source, R.id.tv_theappoint_hospital, "field 'tv_theappoint_hospital'", TextView.class);
    target.tv_theappoint_gradle = finder.findRequiredViewAsType(source, R.id.tv_theappoint_gradle, "field 'tv_theappoint_gradle'", TextView.class);
    target.tv_theappoint_local = finder.findRequiredViewAsType(source, R.id.tv_theappoint_local, "field 'tv_theappoint_local'", TextView.class);
    target.tv_fujinyuyue_distance = finder.findRequiredViewAsType(source, R.id.tv_fujinyuyue_distance, "field 'tv_fujinyuyue_distance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the released flag and is set to null only after the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_theappoint_hospital = null;
    target.tv_theappoint_gradle = null;
    target.tv_theappoint_local = null;
    target.tv_fujinyuyue_distance = null;

    this.target = null;
  }
}
