/*
 * Binds MyAttentionShopActivity's views. The constructor looks up the RecyclerView and the
 * LoadingTip into the activity's fields and routes clicks on the list and on the back button to
 * target.onClick; unbind reverses all of it. The two View fields keep the clicked views only so
 * that unbind can detach their listeners.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class MyAttentionShopActivity_ViewBinding<T extends MyAttentionShopActivity> implements Unbinder {
  protected T target;

  private View view2131298420;

  private View view2131297495;

  public MyAttentionShopActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView fails
    // when the view is not a RecyclerView, so layout mismatches surface at bind time.
    view = finder.findRequiredView(source, R.id.recy_mycollectionshops, "field 'recy_mycollectionshops' and method 'onClick'");
    target.recy_mycollectionshops = finder.castView(view, R.id.recy_mycollectionshops, "field 'recy_mycollectionshops'", RecyclerView.class);
    view2131298420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    view = finder.findRequiredView(source, R.id.iv_myallcollectionshops_goback, "method 'onClick'");
    view2131297495 = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_mycollectionshops = null;
    target.frag_recycle_loadTip = null;

    view2131298420.setOnClickListener(null);
    view2131298420 = null;
    view2131297495.setOnClickListener(null);
    view2131297495 = null;

    this.target = null;
  }
}
