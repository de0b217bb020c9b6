/*
 * Wires three views of MyAllCollectionActivity to its onClick(View) and binds no fields. Each view
 * is found by resource id, and a missing view fails with the quoted method name. The views are
 * kept in fields so that unbind can detach each listener. unbind throws if it runs a second time.
 */
package com.Symevia.activity.newteam.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyAllCollectionActivity_ViewBinding<T extends MyAllCollectionActivity> implements Unbinder {
  protected T target;

  private View view2131297449;

  private View view2131298573;

  private View view2131298574;

  public MyAllCollectionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // All three listeners forward to the same onClick, which tells the views apart by id, so the
    // order in which they are wired does not matter.
    View view = finder.findRequiredView(source, R.id.rl_mycollection_goods, "method 'onClick'");
    view2131298573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_btn_goback, "method 'onClick'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mycollection_yixuejiangzhuo, "method 'onClick'");
    view2131298574 = view;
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

    // With no view fields to clear, unbind only removes the three listeners and then drops target.
    view2131298573.setOnClickListener(null);
    view2131298573 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
    view2131298574.setOnClickListener(null);
    view2131298574 = null;

    this.target = null;
  }
}
