/*
 * Hands the target, finder and source to BaisuiMallActivity2_ViewBinding, whose constructor does
 * the actual binding.
 */
package com.Symevia.newmall.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaisuiMallActivity2_ViewBinder implements ViewBinder<BaisuiMallActivity2> {
  @Override public Unbinder bind(Finder finder, BaisuiMallActivity2 target, Object source) {
    return new BaisuiMallActivity2_ViewBinding<>(target, finder, source);
  }
}
