/*
 * Binds NewsPingLunActivity's list, refresh layout and loading tip to their fields, and routes
 * back-button clicks to its onClick. unbind reverses all of this; the binding can be used for a
 * single bind and unbind only, because a second unbind throws.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class NewsPingLunActivity_ViewBinding<T extends com.Symevia.activity.newteam.activity.NewsPingLunActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View view2131624601;

  public NewsPingLunActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequired lookups throw when the id is missing from the layout, so a layout without these
    // views fails at bind time rather than later.
    target.rel_nespinglun = finder.findRequiredViewAsType(source, R.id.rel_nespinglun, "field 'rel_nespinglun'", RecyclerView.class);
    target.pinglunliebiao_hotnews = finder.findRequiredViewAsType(source, R.id.pinglunliebiao_hotnews, "field 'pinglunliebiao_hotnews'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    view = finder.findRequiredView(source, R.id.iv_newpinglun_goback, "method 'onClick'");
    view2131624601 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps on
    // back call onClick once.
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
    // target is nulled at the end of this method, so calling unbind a second time reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_nespinglun = null;
    target.pinglunliebiao_hotnews = null;
    target.frag_recycle_loadTip = null;

    view2131624601.setOnClickListener(null);
    view2131624601 = null;

    this.target = null;
  }
}
