/*
 * Binds a GoodsDetailsActivity.MyDialog to its views. The constructor looks up each required view
 * in the source, casts it into the matching dialog field, and routes clicks on four views to the
 * dialog's dialogClick. Those four clickable views are also kept in this object's view fields so
 * unbind can detach their listeners. unbind clears every dialog field and listener and then drops
 * the target, so it can succeed only once per binding, and a second call throws.
 */
package com.Symevia.activity.newmall.activity;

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
import com.Symevia.activity.newmall.widget.blast.BoomView;
import com.Symevia.activity.newmall.widget.blast.ParabolaView;

public class GoodsDetailsActivity$MyDialog_ViewBinding<T extends GoodsDetailsActivity.MyDialog> implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null and uses that null as its already-unbound
   * marker.
   */
  protected T target;

  /**
   * Each view field here holds a view whose click listener this binding set, kept only so unbind
   * can remove that listener later.
   */
  private View view2131297441;

  private View view2131297442;

  private View view2131296535;

  private View view2131297266;

  public GoodsDetailsActivity$MyDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.iv_addshopcar_picture = finder.findRequiredViewAsType(source, R.id.iv_addshopcar_picture, "field 'iv_addshopcar_picture'", ParabolaView.class);
    target.tv_addshopcar_price = finder.findRequiredViewAsType(source, R.id.tv_addshopcar_price, "field 'tv_addshopcar_price'", TextView.class);
    target.tv_addshopcar_info = finder.findRequiredViewAsType(source, R.id.tv_addshopcar_info, "field 'tv_addshopcar_info'", TextView.class);
    target.tv_addshopcar_kucun_num = finder.findRequiredViewAsType(source, R.id.tv_addshopcar_kucun_num, "field 'tv_addshopcar_kucun_num'", TextView.class);
    target.rel_addshopcar = finder.findRequiredViewAsType(source, R.id.rel_addshopcar, "field 'rel_addshopcar'", RecyclerView.class);
    target.tv_actgoodsdetails_number = finder.findRequiredViewAsType(source, R.id.tv_actgoodsdetails_number, "field 'tv_actgoodsdetails_number'", TextView.class);
    // findRequiredView is used instead of findRequiredViewAsType because the same view serves both
    // as a field and as a click source; the description names both uses for the exception
    // ButterKnife raises when the view is missing.
    view = finder.findRequiredView(source, R.id.iv_actgoodsdetails_add, "field 'iv_actgoodsdetails_add' and method 'dialogClick'");
    target.iv_actgoodsdetails_add = finder.castView(view, R.id.iv_actgoodsdetails_add, "field 'iv_actgoodsdetails_add'", ImageView.class);
    view2131297441 = view;
    // The debouncing listener calls doClick, which forwards to dialogClick with the clicked view,
    // so dialogClick can switch on its id.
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
    view = finder.findRequiredView(source, R.id.btn_addcarsure, "field 'btn_addcarsure' and method 'dialogClick'");
    target.btn_addcarsure = finder.castView(view, R.id.btn_addcarsure, "field 'btn_addcarsure'", Button.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogClick(p0);
      }
    });
    target.boomView = finder.findRequiredViewAsType(source, R.id.boomView, "field 'boomView'", BoomView.class);
    target.rl_rclgoodsdetailspropert_picture = finder.findRequiredViewAsType(source, R.id.rl_rclgoodsdetailspropert_picture, "field 'rl_rclgoodsdetailspropert_picture'", RelativeLayout.class);
    // img_ccarcancel has no dialog field, only a click route, so it is found but never cast or
    // stored on the target.
    view = finder.findRequiredView(source, R.id.img_ccarcancel, "method 'dialogClick'");
    view2131297266 = view;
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
    // A second unbind finds target null and throws instead of touching views that were already
    // released.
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

    // Listeners are removed before the fields are nulled, because these fields are this binding's
    // only references to those views.
    view2131297441.setOnClickListener(null);
    view2131297441 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;

    // Clearing target last marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
