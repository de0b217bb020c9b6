/*
 * Finds the option CheckBox of ActGoodsDetailsNatureAddShopcarAdapter.MyHolder, stores it in the
 * holder and forwards its clicks to MyHolder.onClick. unbind removes the listener and the field,
 * and works only once.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ActGoodsDetailsNatureAddShopcarAdapter$MyHolder_ViewBinding<T extends ActGoodsDetailsNatureAddShopcarAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can clear the click listener after the holder field is gone.
   */
  private View view2131298929;

  public ActGoodsDetailsNatureAddShopcarAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_actgoodsdetailsnature_cb, "field 'tv_actgoodsdetailsnature_cb' and method 'onClick'");
    target.tv_actgoodsdetailsnature_cb = finder.castView(view, R.id.tv_actgoodsdetailsnature_cb, "field 'tv_actgoodsdetailsnature_cb'", CheckBox.class);
    view2131298929 = view;
    // Debouncing keeps a fast double tap from running the selection logic twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_actgoodsdetailsnature_cb = null;

    view2131298929.setOnClickListener(null);
    view2131298929 = null;

    this.target = null;
  }
}
