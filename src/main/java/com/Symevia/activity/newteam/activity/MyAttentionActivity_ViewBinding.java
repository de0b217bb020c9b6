/*
 * Connects the five clickable views of MyAttentionActivity (four rows and the back button) to its
 * onClick through debouncing listeners, keeping a reference to each view. No view fields are set
 * on the activity, so unbind only removes these five listeners, drops the stored views and clears
 * the target. Calling unbind a second time throws because the target is already null.
 */
package com.Symevia.activity.newteam.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyAttentionActivity_ViewBinding<T extends MyAttentionActivity> implements Unbinder {
  protected T target;

  /**
   * One stored view per clicked id; they exist only so unbind can detach the listeners.
   */
  private View view2131298561;

  private View view2131298563;

  private View view2131297497;

  private View view2131298564;

  private View view2131298562;

  public MyAttentionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Every lookup is required, so binding fails if any of the five ids is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.rl_myattention_symevia, "method 'onClick'");
    view2131298561 = view;
    // The debouncing wrapper forwards to onClick, which picks the action by view id, so all five
    // listeners are identical.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myattention_goodsshop, "method 'onClick'");
    view2131298563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back button is bound like the rows; onClick tells them apart by id.
    view = finder.findRequiredView(source, R.id.iv_myattention_goback, "method 'onClick'");
    view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myattention_pre, "method 'onClick'");
    view2131298564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myattention_gestation, "method 'onClick'");
    view2131298562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Removing each listener drops its reference to the activity held through the target.
    view2131298561.setOnClickListener(null);
    view2131298561 = null;
    view2131298563.setOnClickListener(null);
    view2131298563 = null;
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131298564.setOnClickListener(null);
    view2131298564 = null;
    view2131298562.setOnClickListener(null);
    view2131298562 = null;

    // Clearing the target marks the bindings as released for the check above.
    this.target = null;
  }
}
