/*
 * Connects MallShopCartActivity2 to its views. The constructor looks up each required view through
 * the finder and stores it in the activity's fields. It also attaches debounced click listeners to
 * the account text, the select-all check box and the back button, all of which forward to the
 * activity's onClick. unbind reverses this by nulling the fields and detaching the listeners.
 */
package com.Symevia.activity.newmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class MallShopCartActivity2_ViewBinding<T extends com.Symevia.activity.newmall.activity.MallShopCartActivity2> implements Unbinder {
  protected T target;

  /**
   * The three views with click listeners are kept here so unbind can detach them, including the
   * back button, which has no field on the activity.
   */
  private View view2131297834;

  private View view2131297815;

  private View view2131297443;

  public MallShopCartActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mall_shop_cart_recycler = finder.findRequiredViewAsType(source, R.id.mall_shop_cart_recycler, "field 'mall_shop_cart_recycler'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.mall_shop_cart_account, "field 'mall_shop_cart_account' and method 'onClick'");
    target.mall_shop_cart_account = finder.castView(view, R.id.mall_shop_cart_account, "field 'mall_shop_cart_account'", TextView.class);
    view2131297834 = view;
    // A DebouncingOnClickListener skips a click that arrives while another debounced click is
    // still being handled, so a double tap cannot trigger two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mall_cart_store_cb, "field 'mall_cart_store_cb' and method 'onClick'");
    target.mall_cart_store_cb = finder.castView(view, R.id.mall_cart_store_cb, "field 'mall_cart_store_cb'", CheckBox.class);
    view2131297815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mall_shop_cart_account_all = finder.findRequiredViewAsType(source, R.id.mall_shop_cart_account_all, "field 'mall_shop_cart_account_all'", TextView.class);
    target.act_cart_noData_loadTip = finder.findRequiredViewAsType(source, R.id.act_cart_noData_loadTip, "field 'act_cart_noData_loadTip'", LoadingTip.class);
    view = finder.findRequiredView(source, R.id.iv_actmallshopcart_goback, "method 'onClick'");
    view2131297443 = view;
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
    // A second call, or any call after the target was cleared, throws here instead of failing on
    // the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mall_shop_cart_recycler = null;
    target.mall_shop_cart_account = null;
    target.mall_cart_store_cb = null;
    target.mall_shop_cart_account_all = null;
    target.act_cart_noData_loadTip = null;

    view2131297834.setOnClickListener(null);
    view2131297834 = null;
    view2131297815.setOnClickListener(null);
    view2131297815 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;

    // Clearing target last is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
