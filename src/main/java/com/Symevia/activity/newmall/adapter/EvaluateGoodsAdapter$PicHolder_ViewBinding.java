/*
 * Binds the picture holder's two image views, the picture and the view whose click removes it.
 * Clicks on either view go to the holder's single onClick, which tells them apart by view id.
 * unbind clears both holder fields and both listeners, and a second call throws.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class EvaluateGoodsAdapter$PicHolder_ViewBinding<T extends EvaluateGoodsAdapter.PicHolder> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so that unbind can remove the listeners set on them.
   */
  private View view2131297341;

  private View view2131297342;

  public EvaluateGoodsAdapter$PicHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.item_evaluate_goods_pic, "field 'item_evaluate_goods_pic' and method 'onClick'");
    target.item_evaluate_goods_pic = finder.castView(view, R.id.item_evaluate_goods_pic, "field 'item_evaluate_goods_pic'", ImageView.class);
    view2131297341 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap does not start two
    // previews or remove two pictures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.item_evaluate_goods_pic_mul, "field 'item_evaluate_goods_pic_mul' and method 'onClick'");
    target.item_evaluate_goods_pic_mul = finder.castView(view, R.id.item_evaluate_goods_pic_mul, "field 'item_evaluate_goods_pic_mul'", ImageView.class);
    view2131297342 = view;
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
    // this.target is set to null only at the end of unbind, so a second call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_evaluate_goods_pic = null;
    target.item_evaluate_goods_pic_mul = null;

    view2131297341.setOnClickListener(null);
    view2131297341 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;

    this.target = null;
  }
}
