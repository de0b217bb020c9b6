/*
 * Looks up the cart screen's views, stores them in the activity's fields and routes three clicks
 * to the activity's onClick. The constructor wires everything at once. unbind reverses this by
 * nulling the fields and removing the listeners. unbind can run only once, because a second call
 * finds the target already cleared and throws IllegalStateException.
 */
package com.Symevia.newmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class MallShopCartActivity2_ViewBinding<T extends MallShopCartActivity2> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131624175;

  private View view2131624216;

  private View view2131624212;

  public MallShopCartActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mall_shop_cart_recycler = finder.findRequiredViewAsType(source, R.id.mall_shop_cart_recycler, "field 'mall_shop_cart_recycler'", RecyclerView.class);
    // The pay text is both a bound field and a click target, so one lookup serves both;
    // findRequiredView fails when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.mall_shop_cart_account, "field 'mall_shop_cart_account' and method 'onClick'");
    target.mall_shop_cart_account = finder.castView(view, R.id.mall_shop_cart_account, "field 'mall_shop_cart_account'", TextView.class);
    view2131624175 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, which keeps a
    // quick double tap from running submitCart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mall_cart_store_cb, "field 'mall_cart_store_cb' and method 'onClick'");
    target.mall_cart_store_cb = finder.castView(view, R.id.mall_cart_store_cb, "field 'mall_cart_store_cb'", CheckBox.class);
    view2131624216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mall_shop_cart_account_all = finder.findRequiredViewAsType(source, R.id.mall_shop_cart_account_all, "field 'mall_shop_cart_account_all'", TextView.class);
    target.act_cart_noData_loadTip = finder.findRequiredViewAsType(source, R.id.act_cart_noData_loadTip, "field 'act_cart_noData_loadTip'", LoadingTip.class);
    // The back button has no field, so it is looked up only to attach its click listener.
    view = finder.findRequiredView(source, R.id.iv_actmallshopcart_goback, "method 'onClick'");
    view2131624212 = view;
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

    target.mall_shop_cart_recycler = null;
    target.mall_shop_cart_account = null;
    target.mall_cart_store_cb = null;
    target.mall_shop_cart_account_all = null;
    target.act_cart_noData_loadTip = null;

    view2131624175.setOnClickListener(null);
    view2131624175 = null;
    view2131624216.setOnClickListener(null);
    view2131624216 = null;
    view2131624212.setOnClickListener(null);
    view2131624212 = null;

    this.target = null;
  }
}
