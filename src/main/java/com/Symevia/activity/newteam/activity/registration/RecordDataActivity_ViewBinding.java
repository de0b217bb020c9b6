/*
 * Connects a RecordDataActivity's views to its fields and its click handler through Butter Knife
 * lookups on source, and later undoes that connection. The constructor stores 21 views into the
 * target's fields and attaches a debouncing click listener to six views, each of which forwards
 * the click to target.onClick. References to the six clickable views are kept in this object so
 * unbind can detach their listeners. unbind may run only once, after the constructor has finished:
 * it clears the target's fields, removes the listeners, and then drops the target.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

/**
 * T lets the same bindings serve any subclass of RecordDataActivity, and the constructor and
 * unbind work only through T's fields and onClick.
 */
public class RecordDataActivity_ViewBinding<T extends RecordDataActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which treats null as the sign that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener from the tv_wait_pay view; each of the other
   * ...ClickView fields serves the same purpose for its own view.
   */
  private View waitPayClickView;

  private View callbackPayClickView;

  /**
   * The goback, exchange, callback and gobackMyorder views have no field in the target, so these
   * references are the only handle unbind has on them.
   */
  private View gobackClickView;

  private View exchangeClickView;

  private View callbackClickView;

  private View gobackMyorderClickView;

  /**
   * Each lookup throws if source has no view with that ID, and the typed lookups also throw if the
   * view is not of the requested class. The quoted description names the field or method in that
   * error. Binding stops at the first failure, and the fields assigned before it remain set.
   */
  public RecordDataActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_recorddata = finder.findRequiredViewAsType(source, R.id.tv_recorddata, "field 'tv_recorddata'", TextView.class);
    target.tv_recorddata_jiuzhendoctorname = finder.findRequiredViewAsType(source, R.id.tv_recorddata_jiuzhendoctorname, "field 'tv_recorddata_jiuzhendoctorname'", TextView.class);
    target.tv_recorddata_jiuzhendoctordata = finder.findRequiredViewAsType(source, R.id.tv_recorddata_jiuzhendoctordata, "field 'tv_recorddata_jiuzhendoctordata'", TextView.class);
    target.tv_recorddata_jiuzhenhospitalname = finder.findRequiredViewAsType(source, R.id.tv_recorddata_jiuzhenhospitalname, "field 'tv_recorddata_jiuzhenhospitalname'", TextView.class);
    target.tv_recorddata_jiuzhenhospitaldata = finder.findRequiredViewAsType(source, R.id.tv_recorddata_jiuzhenhospitaldata, "field 'tv_recorddata_jiuzhenhospitaldata'", TextView.class);
    target.tv_hospital_local = finder.findRequiredViewAsType(source, R.id.tv_hospital_local, "field 'tv_hospital_local'", TextView.class);
    target.tv_recorddata_jiuzhenroomname = finder.findRequiredViewAsType(source, R.id.tv_recorddata_jiuzhenroomname, "field 'tv_recorddata_jiuzhenroomname'", TextView.class);
    target.tv_recorddata_jiuzhennow = finder.findRequiredViewAsType(source, R.id.tv_recorddata_jiuzhennow, "field 'tv_recorddata_jiuzhennow'", TextView.class);
    target.tv_recorddata_jiuzhenweek = finder.findRequiredViewAsType(source, R.id.tv_recorddata_jiuzhenweek, "field 'tv_recorddata_jiuzhenweek'", TextView.class);
    target.tv_recorddata_jiuzhenam = finder.findRequiredViewAsType(source, R.id.tv_recorddata_jiuzhenam, "field 'tv_recorddata_jiuzhenam'", TextView.class);
    target.tv_recorddata_jiuzhendataname = finder.findRequiredViewAsType(source, R.id.tv_recorddata_jiuzhendataname, "field 'tv_recorddata_jiuzhendataname'", TextView.class);
    target.tv_recorddata_jiuzhenpeoplename = finder.findRequiredViewAsType(source, R.id.tv_recorddata_jiuzhenpeoplename, "field 'tv_recorddata_jiuzhenpeoplename'", TextView.class);
    target.tv_recorddata_jiuzhenpeoplenumber = finder.findRequiredViewAsType(source, R.id.tv_recorddata_jiuzhenpeoplenumber, "field 'tv_recorddata_jiuzhenpeoplenumber'", TextView.class);
    target.tv_recorddata_jiuzhenpeoplemobilenumber = finder.findRequiredViewAsType(source, R.id.tv_recorddata_jiuzhenpeoplemobilenumber, "field 'tv_recorddata_jiuzhenpeoplemobilenumber'", TextView.class);
    target.tv_recorddata_jiuzhenvaluenumber = finder.findRequiredViewAsType(source, R.id.tv_recorddata_jiuzhenvaluenumber, "field 'tv_recorddata_jiuzhenvaluenumber'", TextView.class);
    target.tv_newrecordtime = finder.findRequiredViewAsType(source, R.id.tv_newrecordtime, "field 'tv_newrecordtime'", TextView.class);
    target.tv_newodrenumber = finder.findRequiredViewAsType(source, R.id.tv_newodrenumber, "field 'tv_newodrenumber'", TextView.class);
    target.lin_callpay = finder.findRequiredViewAsType(source, R.id.lin_callpay, "field 'lin_callpay'", LinearLayout.class);
    // tv_wait_pay is both a field and a click target, so it is looked up once untyped. It is then
    // cast for the field, while the raw View is kept for the listener.
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "field 'tv_wait_pay' and method 'onClick'");
    target.tv_wait_pay = finder.castView(view, R.id.tv_wait_pay, "field 'tv_wait_pay'", TextView.class);
    waitPayClickView = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches onClick once. All six listeners call the same
    // target.onClick and differ only in the View they pass to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_callback_pay, "field 'tv_callback_pay' and method 'onClick'");
    target.tv_callback_pay = finder.castView(view, R.id.tv_callback_pay, "field 'tv_callback_pay'", TextView.class);
    callbackPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_gotopay = finder.findRequiredViewAsType(source, R.id.ll_gotopay, "field 'll_gotopay'", LinearLayout.class);
    // This view is bound to the method only, so it is never stored in the target and is kept here
    // just for unbind.
    view = finder.findRequiredView(source, R.id.iv_record_goback, "method 'onClick'");
    gobackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
    exchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_callback, "method 'onClick'");
    callbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goback_myorder, "method 'onClick'");
    gobackMyorderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields releases its references to the views even while the activity
    // object itself stays alive.
    target.tv_recorddata = null;
    target.tv_recorddata_jiuzhendoctorname = null;
    target.tv_recorddata_jiuzhendoctordata = null;
    target.tv_recorddata_jiuzhenhospitalname = null;
    target.tv_recorddata_jiuzhenhospitaldata = null;
    target.tv_hospital_local = null;
    target.tv_recorddata_jiuzhenroomname = null;
    target.tv_recorddata_jiuzhennow = null;
    target.tv_recorddata_jiuzhenweek = null;
    target.tv_recorddata_jiuzhenam = null;
    target.tv_recorddata_jiuzhendataname = null;
    target.tv_recorddata_jiuzhenpeoplename = null;
    target.tv_recorddata_jiuzhenpeoplenumber = null;
    target.tv_recorddata_jiuzhenpeoplemobilenumber = null;
    target.tv_recorddata_jiuzhenvaluenumber = null;
    target.tv_newrecordtime = null;
    target.tv_newodrenumber = null;
    target.lin_callpay = null;
    target.tv_wait_pay = null;
    target.tv_callback_pay = null;
    target.ll_gotopay = null;

    // Each anonymous listener captured target through the final constructor parameter, so removing
    // the listeners breaks the link from every clickable view back to the activity.
    waitPayClickView.setOnClickListener(null);
    waitPayClickView = null;
    callbackPayClickView.setOnClickListener(null);
    callbackPayClickView = null;
    gobackClickView.setOnClickListener(null);
    gobackClickView = null;
    exchangeClickView.setOnClickListener(null);
    exchangeClickView = null;
    callbackClickView.setOnClickListener(null);
    callbackClickView = null;
    gobackMyorderClickView.setOnClickListener(null);
    gobackMyorderClickView = null;

    // This is cleared last so that the null check at the top catches any repeated call.
    this.target = null;
  }
}
