/*
 * Wires the add-picture holder's image view. The constructor finds the view in the source, stores
 * it in the holder and routes its clicks to the holder's onClick. unbind reverses both steps and
 * may run only once.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class EvaluateGoodsAdapter$PicAddHolder_ViewBinding<T extends EvaluateGoodsAdapter.PicAddHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the same view the constructor found.
   */
  private View view2131297340;

  public EvaluateGoodsAdapter$PicAddHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the string names the field and the method for
    // the error message.
    view = finder.findRequiredView(source, R.id.item_evaluate_goods_add, "field 'item_evaluate_goods_add' and method 'onClick'");
    target.item_evaluate_goods_add = finder.castView(view, R.id.item_evaluate_goods_add, "field 'item_evaluate_goods_add'", ImageView.class);
    view2131297340 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_evaluate_goods_add = null;

    view2131297340.setOnClickListener(null);
    view2131297340 = null;

    this.target = null;
  }
}
