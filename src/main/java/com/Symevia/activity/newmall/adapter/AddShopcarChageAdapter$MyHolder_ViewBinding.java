/*
 * Connects an AddShopcarChageAdapter.MyHolder to its layout. The constructor looks up the
 * checkbox, stores it in the holder's field, and routes its clicks to the holder's onClick through
 * a debouncing listener. unbind clears that field, detaches the listener and drops the target, and
 * it throws if it runs a second time.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class AddShopcarChageAdapter$MyHolder_ViewBinding<T extends AddShopcarChageAdapter.MyHolder>
    implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the same checkbox view that the
   * constructor wired.
   */
  private View view2131298929;

  public AddShopcarChageAdapter$MyHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_actgoodsdetailsnature_cb, "field 'tv_actgoodsdetailsnature_cb' and method 'onClick'");
    target.tv_actgoodsdetailsnature_cb = finder.castView(view, R.id.tv_actgoodsdetailsnature_cb, "field 'tv_actgoodsdetailsnature_cb'", CheckBox.class);
    view2131298929 = view;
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

    target.tv_actgoodsdetailsnature_cb = null;

    view2131298929.setOnClickListener(null);
    view2131298929 = null;

    this.target = null;
  }
}
