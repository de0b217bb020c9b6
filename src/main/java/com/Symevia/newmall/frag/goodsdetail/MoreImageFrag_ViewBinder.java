/*
 * Returns a MoreImageFrag_ViewBinding for the target, which assigns the fragment's bound
 * RecyclerView from source.
 */
package com.Symevia.newmall.frag.goodsdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreImageFrag_ViewBinder implements ViewBinder<MoreImageFrag> {
  @Override
  public Unbinder bind(Finder finder, MoreImageFrag target, Object source) {
    return new MoreImageFrag_ViewBinding<>(target, finder, source);
  }
}
