/*
 * Looks up three required views in the source, stores them in the activity's fields, and sends
 * back-button clicks to the activity's onClick. unbind later clears all of them. The target and
 * the back-button view are kept in fields so that unbind can reach them, and each binding can be
 * unbound only once.
 */
package com.Symevia.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class MyCollectionsYiXueJiangZhuoActivity_ViewBinding<T extends MyCollectionsYiXueJiangZhuoActivity> implements Unbinder {
  protected T target;

  private View view2131624541;

  public MyCollectionsYiXueJiangZhuoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups fail at bind time if an id is missing or has another type, so the layout
    // must hold all three views.
    target.mycollectionyixuejiangzhuo = finder.findRequiredViewAsType(source, R.id.mycollectionyixuejiangzhuo, "field 'mycollectionyixuejiangzhuo'", RecyclerView.class);
    target.mycollectionsyixuejiangzhuo_swipe = finder.findRequiredViewAsType(source, R.id.mycollectionsyixuejiangzhuo_swipe, "field 'mycollectionsyixuejiangzhuo_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_mycollectionyixuejiangzhuo_goback, "method 'onClick'");
    view2131624541 = view;
    // The debouncing listener ignores repeat clicks in quick succession, so rapid taps call
    // onClick once.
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
    // A second unbind fails here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mycollectionyixuejiangzhuo = null;
    target.mycollectionsyixuejiangzhuo_swipe = null;
    target.frag_recycle_loadTip = null;

    // Clearing the listener drops the anonymous class's captured reference to the activity.
    view2131624541.setOnClickListener(null);
    view2131624541 = null;

    this.target = null;
  }
}
