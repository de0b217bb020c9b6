/*
 * Wires a PicAddHolder to its view: it finds the required add ImageView, stores it in the holder
 * and sends its debounced clicks to the holder's onClick. unbind clears the field and the
 * listener.
 */
package com.Symevia.activity.newteam.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class QuickAskPicsAdapter$PicAddHolder_ViewBinding<T extends QuickAskPicsAdapter.PicAddHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from this view.
   */
  private View view2131297390;

  public QuickAskPicsAdapter$PicAddHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.item_quick_ask_add_img_iv = finder.castView(view = finder.findRequiredView(source, R.id.item_quick_ask_add_img_iv, "field 'item_quick_ask_add_img_iv' and method 'onClick'"), R.id.item_quick_ask_add_img_iv, "field 'item_quick_ask_add_img_iv'", ImageView.class);
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_quick_ask_add_img_iv = null;

    view2131297390.setOnClickListener(null);
    view2131297390 = null;

    this.target = null;
  }
}
