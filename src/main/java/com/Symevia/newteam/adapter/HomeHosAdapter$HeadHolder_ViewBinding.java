/*
 * Wires the header's more-text view so that debounced clicks call HeadHolder.click. No fields are
 * set on the holder. unbind removes that listener and clears target, so a second call throws
 * IllegalStateException.
 */
package com.Symevia.newteam.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class HomeHosAdapter$HeadHolder_ViewBinding<T extends HomeHosAdapter.HeadHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View view2131625722;

  public HomeHosAdapter$HeadHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view = finder.findRequiredView(source, R.id.item_homehos_head_more_tv, "method 'click'");
    view2131625722 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131625722.setOnClickListener(null);
    view2131625722 = null;

    this.target = null;
  }
}
