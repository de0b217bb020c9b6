/*
 * Connects a BaisuiMallRecycleAdapter.MyHolderType1 to its inflated layout. The constructor looks
 * up the search row, the banner dots container, the banner pager, the vertical notice view and
 * three nested RecyclerViews, casting each to the holder's field type. It also routes clicks on
 * the search field to the holder's onClick. unbind clears those fields, detaches the stored
 * listener and the target, and throws if run twice.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.AutoViewPager;
import com.Symevia.activity.newteam.widget.VerticalBannerView;

public class BaisuiMallRecycleAdapter$MyHolderType1_ViewBinding<T extends BaisuiMallRecycleAdapter.MyHolderType1>
    implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the search field, which has no holder field
   * of its own.
   */
  private View view2131297796;

  public BaisuiMallRecycleAdapter$MyHolderType1_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // These lookups run while the holder's constructor is inside ButterKnife.bind, so the fields
    // are set before the holder's init code reads them.
    target.main_mall_search_ll = finder.findRequiredViewAsType(source, R.id.main_mall_search_ll, "field 'main_mall_search_ll'", LinearLayout.class);
    target.main_mall_auto_dot_ll = finder.findRequiredViewAsType(source, R.id.main_mall_auto_dot_ll, "field 'main_mall_auto_dot_ll'", LinearLayout.class);
    target.main_mall_auto_pager = finder.findRequiredViewAsType(source, R.id.main_mall_auto_pager, "field 'main_mall_auto_pager'", AutoViewPager.class);
    target.main_mall_auto_tv = finder.findRequiredViewAsType(source, R.id.main_mall_auto_tv, "field 'main_mall_auto_tv'", VerticalBannerView.class);
    target.main_mall_category_recycle = finder.findRequiredViewAsType(source, R.id.main_mall_category_recycle, "field 'main_mall_category_recycle'", RecyclerView.class);
    target.main_mall_store_recycle = finder.findRequiredViewAsType(source, R.id.main_mall_store_recycle, "field 'main_mall_store_recycle'", RecyclerView.class);
    target.main_mall_recycle_item_maingoods_recycle = finder.findRequiredViewAsType(source, R.id.main_mall_recycle_item_maingoods_recycle, "field 'main_mall_recycle_item_maingoods_recycle'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.main_mall_search_et, "method 'onClick'");
    view2131297796 = view;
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

    target.main_mall_search_ll = null;
    target.main_mall_auto_dot_ll = null;
    target.main_mall_auto_pager = null;
    target.main_mall_auto_tv = null;
    target.main_mall_category_recycle = null;
    target.main_mall_store_recycle = null;
    target.main_mall_recycle_item_maingoods_recycle = null;

    // Clearing the listener drops the callback that lets the search view reach back into the
    // holder.
    view2131297796.setOnClickListener(null);
    view2131297796 = null;

    this.target = null;
  }
}
