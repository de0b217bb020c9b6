/*
 * Butter Knife binding that finds the activity's views, assigns them to its @BindView fields and
 * routes clicks on the back arrow and confirm button to click. It keeps both clicked views so that
 * unbind can remove their listeners and clear every reference.
 */
package com.Symevia.activity.newmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  protected T target;

  private View view2131297440;

  private View view2131296314;

  @SuppressWarnings("unchecked")
  public ConfirmOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout, and the quoted text
    // names the field in that error.
    target.act_comfirm_order_recycler = finder.findRequiredViewAsType(source, R.id.act_comfirm_order_recycler, "field 'act_comfirm_order_recycler'", RecyclerView.class);
    target.act_comfirm_order_price = finder.findRequiredViewAsType(source, R.id.act_comfirm_order_price, "field 'act_comfirm_order_price'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_actconfirmshopcart_goback, "field 'iv_actconfirmshopcart_goback' and method 'click'");
    target.iv_actconfirmshopcart_goback = finder.castView(view, R.id.iv_actconfirmshopcart_goback, "field 'iv_actconfirmshopcart_goback'", ImageView.class);
    view2131297440 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, which limits
    // double taps on either button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_comfirm_order_btn, "method 'click'");
    view2131296314 = view;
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
    // After the first unbind, target is null, so any later call throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_comfirm_order_recycler = null;
    target.act_comfirm_order_price = null;
    target.iv_actconfirmshopcart_goback = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;

    this.target = null;
  }
}
