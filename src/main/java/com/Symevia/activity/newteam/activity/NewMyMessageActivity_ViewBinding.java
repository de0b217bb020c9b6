/*
 * Binds NewMyMessageActivity's views: the constructor stores the required recycler view in the
 * activity and wires the back button so each debounced click calls the activity's onClick. unbind
 * reverses both and may run only once per binding.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class NewMyMessageActivity_ViewBinding<T extends NewMyMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View goBackView;

  public NewMyMessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recy_newmymessage = finder.findRequiredViewAsType(source, R.id.recy_newmymessage, "field 'recy_newmymessage'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_newmymessage_goback, "method 'onClick'");
    goBackView = view;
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
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_newmymessage = null;

    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
