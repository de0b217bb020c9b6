/*
 * Fills an ItemHolder's two view fields from the source by id, and on unbind clears them and drops
 * the holder.
 */
package com.Symevia.activity.newteam.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RvPremaritalAdapter$ItemHolder_ViewBinding<T extends RvPremaritalAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public RvPremaritalAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws when either id is absent or the view is of another type; the quoted text names the
    // field in that error.
    target.item_premariatal_iv = finder.findRequiredViewAsType(source, R.id.item_premariatal_iv, "field 'item_premariatal_iv'", ImageView.class);
    target.item_premariatal_rl = finder.findRequiredViewAsType(source, R.id.item_premariatal_rl, "field 'item_premariatal_rl'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_premariatal_iv = null;
    target.item_premariatal_rl = null;

    this.target = null;
  }
}
