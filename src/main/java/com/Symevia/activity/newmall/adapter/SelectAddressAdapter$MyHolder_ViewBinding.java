/*
 * Binds a normal address row's holder. Three text views are stored straight into holder fields.
 * Two image views are stored on the holder and also made clickable, and the row root is made
 * clickable as well. All three clicks go to the holder's onClick. unbind may run only once; it
 * nulls the five holder fields and removes the three listeners.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class SelectAddressAdapter$MyHolder_ViewBinding<T extends SelectAddressAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners; the root has
   * no holder field of its own.
   */
  private View viewIvManageraddressZhiding;

  private View viewTvManageraddressCompile;

  private View viewIvManageraddressRoot;

  public SelectAddressAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.manager_name = finder.findRequiredViewAsType(source, R.id.manager_name, "field 'manager_name'", TextView.class);
    target.send_phonenumber = finder.findRequiredViewAsType(source, R.id.send_phonenumber, "field 'send_phonenumber'", TextView.class);
    target.send_address = finder.findRequiredViewAsType(source, R.id.send_address, "field 'send_address'", TextView.class);
    // One lookup serves both the field and the click; castView then checks that the view is an
    // ImageView before storing it.
    viewIvManageraddressZhiding = finder.findRequiredView(source, R.id.iv_manageraddress_zhiding, "field 'iv_manageraddress_zhiding' and method 'onClick'");
    target.iv_manageraddress_zhiding = finder.castView(viewIvManageraddressZhiding, R.id.iv_manageraddress_zhiding, "field 'iv_manageraddress_zhiding'", ImageView.class);
    ((View) viewIvManageraddressZhiding).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    viewTvManageraddressCompile = finder.findRequiredView(source, R.id.tv_manageraddress_compile, "field 'tv_manageraddress_compile' and method 'onClick'");
    // This id is cast to ImageView too, so its view in the layout must be an ImageView or castView
    // throws.
    target.tv_manageraddress_compile = finder.castView(viewTvManageraddressCompile, R.id.tv_manageraddress_compile, "field 'tv_manageraddress_compile'", ImageView.class);
    ((View) viewTvManageraddressCompile).setOnClickListener(new DebouncingOnClickListener() {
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
    // target is nulled at the end of unbind, so a second call stops here with an exception instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.manager_name = null;
    target.send_phonenumber = null;
    target.send_address = null;
    target.iv_manageraddress_zhiding = null;
    target.tv_manageraddress_compile = null;

    viewIvManageraddressZhiding.setOnClickListener(null);
    viewIvManageraddressZhiding = null;
    viewTvManageraddressCompile.setOnClickListener(null);
    viewTvManageraddressCompile = null;
    viewIvManageraddressRoot.setOnClickListener(null);
    viewIvManageraddressRoot = null;

    this.target = null;
  }
}
