/*
 * Connects a NewConfirmOrderActivity to its layout. The constructor finds the order list and the
 * total price text and stores them in the activity's fields. It also routes clicks from two more
 * views to the activity's click method. unbind reverses all of this and may run only once per
 * binding.
 */
package com.Symevia.activity.newmall.confirmOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class NewConfirmOrderActivity_ViewBinding<T extends NewConfirmOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach its listener, since the activity has no field for this view.
   */
  private View actComfirmOrderBtnView;

  private View goBackView;

  public NewConfirmOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.act_comfirm_order_recycler = finder.findRequiredViewAsType(source, R.id.act_comfirm_order_recycler, "field 'act_comfirm_order_recycler'", RecyclerView.class);
    target.act_comfirm_order_price = finder.findRequiredViewAsType(source, R.id.act_comfirm_order_price, "field 'act_comfirm_order_price'", TextView.class);
    // Both click views call the same target.click. That method gets the tapped view, which is how
    // it can tell this button from the back view.
    actComfirmOrderBtnView = finder.findRequiredView(source, R.id.act_comfirm_order_btn, "method 'click'");
    actComfirmOrderBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
    goBackView = finder.findRequiredView(source, R.id.iv_actconfirmshopcart_goback, "method 'click'");
    goBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, because the first call already released
    // everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_comfirm_order_recycler = null;
    target.act_comfirm_order_price = null;

    // The anonymous listeners capture target, so they are cleared to stop these views from keeping
    // the activity reachable.
    actComfirmOrderBtnView.setOnClickListener(null);
    actComfirmOrderBtnView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
