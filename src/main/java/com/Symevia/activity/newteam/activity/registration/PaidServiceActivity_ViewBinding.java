/*
 * Connects the five clickable views of a PaidServiceActivity to its onClick. The constructor finds
 * each required view by id, keeps it in its own field and gives it a debouncing listener that
 * forwards the view. unbind detaches every listener and clears the fields and target. The binding
 * order here differs from the @OnClick list, but every listener calls the same method.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PaidServiceActivity_ViewBinding<T extends PaidServiceActivity> implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  protected T target;

  /**
   * Each view field exists only so unbind can later remove that view's listener.
   */
  private View view2131297525;

  private View view2131298523;

  private View view2131298508;

  private View view2131298516;

  private View view2131298501;

  public PaidServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_paidservice_goback, "method 'onClick'");
    view2131297525 = view;
    // Each anonymous listener captures target, which is why unbind clears the listeners and not
    // only the fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_withcheck, "method 'onClick'");
    view2131298523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_receiver, "method 'onClick'");
    view2131298508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_sendrecord, "method 'onClick'");
    view2131298516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_onlineseerecore, "method 'onClick'");
    view2131298501 = view;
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


    view2131297525.setOnClickListener(null);
    view2131297525 = null;
    view2131298523.setOnClickListener(null);
    view2131298523 = null;
    view2131298508.setOnClickListener(null);
    view2131298508 = null;
    view2131298516.setOnClickListener(null);
    view2131298516 = null;
    view2131298501.setOnClickListener(null);
    view2131298501 = null;

    this.target = null;
  }
}
