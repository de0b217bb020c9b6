/*
 * Butter Knife binding for ConfirmOrderActivity: the constructor looks up the required views in
 * source, assigns the recycler, price text and back arrow to the activity's fields, and routes
 * clicks on the back arrow and the order button to target.click through debouncing listeners.
 * unbind reverses this once, nulling the fields and listeners, and throws if called again.
 */
package com.Symevia.newmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ConfirmOrderActivity_ViewBinding<T extends com.Symevia.newmall.activity.ConfirmOrderActivity> implements Unbinder {
  protected T target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View ivActconfirmshopcartGobackView;

  private View actComfirmOrderBtnView;

  public ConfirmOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.act_comfirm_order_recycler = finder.findRequiredViewAsType(source, R.id.act_comfirm_order_recycler, "field 'act_comfirm_order_recycler'", RecyclerView.class);
    target.act_comfirm_order_price = finder.findRequiredViewAsType(source, R.id.act_comfirm_order_price, "field 'act_comfirm_order_price'", TextView.class);
    View view;
    // The back arrow is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = finder.findRequiredView(source, R.id.iv_actconfirmshopcart_goback, "field 'iv_actconfirmshopcart_goback' and method 'click'");
    target.iv_actconfirmshopcart_goback = finder.castView(view, R.id.iv_actconfirmshopcart_goback, "field 'iv_actconfirmshopcart_goback'", ImageView.class);
    ivActconfirmshopcartGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_comfirm_order_btn, "method 'click'");
    actComfirmOrderBtnView = view;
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
    // target is set to null at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_comfirm_order_recycler = null;
    target.act_comfirm_order_price = null;
    target.iv_actconfirmshopcart_goback = null;

    ivActconfirmshopcartGobackView.setOnClickListener(null);
    ivActconfirmshopcartGobackView = null;
    actComfirmOrderBtnView.setOnClickListener(null);
    actComfirmOrderBtnView = null;

    this.target = null;
  }
}
