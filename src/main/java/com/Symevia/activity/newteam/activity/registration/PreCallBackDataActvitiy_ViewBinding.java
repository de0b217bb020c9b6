/*
 * Connects a PreCallBackDataActvitiy to its layout. The constructor resolves each view id in
 * source and assigns the result to the same-named field on target, then routes back-button clicks
 * to target.onClick. unbind undoes all of this exactly once: it nulls every assigned field,
 * removes the click listener and marks the binding as cleared. The target class must expose each
 * of these fields with the declared view type, and its code may read them only between
 * construction and unbind.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PreCallBackDataActvitiy_ViewBinding<T extends PreCallBackDataActvitiy> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. A null value means the bindings have
   * already been released.
   */
  protected T target;

  /**
   * Holds the back button so that unbind can detach the listener it received.
   */
  private View backView;

  public PreCallBackDataActvitiy_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The lookup throws if the id is not found in source or the view has a different class; the
    // quoted text identifies the field in that message. A layout missing any of these ids
    // therefore fails here instead of binding a null.
    target.tv_callback_data = finder.findRequiredViewAsType(source, R.id.tv_callback_data, "field 'tv_callback_data'", TextView.class);
    target.recy_callbackdata = finder.findRequiredViewAsType(source, R.id.recy_callbackdata, "field 'recy_callbackdata'", RecyclerView.class);
    target.mHospitalNameTv = finder.findRequiredViewAsType(source, R.id.hospital_name_tv, "field 'mHospitalNameTv'", TextView.class);
    target.mStep1Iv = finder.findRequiredViewAsType(source, R.id.step1_iv, "field 'mStep1Iv'", ImageView.class);
    target.mStep1Tv = finder.findRequiredViewAsType(source, R.id.step1_tv, "field 'mStep1Tv'", TextView.class);
    target.mStep1TimeTv = finder.findRequiredViewAsType(source, R.id.step1_time_tv, "field 'mStep1TimeTv'", TextView.class);
    target.mStep2Iv = finder.findRequiredViewAsType(source, R.id.step2_iv, "field 'mStep2Iv'", ImageView.class);
    target.mStep2Tv = finder.findRequiredViewAsType(source, R.id.step2_tv, "field 'mStep2Tv'", TextView.class);
    target.mStep2TimeTv = finder.findRequiredViewAsType(source, R.id.step2_time_tv, "field 'mStep2TimeTv'", TextView.class);
    target.mStep3Iv = finder.findRequiredViewAsType(source, R.id.step3_iv, "field 'mStep3Iv'", ImageView.class);
    target.mStep3Tv = finder.findRequiredViewAsType(source, R.id.step3_tv, "field 'mStep3Tv'", TextView.class);
    target.mStep3TimeTv = finder.findRequiredViewAsType(source, R.id.step3_time_tv, "field 'mStep3TimeTv'", TextView.class);
    target.mStep4Iv = finder.findRequiredViewAsType(source, R.id.step4_iv, "field 'mStep4Iv'", ImageView.class);
    target.mStep4Tv = finder.findRequiredViewAsType(source, R.id.step4_tv, "field 'mStep4Tv'", TextView.class);
    target.mStep4TimeTv = finder.findRequiredViewAsType(source, R.id.step4_time_tv, "field 'mStep4TimeTv'", TextView.class);
    target.mStep5Iv = finder.findRequiredViewAsType(source, R.id.step5_iv, "field 'mStep5Iv'", ImageView.class);
    target.mStep5Tv = finder.findRequiredViewAsType(source, R.id.step5_tv, "field 'mStep5Tv'", TextView.class);
    target.mStep5TimeTv = finder.findRequiredViewAsType(source, R.id.step5_time_tv, "field 'mStep5TimeTv'", TextView.class);
    target.mStep1Cl = finder.findRequiredViewAsType(source, R.id.step1_cl, "field 'mStep1Cl'", ConstraintLayout.class);
    target.mStep2Cl = finder.findRequiredViewAsType(source, R.id.step2_cl, "field 'mStep2Cl'", ConstraintLayout.class);
    target.mStep3Cl = finder.findRequiredViewAsType(source, R.id.step3_cl, "field 'mStep3Cl'", ConstraintLayout.class);
    target.mStep4Cl = finder.findRequiredViewAsType(source, R.id.step4_cl, "field 'mStep4Cl'", ConstraintLayout.class);
    target.mStep5Cl = finder.findRequiredViewAsType(source, R.id.step5_cl, "field 'mStep5Cl'", ConstraintLayout.class);
    target.mDetailTv = finder.findRequiredViewAsType(source, R.id.detail_tv, "field 'mDetailTv'", TextView.class);
    target.mTipTv = finder.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
    View view;
    // The quoted text names onClick for the error raised if the back button id is absent.
    view = finder.findRequiredView(source, R.id.iv_pregistation_gobacks, "method 'onClick'");
    backView = view;
    // Rapid repeated taps are filtered: a click arriving before the previous one has been handled
    // is ignored, so onClick runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor argument rather than this.target, so the call still
        // reaches the activity after unbind. Detaching the listener in unbind is what stops it.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's view references. Code in the target that reads
    // them later gets null.
    target.tv_callback_data = null;
    target.recy_callbackdata = null;
    target.mHospitalNameTv = null;
    target.mStep1Iv = null;
    target.mStep1Tv = null;
    target.mStep1TimeTv = null;
    target.mStep2Iv = null;
    target.mStep2Tv = null;
    target.mStep2TimeTv = null;
    target.mStep3Iv = null;
    target.mStep3Tv = null;
    target.mStep3TimeTv = null;
    target.mStep4Iv = null;
    target.mStep4Tv = null;
    target.mStep4TimeTv = null;
    target.mStep5Iv = null;
    target.mStep5Tv = null;
    target.mStep5TimeTv = null;
    target.mStep1Cl = null;
    target.mStep2Cl = null;
    target.mStep3Cl = null;
    target.mStep4Cl = null;
    target.mStep5Cl = null;
    target.mDetailTv = null;
    target.mTipTv = null;

    // Detaching the listener drops the reference to target that the anonymous listener holds.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
