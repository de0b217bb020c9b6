/*
 * Fills the activity's RecyclerView, SwipeRefreshLayout and LoadingTip fields from the source and
 * sends debounced back-arrow clicks to onClick. Only the back arrow's view is kept here, because
 * unbind must remove its listener; the three fields are just nulled on the activity.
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

public class MyCollectionsYiXueJiangZhuoActivity_ViewBinding<T extends MyCollectionsYiXueJiangZhuoActivity>
    implements Unbinder {
  protected T target;

  private View gobackView;

  public MyCollectionsYiXueJiangZhuoActivity_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the layout lacks the id or the view has
    // another type.
    target.mycollectionyixuejiangzhuo = finder.findRequiredViewAsType(source, R.id.mycollectionyixuejiangzhuo, "field 'mycollectionyixuejiangzhuo'", RecyclerView.class);
    target.mycollectionsyixuejiangzhuo_swipe = finder.findRequiredViewAsType(source, R.id.mycollectionsyixuejiangzhuo_swipe, "field 'mycollectionsyixuejiangzhuo_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    view = finder.findRequiredView(source, R.id.iv_mycollectionyixuejiangzhuo_goback, "method 'onClick'");
    gobackView = view;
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
    // Once unbind has run, target is null, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mycollectionyixuejiangzhuo = null;
    target.mycollectionsyixuejiangzhuo_swipe = null;
    target.frag_recycle_loadTip = null;

    // Clearing the listener drops the anonymous class that captured target.
    gobackView.setOnClickListener(null);
    gobackView = null;

    this.target = null;
  }
}
