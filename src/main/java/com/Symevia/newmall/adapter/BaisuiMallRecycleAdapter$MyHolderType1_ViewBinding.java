/*
 * Binds the mall home page holder. It fills seven view fields of
 * BaisuiMallRecycleAdapter.MyHolderType1 from the item view and routes clicks on the search field
 * to the holder's onClick. The search field has no holder field, so the binding's own reference is
 * the only handle unbind has for removing its listener. unbind clears every bound field and may
 * run only once.
 */
package com.Symevia.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.AutoViewPager;
import com.Symevia.newteam.widget.VerticalBannerView;

public class BaisuiMallRecycleAdapter$MyHolderType1_ViewBinding<T extends BaisuiMallRecycleAdapter.MyHolderType1> implements Unbinder {
  protected T target;

  /**
   * This is the only reference to the search field, because the holder keeps no field for it.
   */
  private View view2131624283;

  public BaisuiMallRecycleAdapter$MyHolderType1_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or is of another type, so the item layout must
    // contain every one of these ids.
    target.main_mall_search_ll = finder.findRequiredViewAsType(source, R.id.main_mall_search_ll, "field 'main_mall_search_ll'", LinearLayout.class);
    target.main_mall_auto_dot_ll = finder.findRequiredViewAsType(source, R.id.main_mall_auto_dot_ll, "field 'main_mall_auto_dot_ll'", LinearLayout.class);
    target.main_mall_auto_pager = finder.findRequiredViewAsType(source, R.id.main_mall_auto_pager, "field 'main_mall_auto_pager'", AutoViewPager.class);
    target.main_mall_auto_tv = finder.findRequiredViewAsType(source, R.id.main_mall_auto_tv, "field 'main_mall_auto_tv'", VerticalBannerView.class);
    target.main_mall_category_recycle = finder.findRequiredViewAsType(source, R.id.main_mall_category_recycle, "field 'main_mall_category_recycle'", RecyclerView.class);
    target.main_mall_store_recycle = finder.findRequiredViewAsType(source, R.id.main_mall_store_recycle, "field 'main_mall_store_recycle'", RecyclerView.class);
    target.main_mall_recycle_item_maingoods_recycle = finder.findRequiredViewAsType(source, R.id.main_mall_recycle_item_maingoods_recycle, "field 'main_mall_recycle_item_maingoods_recycle'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.main_mall_search_et, "method 'onClick'");
    view2131624283 = view;
    // The debouncing listener drops a repeat click that comes in right after an accepted one, so
    // one tap opens one search screen.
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
    // Throws on a second call, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_mall_search_ll = null;
    target.main_mall_auto_dot_ll = null;
    target.main_mall_auto_pager = null;
    target.main_mall_auto_tv = null;
    target.main_mall_category_recycle = null;
    target.main_mall_store_recycle = null;
    target.main_mall_recycle_item_maingoods_recycle = null;

    view2131624283.setOnClickListener(null);
    view2131624283 = null;

    this.target = null;
  }
}
