/*
 * Attaches a debounced click listener to each of four required views of a WarmServicesActivity,
 * and every listener calls the activity's single onClick. No view is stored on the activity. The
 * four private fields exist only so unbind can remove the listeners and drop the references, and
 * after that the binding cannot be used again.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class WarmServicesActivity_ViewBinding<T extends WarmServicesActivity> implements Unbinder {
  protected T target;

  private View viewIvWarmservicesGoback;

  private View viewRelWramservices;

  private View viewRelCustomerservice;

  private View viewRelWramservicespay;

  public WarmServicesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the source, so a layout that lacks any of these
    // four views fails when it is bound, not when it is tapped.
    view = finder.findRequiredView(source, R.id.iv_warmservices_goback, "method 'onClick'");
    viewIvWarmservicesGoback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_wramservices, "method 'onClick'");
    viewRelWramservices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_customerservice, "method 'onClick'");
    viewRelCustomerservice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_wramservicespay, "method 'onClick'");
    viewRelWramservicespay = view;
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
    // Guards against a second unbind. target is cleared last, only after every listener has been
    // removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewIvWarmservicesGoback.setOnClickListener(null);
    viewIvWarmservicesGoback = null;
    viewRelWramservices.setOnClickListener(null);
    viewRelWramservices = null;
    viewRelCustomerservice.setOnClickListener(null);
    viewRelCustomerservice = null;
    viewRelWramservicespay.setOnClickListener(null);
    viewRelWramservicespay = null;

    this.target = null;
  }
}
