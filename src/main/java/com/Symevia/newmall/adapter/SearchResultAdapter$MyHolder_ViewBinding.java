/*
 * Butter Knife binding for a search-result row. The constructor looks up each view by id in the
 * source and stores it in the matching MyHolder field. unbind() clears those fields so the holder
 * stops referencing the views.
 */
package com.Symevia.newmall.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class SearchResultAdapter$MyHolder_ViewBinding<T extends SearchResultAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType call throws if the id is missing or the view has the wrong class,
   * so a layout change surfaces here at bind time. The quoted string only names the field in that
   * error message.
   */
  public SearchResultAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_displayrecycle_shopping = finder.findRequiredViewAsType(source, R.id.iv_displayrecycle_shopping, "field 'iv_displayrecycle_shopping'", ImageView.class);
    target.tv_displayrecycle_describe = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_describe, "field 'tv_displayrecycle_describe'", TextView.class);
    target.tv_displayrecycle_drugstore = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_drugstore, "field 'tv_displayrecycle_drugstore'", TextView.class);
    target.tv_displayrecycle_salesvolume = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_salesvolume, "field 'tv_displayrecycle_salesvolume'", TextView.class);
    target.tv_displayrecycle_price = finder.findRequiredViewAsType(source, R.id.tv_displayrecycle_price, "field 'tv_displayrecycle_price'", TextView.class);
    // The field is named rel_displayrecycle_shopping but is bound to the id
    // rel_displayrecycle_shopping_root.
    target.rel_displayrecycle_shopping = finder.findRequiredViewAsType(source, R.id.rel_displayrecycle_shopping_root, "field 'rel_displayrecycle_shopping'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already nulled and throws, so each binding can be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_displayrecycle_shopping = null;
    target.tv_displayrecycle_describe = null;
    target.tv_displayrecycle_drugstore = null;
    target.tv_displayrecycle_salesvolume = null;
    target.tv_displayrecycle_price = null;
    target.rel_displayrecycle_shopping = null;

    // Dropping the target reference last is what makes the guard above fire on a repeated call.
    this.target = null;
  }
}
