/*
 * Binds the order-detail screen's views to fields of an OrderListDetailsActivity and sends clicks
 * on four views to its onClick. The constructor looks up each view by resource id through the
 * Finder and stores typed references on the target. It keeps the clickable views in private fields
 * so that unbind can later detach their listeners. unbind clears everything it set, and a second
 * call throws because target is nulled on the first.
 */
package com.Symevia.activity.newmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class OrderListDetailsActivity_ViewBinding<T extends OrderListDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are held here, apart from the target's fields, so unbind can remove their
   * listeners. The detail-cancel view has no target field, so this is its only reference.
   */
  private View viewOrderListService;

  private View viewOrderListPay;

  private View viewOrderListCancel;

  private View viewOrderListDetailCancel;

  public OrderListDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_orderlist_name = finder.findRequiredViewAsType(source, R.id.tv_orderlist_name, "field 'tv_orderlist_name'", TextView.class);
    target.rcl_orderlistdetails = finder.findRequiredViewAsType(source, R.id.rcl_orderlistdetails, "field 'rcl_orderlistdetails'", RecyclerView.class);
    // One lookup serves both the field and the listener. The description string names the field
    // and method in the error raised when the id is not found.
    view = finder.findRequiredView(source, R.id.iv_orderlistservice, "field 'iv_orderlistservice' and method 'onClick'");
    target.iv_orderlistservice = finder.castView(view, R.id.iv_orderlistservice, "field 'iv_orderlistservice'", ImageView.class);
    viewOrderListService = view;
    // The debouncing listener ignores repeat clicks that arrive together, so a quick double tap
    // runs target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderlistpay, "field 'tv_orderlistpay' and method 'onClick'");
    target.tv_orderlistpay = finder.castView(view, R.id.tv_orderlistpay, "field 'tv_orderlistpay'", TextView.class);
    viewOrderListPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderlistcancel, "field 'tv_orderlistcancel' and method 'onClick'");
    target.tv_orderlistcancel = finder.castView(view, R.id.tv_orderlistcancel, "field 'tv_orderlistcancel'", TextView.class);
    viewOrderListCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.Rel_guawazi = finder.findRequiredViewAsType(source, R.id.Rel_guawazi, "field 'Rel_guawazi'", RelativeLayout.class);
    // This view only gets a click listener. No target field receives it, so unbind reaches it
    // through viewOrderListDetailCancel alone.
    view = finder.findRequiredView(source, R.id.iv_orderlistdetail_cancel, "method 'onClick'");
    viewOrderListDetailCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_orderlist_name = null;
    target.rcl_orderlistdetails = null;
    target.iv_orderlistservice = null;
    target.tv_orderlistpay = null;
    target.tv_orderlistcancel = null;
    target.Rel_guawazi = null;

    // Each listener is detached before its view reference is dropped, so the views no longer hold
    // the activity through the anonymous listeners.
    viewOrderListService.setOnClickListener(null);
    viewOrderListService = null;
    viewOrderListPay.setOnClickListener(null);
    viewOrderListPay = null;
    viewOrderListCancel.setOnClickListener(null);
    viewOrderListCancel = null;
    viewOrderListDetailCancel.setOnClickListener(null);
    viewOrderListDetailCancel = null;

    this.target = null;
  }
}
