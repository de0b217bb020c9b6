/*
 * Finds the fragment's five views by id in the source and stores them in its fields. Clicks on
 * ask_tv and call_tv are sent to onViewClicked through debouncing listeners. The two clickable
 * views are kept here so unbind can detach their listeners.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopHomeFragment_ViewBinding<T extends ShopHomeFragment> implements Unbinder {
  protected T target;

  private View askTvView;

  private View callTvView;

  public ShopHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequired lookup throws if its id is absent, so the inflated layout must contain all
    // five ids.
    target.categoryRv = finder.findRequiredViewAsType(source, R.id.category_rv, "field 'categoryRv'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.ask_tv, "field 'askTv' and method 'onViewClicked'");
    target.askTv = finder.castView(view, R.id.ask_tv, "field 'askTv'", TextView.class);
    askTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_tv, "field 'callTv' and method 'onViewClicked'");
    target.callTv = finder.castView(view, R.id.call_tv, "field 'callTv'", TextView.class);
    callTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvIndexInfo = finder.findRequiredViewAsType(source, R.id.rv_index_info, "field 'rvIndexInfo'", RecyclerView.class);
    target.smar_shophome = finder.findRequiredViewAsType(source, R.id.smar_shophome, "field 'smar_shophome'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks bindings already released, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.categoryRv = null;
    target.askTv = null;
    target.callTv = null;
    target.rvIndexInfo = null;
    target.smar_shophome = null;

    // Removing the listeners drops the references from the views back to the fragment, so the
    // views no longer keep it reachable.
    askTvView.setOnClickListener(null);
    askTvView = null;
    callTvView.setOnClickListener(null);
    callTvView = null;

    this.target = null;
  }
}
