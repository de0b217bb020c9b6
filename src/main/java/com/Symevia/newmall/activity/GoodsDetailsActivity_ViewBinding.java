/*
 * Binds the goods detail screen's views to fields of a GoodsDetailsActivity, routes clicks from
 * six of them to its onClick, and undoes both in unbind. The constructor looks up every view in
 * source through the Butter Knife Finder, which fails with an exception naming the field when a
 * required view is missing or has the wrong type. Each clickable view is also kept in a private
 * field so that unbind can detach its listener. unbind is meant to follow the constructor once: it
 * clears the target's fields, then the listeners, then the target, and a second call throws.
 */
package com.Symevia.newmall.activity;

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
import com.Symevia.newmall.widget.LoadingTip;

public class GoodsDetailsActivity_ViewBinding<T extends GoodsDetailsActivity> implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind; unbind reads null here as a sign
   * that bindings were already cleared.
   */
  protected T target;

  /**
   * Keeps the goods_details_goback view after binding so unbind can remove its click listener; the
   * next five view fields do the same for share, mall_shop_cart_account, buy, collection and call,
   * in that order of binding.
   */
  private View view2131624147;

  private View view2131624148;

  private View view2131624175;

  private View view2131624174;

  private View view2131624173;

  private View view2131624172;

  /**
   * target is final because each anonymous listener captures it. Binding runs top to bottom, so
   * the first missing view stops it with an exception and leaves the later fields unset.
   */
  public GoodsDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.act_goods_details_vp = finder.findRequiredViewAsType(source, R.id.act_goods_details_vp, "field 'act_goods_details_vp'", ViewPager.class);
    target.act_goods_details_dot_ll = finder.findRequiredViewAsType(source, R.id.act_goods_details_dot_ll, "field 'act_goods_details_dot_ll'", LinearLayout.class);
    target.act_goods_details_price_now = finder.findRequiredViewAsType(source, R.id.act_goods_details_price_now, "field 'act_goods_details_price_now'", TextView.class);
    target.act_goods_details_price_before = finder.findRequiredViewAsType(source, R.id.act_goods_details_price_before, "field 'act_goods_details_price_before'", TextView.class);
    target.act_goods_details_relevant_recycle = finder.findRequiredViewAsType(source, R.id.act_goods_details_relevant_recycle, "field 'act_goods_details_relevant_recycle'", RecyclerView.class);
    // Clickable views are found and cast in two steps so that one View instance both fills the
    // field and receives the listener; the description also names onClick, so an error message
    // points at the click binding as well.
    View view = finder.findRequiredView(source, R.id.goods_details_goback, "field 'goods_details_goback' and method 'onClick'");
    target.goods_details_goback = finder.castView(view, R.id.goods_details_goback, "field 'goods_details_goback'", ImageView.class);
    view2131624147 = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has handled the current one, then forwards the clicked view to target.onClick, so onClick
    // must tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the share view; its clicks also reach the shared onClick.
    view = finder.findRequiredView(source, R.id.goods_details_image_share, "field 'goods_details_image_share' and method 'onClick'");
    target.goods_details_image_share = finder.castView(view, R.id.goods_details_image_share, "field 'goods_details_image_share'", ImageView.class);
    view2131624148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This clickable view is cast to TextView rather than ImageView, so the activity field needs a
    // compatible type or castView fails.
    view = finder.findRequiredView(source, R.id.mall_shop_cart_account, "field 'mall_shop_cart_account' and method 'onClick'");
    target.mall_shop_cart_account = finder.castView(view, R.id.mall_shop_cart_account, "field 'mall_shop_cart_account'", TextView.class);
    view2131624175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_goods_details_buy, "field 'act_goods_details_buy' and method 'onClick'");
    target.act_goods_details_buy = finder.castView(view, R.id.act_goods_details_buy, "field 'act_goods_details_buy'", TextView.class);
    view2131624174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views from here to the comment recycler get no listener and need no saved
    // reference for unbind.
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
    view2131624173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_goods_details_call, "field 'act_goods_details_call' and method 'onClick'");
    target.act_goods_details_call = finder.castView(view, R.id.act_goods_details_call, "field 'act_goods_details_call'", ImageView.class);
    view2131624172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.act_goods_details_parameterImage_fl = finder.findRequiredViewAsType(source, R.id.act_goods_details_parameterImage_fl, "field 'act_goods_details_parameterImage_fl'", FrameLayout.class);
    target.act_goods_details_parameterImage_rg = finder.findRequiredViewAsType(source, R.id.act_goods_details_parameterImage_rg, "field 'act_goods_details_parameterImage_rg'", RadioGroup.class);
    target.act_goods_details_parameterImage_rb_1 = finder.findRequiredViewAsType(source, R.id.act_goods_details_parameterImage_rb_1, "field 'act_goods_details_parameterImage_rb_1'", RadioButton.class);
    target.act_goods_details_parameterImage_rb_2 = finder.findRequiredViewAsType(source, R.id.act_goods_details_parameterImage_rb_2, "field 'act_goods_details_parameterImage_rb_2'", RadioButton.class);
    // The scroll view id comes from the photopicker library's R class rather than the app's R, so
    // the layout must hold a view carrying that library id.
    target.scrollView = finder.findRequiredViewAsType(source, me.iwf.photopicker.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
  }

  @Override
  public void unbind() {
    // A local copy, so the null check and the clearing below act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views; any later use of them in
    // the activity throws NullPointerException.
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

    // Each listener is removed before its field is nulled, because each anonymous listener holds
    // the target and would otherwise keep it reachable from the view.
    view2131624147.setOnClickListener(null);
    view2131624147 = null;
    view2131624148.setOnClickListener(null);
    view2131624148 = null;
    view2131624175.setOnClickListener(null);
    view2131624175 = null;
    view2131624174.setOnClickListener(null);
    view2131624174 = null;
    view2131624173.setOnClickListener(null);
    view2131624173 = null;
    view2131624172.setOnClickListener(null);
    view2131624172 = null;

    // Cleared last; this null is what the check at the top of unbind detects on a repeated call.
    this.target = null;
  }
}
