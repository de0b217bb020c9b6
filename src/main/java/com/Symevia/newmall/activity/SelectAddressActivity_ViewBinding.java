/*
 * Wires SelectAddressActivity's view fields and click handlers to views found in the source, and
 * undoes that on unbind. The constructor looks up each required view and stores it in the target.
 * Clicks on the back icon and on the new-address button both go to the target's single onClick.
 * unbind may run only once; it detaches both listeners and sets every bound field to null.
 */
package com.Symevia.newmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back icon here so that unbind can still detach its listener after the target's field
   * has been cleared.
   */
  private View view2131624675;

  private View view2131624677;

  public SelectAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and its message names both the field and the
    // click method this view serves.
    view = finder.findRequiredView(source, R.id.iv_selecrtaddressgoback, "field 'iv_selecrtaddressgoback' and method 'onClick'");
    target.iv_selecrtaddressgoback = finder.castView(view, R.id.iv_selecrtaddressgoback, "field 'iv_selecrtaddressgoback'", ImageView.class);
    view2131624675 = view;
    // Both clicked views share target.onClick, so that method has to tell them apart by the view
    // it is given.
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
    view2131624677 = view;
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
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_selecrtaddressgoback = null;
    target.address_selectre_recycler = null;
    target.rl_selectaddress = null;
    target.btn_selectaddress_newaddress = null;
    target.frag_recycle_loadTip = null;

    view2131624675.setOnClickListener(null);
    view2131624675 = null;
    view2131624677.setOnClickListener(null);
    view2131624677 = null;

    this.target = null;
  }
}
