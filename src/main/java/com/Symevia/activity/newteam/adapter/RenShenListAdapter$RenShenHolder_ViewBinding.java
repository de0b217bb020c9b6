/*
 * Fills and later clears the four view fields of a RenShenHolder. The constructor looks up each id
 * in the source view through the Finder and writes the result into the holder. unbind nulls the
 * same four fields and drops the target, so a binding can be released only once.
 */
package com.Symevia.activity.newteam.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RenShenListAdapter$RenShenHolder_ViewBinding<T extends RenShenListAdapter.RenShenHolder> implements Unbinder {
  protected T target;

  public RenShenListAdapter$RenShenHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent from the source or the view there has another type.
    target.item_renshen_list_date = finder.findRequiredViewAsType(source, R.id.item_renshen_list_date, "field 'item_renshen_list_date'", TextView.class);
    target.item_renshen_list_way = finder.findRequiredViewAsType(source, R.id.item_renshen_list_way, "field 'item_renshen_list_way'", TextView.class);
    target.item_renshen_list_done = finder.findRequiredViewAsType(source, R.id.item_renshen_list_done, "field 'item_renshen_list_done'", TextView.class);
    target.itm_renshen_list_root = finder.findRequiredViewAsType(source, R.id.itm_renshen_list_root, "field 'itm_renshen_list_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_renshen_list_date = null;
    target.item_renshen_list_way = null;
    target.item_renshen_list_done = null;
    target.itm_renshen_list_root = null;

    this.target = null;
  }
}
