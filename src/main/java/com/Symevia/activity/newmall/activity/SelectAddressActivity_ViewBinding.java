/*
 * Looks up each required view of the address screen, stores it in the activity's fields and sends
 * taps on the back icon and the new-address button to the activity's onClick. unbind reverses
 * this. findRequiredView throws when a view is absent, so the layout must contain all five ids.
 */
package com.Symevia.activity.newmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove its click listener; the same holds for the field below.
   */
  private View view2131297549;

  private View view2131296558;

  public SelectAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_selecrtaddressgoback, "field 'iv_selecrtaddressgoback' and method 'onClick'");
    target.iv_selecrtaddressgoback = finder.castView(view, R.id.iv_selecrtaddressgoback, "field 'iv_selecrtaddressgoback'", ImageView.class);
    view2131297549 = view;
    // Debouncing listener suppresses taps that come in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address_selectre_recycler = finder.findRequiredViewAsType(source, R.id.address_select_recycler, "field 'address_selectre_recycler'", RecyclerView.class);
    target.rl_selectaddress = finder.findRequiredViewAsType(source, R.id.rl_selectaddress, "field 'rl_selectaddress'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_selectaddress_newaddress, "field 'btn_selectaddress_newaddress' and method 'onClick'");
    target.btn_selectaddress_newaddress = finder.castView(view, R.id.btn_selectaddress_newaddress, "field 'btn_selectaddress_newaddress'", Button.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed, because the target is cleared at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_selecrtaddressgoback = null;
    target.address_selectre_recycler = null;
    target.rl_selectaddress = null;
    target.btn_selectaddress_newaddress = null;
    target.frag_recycle_loadTip = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // binding or the activity.
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;

    // Once target is null, a later unbind call throws at the check above.
    this.target = null;
  }
}
