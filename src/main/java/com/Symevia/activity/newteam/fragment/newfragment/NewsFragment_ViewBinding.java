/*
 * The constructor looks up the fragment's RecyclerView and SwipeRefreshLayout by id and stores
 * them in its fields; findRequiredViewAsType fails if a view is missing or of another type. unbind
 * nulls both fields and the target, so a second unbind throws IllegalStateException.
 */
package com.Symevia.activity.newteam.fragment.newfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  public NewsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recy_hotnewss = finder.findRequiredViewAsType(source, R.id.recy_hotnewss, "field 'recy_hotnewss'", RecyclerView.class);
    target.swiperefresh_hotnews = finder.findRequiredViewAsType(source, R.id.swiperefresh_hotnews, "field 'swiperefresh_hotnews'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_hotnewss = null;
    target.swiperefresh_hotnews = null;

    this.target = null;
  }
}
