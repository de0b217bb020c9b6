/*
 * Butter Knife entry point for ParameterImageFrag: bind returns a ParameterImageFrag_ViewBinding
 * that fills the fragment's RecyclerView field.
 */
package com.Symevia.activity.newmall.frag.goodsdetail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParameterImageFrag_ViewBinder implements ViewBinder<ParameterImageFrag> {
  @Override public Unbinder bind(Finder finder, ParameterImageFrag target, Object source) {
    return new ParameterImageFrag_ViewBinding<>(target, finder, source);
  }
}
