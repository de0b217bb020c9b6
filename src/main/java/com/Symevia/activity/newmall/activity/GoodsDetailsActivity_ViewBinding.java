/*
 * Connects the views of the goods details layout to fields of a GoodsDetailsActivity and routes
 * clicks on six of them to the activity's onClick. The constructor looks up each view in source by
 * id, casts it to the field's type and stores it on the target. For each clickable view it also
 * keeps the view in a private field and attaches a debouncing listener that forwards to
 * target.onClick. unbind reverses all of this: it nulls every bound field, detaches the six
 * listeners and drops the target, after which any further unbind call fails.
 */
package com.Symevia.activity.newmall.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

/**
 * The type is generic over T so a subclass of GoodsDetailsActivity is bound by the same code.
 * Because fields are written as target.field from this class, they must not be private in the
 * activity.
 */
public class GoodsDetailsActivity_ViewBinding<T extends GoodsDetailsActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and unbind checks that null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * This field and the five View fields below keep the clickable views only so unbind can remove
   * their listeners after the target's own fields have been nulled.
   */
  private View gobackView;

  private View imageShareView;

  private View shopCartAccountView;

  private View buyView;

  private View collectionView;

  private View callView;

  /**
   * Every lookup is required. If an id is missing from source or the view has another class,
   * Butter Knife throws IllegalStateException with the quoted description in its message, so the
   * layout must contain all 25 ids.
   */
  public GoodsDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.act_goods_details_vp = finder.findRequiredViewAsType(source, R.id.act_goods_details_vp, "field 'act_goods_details_vp'", ViewPager.class);
    target.act_goods_details_dot_ll = finder.findRequiredViewAsType(source, R.id.act_goods_details_dot_ll, "field 'act_goods_details_dot_ll'", LinearLayout.class);
    target.act_goods_details_price_now = finder.findRequiredViewAsType(source, R.id.act_goods_details_price_now, "field 'act_goods_details_price_now'", TextView.class);
    target.act_goods_details_price_before = finder.findRequiredViewAsType(source, R.id.act_goods_details_price_before, "field 'act_goods_details_price_before'", TextView.class);
    target.act_goods_details_relevant_recycle = finder.findRequiredViewAsType(source, R.id.act_goods_details_relevant_recycle, "field 'act_goods_details_relevant_recycle'", RecyclerView.class);
    // A clickable view is first found as a plain View and then cast, because the uncast View is
    // also stored in a private field and given the listener. The description names both the field
    // and onClick for error messages.
    view = finder.findRequiredView(source, R.id.goods_details_goback, "field 'goods_details_goback' and method 'onClick'");
    target.goods_details_goback = finder.castView(view, R.id.goods_details_goback, "field 'goods_details_goback'", ImageView.class);
    gobackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches target.onClick once. The anonymous class captures target, which is why unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views share target.onClick, so the activity must tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_details_image_share, "field 'goods_details_image_share' and method 'onClick'");
    target.goods_details_image_share = finder.castView(view, R.id.goods_details_image_share, "field 'goods_details_image_share'", ImageView.class);
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mall_shop_cart_account, "field 'mall_shop_cart_account' and method 'onClick'");
    target.mall_shop_cart_account = finder.castView(view, R.id.mall_shop_cart_account, "field 'mall_shop_cart_account'", TextView.class);
    shopCartAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_goods_details_buy, "field 'act_goods_details_buy' and method 'onClick'");
    target.act_goods_details_buy = finder.castView(view, R.id.act_goods_details_buy, "field 'act_goods_details_buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in a private
    // field.
    target.act_goods_details_info_tv = finder.findRequiredViewAsType(source, R.id.act_goods_details_info_tv, "field 'act_goods_details_info_tv'", TextView.class);
    target.act_goods_details_stock_tv = finder.findRequiredViewAsType(source, R.id.act_goods_details_stock_tv, "field 'act_goods_details_stock_tv'", TextView.class);
    target.act_goods_details_sail_tv = finder.findRequiredViewAsType(source, R.id.act_goods_details_sail_tv, "field 'act_goods_details_sail_tv'", TextView.class);
    target.act_goods_details_store_name = finder.findRequiredViewAsType(source, R.id.act_goods_details_store_name, "field 'act_goods_details_store_name'", TextView.class);
    target.act_goods_details_follow = finder.findRequiredViewAsType(source, R.id.act_goods_details_follow, "field 'act_goods_details_follow'", TextView.class);
    target.act_goods_details_store_icon = finder.findRequiredViewAsType(source, R.id.act_goods_details_store_icon, "field 'act_goods_details_store_icon'", ImageView.class);
    target.act_goods_details_comment_recycler = finder.findRequiredViewAsType(source, R.id.act_goods_details_comment_recycler, "field 'act_goods_details_comment_recycler'", RecyclerView.class);
    target.tv_act_goods_detailsseeallcomment = finder.findRequiredViewAsType(source, R.id.tv_act_goods_detailsseeallcomment, "field 'tv_act_goods_detailsseeallcomment'", TextView.class);
    view = finder.findRequiredView(source, R.id.act_goods_details_collection, "field 'act_goods_details_collection' and method 'onClick'");
    target.act_goods_details_collection = finder.castView(view, R.id.act_goods_details_collection, "field 'act_goods_details_collection'", ImageView.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.act_goods_details_call, "field 'act_goods_details_call' and method 'onClick'");
    target.act_goods_details_call = finder.castView(view, R.id.act_goods_details_call, "field 'act_goods_details_call'", ImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.act_goods_details_parameterImage_fl = finder.findRequiredViewAsType(source, R.id.act_goods_details_parameterImage_fl, "field 'act_goods_details_parameterImage_fl'", FrameLayout.class);
    target.act_goods_details_parameterImage_rg = finder.findRequiredViewAsType(source, R.id.act_goods_details_parameterImage_rg, "field 'act_goods_details_parameterImage_rg'", RadioGroup.class);
    target.act_goods_details_parameterImage_rb_1 = finder.findRequiredViewAsType(source, R.id.act_goods_details_parameterImage_rb_1, "field 'act_goods_details_parameterImage_rb_1'", RadioButton.class);
    target.act_goods_details_parameterImage_rb_2 = finder.findRequiredViewAsType(source, R.id.act_goods_details_parameterImage_rb_2, "field 'act_goods_details_parameterImage_rb_2'", RadioButton.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  /**
   * Releases the binding's hold on the views and the target, and may succeed only once per
   * binding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here, before it reaches setOnClickListener on the
    // private fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 25 bound fields, so code in the activity that dereferences them afterwards gets a
    // NullPointerException.
    target.act_goods_details_vp = null;
    target.act_goods_details_dot_ll = null;
    target.act_goods_details_price_now = null;
    target.act_goods_details_price_before = null;
    target.act_goods_details_relevant_recycle = null;
    target.goods_details_goback = null;
    target.goods_details_image_share = null;
    target.mall_shop_cart_account = null;
    target.act_goods_details_buy = null;
    target.act_goods_details_info_tv = null;
    target.act_goods_details_stock_tv = null;
    target.act_goods_details_sail_tv = null;
    target.act_goods_details_store_name = null;
    target.act_goods_details_follow = null;
    target.act_goods_details_store_icon = null;
    target.act_goods_details_comment_recycler = null;
    target.tv_act_goods_detailsseeallcomment = null;
    target.act_goods_details_collection = null;
    target.act_goods_details_call = null;
    target.act_goods_details_parameterImage_fl = null;
    target.act_goods_details_parameterImage_rg = null;
    target.act_goods_details_parameterImage_rb_1 = null;
    target.act_goods_details_parameterImage_rb_2 = null;
    target.scrollView = null;
    target.frag_recycle_loadTip = null;

    // Clearing each listener removes the anonymous listener from the view, and with it the
    // listener's captured reference to the activity.
    gobackView.setOnClickListener(null);
    gobackView = null;
    imageShareView.setOnClickListener(null);
    imageShareView = null;
    shopCartAccountView.setOnClickListener(null);
    shopCartAccountView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    callView.setOnClickListener(null);
    callView = null;

    // Clearing target last arms the guard above for any repeated call.
    this.target = null;
  }
}
