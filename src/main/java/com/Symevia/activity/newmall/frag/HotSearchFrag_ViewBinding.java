/*
 * Fills HotSearchFrag's hot_recycler field by id from the source view and nulls it on unbind.
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.Symevia.activity.newmall.frag;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class HotSearchFrag_ViewBinding<T extends HotSearchFrag>
  implements Unbinder
{
  protected T target;
  
  public HotSearchFrag_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Fails when the source has no view with this id or the view is not a RecyclerView.
    target.hot_recycler = finder.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hot_recycler'", RecyclerView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.hot_recycler = null;
    this.target = null;
  }
}
