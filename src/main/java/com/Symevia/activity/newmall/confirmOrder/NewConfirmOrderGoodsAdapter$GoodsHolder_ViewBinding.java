/*
 * Looks up the five views of a confirm-order goods row by resource id and stores them in the
 * holder's fields, then clears them on unbind. The constructor does all the lookups, and unbind
 * can run only once: it nulls target, so a second call throws.
 */
package com.Symevia.activity.newmall.confirmOrder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class NewConfirmOrderGoodsAdapter$GoodsHolder_ViewBinding<T extends NewConfirmOrderGoodsAdapter.GoodsHolder>
  implements Unbinder
{
  protected T target;
  
  public NewConfirmOrderGoodsAdapter$GoodsHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // findRequiredViewAsType fails when the id is missing from the row view or the view is not of
    // the given class, and the quoted field name goes into that error.
    target.item_confirm_goods_pic = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_pic, "field 'item_confirm_goods_pic'", ImageView.class);
    target.item_confirm_goods_name = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_name, "field 'item_confirm_goods_name'", TextView.class);
    target.item_confirm_goods_account = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_account, "field 'item_confirm_goods_account'", TextView.class);
    target.item_confirm_goods_price = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_price, "field 'item_confirm_goods_price'", TextView.class);
    target.item_confirm_goods_info = finder.findRequiredViewAsType(source, R.id.item_confirm_goods_info, "field 'item_confirm_goods_info'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.item_confirm_goods_pic = null;
    target.item_confirm_goods_name = null;
    target.item_confirm_goods_account = null;
    target.item_confirm_goods_price = null;
    target.item_confirm_goods_info = null;
    this.target = null;
  }
}
