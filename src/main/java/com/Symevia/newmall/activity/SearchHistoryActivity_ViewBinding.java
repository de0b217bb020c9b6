/*
 * Binds the search-history activity's six views to its fields, and makes clicks on the search text
 * call target.onClick through a debouncing listener. unbind clears those fields and that listener.
 * The back icon only gets a field here, because its listener is set by the activity itself.
 */
package com.Symevia.newmall.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class SearchHistoryActivity_ViewBinding<T extends SearchHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * The search text view, which has no field in target and is kept only so that unbind can remove
   * its listener.
   */
  private View view2131624301;

  public SearchHistoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mall_search_vp = finder.findRequiredViewAsType(source, R.id.mall_search_vp, "field 'mall_search_vp'", ViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mall_search_recycler = finder.findRequiredViewAsType(source, R.id.mall_search_recycler, "field 'mall_search_recycler'", RecyclerView.class);
    target.mall_search_do_et = finder.findRequiredViewAsType(source, R.id.mall_search_do_et, "field 'mall_search_do_et'", EditText.class);
    target.mall_search_back_iv = finder.findRequiredViewAsType(source, R.id.mall_search_back_iv, "field 'mall_search_back_iv'", ImageView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    // It is found as a plain View because no field needs its type; if the id is missing, the
    // lookup fails with the given message.
    view = finder.findRequiredView(source, R.id.mall_search_do_tv, "method 'onClick'");
    view2131624301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling this.target at the end means a second call throws at the null check, before any field
   * is touched.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mall_search_vp = null;
    target.tabLayout = null;
    target.mall_search_recycler = null;
    target.mall_search_do_et = null;
    target.mall_search_back_iv = null;
    target.frag_recycle_loadTip = null;

    view2131624301.setOnClickListener(null);
    view2131624301 = null;

    this.target = null;
  }
}
