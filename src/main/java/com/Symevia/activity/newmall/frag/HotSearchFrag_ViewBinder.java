/*
 * Lets ButterKnife bind HotSearchFrag by creating the binding that looks up its one RecyclerView.
 */
package com.Symevia.activity.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotSearchFrag_ViewBinder
  implements ViewBinder<HotSearchFrag>
{
  @Override
  public Unbinder bind(Finder finder, HotSearchFrag frag, Object source)
  {
    return new HotSearchFrag_ViewBinding<>(frag, finder, source);
  }
}
