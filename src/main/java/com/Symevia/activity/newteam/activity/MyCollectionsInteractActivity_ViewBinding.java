/*
 * Binds the activity's three view fields and its back-arrow click, and clears them again on
 * unbind. The constructor looks up each required view through the Finder and routes the arrow's
 * debounced clicks to target.onClick. unbind nulls the fields, removes the listener and throws if
 * it is called a second time.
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

public class MyCollectionsInteractActivity_ViewBinding<T extends MyCollectionsInteractActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131624535;

  public MyCollectionsInteractActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails with an exception when the id is missing from the layout or has
    // another view type, instead of leaving the field null.
    target.mycollectioninterect = finder.findRequiredViewAsType(source, R.id.mycollectioninterect, "field 'mycollectioninterect'", RecyclerView.class);
    target.mycollectionsinterect_swipe = finder.findRequiredViewAsType(source, R.id.mycollectionsinterect_swipe, "field 'mycollectionsinterect_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    view2131624535 = finder.findRequiredView(source, R.id.iv_mycollectioninterect_goback, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks before it forwards a click to the
    // activity.
    view2131624535.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks that unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mycollectioninterect = null;
    target.mycollectionsinterect_swipe = null;
    target.frag_recycle_loadTip = null;

    // The listener is removed so the view no longer holds this binding or the activity.
    view2131624535.setOnClickListener(null);
    view2131624535 = null;

    this.target = null;
  }
}
