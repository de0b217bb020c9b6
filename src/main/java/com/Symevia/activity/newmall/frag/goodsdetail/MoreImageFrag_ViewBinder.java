/*
 * Butter Knife entry point for MoreImageFrag: bind returns a MoreImageFrag_ViewBinding that fills
 * the fragment's RecyclerView field.
 */
package com.Symevia.activity.newmall.frag.goodsdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreImageFrag_ViewBinder implements ViewBinder<MoreImageFrag> {
  @Override public Unbinder bind(Finder finder, MoreImageFrag target, Object source) {
    return new MoreImageFrag_ViewBinding<>(target, finder, source);
  }
}
