/*
 * Connects SearchResultActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's matching field. It routes the four sort tabs, the back icon and
 * the search button to the activity's onClick through debouncing listeners. Clickable views are
 * also kept in private fields so unbind can detach their listeners. unbind reverses the binding
 * and may run only once; a second call throws.
 */
package com.Symevia.activity.newmall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

/**
 * Holds the bound activity until unbind, whose null check relies on this field being cleared last.
 */
public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  /**
   * These view references exist only so unbind can remove their click listeners.
   */
  private View viewComprehensive;

  private View viewPopularity;

  private View viewPrice;

  private View viewSale;

  private View viewBack;

  private View viewSearch;

  /**
   * If an id is missing from the layout or its view has the wrong type, the finder fails with an
   * error that quotes the description string, and construction stops at that view.
   */
  public SearchResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.act_mall_searchresultdisplay_comprehensive, "field 'act_mall_searchresultdisplay_comprehensive' and method 'onClick'");
    target.act_mall_searchresultdisplay_comprehensive = finder.castView(view, R.id.act_mall_searchresultdisplay_comprehensive, "field 'act_mall_searchresultdisplay_comprehensive'", TextView.class);
    viewComprehensive = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, then passes the view to onClick, which tells the tabs apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_mall_searchresultdisplay_popularity, "field 'act_mall_searchresultdisplay_popularity' and method 'onClick'");
    target.act_mall_searchresultdisplay_popularity = finder.castView(view, R.id.act_mall_searchresultdisplay_popularity, "field 'act_mall_searchresultdisplay_popularity'", TextView.class);
    viewPopularity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_mall_searchresultdisplay_price, "field 'act_mall_searchresultdisplay_price' and method 'onClick'");
    target.act_mall_searchresultdisplay_price = finder.castView(view, R.id.act_mall_searchresultdisplay_price, "field 'act_mall_searchresultdisplay_price'", TextView.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_searchresultmall_display_sale, "field 'act_searchresultmall_display_sale' and method 'onClick'");
    target.act_searchresultmall_display_sale = finder.castView(view, R.id.act_searchresultmall_display_sale, "field 'act_searchresultmall_display_sale'", TextView.class);
    viewSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mall_searchresult_back_iv, "field 'mall_searchresult_back_iv' and method 'onClick'");
    target.mall_searchresult_back_iv = finder.castView(view, R.id.mall_searchresult_back_iv, "field 'mall_searchresult_back_iv'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views only fill fields and get no listener.
    target.view_view1 = finder.findRequiredView(source, R.id.view_view1, "field 'view_view1'");
    target.view_view2 = finder.findRequiredView(source, R.id.view_view2, "field 'view_view2'");
    target.view_view3 = finder.findRequiredView(source, R.id.view_view3, "field 'view_view3'");
    target.view_view4 = finder.findRequiredView(source, R.id.view_view4, "field 'view_view4'");
    // findRequiredViewAsType looks up and type-checks in one call, unlike the find-then-castView
    // pairs above, which keep the raw view for its listener.
    target.rl_relative3 = finder.findRequiredViewAsType(source, R.id.rl_relative3, "field 'rl_relative3'", RelativeLayout.class);
    target.rl_relative4 = finder.findRequiredViewAsType(source, R.id.rl_relative4, "field 'rl_relative4'", RelativeLayout.class);
    target.mall_searchresult_do_et = finder.findRequiredViewAsType(source, R.id.mall_searchresult_do_et, "field 'mall_searchresult_do_et'", EditText.class);
    target.search_main_frame = finder.findRequiredViewAsType(source, R.id.search_main_frame, "field 'search_main_frame'", FrameLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    // The search button has no field in the activity; the view is held only in viewSearch so its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.mall_searchresult_do_tv, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the layout's views.
    target.act_mall_searchresultdisplay_comprehensive = null;
    target.act_mall_searchresultdisplay_popularity = null;
    target.act_mall_searchresultdisplay_price = null;
    target.act_searchresultmall_display_sale = null;
    target.mall_searchresult_back_iv = null;
    target.view_view1 = null;
    target.view_view2 = null;
    target.view_view3 = null;
    target.view_view4 = null;
    target.rl_relative3 = null;
    target.rl_relative4 = null;
    target.mall_searchresult_do_et = null;
    target.search_main_frame = null;
    target.frag_recycle_loadTip = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    viewComprehensive.setOnClickListener(null);
    viewComprehensive = null;
    viewPopularity.setOnClickListener(null);
    viewPopularity = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewSale.setOnClickListener(null);
    viewSale = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    // Cleared last, which marks this binding as used for the check at the start.
    this.target = null;
  }
}
