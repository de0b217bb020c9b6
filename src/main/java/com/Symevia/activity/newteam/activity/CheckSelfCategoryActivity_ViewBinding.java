/*
 * Fills the category screen's two RecyclerViews and its GlideListView from source by id, and
 * clears all three on unbind. A missing or mistyped view makes the lookup throw at bind time, and
 * calling unbind twice throws IllegalStateException.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.GlideListView;

public class CheckSelfCategoryActivity_ViewBinding<T extends CheckSelfCategoryActivity>
  implements Unbinder
{
  protected T target;

  public CheckSelfCategoryActivity_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.pListView = ((RecyclerView)finder.findRequiredViewAsType(source, R.id.province_listView, "field 'pListView'", RecyclerView.class));
    target.cListView = ((RecyclerView)finder.findRequiredViewAsType(source, R.id.city_listView, "field 'cListView'", RecyclerView.class));
    // The id rl is bound to the GlideListView field, so in the layout that view must be a
    // GlideListView.
    target.glideListView = ((GlideListView)finder.findRequiredViewAsType(source, R.id.rl, "field 'glideListView'", GlideListView.class));
  }

  public void unbind()
  {
    CheckSelfCategoryActivity target = (CheckSelfCategoryActivity)this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.pListView = null;
    target.cListView = null;
    target.glideListView = null;
    this.target = null;
  }
}
