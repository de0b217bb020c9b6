/*
 * Lets ButterKnife bind ComprehensiveFragment: bind creates the binding that fills its three view
 * fields from the source.
 */
package com.Symevia.activity.newmall.frag;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComprehensiveFragment_ViewBinder
  implements ViewBinder<ComprehensiveFragment>
{
  @Override
  public Unbinder bind(Finder finder, ComprehensiveFragment fragment, Object source)
  {
    return new ComprehensiveFragment_ViewBinding<>(fragment, finder, source);
  }
}
