/*
 * Assigns the swipe layout and the RecyclerView to BirthDataListActivity2's package-visible fields
 * on construction and sets them back to null in unbind. findRequiredViewAsType fails, naming the
 * field, if the id is missing or the view has another type.
 */
package com.Symevia.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class BirthDataListActivity2_ViewBinding<T extends BirthDataListActivity2> implements Unbinder {
  protected T target;

  public BirthDataListActivity2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mBirth_refresh = finder.findRequiredViewAsType(source, R.id.birth_refresh, "field 'mBirth_refresh'", SwipeRefreshLayout.class);
    target.mGift_rv_View = finder.findRequiredViewAsType(source, R.id.gift_rv_View, "field 'mGift_rv_View'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBirth_refresh = null;
    target.mGift_rv_View = null;

    this.target = null;
  }
}
