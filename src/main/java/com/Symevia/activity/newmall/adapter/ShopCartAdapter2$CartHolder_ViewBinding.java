/*
 * Fills the five view fields of a ShopCartAdapter2.CartHolder from the store row and sends clicks
 * on the store checkbox and the edit label to the holder's onClick. The constructor does all the
 * wiring. unbind reverses it: it nulls the holder's fields, detaches both click listeners and
 * drops the holder, so each binding can be unbound once.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ShopCartAdapter2$CartHolder_ViewBinding<T extends ShopCartAdapter2.CartHolder>
  implements Unbinder
{
  /**
   * These raw views are kept apart from the holder, so unbind can still detach their listeners
   * after it has nulled the holder's fields.
   */
  private View mallCartStoreItemCbView;
  protected T target;
  private View tvShopcarstoreCompileView;

  public ShopCartAdapter2$CartHolder_ViewBinding(final T holder, Finder finder, Object source)
  {
    this.target = holder;
    holder.shop_cart2_store_item_recycler = ((RecyclerView)finder.findRequiredViewAsType(source, R.id.shop_cart2_store_item_recycler, "field 'shop_cart2_store_item_recycler'", RecyclerView.class));
    // The untyped lookup keeps the plain View for the listener attached below. The message names
    // both the field and the onClick method, because a missing view breaks both.
    View checkBoxView = finder.findRequiredView(source, R.id.mall_cart_store_item_cb, "field 'mall_cart_store_item_cb' and method 'onClick'");
    holder.mall_cart_store_item_cb = ((CheckBox)finder.castView(checkBoxView, R.id.mall_cart_store_item_cb, "field 'mall_cart_store_item_cb'", CheckBox.class));
    this.mallCartStoreItemCbView = checkBoxView;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a quick double tap does not flip the store twice.
    checkBoxView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        holder.onClick(view);
      }
    });
    holder.mall_cart_store_item_name = ((TextView)finder.findRequiredViewAsType(source, R.id.mall_cart_store_item_name, "field 'mall_cart_store_item_name'", TextView.class));
    holder.tv_shopcarstore_freight = ((TextView)finder.findRequiredViewAsType(source, R.id.tv_shopcarstore_freight, "field 'tv_shopcarstore_freight'", TextView.class));
    View compileView = finder.findRequiredView(source, R.id.tv_shopcarstore_compile, "field 'tv_shopcarstore_compile' and method 'onClick'");
    holder.tv_shopcarstore_compile = ((TextView)finder.castView(compileView, R.id.tv_shopcarstore_compile, "field 'tv_shopcarstore_compile'", TextView.class));
    this.tvShopcarstoreCompileView = compileView;
    compileView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        holder.onClick(view);
      }
    });
  }

  @Override
  public void unbind()
  {
    T holder = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of touching
    // fields that were already cleared.
    if (holder == null)
      throw new IllegalStateException("Bindings already cleared.");
    holder.shop_cart2_store_item_recycler = null;
    holder.mall_cart_store_item_cb = null;
    holder.mall_cart_store_item_name = null;
    holder.tv_shopcarstore_freight = null;
    holder.tv_shopcarstore_compile = null;
    this.mallCartStoreItemCbView.setOnClickListener(null);
    this.mallCartStoreItemCbView = null;
    this.tvShopcarstoreCompileView.setOnClickListener(null);
    this.tvShopcarstoreCompileView = null;
    this.target = null;
  }
}
