/*
 * Connects a CartHolder to the views of one store row. The constructor looks up each required view
 * by id, stores it in the holder's fields, and routes clicks on the checkbox and the edit label to
 * the holder's onClick; unbind reverses all of it. The two clicked views are also kept here
 * because unbind must detach their listeners after the holder's fields are cleared.
 */
package com.Symevia.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ShopCartAdapter2$CartHolder_ViewBinding<T extends ShopCartAdapter2.CartHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View mallCartStoreItemCbView;

  private View tvShopcarstoreCompileView;

  public ShopCartAdapter2$CartHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.shop_cart2_store_item_recycler = finder.findRequiredViewAsType(source, R.id.shop_cart2_store_item_recycler, "field 'shop_cart2_store_item_recycler'", RecyclerView.class);
    View view;
    // A required lookup: if the layout lacks this id, binding throws an exception naming the field
    // and method, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.mall_cart_store_item_cb, "field 'mall_cart_store_item_cb' and method 'onClick'");
    target.mall_cart_store_item_cb = finder.castView(view, R.id.mall_cart_store_item_cb, "field 'mall_cart_store_item_cb'", CheckBox.class);
    mallCartStoreItemCbView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // rapid double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mall_cart_store_item_name = finder.findRequiredViewAsType(source, R.id.mall_cart_store_item_name, "field 'mall_cart_store_item_name'", TextView.class);
    target.tv_shopcarstore_freight = finder.findRequiredViewAsType(source, R.id.tv_shopcarstore_freight, "field 'tv_shopcarstore_freight'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_shopcarstore_compile, "field 'tv_shopcarstore_compile' and method 'onClick'");
    target.tv_shopcarstore_compile = finder.castView(view, R.id.tv_shopcarstore_compile, "field 'tv_shopcarstore_compile'", TextView.class);
    tvShopcarstoreCompileView = view;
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
    // A second call to unbind is rejected, since the fields it would clear are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shop_cart2_store_item_recycler = null;
    target.mall_cart_store_item_cb = null;
    target.mall_cart_store_item_name = null;
    target.tv_shopcarstore_freight = null;
    target.tv_shopcarstore_compile = null;

    mallCartStoreItemCbView.setOnClickListener(null);
    mallCartStoreItemCbView = null;
    tvShopcarstoreCompileView.setOnClickListener(null);
    tvShopcarstoreCompileView = null;

    this.target = null;
  }
}
