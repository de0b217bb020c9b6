/*
 * Fills eight view fields of a SearchHistoryActivity from the source view tree, including the
 * pager, tabs, both lists, the edit box and the loading tip. Only the search button
 * mall_search_do_tv gets a listener here; it calls onClick. The back button is looked up as a
 * field only, because the activity attaches its own listener in initEvent. unbind nulls each
 * field, detaches the search listener and throws if called again.
 */
package com.Symevia.activity.newmall.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class SearchHistoryActivity_ViewBinding<T extends SearchHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * The search button has no target field, so this private reference is the only way unbind can
   * reach its listener.
   */
  private View viewSearchDo;

  public SearchHistoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mall_search_vp = finder.findRequiredViewAsType(source, R.id.mall_search_vp, "field 'mall_search_vp'", ViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mall_search_recycler = finder.findRequiredViewAsType(source, R.id.mall_search_recycler, "field 'mall_search_recycler'", RecyclerView.class);
    target.mall_search_do_et = finder.findRequiredViewAsType(source, R.id.mall_search_do_et, "field 'mall_search_do_et'", EditText.class);
    target.mall_search_back_iv = finder.findRequiredViewAsType(source, R.id.mall_search_back_iv, "field 'mall_search_back_iv'", ImageView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    target.rv_search = finder.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.display_search = finder.findRequiredViewAsType(source, R.id.display_search, "field 'display_search'", LinearLayout.class);
    // The description mentions only the method, because no field is assigned from this view.
    view = finder.findRequiredView(source, R.id.mall_search_do_tv, "method 'onClick'");
    viewSearchDo = view;
    // The debouncing listener ignores taps that arrive together, so one burst of taps starts only
    // one search.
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
    // target is nulled at the end, so a repeated unbind fails here instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mall_search_vp = null;
    target.tabLayout = null;
    target.mall_search_recycler = null;
    target.mall_search_do_et = null;
    target.mall_search_back_iv = null;
    target.frag_recycle_loadTip = null;
    target.rv_search = null;
    target.display_search = null;

    // Only this listener is detached here. The back button's listener, set by the activity, is not
    // touched by this binding.
    viewSearchDo.setOnClickListener(null);
    viewSearchDo = null;

    this.target = null;
  }
}
