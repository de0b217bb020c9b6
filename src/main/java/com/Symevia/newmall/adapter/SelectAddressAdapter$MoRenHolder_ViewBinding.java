/*
 * Butter Knife binding for the default-address row. It fills the holder's three text fields and
 * wires two views so that clicks reach the holder's onClick. The clickable views are kept in
 * fields so unbind() can detach their listeners and release them.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class SelectAddressAdapter$MoRenHolder_ViewBinding<T extends SelectAddressAdapter.MoRenHolder> implements Unbinder {
  protected T target;

  private View view2131625756;

  private View view2131625749;

  /**
   * The target is final so the anonymous listeners can call target.onClick.
   */
  public SelectAddressAdapter$MoRenHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.manager_name_address = finder.findRequiredViewAsType(source, R.id.manager_name_address, "field 'manager_name_address'", TextView.class);
    target.send_phonenumber_address = finder.findRequiredViewAsType(source, R.id.send_phonenumber_address, "field 'send_phonenumber_address'", TextView.class);
    target.tv_send_address = finder.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tv_send_address'", TextView.class);
    // This view is located only to receive the click; the holder keeps no field for it.
    view2131625756 = finder.findRequiredView(source, R.id.item_moren_complise_iv, "method 'onClick'");
    // DebouncingOnClickListener, from Butter Knife, drops a click that follows another too
    // closely, which keeps a double tap from starting two screens.
    view2131625756.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131625749 = finder.findRequiredView(source, R.id.iv_manageraddress_root, "method 'onClick'");
    view2131625749.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.manager_name_address = null;
    target.send_phonenumber_address = null;
    target.tv_send_address = null;

    // Removing the listeners matters because they capture the holder; clearing only the fields
    // would leave the views referencing it.
    view2131625756.setOnClickListener(null);
    view2131625756 = null;
    view2131625749.setOnClickListener(null);
    view2131625749 = null;

    this.target = null;
  }
}
