/*
 * Wires a PicHolder to its view: it finds the thumbnail and the remove icon as required ImageViews
 * and stores both in the holder. Debounced clicks on either go to the same onClick, which tells
 * them apart by id. unbind clears both fields and both listeners.
 */
package com.Symevia.activity.newteam.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class QuickAskPicsAdapter$PicHolder_ViewBinding<T extends QuickAskPicsAdapter.PicHolder> implements Unbinder {
  protected T target;

  /**
   * Both views are kept so unbind can detach their listeners.
   */
  private View view2131297395;

  private View view2131297396;

  public QuickAskPicsAdapter$PicHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.item_quick_ask_img_iv = finder.castView(view = finder.findRequiredView(source, R.id.item_quick_ask_img_iv, "field 'item_quick_ask_img_iv' and method 'onClick'"), R.id.item_quick_ask_img_iv, "field 'item_quick_ask_img_iv'", ImageView.class);
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The second lookup reuses the local view variable, so the first view is saved before this
    // line reassigns it.
    target.item_quick_ask_mul = finder.castView(view = finder.findRequiredView(source, R.id.item_quick_ask_mul, "field 'item_quick_ask_mul' and method 'onClick'"), R.id.item_quick_ask_mul, "field 'item_quick_ask_mul'", ImageView.class);
    view2131297396 = view;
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
    // Throws on a second unbind, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_quick_ask_img_iv = null;
    target.item_quick_ask_mul = null;

    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;

    this.target = null;
  }
}
