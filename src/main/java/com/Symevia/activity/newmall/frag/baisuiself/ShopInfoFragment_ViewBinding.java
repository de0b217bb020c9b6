/*
 * Assigns ShopInfoFragment's five annotated view fields from the source and sets them back to null
 * on unbind. Each lookup is required, so a layout without one of the ids fails at bind time with
 * the field's name in the message.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ShopInfoFragment_ViewBinding<T extends ShopInfoFragment> implements Unbinder {
  protected T target;

  public ShopInfoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.dispatchTime = finder.findRequiredViewAsType(source, R.id.dispatch_time, "field 'dispatchTime'", TextView.class);
    target.shopAddress = finder.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.tvCall = finder.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.callNum = finder.findRequiredViewAsType(source, R.id.call_num, "field 'callNum'", TextView.class);
    target.callIv = finder.findRequiredViewAsType(source, R.id.call_iv, "field 'callIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // ShopInfoFragment checks dispatchTime for null after this point to drop late network
    // responses.
    target.dispatchTime = null;
    target.shopAddress = null;
    target.tvCall = null;
    target.callNum = null;
    target.callIv = null;

    this.target = null;
  }
}
