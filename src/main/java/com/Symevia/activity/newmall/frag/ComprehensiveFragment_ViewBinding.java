/*
 * Fills ComprehensiveFragment's grid, refresh layout and loading tip fields by resource id, and
 * nulls them again in unbind. Those fields are null after unbind, which is why the fragment's
 * delayed spinner task checks first; a second unbind throws.
 */
package com.Symevia.activity.newmall.frag;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class ComprehensiveFragment_ViewBinding<T extends ComprehensiveFragment>
  implements Unbinder
{
  protected T target;
  
  public ComprehensiveFragment_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Each lookup fails if the id is absent or the view is of another type.
    target.mall_display_recycle = finder.findRequiredViewAsType(source, R.id.mall_display_recycle, "field 'mall_display_recycle'", RecyclerView.class);
    target.mall_display_swipe = finder.findRequiredViewAsType(source, R.id.mall_display_swipe, "field 'mall_display_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mall_display_recycle = null;
    target.mall_display_swipe = null;
    target.frag_recycle_loadTip = null;
    this.target = null;
  }
}
