/*
 * Binds a category cell. The image and label go into the holder's fields, and clicks on the cell
 * root go to the holder's onClick. The root view is kept only here, so that unbind can remove its
 * listener; unbind then clears everything and throws if it is called again.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CateGoryRecycleAdapter$MyHolder_ViewBinding<T extends CateGoryRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View view2131625191;

  public CateGoryRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.category_recycle_item_iv = finder.findRequiredViewAsType(source, R.id.category_recycle_item_iv, "field 'category_recycle_item_iv'", ImageView.class);
    target.category_recycle_item_tv = finder.findRequiredViewAsType(source, R.id.category_recycle_item_tv, "field 'category_recycle_item_tv'", TextView.class);
    // The root has no holder field, but finding it still fails if the id is missing from the item
    // layout.
    view = finder.findRequiredView(source, R.id.category_recycle_item_root, "method 'onClick'");
    view2131625191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.category_recycle_item_iv = null;
    target.category_recycle_item_tv = null;

    // Detaches the listener so the released cell no longer calls into the holder.
    view2131625191.setOnClickListener(null);
    view2131625191 = null;

    this.target = null;
  }
}
