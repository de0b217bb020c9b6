/*
 * Gives ButterKnife a binder for ShopHomeFragment; it just builds a ShopHomeFragment_ViewBinding
 * from the target and source.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopHomeFragment_ViewBinder implements ViewBinder<ShopHomeFragment> {
    @Override public Unbinder bind(Finder finder, ShopHomeFragment target, Object source) {
      return new ShopHomeFragment_ViewBinding<>(target, finder, source);
    }
}
