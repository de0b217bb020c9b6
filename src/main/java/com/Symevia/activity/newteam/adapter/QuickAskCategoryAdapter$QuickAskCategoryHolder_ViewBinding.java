/*
 * Wires a QuickAskCategoryHolder to its view: it looks up the required checkbox, stores it in the
 * holder's field and routes its debounced clicks to the holder's click method. unbind undoes both.
 */
package com.Symevia.activity.newteam.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class QuickAskCategoryAdapter$QuickAskCategoryHolder_ViewBinding<T extends QuickAskCategoryAdapter.QuickAskCategoryHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View view2131297398;

  public QuickAskCategoryAdapter$QuickAskCategoryHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView checks that the view is a CheckBox.
    target.item_quick_ask_sex_man_cb = finder.castView(view = finder.findRequiredView(source, R.id.item_quick_ask_sex_man_cb, "field 'item_quick_ask_sex_man_cb' and method 'click'"), R.id.item_quick_ask_sex_man_cb, "field 'item_quick_ask_sex_man_cb'", CheckBox.class);
    view2131297398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_quick_ask_sex_man_cb = null;

    view2131297398.setOnClickListener(null);
    view2131297398 = null;

    this.target = null;
  }
}
