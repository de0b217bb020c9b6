/*
 * Binds the two views of ChooseHospitalnameActivity when constructed and releases them in unbind.
 * The constructor looks up the RecyclerView and the EditText by id in source and stores them in
 * the target's fields. unbind sets both fields and the kept target to null, so a second unbind
 * throws IllegalStateException.
 */
package com.Symevia.newteam.activity.registration;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChooseHospitalnameActivity_ViewBinding<T extends ChooseHospitalnameActivity> implements Unbinder {
  protected T target;

  public ChooseHospitalnameActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recy_choosehospital = finder.findRequiredViewAsType(source, R.id.recy_choosehospital, "field 'recy_choosehospital'", RecyclerView.class);
    target.choosehospital_search_et = finder.findRequiredViewAsType(source, R.id.choosehospital_search_et, "field 'choosehospital_search_et'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_choosehospital = null;
    target.choosehospital_search_et = null;

    this.target = null;
  }
}
