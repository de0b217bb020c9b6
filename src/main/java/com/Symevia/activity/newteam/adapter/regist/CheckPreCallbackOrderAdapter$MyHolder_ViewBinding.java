/*
 * Wires MyHolder's views for ButterKnife. The constructor fills the holder's four TextView fields
 * from the row layout and sends clicks on rel_checkcallback to the holder's onClick. It keeps that
 * clicked view so unbind can detach the listener later. unbind nulls the fields and the listener
 * and then clears target, so each binding can be released only once.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CheckPreCallbackOrderAdapter$MyHolder_ViewBinding<T extends CheckPreCallbackOrderAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131298454;

  public CheckPreCallbackOrderAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not a
    // TextView.
    target.tv_checkorder_data = finder.findRequiredViewAsType(source, R.id.tv_checkorder_data, "field 'tv_checkorder_data'", TextView.class);
    target.tv_checkorder_see = finder.findRequiredViewAsType(source, R.id.tv_checkorder_see, "field 'tv_checkorder_see'", TextView.class);
    target.tv_checkorder_hospitalname = finder.findRequiredViewAsType(source, R.id.tv_checkorder_hospitalname, "field 'tv_checkorder_hospitalname'", TextView.class);
    target.tv_checkorder_time = finder.findRequiredViewAsType(source, R.id.tv_checkorder_time, "field 'tv_checkorder_time'", TextView.class);
    view = finder.findRequiredView(source, R.id.rel_checkcallback, "method 'onClick'");
    view2131298454 = view;
    // ButterKnife's DebouncingOnClickListener forwards a click to onClick while suppressing
    // near-simultaneous repeats.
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
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_checkorder_data = null;
    target.tv_checkorder_see = null;
    target.tv_checkorder_hospitalname = null;
    target.tv_checkorder_time = null;

    view2131298454.setOnClickListener(null);
    view2131298454 = null;

    this.target = null;
  }
}
