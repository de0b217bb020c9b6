/*
 * Resolves the views of a BookingRegisterActivity into its fields and wires five click targets to
 * its onClick through debounced listeners. Two views, tv_hospital_data and tv_hospital_name, are
 * both fields and click targets. Each is fetched once as a plain view, cast into its field, then
 * given a listener. The five listener views are held privately so unbind can remove their
 * listeners. unbind also nulls every target field and the target itself, and a second call throws.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class BookingRegisterActivity_ViewBinding<T extends BookingRegisterActivity> implements Unbinder {
  protected T target;

  private View view2131299057;

  private View view2131299062;

  private View view2131297448;

  private View view2131298446;

  private View view2131299120;

  public BookingRegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rg_radiofroup1 = finder.findRequiredViewAsType(source, R.id.rg_radiofroup1, "field 'rg_radiofroup1'", RadioGroup.class);
    // The view is fetched untyped first, so the same reference can be cast into the field and also
    // kept for the listener.
    view = finder.findRequiredView(source, R.id.tv_hospital_data, "field 'tv_hospital_data' and method 'onClick'");
    target.tv_hospital_data = finder.castView(view, R.id.tv_hospital_data, "field 'tv_hospital_data'", TextView.class);
    view2131299057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hospital_week = finder.findRequiredViewAsType(source, R.id.tv_hospital_week, "field 'tv_hospital_week'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tv_hospital_name' and method 'onClick'");
    // Cast as an EditText. castView throws if the view in the layout is not one.
    target.tv_hospital_name = finder.castView(view, R.id.tv_hospital_name, "field 'tv_hospital_name'", EditText.class);
    view2131299062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: each is looked up and typed, but none of them gets a listener.
    target.tv_hospital_gradle = finder.findRequiredViewAsType(source, R.id.tv_hospital_gradle, "field 'tv_hospital_gradle'", TextView.class);
    target.tv_hospital_local = finder.findRequiredViewAsType(source, R.id.tv_hospital_local, "field 'tv_hospital_local'", TextView.class);
    target.tv_booking_room = finder.findRequiredViewAsType(source, R.id.tv_booking_room, "field 'tv_booking_room'", TextView.class);
    target.cb_number_symevia = finder.findRequiredViewAsType(source, R.id.cb_number_symevia, "field 'cb_number_symevia'", CheckBox.class);
    target.cb_perfect_symevia = finder.findRequiredViewAsType(source, R.id.cb_perfect_symevia, "field 'cb_perfect_symevia'", CheckBox.class);
    target.cb_very_symevia = finder.findRequiredViewAsType(source, R.id.cb_very_symevia, "field 'cb_very_symevia'", CheckBox.class);
    target.recy_bookingregister = finder.findRequiredViewAsType(source, R.id.recy_bookingregister, "field 'recy_bookingregister'", RecyclerView.class);
    // These three ids are click targets only. No field on the activity receives them.
    view = finder.findRequiredView(source, R.id.iv_booking_goback, "method 'onClick'");
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_booking_hospitalroom, "method 'onClick'");
    view2131298446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_makesureshoose, "method 'onClick'");
    view2131299120 = view;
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
    // Guards against a second unbind. Without it, the calls below would dereference fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared, so the activity keeps no view references
    // after unbind.
    target.rg_radiofroup1 = null;
    target.tv_hospital_data = null;
    target.tv_hospital_week = null;
    target.tv_hospital_name = null;
    target.tv_hospital_gradle = null;
    target.tv_hospital_local = null;
    target.tv_booking_room = null;
    target.cb_number_symevia = null;
    target.cb_perfect_symevia = null;
    target.cb_very_symevia = null;
    target.recy_bookingregister = null;

    // Each listener is detached before its reference is dropped, so the view no longer calls
    // target.onClick.
    view2131299057.setOnClickListener(null);
    view2131299057 = null;
    view2131299062.setOnClickListener(null);
    view2131299062 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131298446.setOnClickListener(null);
    view2131298446 = null;
    view2131299120.setOnClickListener(null);
    view2131299120 = null;

    this.target = null;
  }
}
