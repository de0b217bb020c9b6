/*
 * Connects ClinicActivity to its layout: it binds the share label and the image into the
 * activity's fields and gives the share and booking views debounced listeners that call the
 * activity's onClick. The booking view is not stored in the activity here, since initView sets
 * that static field itself. unbind detaches both listeners and clears the references, and it may
 * run only once.
 */
package com.Symevia.activity.clinic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ClinicActivity_ViewBinding<T extends ClinicActivity> implements Unbinder {
  protected T target;

  private View view7f080109;

  private View view7f0802ca;

  public ClinicActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.share_tv, "field 'mShareTv' and method 'onClick'");
    // The share view is looked up once and serves both as the field, cast to TextView, and as the
    // target of the click listener.
    target.mShareTv = finder.castView(view, R.id.share_tv, "field 'mShareTv'", TextView.class);
    view7f080109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mClinicIv = finder.findRequiredViewAsType(source, R.id.clinic_iv, "field 'mClinicIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.makeappoint_tv, "method 'onClick'");
    view7f0802ca = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mShareTv = null;
    target.mClinicIv = null;

    view7f080109.setOnClickListener(null);
    view7f080109 = null;
    view7f0802ca.setOnClickListener(null);
    view7f0802ca = null;

    this.target = null;
  }
}
