/*
 * Binds the search item holder's five views by id and routes clicks on the shopping root layout to
 * the holder's onClick. unbind reverses both steps and nulls target, so calling it twice throws.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class SearchRecycleSwipeAdapter$MyHolder_ViewBinding<T extends SearchRecycleSwipeAdapter.MyHolder>
  implements Unbinder
{
  protected T target;
  /**
   * Kept only so unbind can detach the listener from the same view it was set on.
   */
  private View viewShoppingRoot;
  
  public SearchRecycleSwipeAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    target.tv_displayrecycle_price = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_price, "field 'tv_displayrecycle_price'", TextView.class);
    target.iv_displayrecycle_shopping = finder.findRequiredViewAsType(source, R.id.iv_displayrecycle_shopping, "field 'iv_displayrecycle_shopping'", ImageView.class);
    target.tv_displayrecycle_describe = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_describe, "field 'tv_displayrecycle_describe'", TextView.class);
    target.tv_displayrecycle_drugstore = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_drugstore, "field 'tv_displayrecycle_drugstore'", TextView.class);
    target.tv_displayrecycle_salesvolume = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_salesvolume, "field 'tv_displayrecycle_salesvolume'", TextView.class);
    // The description names the onClick method, so a missing root id reports which binding needed
    // that view.
    this.viewShoppingRoot = finder.findRequiredView(source, R.id.rel_displayrecycle_shopping_root, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches onClick once.
    this.viewShoppingRoot.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tv_displayrecycle_price = null;
    target.iv_displayrecycle_shopping = null;
    target.tv_displayrecycle_describe = null;
    target.tv_displayrecycle_drugstore = null;
    target.tv_displayrecycle_salesvolume = null;
    // The anonymous listener captures target, so removing it keeps the root view from holding the
    // holder after unbind.
    this.viewShoppingRoot.setOnClickListener(null);
    this.viewShoppingRoot = null;
    this.target = null;
  }
}
