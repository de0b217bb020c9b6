/*
 * Finds the footer TextView of ActGoodsDetailsCommentAdapter.FootHolder, stores it in the holder
 * and forwards its clicks to FootHolder.onClick. unbind undoes both and may run only once.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ActGoodsDetailsCommentAdapter$FootHolder_ViewBinding<T extends ActGoodsDetailsCommentAdapter.FootHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the holder's field has been nulled.
   */
  private View view2131298922;

  public ActGoodsDetailsCommentAdapter$FootHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_act_goods_detailscheckallcomment, "field 'tv_act_goods_detailscheckallcomment' and method 'onClick'");
    target.tv_act_goods_detailscheckallcomment = finder.castView(view, R.id.tv_act_goods_detailscheckallcomment, "field 'tv_act_goods_detailscheckallcomment'", TextView.class);
    view2131298922 = view;
    // ButterKnife's debouncing listener ignores repeat clicks until it re-enables on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_act_goods_detailscheckallcomment = null;

    view2131298922.setOnClickListener(null);
    view2131298922 = null;

    this.target = null;
  }
}
