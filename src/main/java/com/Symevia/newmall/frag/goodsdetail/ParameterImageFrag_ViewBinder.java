/*
 * Returns a ParameterImageFrag_ViewBinding for the target, which assigns the fragment's bound
 * RecyclerView from source.
 */
package com.Symevia.newmall.frag.goodsdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParameterImageFrag_ViewBinder implements ViewBinder<ParameterImageFrag> {
  @Override
  public Unbinder bind(Finder finder, ParameterImageFrag target, Object source) {
    return new ParameterImageFrag_ViewBinding<>(target, finder, source);
  }
}
