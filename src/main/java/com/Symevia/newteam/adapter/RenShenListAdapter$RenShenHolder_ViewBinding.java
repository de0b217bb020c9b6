/*
 * Finds the three text views of a pregnancy list row and sends clicks on the row's root to the
 * holder's click method; unbind clears them once.
 */
package com.Symevia.newteam.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RenShenListAdapter$RenShenHolder_ViewBinding<T extends RenShenListAdapter.RenShenHolder> implements Unbinder {
  protected T target;

  private View view2131625905;

  public RenShenListAdapter$RenShenHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.item_renshen_list_date = finder.findRequiredViewAsType(source, R.id.item_renshen_list_date, "field 'item_renshen_list_date'", TextView.class);
    target.item_renshen_list_way = finder.findRequiredViewAsType(source, R.id.item_renshen_list_way, "field 'item_renshen_list_way'", TextView.class);
    target.item_renshen_list_done = finder.findRequiredViewAsType(source, R.id.item_renshen_list_done, "field 'item_renshen_list_done'", TextView.class);
    // The root view is looked up only for its click listener, so the holder gets no field for it
    // and only this reference is kept.
    view = finder.findRequiredView(source, R.id.itm_renshen_list_root, "method 'click'");
    view2131625905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_renshen_list_date = null;
    target.item_renshen_list_way = null;
    target.item_renshen_list_done = null;

    // Detaches the listener, which captures target, before dropping the view reference.
    view2131625905.setOnClickListener(null);
    view2131625905 = null;

    this.target = null;
  }
}
