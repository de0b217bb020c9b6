/*
 * Binds recomm_recycler by id at construction and sets it to null on unbind; a second unbind
 * throws IllegalStateException because target is cleared after the first.
 */
package com.Symevia.activity.newmall.frag;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RecommendSearchFrag_ViewBinding<T extends RecommendSearchFrag> implements Unbinder {
  protected T target;

  public RecommendSearchFrag_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recomm_recycler = finder.findRequiredViewAsType(source, R.id.recomm_recycler, "field 'recomm_recycler'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recomm_recycler = null;

    this.target = null;
  }
}
