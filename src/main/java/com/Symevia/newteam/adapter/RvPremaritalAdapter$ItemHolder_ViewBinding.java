/*
 * Looks up a premarital row's image view and its clickable layout by resource id and stores them
 * in an RvPremaritalAdapter.ItemHolder. unbind sets both fields and the kept target to null, so a
 * second unbind throws IllegalStateException.
 */
package com.Symevia.newteam.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RvPremaritalAdapter$ItemHolder_ViewBinding<T extends RvPremaritalAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public RvPremaritalAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.item_premariatal_iv = finder.findRequiredViewAsType(source, R.id.item_premariatal_iv, "field 'item_premariatal_iv'", ImageView.class);
    target.item_premariatal_rl = finder.findRequiredViewAsType(source, R.id.item_premariatal_rl, "field 'item_premariatal_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_premariatal_iv = null;
    target.item_premariatal_rl = null;

    this.target = null;
  }
}
