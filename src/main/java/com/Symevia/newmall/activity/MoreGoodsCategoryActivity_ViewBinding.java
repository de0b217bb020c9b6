/*
 * Looks up the activity's two RecyclerViews, loading tip and content layout from the source when
 * constructed. It also routes clicks on the back icon to the activity's onClick through a
 * debouncing listener, which ignores rapid repeat clicks. unbind reverses this by nulling the
 * fields and detaching the listener.
 */
package com.Symevia.newmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class MoreGoodsCategoryActivity_ViewBinding<T extends MoreGoodsCategoryActivity> implements Unbinder {
  protected T target;

  private View view2131624219;

  public MoreGoodsCategoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.act_more_category_recycler_name = finder.findRequiredViewAsType(source, R.id.act_more_category_recycler_name, "field 'act_more_category_recycler_name'", RecyclerView.class);
    target.act_more_category_recycler_details = finder.findRequiredViewAsType(source, R.id.act_more_category_recycler_details, "field 'act_more_category_recycler_details'", RecyclerView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    target.act_more_category_ll = finder.findRequiredViewAsType(source, R.id.act_more_category_ll, "field 'act_more_category_ll'", LinearLayout.class);
    // Kept in a field so that unbind can detach its listener later; findRequiredView throws if the
    // layout lacks this view.
    view2131624219 = finder.findRequiredView(source, R.id.act_more_category_iv, "method 'onClick'");
    view2131624219.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_more_category_recycler_name = null;
    target.act_more_category_recycler_details = null;
    target.frag_recycle_loadTip = null;
    target.act_more_category_ll = null;

    view2131624219.setOnClickListener(null);
    view2131624219 = null;

    this.target = null;
  }
}
