/*
 * Gives a ThirdCategoryNameAdapter.MyHolder its title TextView and its nested RecyclerView from
 * the item view, and sends taps on the title to the holder's click method. unbind undoes this
 * once; calling it again throws IllegalStateException because target is already null.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ThirdCategoryNameAdapter$MyHolder_ViewBinding<T extends ThirdCategoryNameAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View view2131297418;

  public ThirdCategoryNameAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.item_third_more_tv, "field 'item_third_more_tv' and method 'click'");
    target.item_third_more_tv = finder.castView(view, R.id.item_third_more_tv, "field 'item_third_more_tv'", TextView.class);
    // The title view is kept here so unbind can detach its listener after the holder field has
    // been set to null.
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This runs inside ButterKnife.bind, before the MyHolder constructor calls init, which needs
    // this RecyclerView to be non-null.
    target.item_third_more_recycler = finder.findRequiredViewAsType(source, R.id.item_third_more_recycler, "field 'item_third_more_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_third_more_tv = null;
    target.item_third_more_recycler = null;

    view2131297418.setOnClickListener(null);
    view2131297418 = null;

    this.target = null;
  }
}
