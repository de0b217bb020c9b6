/*
 * Wires a ThirdPicMoreAdapter.MyHolder to its row. The text and image views are looked up by id
 * into the holder's fields, and the row root gets a debounced click listener that calls the
 * holder's click method; unbind reverses this.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ThirdPicMoreAdapter$MyHolder_ViewBinding<T extends ThirdPicMoreAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View itemThirdCategorryRootView;

  public ThirdPicMoreAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.item_third_categorry_tv = finder.findRequiredViewAsType(source, R.id.item_third_categorry_tv, "field 'item_third_categorry_tv'", TextView.class);
    target.item_third_categorry_iv = finder.findRequiredViewAsType(source, R.id.item_third_categorry_iv, "field 'item_third_categorry_iv'", ImageView.class);
    View view;
    // The root view is bound only for its click, so it has no holder field and is kept here for
    // unbind.
    view = finder.findRequiredView(source, R.id.item_third_categorry_root, "method 'click'");
    itemThirdCategorryRootView = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_third_categorry_tv = null;
    target.item_third_categorry_iv = null;

    itemThirdCategorryRootView.setOnClickListener(null);
    itemThirdCategorryRootView = null;

    this.target = null;
  }
}
