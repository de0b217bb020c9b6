/*
 * Binds the back view of a NewCalenderActivity. The constructor finds the required
 * iv_newcalendar_goback view, keeps it in view2131297514 and forwards its debounced clicks to
 * target.onClick. unbind removes that listener and drops both references, so it may run only once;
 * a second call throws IllegalStateException because target is already null.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class NewCalenderActivity_ViewBinding<T extends NewCalenderActivity> implements Unbinder {
  protected T target;

  private View view2131297514;

  public NewCalenderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_newcalendar_goback, "method 'onClick'");
    view2131297514 = view;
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


    view2131297514.setOnClickListener(null);
    view2131297514 = null;

    this.target = null;
  }
}
