/*
 * Binds HospitalRoomActivity's recy_gethospitalroom field to the RecyclerView with that id in the
 * layout; unbind clears the field and the target, and it throws if called again.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class HospitalRoomActivity_ViewBinding<T extends HospitalRoomActivity> implements Unbinder {
  protected T target;

  public HospitalRoomActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at bind time if the id is missing or names a view that is not a RecyclerView.
    target.recy_gethospitalroom = finder.findRequiredViewAsType(source, R.id.recy_gethospitalroom, "field 'recy_gethospitalroom'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_gethospitalroom = null;

    this.target = null;
  }
}
