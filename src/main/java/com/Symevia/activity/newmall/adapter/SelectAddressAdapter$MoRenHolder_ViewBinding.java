/*
 * Binds the first row's holder to its views. The constructor finds three text views in source and
 * stores them on the holder. It also makes two views clickable and sends both clicks to the
 * holder's onClick. unbind undoes this and may run only once; it clears the holder's fields and
 * both listeners so the views no longer reach the holder.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class SelectAddressAdapter$MoRenHolder_ViewBinding<T extends SelectAddressAdapter.MoRenHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; the holder has no field for it.
   */
  private View viewItemMorenCompliseIv;

  private View viewIvManageraddressRoot;

  public SelectAddressAdapter$MoRenHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws if the id is missing or has the wrong type, and names the field
    // in its message.
    target.manager_name_address = finder.findRequiredViewAsType(source, R.id.manager_name_address, "field 'manager_name_address'", TextView.class);
    target.send_phonenumber_address = finder.findRequiredViewAsType(source, R.id.send_phonenumber_address, "field 'send_phonenumber_address'", TextView.class);
    target.tv_send_address = finder.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tv_send_address'", TextView.class);
    viewItemMorenCompliseIv = finder.findRequiredView(source, R.id.item_moren_complise_iv, "method 'onClick'");
    ((View) viewItemMorenCompliseIv).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    viewIvManageraddressRoot = finder.findRequiredView(source, R.id.iv_manageraddress_root, "method 'onClick'");
    ((View) viewIvManageraddressRoot).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.manager_name_address = null;
    target.send_phonenumber_address = null;
    target.tv_send_address = null;

    viewItemMorenCompliseIv.setOnClickListener(null);
    viewItemMorenCompliseIv = null;
    viewIvManageraddressRoot.setOnClickListener(null);
    viewIvManageraddressRoot = null;

    this.target = null;
  }
}
