/*
 * Connects a PostListActivity to its layout for ButterKnife. The constructor looks up five views
 * by id, stores them in the activity's bound fields, and attaches debounced click listeners to the
 * search icon and the more icon, both calling target.click. unbind reverses this by nulling the
 * fields, removing both listeners and dropping the target. It works only once, and a second call
 * throws. The two view fields keep the clicked views, so their listeners can still be removed
 * after the activity's own fields are cleared.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class PostListActivity_ViewBinding<T extends PostListActivity> implements Unbinder {
  protected T target;

  private View view2131624178;

  private View view2131624256;

  public PostListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message if the id is missing or the
    // view has the wrong type.
    target.act_postbar_list_recycler = finder.findRequiredViewAsType(source, R.id.act_postbar_list_recycler, "field 'act_postbar_list_recycler'", RecyclerView.class);
    target.act_postbar_list_swipe = finder.findRequiredViewAsType(source, R.id.act_postbar_list_swipe, "field 'act_postbar_list_swipe'", SwipeRefreshLayout.class);
    target.main_mall_search_et = finder.findRequiredViewAsType(source, R.id.main_mall_search_et, "field 'main_mall_search_et'", EditText.class);
    // The search icon is both a bound field and a click target, so it is found once, cast for the
    // field, and reused for the listener.
    view = finder.findRequiredView(source, R.id.main_mall_search_do_iv, "field 'main_mall_search_do_iv' and method 'click'");
    target.main_mall_search_do_iv = finder.castView(view, R.id.main_mall_search_do_iv, "field 'main_mall_search_do_iv'", ImageView.class);
    view2131624178 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks reaches click only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    view = finder.findRequiredView(source, R.id.act_postbar_list_more_iv, "method 'click'");
    view2131624256 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.act_postbar_list_recycler = null;
    target.act_postbar_list_swipe = null;
    target.main_mall_search_et = null;
    target.main_mall_search_do_iv = null;
    target.frag_recycle_loadTip = null;

    // The listeners are removed through the stored views because the activity's fields are already
    // null, and the more icon has no field at all.
    view2131624178.setOnClickListener(null);
    view2131624178 = null;
    view2131624256.setOnClickListener(null);
    view2131624256 = null;

    this.target = null;
  }
}
