/*
 * Assigns the activity's two RecyclerViews and its GlideListView by id from the source, each as a
 * required view of the stated type. unbind sets all three fields and the target reference to null.
 */
package com.Symevia.newteam.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newteam.widget.GlideListView;

public class CheckSelfCategoryActivity_ViewBinding<T extends CheckSelfCategoryActivity> implements Unbinder {
  protected T target;

  public CheckSelfCategoryActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.pListView = finder.findRequiredViewAsType(source, R.id.province_listView, "field 'pListView'", RecyclerView.class);
    target.cListView = finder.findRequiredViewAsType(source, R.id.city_listView, "field 'cListView'", RecyclerView.class);
    target.glideListView = finder.findRequiredViewAsType(source, R.id.rl, "field 'glideListView'", GlideListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target has been cleared throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pListView = null;
    target.cListView = null;
    target.glideListView = null;

    this.target = null;
  }
}
