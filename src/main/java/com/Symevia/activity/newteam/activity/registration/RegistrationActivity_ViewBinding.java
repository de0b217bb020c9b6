/*
 * Wires the registration screen's views to the activity for ButterKnife. The constructor looks up
 * each required view in source and stores eighteen of them in the target activity's fields. It
 * also attaches a debouncing click listener to nine views, and every one of those listeners
 * forwards the click to target.onClick. The nine clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners. unbind nulls the activity's fields,
 * removes the listeners and drops the target, so it works once per binding and a second call
 * throws.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.VerticalBannerView;

public class RegistrationActivity_ViewBinding<T extends RegistrationActivity> implements Unbinder {
  /**
   * The activity being bound; it is set back to null in unbind, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Views kept only so their click listeners can be removed in unbind; each of the nine view
   * fields below follows the same pattern.
   */
  private View view2131299319;

  private View view2131299245;

  private View view2131299242;

  private View view2131298510;

  private View view2131298491;

  private View view2131298493;

  private View view2131298492;

  private View view2131298512;

  private View view2131299250;

  /**
   * Every lookup is a required one, so the layout behind source must contain every listed id. The
   * quoted description names the field or method in the error ButterKnife reports when a view is
   * missing or has the wrong type.
   */
  public RegistrationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_wenxintishidata = finder.findRequiredViewAsType(source, R.id.tv_wenxintishidata, "field 'tv_wenxintishidata'", TextView.class);
    target.recy_choosetuijian = finder.findRequiredViewAsType(source, R.id.recy_choosetuijian, "field 'recy_choosetuijian'", RecyclerView.class);
    target.item_home_auto_tv = finder.findRequiredViewAsType(source, R.id.item_home_auto_tv, "field 'item_home_auto_tv'", VerticalBannerView.class);
    // A view that has both a field and a click handler is looked up once as a plain View. It is
    // cast for the field, and that same instance then gets the listener.
    view = finder.findRequiredView(source, R.id.tv_text_yuyue, "field 'tv_text_yuyue' and method 'onClick'");
    target.tv_text_yuyue = finder.castView(view, R.id.tv_text_yuyue, "field 'tv_text_yuyue'", TextView.class);
    view2131299319 = view;
    // ButterKnife's debouncing listener ignores a click on any debounced view until the previous
    // click has been dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so
        // RegistrationActivity.onClick has to branch on the view id.
        target.onClick(p0);
      }
    });
    target.iv_registration_delete = finder.findRequiredViewAsType(source, R.id.iv_registration_delete, "field 'iv_registration_delete'", ImageView.class);
    target.iv_imagewenxintishi = finder.findRequiredViewAsType(source, R.id.iv_imagewenxintishi, "field 'iv_imagewenxintishi'", ImageView.class);
    target.iv_image_btnopen = finder.findRequiredViewAsType(source, R.id.iv_image_btnopen, "field 'iv_image_btnopen'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_regist_hospital_name, "field 'tv_regist_hospital_name' and method 'onClick'");
    // This view is cast to EditText yet still gets a click listener, so taps on it are also
    // reported to onClick.
    target.tv_regist_hospital_name = finder.castView(view, R.id.tv_regist_hospital_name, "field 'tv_regist_hospital_name'", EditText.class);
    view2131299245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_regist_hospital_local = finder.findRequiredViewAsType(source, R.id.tv_regist_hospital_local, "field 'tv_regist_hospital_local'", TextView.class);
    target.tv_regist_hospital_gradle = finder.findRequiredViewAsType(source, R.id.tv_regist_hospital_gradle, "field 'tv_regist_hospital_gradle'", TextView.class);
    target.tv_regist_booking_room = finder.findRequiredViewAsType(source, R.id.tv_regist_booking_room, "field 'tv_regist_booking_room'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_regist_hospital_data, "field 'tv_regist_hospital_data' and method 'onClick'");
    target.tv_regist_hospital_data = finder.castView(view, R.id.tv_regist_hospital_data, "field 'tv_regist_hospital_data'", TextView.class);
    view2131299242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_regist_hospital_week = finder.findRequiredViewAsType(source, R.id.tv_regist_hospital_week, "field 'tv_regist_hospital_week'", TextView.class);
    target.rg_radiofroup2 = finder.findRequiredViewAsType(source, R.id.rg_radiofroup2, "field 'rg_radiofroup2'", RadioGroup.class);
    target.cb_regist_number_symevia = finder.findRequiredViewAsType(source, R.id.cb_regist_number_symevia, "field 'cb_regist_number_symevia'", CheckBox.class);
    target.cb_regist_perfect_symevia = finder.findRequiredViewAsType(source, R.id.cb_regist_perfect_symevia, "field 'cb_regist_perfect_symevia'", CheckBox.class);
    target.cb_regist_very_symevia = finder.findRequiredViewAsType(source, R.id.cb_regist_very_symevia, "field 'cb_regist_very_symevia'", CheckBox.class);
    view = finder.findRequiredView(source, R.id.rel_regist, "field 'rel_regist' and method 'onClick'");
    target.rel_regist = finder.castView(view, R.id.rel_regist, "field 'rel_regist'", RelativeLayout.class);
    view2131298510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get click listeners; no activity field is assigned for them.
    view = finder.findRequiredView(source, R.id.rel_myregistrationcode, "method 'onClick'");
    view2131298491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_myregistrationwenxinfuwu, "method 'onClick'");
    view2131298493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_myregistrationmydata, "method 'onClick'");
    view2131298492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_regist_hospitalroom, "method 'onClick'");
    view2131298512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_regist_makesureshoose, "method 'onClick'");
    view2131299250 = view;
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
    // A second unbind fails here instead of writing into an activity that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding, so any later use
    // of these fields sees null.
    target.tv_wenxintishidata = null;
    target.recy_choosetuijian = null;
    target.item_home_auto_tv = null;
    target.tv_text_yuyue = null;
    target.iv_registration_delete = null;
    target.iv_imagewenxintishi = null;
    target.iv_image_btnopen = null;
    target.tv_regist_hospital_name = null;
    target.tv_regist_hospital_local = null;
    target.tv_regist_hospital_gradle = null;
    target.tv_regist_booking_room = null;
    target.tv_regist_hospital_data = null;
    target.tv_regist_hospital_week = null;
    target.rg_radiofroup2 = null;
    target.cb_regist_number_symevia = null;
    target.cb_regist_perfect_symevia = null;
    target.cb_regist_very_symevia = null;
    target.rel_regist = null;

    // Each listener captures target, so removing it stops a view from calling into the unbound
    // activity.
    view2131299319.setOnClickListener(null);
    view2131299319 = null;
    view2131299245.setOnClickListener(null);
    view2131299245 = null;
    view2131299242.setOnClickListener(null);
    view2131299242 = null;
    view2131298510.setOnClickListener(null);
    view2131298510 = null;
    view2131298491.setOnClickListener(null);
    view2131298491 = null;
    view2131298493.setOnClickListener(null);
    view2131298493 = null;
    view2131298492.setOnClickListener(null);
    view2131298492 = null;
    view2131298512.setOnClickListener(null);
    view2131298512 = null;
    view2131299250.setOnClickListener(null);
    view2131299250 = null;

    // Cleared last so the guard at the top rejects any later call.
    this.target = null;
  }
}
