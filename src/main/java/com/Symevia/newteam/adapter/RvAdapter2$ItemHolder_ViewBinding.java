/*
 * Looks up the name text, date text and row layout of a birth list row by resource id and stores
 * them in an RvAdapter2.ItemHolder. unbind later clears the same fields. The target is kept only
 * so that unbind can reach those fields, and unbind then sets it to null.
 */
package com.Symevia.newteam.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RvAdapter2$ItemHolder_ViewBinding<T extends RvAdapter2.ItemHolder> implements Unbinder {
  protected T target;

  public RvAdapter2$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.item_birth_name = finder.findRequiredViewAsType(source, R.id.item_birth_name, "field 'item_birth_name'", TextView.class);
    target.item_birth_date = finder.findRequiredViewAsType(source, R.id.item_birth_date, "field 'item_birth_date'", TextView.class);
    target.item_birth_rl = finder.findRequiredViewAsType(source, R.id.item_birth_rl, "field 'item_birth_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_birth_name = null;
    target.item_birth_date = null;
    target.item_birth_rl = null;

    this.target = null;
  }
}
