/*
 * Assigns a MyHolder's three hospital text views from the source by resource id and attaches a
 * debounced click listener to the row container that forwards taps to the holder's onClick. Unbind
 * clears the fields and detaches the listener; the container view is kept in a field only so it
 * can be detached then.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChooseHospitalnameAdapter$MyHolder_ViewBinding<T extends ChooseHospitalnameAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View relHospitalView;

  public ChooseHospitalnameAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_hospital_name = finder.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    target.tv_hospital_local = finder.findRequiredViewAsType(source, R.id.tv_hospital_local, "field 'tv_hospital_local'", TextView.class);
    target.tv_hospital_local_emp = finder.findRequiredViewAsType(source, R.id.tv_hospital_local_emp, "field 'tv_hospital_local_emp'", TextView.class);
    // This is a required lookup, so a layout without this id fails here instead of leaving the row
    // without a click handler.
    relHospitalView = finder.findRequiredView(source, R.id.rel_hospital, "method 'onClick'");
    relHospitalView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_hospital_name = null;
    target.tv_hospital_local = null;
    target.tv_hospital_local_emp = null;

    // Removing the listener drops its captured reference to target along with the click wiring.
    relHospitalView.setOnClickListener(null);
    relHospitalView = null;

    this.target = null;
  }
}
