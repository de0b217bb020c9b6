/*
 * Connects MakeAppointActivity's view fields and click handling to its inflated layout in the
 * ButterKnife binding style. The constructor looks up each view by resource id through the Finder
 * and stores it into the target's package-visible fields. It also attaches a debouncing click
 * listener to seven of the views, and each of those listeners forwards the click to the single
 * target.onClick(View). References to those seven clickable views are kept here so that unbind()
 * can detach their listeners later. The constructor runs once against an inflated source, and
 * unbind() may run only once afterwards; a second call throws.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MakeAppointActivity_ViewBinding<T extends MakeAppointActivity> implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so that unbind() can remove the listener; each View field below follows the same
   * pattern.
   */
  private View viewTvPaynow;

  private View viewTvPay;

  private View viewTvPaycallback;

  private View viewTvLijiexchange;

  private View viewRelChoosetimeGohospital;

  private View viewRelChoosepeople;

  private View viewIvBookingGoback;

  /**
   * If any id is missing from the layout, the findRequired calls throw, and the quoted description
   * names the field or method in the error message. The layout ids and the target's fields must
   * therefore stay in step. The description strings serve only that message.
   */
  public MakeAppointActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched untyped, cast for the field, saved for
    // unbind, and then given a listener.
    View view;
    target.tv_edoctorname = finder.findRequiredViewAsType(source, R.id.tv_edoctorname, "field 'tv_edoctorname'", TextView.class);
    target.tv_symevia_catra = finder.findRequiredViewAsType(source, R.id.tv_symevia_catra, "field 'tv_symevia_catra'", TextView.class);
    target.tv_jiuzhenhospital_name = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenhospital_name, "field 'tv_jiuzhenhospital_name'", TextView.class);
    target.tv_jiuzhenhospital_local = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenhospital_local, "field 'tv_jiuzhenhospital_local'", TextView.class);
    target.tv_jiuzhenhospital_local_jiancheng = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenhospital_local_jiancheng, "field 'tv_jiuzhenhospital_local_jiancheng'", TextView.class);
    target.tv_jiuzhenhospital_roomname = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenhospital_roomname, "field 'tv_jiuzhenhospital_roomname'", TextView.class);
    target.tv_jiuzhenhospital_jiuzhentime = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenhospital_jiuzhentime, "field 'tv_jiuzhenhospital_jiuzhentime'", TextView.class);
    target.tv_jiuzhenhospital_jiuzhentime_week = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenhospital_jiuzhentime_week, "field 'tv_jiuzhenhospital_jiuzhentime_week'", TextView.class);
    target.tv_jiuzhenhospital_jiuzhentime_week_up = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenhospital_jiuzhentime_week_up, "field 'tv_jiuzhenhospital_jiuzhentime_week_up'", TextView.class);
    target.tv_jiuzhenhospital_catagename = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenhospital_catagename, "field 'tv_jiuzhenhospital_catagename'", TextView.class);
    target.tv_jiuzhenhospital_shuomingvalue = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenhospital_shuomingvalue, "field 'tv_jiuzhenhospital_shuomingvalue'", TextView.class);
    target.tv_jiuzhenhospital_peoplename = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenhospital_peoplename, "field 'tv_jiuzhenhospital_peoplename'", TextView.class);
    target.tv_hospital_value = finder.findRequiredViewAsType(source, R.id.tv_hospital_value, "field 'tv_hospital_value'", TextView.class);
    // Fetched as a plain View first, because the same instance both fills the typed field and
    // receives the click listener.
    view = finder.findRequiredView(source, R.id.tv_paynow, "field 'tv_paynow' and method 'onClick'");
    target.tv_paynow = finder.castView(view, R.id.tv_paynow, "field 'tv_paynow'", TextView.class);
    viewTvPaynow = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onClick once. The activity's onClick tells the
    // sources apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_paycallback, "field 'tv_paycallback' and method 'onClick'");
    target.tv_paycallback = finder.castView(view, R.id.tv_paycallback, "field 'tv_paycallback'", TextView.class);
    viewTvPaycallback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lijiexchange, "field 'tv_lijiexchange' and method 'onClick'");
    target.tv_lijiexchange = finder.castView(view, R.id.tv_lijiexchange, "field 'tv_lijiexchange'", TextView.class);
    viewTvLijiexchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_jiuzhenhospital_peoplenumber = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenhospital_peoplenumber, "field 'tv_jiuzhenhospital_peoplenumber'", TextView.class);
    target.tv_jiuzhenhospital_peoplenumbers = finder.findRequiredViewAsType(source, R.id.tv_jiuzhenhospital_peoplenumbers, "field 'tv_jiuzhenhospital_peoplenumbers'", TextView.class);
    view = finder.findRequiredView(source, R.id.rel_choosetime_gohospital, "field 'rel_choosetime_gohospital' and method 'onClick'");
    target.rel_choosetime_gohospital = finder.castView(view, R.id.rel_choosetime_gohospital, "field 'rel_choosetime_gohospital'", RelativeLayout.class);
    viewRelChoosetimeGohospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name and the layout id are spelled differently here, so this lookup is tied only
    // to R.id.view_choosetime_gohospital.
    target.view_choosetime_gohospitall = finder.findRequiredView(source, R.id.view_choosetime_gohospital, "field 'view_choosetime_gohospitall'");
    // The flow layout field is filled from the id fl_jiuzhenhospital_peoplenumbers, not from an id
    // that matches the field's name.
    target.mTagFlowLayout = finder.findRequiredViewAsType(source, R.id.fl_jiuzhenhospital_peoplenumbers, "field 'mTagFlowLayout'", TagFlowLayout.class);
    // This view and the back button below get a listener but no field on the target, so the saved
    // reference is the only handle unbind() has on them.
    view = finder.findRequiredView(source, R.id.rel_choosepeople, "method 'onClick'");
    viewRelChoosepeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_booking_goback, "method 'onClick'");
    viewIvBookingGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws IllegalStateException if it has already run, because target is cleared at the end. It
   * nulls the target's view fields so the activity stops pointing at the views. It then removes
   * each listener, which drops the listener's captured reference to the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_edoctorname = null;
    target.tv_symevia_catra = null;
    target.tv_jiuzhenhospital_name = null;
    target.tv_jiuzhenhospital_local = null;
    target.tv_jiuzhenhospital_local_jiancheng = null;
    target.tv_jiuzhenhospital_roomname = null;
    target.tv_jiuzhenhospital_jiuzhentime = null;
    target.tv_jiuzhenhospital_jiuzhentime_week = null;
    target.tv_jiuzhenhospital_jiuzhentime_week_up = null;
    target.tv_jiuzhenhospital_catagename = null;
    target.tv_jiuzhenhospital_shuomingvalue = null;
    target.tv_jiuzhenhospital_peoplename = null;
    target.tv_hospital_value = null;
    target.tv_paynow = null;
    target.tv_pay = null;
    target.tv_paycallback = null;
    target.tv_lijiexchange = null;
    target.tv_jiuzhenhospital_peoplenumber = null;
    target.tv_jiuzhenhospital_peoplenumbers = null;
    target.rel_choosetime_gohospital = null;
    target.view_choosetime_gohospitall = null;
    target.mTagFlowLayout = null;

    viewTvPaynow.setOnClickListener(null);
    viewTvPaynow = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewTvPaycallback.setOnClickListener(null);
    viewTvPaycallback = null;
    viewTvLijiexchange.setOnClickListener(null);
    viewTvLijiexchange = null;
    viewRelChoosetimeGohospital.setOnClickListener(null);
    viewRelChoosetimeGohospital = null;
    viewRelChoosepeople.setOnClickListener(null);
    viewRelChoosepeople = null;
    viewIvBookingGoback.setOnClickListener(null);
    viewIvBookingGoback = null;

    // Cleared last so that the guard at the top rejects any later call.
    this.target = null;
  }
}
