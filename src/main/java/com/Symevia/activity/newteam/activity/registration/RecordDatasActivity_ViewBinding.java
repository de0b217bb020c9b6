/*
 * Connects a RecordDatasActivity's views to 41 of its fields and routes clicks on five of them to
 * its onClick, using Butter Knife lookups on source. Each clickable view is also a field, so it is
 * found once untyped, cast for the field, and given a debouncing listener that calls
 * target.onClick with the clicked View. The bound views include a set of tvOld... and a set of
 * tvNew... text views, each set with its own RelativeLayout container, and every lookup is
 * required. unbind reverses everything once: it nulls every field, detaches the five listeners
 * whose views are kept here, and then drops target.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

/**
 * The type parameter allows a RecordDatasActivity subclass to reuse these bindings; only the
 * target's fields and its onClick(View) are used.
 */
public class RecordDatasActivity_ViewBinding<T extends RecordDatasActivity> implements Unbinder {
  /**
   * Stays non-null between the constructor and unbind; unbind uses null to reject a second call.
   */
  protected T target;

  /**
   * These five View fields exist so that unbind can set each listener back to null without having
   * to look the views up again.
   */
  private View recordsGobackClickView;

  private View callbackButtonClickView;

  private View exchangeOrderClickView;

  private View payOrderClickView;

  private View cancelClickView;

