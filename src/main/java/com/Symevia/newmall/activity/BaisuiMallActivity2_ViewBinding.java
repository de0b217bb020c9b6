/*
 * Fills BaisuiMallActivity2's four view fields through a Finder and routes cart-button clicks to
 * its onClick through a debouncing listener. unbind reverses both: it nulls the fields, removes
 * the listener and clears the target. A second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.Symevia.newmall.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class BaisuiMallActivity2_ViewBinding<T extends BaisuiMallActivity2> implements Unbinder {
  protected T target;

  /**
   * This holds the cart-button view so that unbind can remove its click listener after the target
   * field is cleared.
   */
  private View view2131624070;

  public BaisuiMallActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.act_baisuimall_recycle = finder.findRequiredViewAsType(source, R.id.act_baisuimall_recycle, "field 'act_baisuimall_recycle'", RecyclerView.class);
    target.act_baisuimall_refresh = finder.findRequiredViewAsType(source, R.id.act_baisuimall_refresh, "field 'act_baisuimall_refresh'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click listener, so the button is resolved once and
    // then cast.
    view = finder.findRequiredView(source, R.id.mall_float_btn_main, "field 'mall_float_btn_main' and method 'onClick'");
    target.mall_float_btn_main = finder.castView(view, R.id.mall_float_btn_main, "field 'mall_float_btn_main'", FloatingActionButton.class);
    view2131624070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks pass through DebouncingOnClickListener, so rapid repeated taps call onClick only
        // once.
        target.onClick(p0);
      }
    });
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_baisuimall_recycle = null;
    target.act_baisuimall_refresh = null;
    target.mall_float_btn_main = null;
    target.frag_recycle_loadTip = null;

    view2131624070.setOnClickListener(null);
    view2131624070 = null;

    this.target = null;
  }
}
