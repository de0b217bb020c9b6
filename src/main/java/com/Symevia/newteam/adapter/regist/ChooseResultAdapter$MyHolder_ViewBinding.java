/*
 * Finds the seven views of a doctor result row and stores them in the holder. Clicks on the doctor
 * name and on the row container are routed to the holder's onClick through debouncing listeners.
 * unbind nulls the fields, detaches both listeners and clears the target, so a second call throws.
 */
package com.Symevia.newteam.adapter.regist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ChooseResultAdapter$MyHolder_ViewBinding<T extends ChooseResultAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Both click sources are kept so unbind can detach their listeners.
   */
  private View tvDoctorNameView;

  /**
   * The row container is not a holder field, so this reference is the only handle on it.
   */
  private View relChooseResultDoctorView;

  public ChooseResultAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The doctor name is both a field and a click target, so it is found once and then cast, and
    // the error text names both uses.
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tv_doctor_name' and method 'onClick'");
    target.tv_doctor_name = finder.castView(view, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    tvDoctorNameView = view;
    // The debouncing listener ignores a second click that arrives before clicks are re-enabled on
    // the main thread, so a fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rel_choose_doctor = finder.findRequiredViewAsType(source, R.id.rel_choose_doctor, "field 'rel_choose_doctor'", RelativeLayout.class);
    target.tv_textview_room = finder.findRequiredViewAsType(source, R.id.tv_textview_room, "field 'tv_textview_room'", TextView.class);
    target.tv_doctor_cateage = finder.findRequiredViewAsType(source, R.id.tv_doctor_cateage, "field 'tv_doctor_cateage'", TextView.class);
    target.tv_doctor_zhuzhi = finder.findRequiredViewAsType(source, R.id.tv_doctor_zhuzhi, "field 'tv_doctor_zhuzhi'", TextView.class);
    target.tv_texiviewhave = finder.findRequiredViewAsType(source, R.id.tv_texiviewhave, "field 'tv_texiviewhave'", TextView.class);
    target.tv_textviewguahao_values = finder.findRequiredViewAsType(source, R.id.tv_textviewguahao_values, "field 'tv_textviewguahao_values'", TextView.class);
    // This container is only listened to and is never stored in the holder.
    view = finder.findRequiredView(source, R.id.rel_choose_result_doctor, "method 'onClick'");
    relChooseResultDoctorView = view;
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
    // target being null marks an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_doctor_name = null;
    target.rel_choose_doctor = null;
    target.tv_textview_room = null;
    target.tv_doctor_cateage = null;
    target.tv_doctor_zhuzhi = null;
    target.tv_texiviewhave = null;
    target.tv_textviewguahao_values = null;

    // Detaching releases the anonymous listeners, each of which holds the holder.
    tvDoctorNameView.setOnClickListener(null);
    tvDoctorNameView = null;
    relChooseResultDoctorView.setOnClickListener(null);
    relChooseResultDoctorView = null;

    this.target = null;
  }
}
