/*
 * Binds the six annotated view fields of CategoryDispalyAtivity by id and clears them again on
 * unbind. The constructor assigns every field at once, and unbind nulls the same fields and then
 * drops its target.
 */
package com.Symevia.newmall.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class CategoryDispalyAtivity_ViewBinding<T extends CategoryDispalyAtivity> implements Unbinder {
  protected T target;

  public CategoryDispalyAtivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type, so a layout change must keep these ids and types.
    target.act_mall_display_price = finder.findRequiredViewAsType(source, R.id.act_mall_display_price, "field 'act_mall_display_price'", TextView.class);
    target.Mall_displaygoback = finder.findRequiredViewAsType(source, R.id.Mall_displaygoback, "field 'Mall_displaygoback'", ImageView.class);
    target.act_mall_display_sale = finder.findRequiredViewAsType(source, R.id.act_mall_display_sale, "field 'act_mall_display_sale'", TextView.class);
    target.mall_display_name = finder.findRequiredViewAsType(source, R.id.mall_display_name, "field 'mall_display_name'", TextView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    target.mall_main_frame = finder.findRequiredViewAsType(source, R.id.mall_main_frame, "field 'mall_main_frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_mall_display_price = null;
    target.Mall_displaygoback = null;
    target.act_mall_display_sale = null;
    target.mall_display_name = null;
    target.frag_recycle_loadTip = null;
    target.mall_main_frame = null;

    this.target = null;
  }
}
