/*
 * Finds the views of the add-to-cart dialog in the source and stores eight of them in the dialog's
 * fields. Clicks on the plus and minus icons, the cancel image and the confirm button go to the
 * dialog's dialogClick. The cancel image and confirm button only get listeners and are never
 * stored on the dialog. unbind, allowed once, nulls the eight fields and detaches the four
 * listeners.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ShopCartGoodsListAdapter$MyDialog_ViewBinding<T extends ShopCartGoodsListAdapter.MyDialog> implements Unbinder {
  protected T target;

  /**
   * These four fields each keep one clickable view so unbind can remove its listener. Two of them
   * hold views the dialog has no field for.
   */
  private View view2131297442;

  private View view2131297441;

  private View view2131296535;

  private View view2131297266;

  public ShopCartGoodsListAdapter$MyDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The six display views have no click handler, so each is found and type-checked in one step.
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.iv_addshopcar_picture = finder.findRequiredViewAsType(source, R.id.iv_addshopcar_picture, "field 'iv_addshopcar_picture'", ImageView.class);
    target.tv_addshopcar_price = finder.findRequiredViewAsType(source, R.id.tv_addshopcar_price, "field 'tv_addshopcar_price'", TextView.class);
    target.tv_addshopcar_info = finder.findRequiredViewAsType(source, R.id.tv_addshopcar_info, "field 'tv_addshopcar_info'", TextView.class);
    target.tv_addshopcar_kucun_num = finder.findRequiredViewAsType(source, R.id.tv_addshopcar_kucun_num, "field 'tv_addshopcar_kucun_num'", TextView.class);
    target.rel_addshopcar = finder.findRequiredViewAsType(source, R.id.rel_addshopcar, "field 'rel_addshopcar'", RecyclerView.class);
    target.tv_actgoodsdetails_number = finder.findRequiredViewAsType(source, R.id.tv_actgoodsdetails_number, "field 'tv_actgoodsdetails_number'", TextView.class);
    // The plus and minus icons are both stored and wired. The listener captures the final target
    // and forwards the clicked view, so dialogClick can switch on its id.
    view = finder.findRequiredView(source, R.id.iv_actgoodsdetails_add, "field 'iv_actgoodsdetails_add' and method 'dialogClick'");
    target.iv_actgoodsdetails_add = finder.castView(view, R.id.iv_actgoodsdetails_add, "field 'iv_actgoodsdetails_add'", ImageView.class);
    view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_actgoodsdetails_mul, "field 'iv_actgoodsdetails_mul' and method 'dialogClick'");
    target.iv_actgoodsdetails_mul = finder.castView(view, R.id.iv_actgoodsdetails_mul, "field 'iv_actgoodsdetails_mul'", ImageView.class);
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogClick(p0);
      }
    });
    // findRequiredView is used here without castView because only the click is wanted. The view is
    // kept solely so unbind can clear it.
    view = finder.findRequiredView(source, R.id.img_ccarcancel, "method 'dialogClick'");
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_addcarsure, "method 'dialogClick'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. Otherwise it nulls the dialog's view fields and
   * then removes each listener, since every listener still holds the dialog.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_addshopcar_picture = null;
    target.tv_addshopcar_price = null;
    target.tv_addshopcar_info = null;
    target.tv_addshopcar_kucun_num = null;
    target.rel_addshopcar = null;
    target.tv_actgoodsdetails_number = null;
    target.iv_actgoodsdetails_add = null;
    target.iv_actgoodsdetails_mul = null;

    view2131297441.setOnClickListener(null);
    view2131297441 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
  }
}
