/*
 * Binds and releases the three views of an RvAdapter ItemHolder. The constructor finds the two
 * TextViews and the RelativeLayout by id in the source view, and throws IllegalStateException if
 * one is missing or of another type. unbind nulls the three fields.
 */
package com.Symevia.activity.newteam.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RvAdapter$ItemHolder_ViewBinding<T extends RvAdapter.ItemHolder> implements Unbinder {
  protected T target;

  public RvAdapter$ItemHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.item_birth_name = finder.findRequiredViewAsType(source, R.id.item_birth_name, "field 'item_birth_name'", TextView.class);
    target.item_birth_date = finder.findRequiredViewAsType(source, R.id.item_birth_date, "field 'item_birth_date'", TextView.class);
    target.item_birth_rl = finder.findRequiredViewAsType(source, R.id.item_birth_rl, "field 'item_birth_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_birth_name = null;
    target.item_birth_date = null;
    target.item_birth_rl = null;

    this.target = null;
  }
}
