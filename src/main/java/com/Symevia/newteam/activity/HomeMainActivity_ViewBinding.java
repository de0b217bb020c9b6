/*
 * Connects HomeMainActivity's annotated fields and click handlers to views found in source. The
 * constructor assigns the five required views to the target's fields. It then attaches debouncing
 * click listeners that forward main_mall_meg to onClick and main_mall_search_do_iv to click.
 * unbind may run only once: it clears those fields, detaches both listeners and drops the target.
 */
package com.Symevia.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class HomeMainActivity_ViewBinding<T extends HomeMainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on main_mall_meg.
   */
  private View view2131624180;

  /**
   * Kept so unbind can remove the listener set on main_mall_search_do_iv.
   */
  private View view2131624178;

  public HomeMainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or of another type, so the layout ids
    // and the field types must stay in step.
    target.mainact_recycler = finder.findRequiredViewAsType(source, R.id.mainact_recycler, "field 'mainact_recycler'", RecyclerView.class);
    target.mainact_recycler_refresh = finder.findRequiredViewAsType(source, R.id.mainact_recycler_refresh, "field 'mainact_recycler_refresh'", SwipeRefreshLayout.class);
    target.main_act_search_et = finder.findRequiredViewAsType(source, R.id.main_act_search_et, "field 'main_act_search_et'", EditText.class);
    target.mainact_search_rl = finder.findRequiredViewAsType(source, R.id.mainact_search_rl, "field 'mainact_search_rl'", RelativeLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    view = finder.findRequiredView(source, R.id.main_mall_meg, "method 'onClick'");
    view2131624180 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_mall_search_do_iv, "method 'click'");
    view2131624178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainact_recycler = null;
    target.mainact_recycler_refresh = null;
    target.main_act_search_et = null;
    target.mainact_search_rl = null;
    target.frag_recycle_loadTip = null;

    view2131624180.setOnClickListener(null);
    view2131624180 = null;
    view2131624178.setOnClickListener(null);
    view2131624178 = null;

    this.target = null;
  }
}
