/*
 * Binds the text and image views of a ThirdPicMoreAdapter.MyHolder and attaches a click listener
 * to the item_third_categorry_root view. That root view has no field on the holder and is reached
 * only through view2131297415. unbind clears the two fields and the listener once; a repeated call
 * throws IllegalStateException.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ThirdPicMoreAdapter$MyHolder_ViewBinding<T extends ThirdPicMoreAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View view2131297415;

  public ThirdPicMoreAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.item_third_categorry_tv = finder.findRequiredViewAsType(source, R.id.item_third_categorry_tv, "field 'item_third_categorry_tv'", TextView.class);
    target.item_third_categorry_iv = finder.findRequiredViewAsType(source, R.id.item_third_categorry_iv, "field 'item_third_categorry_iv'", ImageView.class);
    // The root view is looked up only for its click method, so this reference is the only handle
    // unbind has for removing the listener.
    view2131297415 = finder.findRequiredView(source, R.id.item_third_categorry_root, "method 'click'");
    view2131297415.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_third_categorry_tv = null;
    target.item_third_categorry_iv = null;

    view2131297415.setOnClickListener(null);
    view2131297415 = null;

    this.target = null;
  }
}