  /**
   * The lookups run in source order and throw on the first ID that is missing or has the wrong
   * view class. The order therefore decides only which missing view gets reported, and any fields
   * assigned before the failure keep their views.
   */
  public RecordDatasActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The untyped findRequiredView comes first so that the same View object both fills the field,
    // after castView checks it is an ImageView, and receives the listener.
    view = finder.findRequiredView(source, R.id.iv_records_goback, "field 'iv_records_goback' and method 'onClick'");
    target.iv_records_goback = finder.castView(view, R.id.iv_records_goback, "field 'iv_records_goback'", ImageView.class);
    recordsGobackClickView = view;
    // Debouncing drops repeat clicks that arrive before the earlier one has been handled, and
    // every listener in this class forwards to the one target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rel_selectbedlist_header = finder.findRequiredViewAsType(source, R.id.rel_selectbedlist_header, "field 'rel_selectbedlist_header'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_callback, "field 'btn_callback' and method 'onClick'");
    // btn_callback is cast to TextView, not to a button class, so the layout view only has to be a
    // TextView.
    target.btn_callback = finder.castView(view, R.id.btn_callback, "field 'btn_callback'", TextView.class);
    callbackButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exchangeorder, "field 'btn_exchangeorder' and method 'onClick'");
    target.btn_exchangeorder = finder.castView(view, R.id.btn_exchangeorder, "field 'btn_exchangeorder'", TextView.class);
    exchangeOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_payorder, "field 'btn_payorder' and method 'onClick'");
    target.btn_payorder = finder.castView(view, R.id.btn_payorder, "field 'btn_payorder'", TextView.class);
    payOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description string uses the field name tvYuyueNumber, not the ID name, so an error for
    // this lookup names the field.
    target.tvYuyueNumber = finder.findRequiredViewAsType(source, R.id.tv_yuyue_number, "field 'tvYuyueNumber'", TextView.class);
    target.tv_yuyue_number11 = finder.findRequiredViewAsType(source, R.id.tv_yuyue_number11, "field 'tv_yuyue_number11'", TextView.class);
    target.tv_yuyue_time22 = finder.findRequiredViewAsType(source, R.id.tv_yuyue_time22, "field 'tv_yuyue_time22'", TextView.class);
    target.tvYuyueTime = finder.findRequiredViewAsType(source, R.id.tv_yuyue_time, "field 'tvYuyueTime'", TextView.class);
    // viewPhone is looked up without a type, so any View class with this ID is accepted and no
    // cast check runs.
    target.viewPhone = finder.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.tvOldOrdertime = finder.findRequiredViewAsType(source, R.id.tv_old_ordertime, "field 'tvOldOrdertime'", TextView.class);
    target.tvOldOrderweek = finder.findRequiredViewAsType(source, R.id.tv_old_orderweek, "field 'tvOldOrderweek'", TextView.class);
    target.tvOldOrderup = finder.findRequiredViewAsType(source, R.id.tv_old_orderup, "field 'tvOldOrderup'", TextView.class);
    target.tvOldHospitalname = finder.findRequiredViewAsType(source, R.id.tv_old_hospitalname, "field 'tvOldHospitalname'", TextView.class);
    target.tvOldHospitallocal = finder.findRequiredViewAsType(source, R.id.tv_old_hospitallocal, "field 'tvOldHospitallocal'", TextView.class);
    target.tvOldHospitallocalname = finder.findRequiredViewAsType(source, R.id.tv_old_hospitallocalname, "field 'tvOldHospitallocalname'", TextView.class);
    target.tvOldEdoctorname = finder.findRequiredViewAsType(source, R.id.tv_old_edoctorname, "field 'tvOldEdoctorname'", TextView.class);
    target.tvOldEdoctorroom = finder.findRequiredViewAsType(source, R.id.tv_old_edoctorroom, "field 'tvOldEdoctorroom'", TextView.class);
    target.tvOldEdoctorroomkeshi = finder.findRequiredViewAsType(source, R.id.tv_old_edoctorroomkeshi, "field 'tvOldEdoctorroomkeshi'", TextView.class);
    target.tvOldName = finder.findRequiredViewAsType(source, R.id.tv_old_name, "field 'tvOldName'", TextView.class);
    target.tvOldNamephone = finder.findRequiredViewAsType(source, R.id.tv_old_namephone, "field 'tvOldNamephone'", TextView.class);
    target.tvOldSeeedoctorvalues = finder.findRequiredViewAsType(source, R.id.tv_old_seeedoctorvalues, "field 'tvOldSeeedoctorvalues'", TextView.class);
    target.tvOldOrderstatus = finder.findRequiredViewAsType(source, R.id.tv_old_orderstatus, "field 'tvOldOrderstatus'", TextView.class);
    // relOldrecorddartas is required like the text views around it, so the layout must contain
    // this RelativeLayout even if the activity never shows it.
    target.relOldrecorddartas = finder.findRequiredViewAsType(source, R.id.rel_oldrecorddartas, "field 'relOldrecorddartas'", RelativeLayout.class);
    target.tvNewOrdertime = finder.findRequiredViewAsType(source, R.id.tv_new_ordertime, "field 'tvNewOrdertime'", TextView.class);
    target.tvNewOrderweek = finder.findRequiredViewAsType(source, R.id.tv_new_orderweek, "field 'tvNewOrderweek'", TextView.class);
    target.tvNewOrderup = finder.findRequiredViewAsType(source, R.id.tv_new_orderup, "field 'tvNewOrderup'", TextView.class);
    target.tvNewHospitalname = finder.findRequiredViewAsType(source, R.id.tv_new_hospitalname, "field 'tvNewHospitalname'", TextView.class);
    target.tvNewHospitallocal = finder.findRequiredViewAsType(source, R.id.tv_new_hospitallocal, "field 'tvNewHospitallocal'", TextView.class);
    target.tvNewHospitallocalname = finder.findRequiredViewAsType(source, R.id.tv_new_hospitallocalname, "field 'tvNewHospitallocalname'", TextView.class);
    target.tvNewEdoctorname = finder.findRequiredViewAsType(source, R.id.tv_new_edoctorname, "field 'tvNewEdoctorname'", TextView.class);
    target.tvNewEdoctorroom = finder.findRequiredViewAsType(source, R.id.tv_new_edoctorroom, "field 'tvNewEdoctorroom'", TextView.class);
    target.tvNewEdoctorroomkeshi = finder.findRequiredViewAsType(source, R.id.tv_new_edoctorroomkeshi, "field 'tvNewEdoctorroomkeshi'", TextView.class);
    target.tvNewName = finder.findRequiredViewAsType(source, R.id.tv_new_name, "field 'tvNewName'", TextView.class);
    target.tvNewNamephone = finder.findRequiredViewAsType(source, R.id.tv_new_namephone, "field 'tvNewNamephone'", TextView.class);
    target.tvNewSeeedoctorvalues = finder.findRequiredViewAsType(source, R.id.tv_new_seeedoctorvalues, "field 'tvNewSeeedoctorvalues'", TextView.class);
    target.tvNewOrderstatus = finder.findRequiredViewAsType(source, R.id.tv_new_orderstatus, "field 'tvNewOrderstatus'", TextView.class);
    target.relNewrecorddartas = finder.findRequiredViewAsType(source, R.id.rel_newrecorddartas, "field 'relNewrecorddartas'", RelativeLayout.class);
    // btn_quxiao is the fifth click target and is bound with the same find, cast and listen
    // pattern as the three earlier buttons.
    view = finder.findRequiredView(source, R.id.btn_quxiao, "field 'btn_quxiao' and method 'onClick'");
    target.btn_quxiao = finder.castView(view, R.id.btn_quxiao, "field 'btn_quxiao'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_old_orderstatusdata = finder.findRequiredViewAsType(source, R.id.tv_old_orderstatusdata, "field 'tv_old_orderstatusdata'", TextView.class);
    target.tv_new_orderstatusdatas = finder.findRequiredViewAsType(source, R.id.tv_new_orderstatusdatas, "field 'tv_new_orderstatusdatas'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here before touching any field, because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, 41 in all; any new binding added
    // there needs a matching line in this list.
    target.iv_records_goback = null;
    target.rel_selectbedlist_header = null;
    target.btn_callback = null;
    target.btn_exchangeorder = null;
    target.btn_payorder = null;
    target.tvYuyueNumber = null;
    target.tv_yuyue_number11 = null;
    target.tv_yuyue_time22 = null;
    target.tvYuyueTime = null;
    target.viewPhone = null;
    target.tvOldOrdertime = null;
    target.tvOldOrderweek = null;
    target.tvOldOrderup = null;
    target.tvOldHospitalname = null;
    target.tvOldHospitallocal = null;
    target.tvOldHospitallocalname = null;
    target.tvOldEdoctorname = null;
    target.tvOldEdoctorroom = null;
    target.tvOldEdoctorroomkeshi = null;
    target.tvOldName = null;
    target.tvOldNamephone = null;
    target.tvOldSeeedoctorvalues = null;
    target.tvOldOrderstatus = null;
    target.relOldrecorddartas = null;
    target.tvNewOrdertime = null;
    target.tvNewOrderweek = null;
    target.tvNewOrderup = null;
    target.tvNewHospitalname = null;
    target.tvNewHospitallocal = null;
    target.tvNewHospitallocalname = null;
    target.tvNewEdoctorname = null;
    target.tvNewEdoctorroom = null;
    target.tvNewEdoctorroomkeshi = null;
    target.tvNewName = null;
    target.tvNewNamephone = null;
    target.tvNewSeeedoctorvalues = null;
    target.tvNewOrderstatus = null;
    target.relNewrecorddartas = null;
    target.btn_quxiao = null;
    target.tv_old_orderstatusdata = null;
    target.tv_new_orderstatusdatas = null;

    // Detaching the listeners removes the views' references to target, which each listener
    // captured through the final constructor parameter.
    recordsGobackClickView.setOnClickListener(null);
    recordsGobackClickView = null;
    callbackButtonClickView.setOnClickListener(null);
    callbackButtonClickView = null;
    exchangeOrderClickView.setOnClickListener(null);
    exchangeOrderClickView = null;
    payOrderClickView.setOnClickListener(null);
    payOrderClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;

    // This is cleared last, which marks the bindings as released for the check at the top.
    this.target = null;
  }
}
