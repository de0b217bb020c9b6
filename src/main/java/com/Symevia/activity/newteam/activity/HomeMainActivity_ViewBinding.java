/*
 * Assigns six HomeMainActivity view fields from the layout and forwards clicks on the search
 * button to the activity's click(View). Each view is looked up by resource id through the Finder,
 * and the quoted field or method name is passed along for the error raised when a required view is
 * missing. The search button view is kept in a field so that unbind can detach its listener.
 * unbind clears everything once; a second call finds target null and throws.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class HomeMainActivity_ViewBinding<T extends HomeMainActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the search button so unbind can remove its listener; it is null once unbind has run.
   */
  private View view2131297795;

  public HomeMainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mainact_recycler = finder.findRequiredViewAsType(source, R.id.mainact_recycler, "field 'mainact_recycler'", RecyclerView.class);
    target.mainact_recycler_refresh = finder.findRequiredViewAsType(source, R.id.mainact_recycler_refresh, "field 'mainact_recycler_refresh'", SwipeRefreshLayout.class);
    target.main_act_search_et = finder.findRequiredViewAsType(source, R.id.main_act_search_et, "field 'main_act_search_et'", EditText.class);
    target.mainact_search_rl = finder.findRequiredViewAsType(source, R.id.mainact_search_rl, "field 'mainact_search_rl'", RelativeLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    target.overall = finder.findRequiredViewAsType(source, R.id.all_ll, "field 'overall'", FrameLayout.class);
    View view = finder.findRequiredView(source, R.id.main_mall_search_do_iv, "method 'click'");
    view2131297795 = view;
    // The listener captures target and passes the clicked view to target.click, so the activity
    // tells clicks apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind would find target already null and fail here, so each binding may be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity with no references into the view tree after
    // unbinding.
    target.mainact_recycler = null;
    target.mainact_recycler_refresh = null;
    target.main_act_search_et = null;
    target.mainact_search_rl = null;
    target.frag_recycle_loadTip = null;
    target.overall = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // still holds target.
    view2131297795.setOnClickListener(null);
    view2131297795 = null;

    this.target = null;
  }
}
