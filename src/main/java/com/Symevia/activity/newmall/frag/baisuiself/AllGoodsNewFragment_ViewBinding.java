/*
 * Attaches an AllGoodsNewFragment to its inflated layout. It looks up each view by id in source,
 * stores the view in the matching fragment field, and gives the four tab containers click
 * listeners that call onViewClicked. unbind undoes the binding: it nulls the fragment's fields,
 * removes those listeners and forgets the target, so it can be called only once for each binding.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllGoodsNewFragment_ViewBinding<T extends AllGoodsNewFragment> implements Unbinder {
  protected T target;

  /**
   * Private copies of the four clickable views, kept so unbind can still remove their listeners
   * after the target's fields are nulled.
   */
  private View comprehensiveRlView;

  private View popularityRlView;

  private View priceRlView;

  private View saleRlView;

  /**
   * Each findRequired lookup stops binding when the id is absent from source or the view has the
   * wrong type. The string argument names the field in the resulting error.
   */
  public AllGoodsNewFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.comprehensiveTv = finder.findRequiredViewAsType(source, R.id.comprehensive_tv, "field 'comprehensiveTv'", TextView.class);
    target.view1 = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    // The same view serves as the comprehensiveRl field and the click source; castView checks it
    // is a RelativeLayout before assigning it.
    view = finder.findRequiredView(source, R.id.comprehensive_rl, "field 'comprehensiveRl' and method 'onViewClicked'");
    target.comprehensiveRl = finder.castView(view, R.id.comprehensive_rl, "field 'comprehensiveRl'", RelativeLayout.class);
    comprehensiveRlView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a tab does
    // not start two requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.popularityTv = finder.findRequiredViewAsType(source, R.id.popularity_tv, "field 'popularityTv'", TextView.class);
    target.view2 = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.popularity_rl, "field 'popularityRl' and method 'onViewClicked'");
    target.popularityRl = finder.castView(view, R.id.popularity_rl, "field 'popularityRl'", RelativeLayout.class);
    popularityRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.priceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.view3 = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    view = finder.findRequiredView(source, R.id.price_rl, "field 'priceRl' and method 'onViewClicked'");
    target.priceRl = finder.castView(view, R.id.price_rl, "field 'priceRl'", RelativeLayout.class);
    priceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.saleTv = finder.findRequiredViewAsType(source, R.id.sale_tv, "field 'saleTv'", TextView.class);
    target.view4 = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    view = finder.findRequiredView(source, R.id.sale_rl, "field 'saleRl' and method 'onViewClicked'");
    target.saleRl = finder.castView(view, R.id.sale_rl, "field 'saleRl'", RelativeLayout.class);
    saleRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The grid, refresh layout and empty hint have no click handler, so only their fields are set.
    target.allgoodsRv = finder.findRequiredViewAsType(source, R.id.allgoods_rv, "field 'allgoodsRv'", RecyclerView.class);
    target.smarAllgoods = finder.findRequiredViewAsType(source, R.id.smar_allgoods, "field 'smarAllgoods'", SmartRefreshLayout.class);
    target.tvNone = finder.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here. The fragment calls unbind once per onDestroyView, and each
    // onCreateView creates a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comprehensiveTv = null;
    target.view1 = null;
    target.comprehensiveRl = null;
    target.popularityTv = null;
    target.view2 = null;
    target.popularityRl = null;
    target.priceTv = null;
    target.view3 = null;
    target.priceRl = null;
    target.saleTv = null;
    target.view4 = null;
    target.saleRl = null;
    target.allgoodsRv = null;
    target.smarAllgoods = null;
    target.tvNone = null;

    // Removing the listeners stops later clicks from reaching a fragment whose views are already
    // cleared.
    comprehensiveRlView.setOnClickListener(null);
    comprehensiveRlView = null;
    popularityRlView.setOnClickListener(null);
    popularityRlView = null;
    priceRlView.setOnClickListener(null);
    priceRlView = null;
    saleRlView.setOnClickListener(null);
    saleRlView = null;

    // Clearing the target marks this binding as used and drops its reference to the fragment.
    this.target = null;
  }
}
