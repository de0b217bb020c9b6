/*
 * Binds HospitalBedRoomActivity's recycler view field from the layout; unbind clears that field
 * and the target, and a second call throws IllegalStateException.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class HospitalBedRoomActivity_ViewBinding<T extends HospitalBedRoomActivity> implements Unbinder {
  protected T target;

  public HospitalBedRoomActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout has no recy_gethospitalbedroom or if that view is not a RecyclerView.
    target.recy_gethospitalbedroom = finder.findRequiredViewAsType(source, R.id.recy_gethospitalbedroom, "field 'recy_gethospitalbedroom'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_gethospitalbedroom = null;

    this.target = null;
  }
}
