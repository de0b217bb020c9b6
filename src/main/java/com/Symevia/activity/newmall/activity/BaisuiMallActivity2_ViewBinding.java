/*
 * Looks up the activity's four bound views by id, assigns them to its fields, and routes cart
 * button clicks to onClick through a DebouncingOnClickListener. unbind reverses this: it clears
 * the fields and the click listener and drops the target, so a second call throws.
 */
package com.Symevia.activity.newmall.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class BaisuiMallActivity2_ViewBinding<T extends BaisuiMallActivity2> implements Unbinder {
  protected T target;

  private View mallFloatBtnMainView;

  public BaisuiMallActivity2_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.act_baisuimall_recycle = finder.findRequiredViewAsType(source, R.id.act_baisuimall_recycle, "field 'act_baisuimall_recycle'", RecyclerView.class);
    target.act_baisuimall_refresh = finder.findRequiredViewAsType(source, R.id.act_baisuimall_refresh, "field 'act_baisuimall_refresh'", SwipeRefreshLayout.class);
    // The cart button is first found as a plain View so the same reference can be kept in
    // mallFloatBtnMainView and its listener removed in unbind.
    view = finder.findRequiredView(source, R.id.mall_float_btn_main, "field 'mall_float_btn_main' and method 'onClick'");
    target.mall_float_btn_main = finder.castView(view, R.id.mall_float_btn_main, "field 'mall_float_btn_main'", FloatingActionButton.class);
    mallFloatBtnMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling unbind twice reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_baisuimall_recycle = null;
    target.act_baisuimall_refresh = null;
    target.mall_float_btn_main = null;
    target.frag_recycle_loadTip = null;

    mallFloatBtnMainView.setOnClickListener(null);
    mallFloatBtnMainView = null;

    this.target = null;
  }
}
