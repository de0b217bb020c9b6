/*
 * Binds the holder's CheckBox field and sends clicks on it to the holder's click method through a
 * DebouncingOnClickListener. unbind nulls the field, removes the listener and clears the target,
 * in that order.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MoreCategoryNameAdapter$MyHolder_ViewBinding<T extends MoreCategoryNameAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View view2131297381;

  public MoreCategoryNameAdapter$MyHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.item_more_category_name, "field 'item_more_category_name' and method 'click'");
    // castView fails if the found view is not a CheckBox, naming the field in its message.
    target.item_more_category_name = finder.castView(view, R.id.item_more_category_name, "field 'item_more_category_name'", CheckBox.class);
    // The view is kept so unbind can remove the listener after the field has been nulled.
    view2131297381 = view;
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
    // A null target means the bindings were cleared already, so repeated unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_more_category_name = null;

    view2131297381.setOnClickListener(null);
    view2131297381 = null;

    this.target = null;
  }
}
