/*
 * Assigns three views of BirthDataListActivity to its package-visible fields on construction and
 * sets them back to null in unbind. findRequiredViewAsType fails, naming the field, if an id is
 * missing or the view has another type.
 */
package com.Symevia.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class BirthDataListActivity_ViewBinding<T extends BirthDataListActivity> implements Unbinder {
  protected T target;

  public BirthDataListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Only these three fields are bound here; the activity finds gift_listView itself with
    // findViewById in initView.
    target.birth_refresh_1 = finder.findRequiredViewAsType(source, R.id.birth_refresh_1, "field 'birth_refresh_1'", SwipeRefreshLayout.class);
    target.birth_rl = finder.findRequiredViewAsType(source, R.id.birth_rl, "field 'birth_rl'", RelativeLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, closeRefresh's delayed runnable skips its work because it checks
    // birth_refresh_1 first.
    target.birth_refresh_1 = null;
    target.birth_rl = null;
    target.frag_recycle_loadTip = null;

    this.target = null;
  }
}
