/*
 * Connects one cart row's views to a CommodityHolder and later removes those connections. The
 * constructor looks up thirteen views in the source by resource id, casts each to its declared
 * widget type and stores it in a holder field. Six of these views also get a debounced click
 * listener that calls the holder's onClick. unbind may run only once after construction: it nulls
 * the holder's fields, detaches the six listeners and drops the holder reference.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

/**
 * Keeps the holder in target and the six clickable views in their own fields. unbind needs those
 * views again to remove their listeners after the holder's fields are nulled.
 */
public class ShopCartGoodsListAdapter$CommodityHolder_ViewBinding<T extends ShopCartGoodsListAdapter.CommodityHolder> implements Unbinder {
  protected T target;

  private View view2131626559;

  private View view2131626572;

  private View view2131626568;

  private View view2131626570;

  private View view2131626571;

  private View view2131626560;

  /**
   * ButterKnife throws IllegalStateException, carrying the quoted description, if an id is missing
   * from source or names a view of another type. So the row layout must contain all thirteen ids
   * with matching widget types.
   */
  public ShopCartGoodsListAdapter$CommodityHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched untyped, cast into the holder's field,
    // then kept for unbind.
    View view;
    view = finder.findRequiredView(source, R.id.mall_cart_commodity_item_cb, "field 'mall_cart_commodity_item_cb' and method 'onClick'");
    target.mall_cart_commodity_item_cb = finder.castView(view, R.id.mall_cart_commodity_item_cb, "field 'mall_cart_commodity_item_cb'", CheckBox.class);
    view2131626559 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a click it
    // ignores further clicks on any debounced view until the main thread runs the re-enable step
    // it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final target parameter, not the field. Clearing
        // this.target in unbind therefore does not change which holder it calls.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shopcartcommodity_delete, "field 'tv_shopcartcommodity_delete' and method 'onClick'");
    target.tv_shopcartcommodity_delete = finder.castView(view, R.id.tv_shopcartcommodity_delete, "field 'tv_shopcartcommodity_delete'", TextView.class);
    view2131626572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are fetched and cast in one call and are not kept here. unbind
    // only has to null the holder's field for them.
    target.rl_shopcarcommodity_rl1 = finder.findRequiredViewAsType(source, R.id.rl_shopcarcommodity_rl1, "field 'rl_shopcarcommodity_rl1'", RelativeLayout.class);
    target.rl_shopcarcommodity_rl2 = finder.findRequiredViewAsType(source, R.id.rl_shopcarcommodity_rl2, "field 'rl_shopcarcommodity_rl2'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.mall_cart_commodity_item_count_mul, "field 'mall_cart_commodity_item_count_mul' and method 'onClick'");
    target.mall_cart_commodity_item_count_mul = finder.castView(view, R.id.mall_cart_commodity_item_count_mul, "field 'mall_cart_commodity_item_count_mul'", ImageView.class);
    view2131626568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mall_cart_commodity_item_count_add, "field 'mall_cart_commodity_item_count_add' and method 'onClick'");
    target.mall_cart_commodity_item_count_add = finder.castView(view, R.id.mall_cart_commodity_item_count_add, "field 'mall_cart_commodity_item_count_add'", ImageView.class);
    view2131626570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mall_cart_commodity_item_count = finder.findRequiredViewAsType(source, R.id.mall_cart_commodity_item_count, "field 'mall_cart_commodity_item_count'", TextView.class);
    view = finder.findRequiredView(source, R.id.mall_cart_commodity_item_attr_2, "field 'mall_cart_commodity_item_attr_2' and method 'onClick'");
    target.mall_cart_commodity_item_attr_2 = finder.castView(view, R.id.mall_cart_commodity_item_attr_2, "field 'mall_cart_commodity_item_attr_2'", TextView.class);
    view2131626571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mall_cart_commodity_item_account = finder.findRequiredViewAsType(source, R.id.mall_cart_commodity_item_account, "field 'mall_cart_commodity_item_account'", TextView.class);
    view = finder.findRequiredView(source, R.id.mall_cart_commodity_item_pic, "field 'mall_cart_commodity_item_pic' and method 'onClick'");
    target.mall_cart_commodity_item_pic = finder.castView(view, R.id.mall_cart_commodity_item_pic, "field 'mall_cart_commodity_item_pic'", ImageView.class);
    view2131626560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mall_cart_commodity_item_price = finder.findRequiredViewAsType(source, R.id.mall_cart_commodity_item_price, "field 'mall_cart_commodity_item_price'", TextView.class);
    target.mall_cart_commodity_item_name = finder.findRequiredViewAsType(source, R.id.mall_cart_commodity_item_name, "field 'mall_cart_commodity_item_name'", TextView.class);
    target.mall_cart_commodity_item_attr_1 = finder.findRequiredViewAsType(source, R.id.mall_cart_commodity_item_attr_1, "field 'mall_cart_commodity_item_attr_1'", TextView.class);
  }

  /**
   * A second call throws, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the holder's fields stops the holder from keeping the inflated views reachable after
    // unbind.
    target.mall_cart_commodity_item_cb = null;
    target.tv_shopcartcommodity_delete = null;
    target.rl_shopcarcommodity_rl1 = null;
    target.rl_shopcarcommodity_rl2 = null;
    target.mall_cart_commodity_item_count_mul = null;
    target.mall_cart_commodity_item_count_add = null;
    target.mall_cart_commodity_item_count = null;
    target.mall_cart_commodity_item_attr_2 = null;
    target.mall_cart_commodity_item_account = null;
    target.mall_cart_commodity_item_pic = null;
    target.mall_cart_commodity_item_price = null;
    target.mall_cart_commodity_item_name = null;
    target.mall_cart_commodity_item_attr_1 = null;

    // Removing the listeners from the kept views means a click after unbind no longer reaches the
    // holder.
    view2131626559.setOnClickListener(null);
    view2131626559 = null;
    view2131626572.setOnClickListener(null);
    view2131626572 = null;
    view2131626568.setOnClickListener(null);
    view2131626568 = null;
    view2131626570.setOnClickListener(null);
    view2131626570 = null;
    view2131626571.setOnClickListener(null);
    view2131626571 = null;
    view2131626560.setOnClickListener(null);
    view2131626560 = null;

    this.target = null;
  }
}
