/*
 * Wires BookingRegisterActivity's views: the constructor looks up every bound view by id, and for
 * the five clickable ones it installs a listener that forwards to the activity's onClick. The date
 * and hospital name labels are both stored on the activity and clickable, so each is found once
 * and then cast. unbind reverses all of this by clearing the activity fields, removing the
 * listeners and dropping the target, after which a second unbind fails.
 */
package com.Symevia.newteam.activity.registration;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class BookingRegisterActivity_ViewBinding<T extends BookingRegisterActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null marks the binding as already released.
   */
  protected T target;

  /**
   * The clickable views are kept in these fields so that unbind can remove their listeners. The
   * activity itself does not keep the back button, the room row or the confirm button.
   */
  private View view2131624342;

  private View view2131624337;

  private View view2131624334;

  private View view2131624347;

  private View view2131624354;

  public BookingRegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rg_radiofroup1 = finder.findRequiredViewAsType(source, R.id.rg_radiofroup1, "field 'rg_radiofroup1'", RadioGroup.class);
    // Required lookup: construction fails if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tv_hospital_data, "field 'tv_hospital_data' and method 'onClick'");
    target.tv_hospital_data = finder.castView(view, R.id.tv_hospital_data, "field 'tv_hospital_data'", TextView.class);
    view2131624342 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hospital_week = finder.findRequiredViewAsType(source, R.id.tv_hospital_week, "field 'tv_hospital_week'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tv_hospital_name' and method 'onClick'");
    target.tv_hospital_name = finder.castView(view, R.id.tv_hospital_name, "field 'tv_hospital_name'", TextView.class);
    view2131624337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hospital_gradle = finder.findRequiredViewAsType(source, R.id.tv_hospital_gradle, "field 'tv_hospital_gradle'", TextView.class);
    target.tv_hospital_local = finder.findRequiredViewAsType(source, R.id.tv_hospital_local, "field 'tv_hospital_local'", TextView.class);
    target.tv_booking_room = finder.findRequiredViewAsType(source, R.id.tv_booking_room, "field 'tv_booking_room'", TextView.class);
    target.rel_bookling_regist = finder.findRequiredViewAsType(source, R.id.rel_bookling_regist, "field 'rel_bookling_regist'", RecyclerView.class);
    target.recy_checkedoctor = finder.findRequiredViewAsType(source, R.id.recy_checkedoctor, "field 'recy_checkedoctor'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_booking_goback, "method 'onClick'");
    view2131624334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_booking_hospitalroom, "method 'onClick'");
    view2131624347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_makesureshoose, "method 'onClick'");
    view2131624354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled when the first call ends.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg_radiofroup1 = null;
    target.tv_hospital_data = null;
    target.tv_hospital_week = null;
    target.tv_hospital_name = null;
    target.tv_hospital_gradle = null;
    target.tv_hospital_local = null;
    target.tv_booking_room = null;
    target.rel_bookling_regist = null;
    target.recy_checkedoctor = null;

    // The listeners are removed as well as the fields being nulled, so these views no longer reach
    // the activity through the forwarding listeners.
    view2131624342.setOnClickListener(null);
    view2131624342 = null;
    view2131624337.setOnClickListener(null);
    view2131624337 = null;
    view2131624334.setOnClickListener(null);
    view2131624334 = null;
    view2131624347.setOnClickListener(null);
    view2131624347 = null;
    view2131624354.setOnClickListener(null);
    view2131624354 = null;

    this.target = null;
  }
}
