/*
 * Looks up MoRenHolder's three TextViews in source by id at construction and nulls them in unbind,
 * so the holder stops holding its views. Each lookup fails if the id is absent or is not a
 * TextView, and the message names the field.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChooseResultAdapter$MoRenHolder_ViewBinding<T extends ChooseResultAdapter.MoRenHolder> implements Unbinder {
  protected T target;

  public ChooseResultAdapter$MoRenHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_choosepeoplehospitalname = finder.findRequiredViewAsType(source, R.id.tv_choosepeoplehospitalname, "field 'tv_choosepeoplehospitalname'", TextView.class);
    target.tv_hospital_local_room = finder.findRequiredViewAsType(source, R.id.tv_hospital_local_room, "field 'tv_hospital_local_room'", TextView.class);
    target.tv_choosehospital_distance = finder.findRequiredViewAsType(source, R.id.tv_choosehospital_distance, "field 'tv_choosehospital_distance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_choosepeoplehospitalname = null;
    target.tv_hospital_local_room = null;
    target.tv_choosehospital_distance = null;

    this.target = null;
  }
}
