/*
 * Connects an order-detail activity to its layout. The constructor finds each view by id, stores
 * it in the target's fields, and makes clicks on four views call target.onClick. Those four views
 * are also kept here so that unbind can detach their listeners. unbind must come after the
 * constructor and works only once.
 */
package com.Symevia.newmall.activity;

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
   * This field and the next three hold the views that got click listeners: iv_orderlistservice,
   * tv_orderlistpay, tv_orderlistcancel and iv_orderlistdetail_cancel.
   */
  private View view2131624620;

  private View view2131624621;

  private View view2131624622;

  private View view2131624616;

  /**
   * Each required lookup fails with its message string when the layout has no view of that id or
   * type.
   */
  public OrderListDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_orderlist_name = finder.findRequiredViewAsType(source, R.id.tv_orderlist_name, "field 'tv_orderlist_name'", TextView.class);
    target.rcl_orderlistdetails = finder.findRequiredViewAsType(source, R.id.rcl_orderlistdetails, "field 'rcl_orderlistdetails'", RecyclerView.class);
    // A view that is both a field and a click source is found once as a plain View and then cast,
    // so the same instance gets both the field and the listener.
    view = finder.findRequiredView(source, R.id.iv_orderlistservice, "field 'iv_orderlistservice' and method 'onClick'");
    target.iv_orderlistservice = finder.castView(view, R.id.iv_orderlistservice, "field 'iv_orderlistservice'", ImageView.class);
    view2131624620 = view;
    // The debouncing listener ignores clicks that come too soon after one it has handled, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderlistpay, "field 'tv_orderlistpay' and method 'onClick'");
    target.tv_orderlistpay = finder.castView(view, R.id.tv_orderlistpay, "field 'tv_orderlistpay'", TextView.class);
    view2131624621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderlistcancel, "field 'tv_orderlistcancel' and method 'onClick'");
    target.tv_orderlistcancel = finder.castView(view, R.id.tv_orderlistcancel, "field 'tv_orderlistcancel'", TextView.class);
    view2131624622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Rel_guawazi = finder.findRequiredViewAsType(source, R.id.Rel_guawazi, "field 'Rel_guawazi'", RelativeLayout.class);
    // This view only needs its clicks handled, so target gets no field for it, and it is kept only
    // for unbind.
    view = finder.findRequiredView(source, R.id.iv_orderlistdetail_cancel, "method 'onClick'");
    view2131624616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The end of unbind sets this.target to null, so a second call throws here before any field is
    // touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_orderlist_name = null;
    target.rcl_orderlistdetails = null;
    target.iv_orderlistservice = null;
    target.tv_orderlistpay = null;
    target.tv_orderlistcancel = null;
    target.Rel_guawazi = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    view2131624620.setOnClickListener(null);
    view2131624620 = null;
    view2131624621.setOnClickListener(null);
    view2131624621 = null;
    view2131624622.setOnClickListener(null);
    view2131624622 = null;
    view2131624616.setOnClickListener(null);
    view2131624616 = null;

    this.target = null;
  }
}
