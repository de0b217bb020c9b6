/*
 * Connects NewsPingLunsActivity to its layout: the constructor looks up the list, the refresh
 * layout and the loading tip by id and stores them in the activity's fields, then routes clicks on
 * the back button to onClick. unbind reverses each of these steps, clearing the fields and the
 * listener.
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

public class NewsPingLunsActivity_ViewBinding<T extends NewsPingLunsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener attached in the constructor.
   */
  private View view2131624601;

  public NewsPingLunsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rel_nespinglun = finder.findRequiredViewAsType(source, R.id.rel_nespinglun, "field 'rel_nespinglun'", RecyclerView.class);
    target.pinglunliebiao_hotnews = finder.findRequiredViewAsType(source, R.id.pinglunliebiao_hotnews, "field 'pinglunliebiao_hotnews'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    view = finder.findRequiredView(source, R.id.iv_newpinglun_goback, "method 'onClick'");
    view2131624601 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_nespinglun = null;
    target.pinglunliebiao_hotnews = null;
    target.frag_recycle_loadTip = null;

    view2131624601.setOnClickListener(null);
    view2131624601 = null;


    this.target = null;
  }
}
