/*
 * Connects a PreCallBackDataActvitiy1 to its layout. The constructor looks up every annotated view
 * by id in source, stores it in the matching field of target, and then hooks the back button to
 * target.onClick. unbind reverses this by nulling each field and detaching the listener, and it
 * may be called only once per binding. Construction must finish before any target code reads the
 * view fields; after unbind those fields are null again.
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

public class PreCallBackDataActvitiy1_ViewBinding<T extends PreCallBackDataActvitiy1> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener installed below.
   */
  private View backView;

  public PreCallBackDataActvitiy1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error. A missing view therefore stops binding
    // instead of leaving a null field behind.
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
    // The quoted text names the target method for the error raised when the back button id cannot
    // be found.
    view = finder.findRequiredView(source, R.id.iv_pregistation_gobacks, "method 'onClick'");
    backView = view;
    // The debouncing listener suppresses a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter captured by this listener, not the field. It
        // stays set even after unbind clears this.target, which is why unbind also removes the
        // listener.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw, because the first call ends by setting this.target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its references to the views. Any target code that
    // touches them afterwards sees null.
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

    // Removing the listener also releases the anonymous listener's captured reference to target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
