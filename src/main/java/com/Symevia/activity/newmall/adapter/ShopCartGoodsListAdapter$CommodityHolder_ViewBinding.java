/*
 * Finds each view of a cart goods row in the source and stores it in the matching field of the
 * holder. Clicks on the checkbox, the delete text, the minus and plus icons, the second attribute
 * text and the picture all go to the holder's single onClick. Every lookup happens in the
 * constructor, in one pass, so the holder is fully wired by the time it returns. unbind undoes
 * this once: it nulls every view field on the holder and removes the listeners from the six
 * clickable views it kept.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ShopCartGoodsListAdapter$CommodityHolder_ViewBinding<T extends ShopCartGoodsListAdapter.CommodityHolder> implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of these six fields keeps one clickable view so that unbind can remove its listener after
   * the holder's fields are cleared.
   */
  private View view2131297807;

  private View view2131297806;

  private View view2131297813;

  private View view2131299279;

  private View view2131297811;

  private View view2131297809;

  public ShopCartGoodsListAdapter$CommodityHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description string when the source lacks this id. A layout
    // change that drops a view therefore breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.mall_cart_commodity_item_cb, "field 'mall_cart_commodity_item_cb' and method 'onClick'");
    // castView checks that the found view really is a CheckBox and throws if the layout declares
    // another type.
    target.mall_cart_commodity_item_cb = finder.castView(view, R.id.mall_cart_commodity_item_cb, "field 'mall_cart_commodity_item_cb'", CheckBox.class);
    view2131297807 = view;
    // The listener captures the final target, so a click here calls the holder's onClick with the
    // clicked view. DebouncingOnClickListener ignores clicks on any debounced view until the main
    // thread has run the re-enable step it posts after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shopcartcommodity_delete, "field 'tv_shopcartcommodity_delete' and method 'onClick'");
    target.tv_shopcartcommodity_delete = finder.castView(view, R.id.tv_shopcartcommodity_delete, "field 'tv_shopcartcommodity_delete'", TextView.class);
    view2131299279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two relative layouts and the count, account, price, name and first attribute texts have
    // no click handler. findRequiredViewAsType finds and type-checks each of them in one step, and
    // no view field is kept for them here.
    target.rl_shopcarcommodity_rl1 = finder.findRequiredViewAsType(source, R.id.rl_shopcarcommodity_rl1, "field 'rl_shopcarcommodity_rl1'", RelativeLayout.class);
    target.rl_shopcarcommodity_rl2 = finder.findRequiredViewAsType(source, R.id.rl_shopcarcommodity_rl2, "field 'rl_shopcarcommodity_rl2'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.mall_cart_commodity_item_count_mul, "field 'mall_cart_commodity_item_count_mul' and method 'onClick'");
    target.mall_cart_commodity_item_count_mul = finder.castView(view, R.id.mall_cart_commodity_item_count_mul, "field 'mall_cart_commodity_item_count_mul'", ImageView.class);
    view2131297811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mall_cart_commodity_item_count_add, "field 'mall_cart_commodity_item_count_add' and method 'onClick'");
    target.mall_cart_commodity_item_count_add = finder.castView(view, R.id.mall_cart_commodity_item_count_add, "field 'mall_cart_commodity_item_count_add'", ImageView.class);
    view2131297809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mall_cart_commodity_item_count = finder.findRequiredViewAsType(source, R.id.mall_cart_commodity_item_count, "field 'mall_cart_commodity_item_count'", TextView.class);
    view = finder.findRequiredView(source, R.id.mall_cart_commodity_item_attr_2, "field 'mall_cart_commodity_item_attr_2' and method 'onClick'");
    target.mall_cart_commodity_item_attr_2 = finder.castView(view, R.id.mall_cart_commodity_item_attr_2, "field 'mall_cart_commodity_item_attr_2'", TextView.class);
    view2131297806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mall_cart_commodity_item_account = finder.findRequiredViewAsType(source, R.id.mall_cart_commodity_item_account, "field 'mall_cart_commodity_item_account'", TextView.class);
    view = finder.findRequiredView(source, R.id.mall_cart_commodity_item_pic, "field 'mall_cart_commodity_item_pic' and method 'onClick'");
    target.mall_cart_commodity_item_pic = finder.castView(view, R.id.mall_cart_commodity_item_pic, "field 'mall_cart_commodity_item_pic'", ImageView.class);
    view2131297813 = view;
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
   * Must run at most once. It clears the holder's view fields so the holder stops referring to the
   * row's views. It then removes the listeners, because each anonymous listener holds the holder
   * and would otherwise keep it reachable from the views.
   */
  @Override
  public void unbind() {
    // The holder is copied to a local before this.target is nulled. The clearing below can still
    // use it, while a repeated call already sees null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Only the six views bound to onClick have listeners to remove; their kept references are
    // dropped right after.
    view2131297807.setOnClickListener(null);
    view2131297807 = null;
    view2131299279.setOnClickListener(null);
    view2131299279 = null;
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
    view2131297809.setOnClickListener(null);
    view2131297809 = null;
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
    view2131297813.setOnClickListener(null);
    view2131297813 = null;
  }
}
