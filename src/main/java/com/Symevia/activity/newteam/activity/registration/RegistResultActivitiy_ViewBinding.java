/*
 * Binds RegistResultActivitiy's tvRegistNumber field and sends clicks on its two buttons to
 * target.onClick through debouncing listeners, and unbind undoes both. Neither button is a field
 * in the activity, so the two click views are held here only for unbind to detach.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RegistResultActivitiy_ViewBinding<T extends RegistResultActivitiy> implements Unbinder {
  protected T target;

  private View continueRegistClickView;

  private View seeRegistNumberClickView;

  /**
   * The lookups throw if source lacks any of the three IDs, or if tv_regist_number is not a
   * TextView.
   */
  public RegistResultActivitiy_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvRegistNumber = finder.findRequiredViewAsType(source, R.id.tv_regist_number, "field 'tvRegistNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_continue_regist, "method 'onClick'");
    continueRegistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_seeregist_number, "method 'onClick'");
    seeRegistNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRegistNumber = null;

    continueRegistClickView.setOnClickListener(null);
    continueRegistClickView = null;
    seeRegistNumberClickView.setOnClickListener(null);
    seeRegistNumberClickView = null;

    // This is set to null last, so that the check above marks the bindings as cleared.
    this.target = null;
  }
}
