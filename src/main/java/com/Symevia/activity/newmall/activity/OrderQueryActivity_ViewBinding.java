/*
 * Assigns the pager, tab layout and back button of an OrderQueryActivity from the source view
 * tree. It also sends back-button clicks to the activity's click method. The back view is kept in
 * viewGoodsBack so unbind can remove its listener after clearing the target's fields. unbind
 * throws if called a second time.
 */
package com.Symevia.activity.newmall.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderQueryActivity_ViewBinding<T extends OrderQueryActivity> implements Unbinder {
  protected T target;

  private View viewGoodsBack;

  public OrderQueryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.act_order_query_vp = finder.findRequiredViewAsType(source, R.id.act_order_query_vp, "field 'act_order_query_vp'", ViewPager.class);
    target.act_order_query_tabLayout = finder.findRequiredViewAsType(source, R.id.act_order_query_tabLayout, "field 'act_order_query_tabLayout'", TabLayout.class);
    // One lookup serves both the field and the listener, so the cast view and the wired view are
    // the same object.
    view = finder.findRequiredView(source, R.id.act_order_goods_back, "field 'act_order_goods_back' and method 'click'");
    target.act_order_goods_back = finder.castView(view, R.id.act_order_goods_back, "field 'act_order_goods_back'", ImageView.class);
    viewGoodsBack = view;
    // The debouncing listener ignores repeat taps that arrive together, so one burst of taps calls
    // finish through click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.act_order_query_vp = null;
    target.act_order_query_tabLayout = null;
    target.act_order_goods_back = null;

    // The listener is detached before the reference is dropped, so the view stops holding the
    // activity.
    viewGoodsBack.setOnClickListener(null);
    viewGoodsBack = null;

    this.target = null;
  }
}
