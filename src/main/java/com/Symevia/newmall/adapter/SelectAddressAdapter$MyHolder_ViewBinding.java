/*
 * Butter Knife binding for an ordinary address row. It fills three text fields and two image
 * fields, and routes clicks from three views to the holder's onClick. Two of those views are both
 * stored on the holder and clickable, so each is found once and then cast. The third view is only
 * listened to. unbind() nulls every holder field, detaches each listener and drops each view
 * reference.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class SelectAddressAdapter$MyHolder_ViewBinding<T extends SelectAddressAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View view2131625750;

  private View view2131625752;

  private View view2131625749;

  public SelectAddressAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.manager_name = finder.findRequiredViewAsType(source, R.id.manager_name, "field 'manager_name'", TextView.class);
    target.send_phonenumber = finder.findRequiredViewAsType(source, R.id.send_phonenumber, "field 'send_phonenumber'", TextView.class);
    target.send_address = finder.findRequiredViewAsType(source, R.id.send_address, "field 'send_address'", TextView.class);
    // The view is found untyped first so the same instance can serve as the listener host and,
    // after castView, as the typed field.
    view2131625750 = finder.findRequiredView(source, R.id.iv_manageraddress_zhiding, "field 'iv_manageraddress_zhiding' and method 'onClick'");
    target.iv_manageraddress_zhiding = finder.castView(view2131625750, R.id.iv_manageraddress_zhiding, "field 'iv_manageraddress_zhiding'", ImageView.class);
    view2131625750.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131625752 = finder.findRequiredView(source, R.id.tv_manageraddress_compile, "field 'tv_manageraddress_compile' and method 'onClick'");
    // castView checks that the view is an ImageView, even though the field name begins with "tv",
    // so the layout must declare an ImageView here.
    target.tv_manageraddress_compile = finder.castView(view2131625752, R.id.tv_manageraddress_compile, "field 'tv_manageraddress_compile'", ImageView.class);
    view2131625752.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same id as the root click in the default-address binding, so both row types route a
    // whole-row tap to their holder.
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.manager_name = null;
    target.send_phonenumber = null;
    target.send_address = null;
    target.iv_manageraddress_zhiding = null;
    target.tv_manageraddress_compile = null;

    // Listeners are detached before the references are nulled; the other order would call
    // setOnClickListener on null.
    view2131625750.setOnClickListener(null);
    view2131625750 = null;
    view2131625752.setOnClickListener(null);
    view2131625752 = null;
    view2131625749.setOnClickListener(null);
    view2131625749 = null;

    this.target = null;
  }
}
