/*
 * Binds the order-query activity's pager, tab layout and back icon to its fields, and makes clicks
 * on the back icon call target.click through a debouncing listener. unbind clears the three fields
 * and the listener, and throws if it is called a second time.
 */
package com.Symevia.newmall.activity;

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

  /**
   * The back icon, kept so that unbind can detach its listener.
   */
  private View view2131624250;

  public OrderQueryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.act_order_query_vp = finder.findRequiredViewAsType(source, R.id.act_order_query_vp, "field 'act_order_query_vp'", ViewPager.class);
    target.act_order_query_tabLayout = finder.findRequiredViewAsType(source, R.id.act_order_query_tabLayout, "field 'act_order_query_tabLayout'", TabLayout.class);
    // The back icon is found once, so the field and the listener share the same view.
    view = finder.findRequiredView(source, R.id.act_order_goods_back, "field 'act_order_goods_back' and method 'click'");
    target.act_order_goods_back = finder.castView(view, R.id.act_order_goods_back, "field 'act_order_goods_back'", ImageView.class);
    view2131624250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * The listener captures target, so removing it lets the view drop its reference to the activity;
   * nulling this.target at the end makes any later call throw.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_order_query_vp = null;
    target.act_order_query_tabLayout = null;
    target.act_order_goods_back = null;

    view2131624250.setOnClickListener(null);
    view2131624250 = null;

    this.target = null;
  }
}
