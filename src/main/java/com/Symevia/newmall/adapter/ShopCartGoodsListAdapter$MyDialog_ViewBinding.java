/*
 * Connects the add-to-cart dialog's views to a MyDialog and later removes those connections. The
 * constructor fills eight dialog fields. Six are fetched already typed; the plus and minus images
 * are cast after an untyped lookup. It attaches a debounced listener that calls dialogClick on
 * four views; the cancel image and confirm button get a listener but no field. unbind nulls the
 * eight fields, detaches the four listeners and clears target.
 */
package com.Symevia.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

/**
 * Only the four views with a click listener are kept, so unbind can detach them.
 */
public class ShopCartGoodsListAdapter$MyDialog_ViewBinding<T extends ShopCartGoodsListAdapter.MyDialog> implements Unbinder {
  protected T target;

  private View view2131625075;

  private View view2131625073;

  private View view2131625067;

  private View view2131625076;

  public ShopCartGoodsListAdapter$MyDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // ButterKnife throws IllegalStateException with the quoted description if an id is missing or
    // the view has the wrong type. MyDialog therefore has to set its content view before binding.
    target.iv_addshopcar_picture = finder.findRequiredViewAsType(source, R.id.iv_addshopcar_picture, "field 'iv_addshopcar_picture'", ImageView.class);
    target.tv_addshopcar_price = finder.findRequiredViewAsType(source, R.id.tv_addshopcar_price, "field 'tv_addshopcar_price'", TextView.class);
    target.tv_addshopcar_info = finder.findRequiredViewAsType(source, R.id.tv_addshopcar_info, "field 'tv_addshopcar_info'", TextView.class);
    target.tv_addshopcar_kucun_num = finder.findRequiredViewAsType(source, R.id.tv_addshopcar_kucun_num, "field 'tv_addshopcar_kucun_num'", TextView.class);
    // The spec list is bound as a RecyclerView. MyDialog attaches its adapter and layout manager
    // after this constructor returns.
    target.rel_addshopcar = finder.findRequiredViewAsType(source, R.id.rel_addshopcar, "field 'rel_addshopcar'", RecyclerView.class);
    target.tv_actgoodsdetails_number = finder.findRequiredViewAsType(source, R.id.tv_actgoodsdetails_number, "field 'tv_actgoodsdetails_number'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_actgoodsdetails_add, "field 'iv_actgoodsdetails_add' and method 'dialogClick'");
    target.iv_actgoodsdetails_add = finder.castView(view, R.id.iv_actgoodsdetails_add, "field 'iv_actgoodsdetails_add'", ImageView.class);
    view2131625075 = view;
    // All four listeners call the same dialogClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_actgoodsdetails_mul, "field 'iv_actgoodsdetails_mul' and method 'dialogClick'");
    target.iv_actgoodsdetails_mul = finder.castView(view, R.id.iv_actgoodsdetails_mul, "field 'iv_actgoodsdetails_mul'", ImageView.class);
    view2131625073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogClick(p0);
      }
    });
    // The cancel image and confirm button have no MyDialog field, so only their listener is set
    // and their view kept.
    view = finder.findRequiredView(source, R.id.img_ccarcancel, "method 'dialogClick'");
    view2131625067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_addcarsure, "method 'dialogClick'");
    view2131625076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_addshopcar_picture = null;
    target.tv_addshopcar_price = null;
    target.tv_addshopcar_info = null;
    target.tv_addshopcar_kucun_num = null;
    target.rel_addshopcar = null;
    target.tv_actgoodsdetails_number = null;
    target.iv_actgoodsdetails_add = null;
    target.iv_actgoodsdetails_mul = null;

    // Detaching the listeners stops clicks from reaching a dialog whose fields are now null.
    view2131625075.setOnClickListener(null);
    view2131625075 = null;
    view2131625073.setOnClickListener(null);
    view2131625073 = null;
    view2131625067.setOnClickListener(null);
    view2131625067 = null;
    view2131625076.setOnClickListener(null);
    view2131625076 = null;

    this.target = null;
  }
}
