/*
 * Wires a FollowUpActivity to its layout. The constructor stores two TextViews on the target,
 * finds three more views, and sends clicks on all five to the target's single click method. unbind
 * reverses this and can succeed only once per binding.
 */
package com.Symevia.activity.newteam.activity.premaritalexam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class FollowUpActivity_ViewBinding<T extends FollowUpActivity> implements Unbinder {
  /**
   * Held until unbind clears it; a null target means the binding was already released.
   */
  protected T target;

  /**
   * Each bound view is kept in its own field so unbind can detach its listener later.
   */
  private View view2131296355;

  private View view2131296352;

  private View view2131296356;

  private View view2131296354;

  private View view2131296353;

  public FollowUpActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the source, so
    // binding stops at that view.
    view = finder.findRequiredView(source, R.id.act_follow_ap_zaoyun, "field 'act_follow_ap_zaoyun' and method 'click'");
    // castView checks that the found view is a TextView before storing it on the target.
    target.act_follow_ap_zaoyun = finder.castView(view, R.id.act_follow_ap_zaoyun, "field 'act_follow_ap_zaoyun'", TextView.class);
    view2131296355 = view;
    // Every listener forwards to the same target.click, which must tell the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_follow_ap_jianyi, "field 'act_follow_ap_jianyi' and method 'click'");
    target.act_follow_ap_jianyi = finder.castView(view, R.id.act_follow_ap_jianyi, "field 'act_follow_ap_jianyi'", TextView.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view and the next two only get a click handler; no target field receives them.
    view = finder.findRequiredView(source, R.id.act_follow_back, "method 'click'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_follow_ap_tijian, "method 'click'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_follow_ap_renshen, "method 'click'");
    view2131296353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_follow_ap_zaoyun = null;
    target.act_follow_ap_jianyi = null;

    // Listeners are removed so the views no longer hold a reference to the target.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296353.setOnClickListener(null);
    view2131296353 = null;

    this.target = null;
  }
}
