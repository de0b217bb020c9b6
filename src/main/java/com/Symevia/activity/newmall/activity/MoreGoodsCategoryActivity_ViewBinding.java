/*
 * Connects MoreGoodsCategoryActivity's annotated fields and click handler to views found in the
 * given source. The constructor looks up the two RecyclerViews, the loading tip and the content
 * layout by id and stores them on the target. It then attaches a click listener to the back icon
 * that forwards to the target's onClick. The target and that icon are kept so that unbind can
 * clear the fields and detach the listener.
 */
package com.Symevia.activity.newmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class MoreGoodsCategoryActivity_ViewBinding<T extends MoreGoodsCategoryActivity> implements Unbinder {
  protected T target;

  private View view2131296407;

  public MoreGoodsCategoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or of another type; the quoted text names the field
    // or method in that failure message.
    target.act_more_category_recycler_name = finder.findRequiredViewAsType(source, R.id.act_more_category_recycler_name, "field 'act_more_category_recycler_name'", RecyclerView.class);
    target.act_more_category_recycler_details = finder.findRequiredViewAsType(source, R.id.act_more_category_recycler_details, "field 'act_more_category_recycler_details'", RecyclerView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    target.act_more_category_ll = finder.findRequiredViewAsType(source, R.id.act_more_category_ll, "field 'act_more_category_ll'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.act_more_category_iv, "method 'onClick'");
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_more_category_recycler_name = null;
    target.act_more_category_recycler_details = null;
    target.frag_recycle_loadTip = null;
    target.act_more_category_ll = null;

    view2131296407.setOnClickListener(null);
    view2131296407 = null;

    this.target = null;
  }
}
