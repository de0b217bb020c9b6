/*
 * Finds the three text views and the clickable row container of one hospital list item and stores
 * them in the holder. Row taps reach the holder's onClick through a debouncing listener. unbind
 * reverses all of it, and any later call throws.
 */
package com.Symevia.newteam.adapter.regist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChooseHospitalnameAdapter$MyHolder_ViewBinding<T extends ChooseHospitalnameAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the row container.
   */
  private View relHospitalView;

  public ChooseHospitalnameAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tv_hospital_name = finder.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    target.tv_hospital_local = finder.findRequiredViewAsType(source, R.id.tv_hospital_local, "field 'tv_hospital_local'", TextView.class);
    target.tv_hospital_local_emp = finder.findRequiredViewAsType(source, R.id.tv_hospital_local_emp, "field 'tv_hospital_local_emp'", TextView.class);
    // findRequiredView throws if the layout lacks this id, and the quoted text names the missing
    // member in that error.
    View view = finder.findRequiredView(source, R.id.rel_hospital, "method 'onClick'");
    relHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_hospital_name = null;
    target.tv_hospital_local = null;
    target.tv_hospital_local_emp = null;

    // Removing the listener drops the anonymous listener, which holds the holder.
    relHospitalView.setOnClickListener(null);
    relHospitalView = null;

    this.target = null;
  }
}
