/*
 * Binds the views and click handlers of the spec and quantity dialog to a MyDialog, and later
 * undoes this. The constructor looks up each required view by id, casts it to its field type and
 * stores it on the target. Four clickable views also get a debounced listener that forwards to
 * target.dialogClick, and each of those views is kept in a field here. unbind reverses this once:
 * it clears the target's fields, removes the listeners and drops the target, so a second call
 * throws.
 */
package com.Symevia.newmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.blast.BoomView;
import com.Symevia.newmall.widget.blast.ParabolaView;

public class GoodsDetailsActivity$MyDialog_ViewBinding<T extends GoodsDetailsActivity.MyDialog> implements Unbinder {
  /**
   * Set to null by unbind, and unbind uses that null as its already-cleared flag.
   */
  protected T target;

  /**
   * The four view fields keep the clickable views so that unbind can detach their listeners. Views
   * with no listener need no field here.
   */
  private View view2131625075;

  private View view2131625073;

  private View view2131625076;

  private View view2131625067;

  public GoodsDetailsActivity$MyDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has a different type. The dialog layout must therefore hold every id
    // bound here.
    target.iv_addshopcar_picture = finder.findRequiredViewAsType(source, R.id.iv_addshopcar_picture, "field 'iv_addshopcar_picture'", ParabolaView.class);
    target.tv_addshopcar_price = finder.findRequiredViewAsType(source, R.id.tv_addshopcar_price, "field 'tv_addshopcar_price'", TextView.class);
    target.tv_addshopcar_info = finder.findRequiredViewAsType(source, R.id.tv_addshopcar_info, "field 'tv_addshopcar_info'", TextView.class);
    target.tv_addshopcar_kucun_num = finder.findRequiredViewAsType(source, R.id.tv_addshopcar_kucun_num, "field 'tv_addshopcar_kucun_num'", TextView.class);
    target.rel_addshopcar = finder.findRequiredViewAsType(source, R.id.rel_addshopcar, "field 'rel_addshopcar'", RecyclerView.class);
    target.tv_actgoodsdetails_number = finder.findRequiredViewAsType(source, R.id.tv_actgoodsdetails_number, "field 'tv_actgoodsdetails_number'", TextView.class);
    // For click-bound views the lookup and the cast are split, so the same View can be stored on
    // the target, kept for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.iv_actgoodsdetails_add, "field 'iv_actgoodsdetails_add' and method 'dialogClick'");
    target.iv_actgoodsdetails_add = finder.castView(view, R.id.iv_actgoodsdetails_add, "field 'iv_actgoodsdetails_add'", ImageView.class);
    view2131625075 = view;
    // After one click the debounced listener ignores further clicks until it is re-enabled on the
    // main thread's next pass, so a quick double tap runs dialogClick only once.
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
    view = finder.findRequiredView(source, R.id.btn_addcarsure, "field 'btn_addcarsure' and method 'dialogClick'");
    target.btn_addcarsure = finder.castView(view, R.id.btn_addcarsure, "field 'btn_addcarsure'", Button.class);
    view2131625076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogClick(p0);
      }
    });
    target.boomView = finder.findRequiredViewAsType(source, R.id.boomView, "field 'boomView'", BoomView.class);
    target.rl_rclgoodsdetailspropert_picture = finder.findRequiredViewAsType(source, R.id.rl_rclgoodsdetailspropert_picture, "field 'rl_rclgoodsdetailspropert_picture'", RelativeLayout.class);
    // The cancel icon is bound only for its click; MyDialog has no field for it.
    view = finder.findRequiredView(source, R.id.img_ccarcancel, "method 'dialogClick'");
    view2131625067 = view;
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
    // A second unbind throws here, before it touches views whose listeners were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_addshopcar_picture = null;
    target.tv_addshopcar_price = null;
    target.tv_addshopcar_info = null;
    target.tv_addshopcar_kucun_num = null;
    target.rel_addshopcar = null;
    target.tv_actgoodsdetails_number = null;
    target.iv_actgoodsdetails_add = null;
    target.iv_actgoodsdetails_mul = null;
    target.btn_addcarsure = null;
    target.boomView = null;
    target.rl_rclgoodsdetailspropert_picture = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which holds
    // the target.
    view2131625075.setOnClickListener(null);
    view2131625075 = null;
    view2131625073.setOnClickListener(null);
    view2131625073 = null;
    view2131625076.setOnClickListener(null);
    view2131625076 = null;
    view2131625067.setOnClickListener(null);
    view2131625067 = null;

    this.target = null;
  }
}
