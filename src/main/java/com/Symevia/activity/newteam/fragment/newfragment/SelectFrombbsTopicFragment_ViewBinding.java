/*
 * Fills the three @BindView fields of a SelectFrombbsTopicFragment from the view source when it is
 * constructed. On unbind it sets those fields to null and drops the target, which is why
 * closeRefresh checks the swipe layout for null.
 */
package com.Symevia.activity.newteam.fragment.newfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class SelectFrombbsTopicFragment_ViewBinding<T extends SelectFrombbsTopicFragment> implements Unbinder {
  protected T target;

  public SelectFrombbsTopicFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or its view has another type, and the
    // quoted field name is used in that error.
    target.recy_selectfrombbstopic = finder.findRequiredViewAsType(source, R.id.recy_selectfrombbstopic, "field 'recy_selectfrombbstopic'", RecyclerView.class);
    target.recy_selectfrombbstopic_swipe = finder.findRequiredViewAsType(source, R.id.recy_selectfrombbstopic_swipe, "field 'recy_selectfrombbstopic_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_selectfrombbstopic = null;
    target.recy_selectfrombbstopic_swipe = null;
    target.frag_recycle_loadTip = null;

    this.target = null;
  }
}
