/*
 * Binds one forum row holder: it looks up six required child views by id and assigns them to the
 * holder fields. It also routes clicks on the follow button and on the row root to the holder's
 * single click method. The two clickable views are kept in fields so unbind can detach their
 * listeners, null every holder field and then refuse a second call.
 */
package com.Symevia.activity.newteam.adapter.pastbaradapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PostListAdapter$NormalBarHolder_ViewBinding<T extends PostListAdapter.NormalBarHolder> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept here only so unbind can remove the listeners this constructor
   * attached.
   */
  private View guanzhuCbView;

  private View rootView;

  public PostListAdapter$NormalBarHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.item_post_list_icon_iv = finder.findRequiredViewAsType(source, R.id.item_post_list_icon_iv, "field 'item_post_list_icon_iv'", ImageView.class);
    target.item_post_list_name_tv = finder.findRequiredViewAsType(source, R.id.item_post_list_name_tv, "field 'item_post_list_name_tv'", TextView.class);
    target.item_post_list_guanzhu_tv = finder.findRequiredViewAsType(source, R.id.item_post_list_guanzhu_tv, "field 'item_post_list_guanzhu_tv'", TextView.class);
    target.item_post_list_tiezi_tv = finder.findRequiredViewAsType(source, R.id.item_post_list_tiezi_tv, "field 'item_post_list_tiezi_tv'", TextView.class);
    target.item_post_list_info_tv = finder.findRequiredViewAsType(source, R.id.item_post_list_info_tv, "field 'item_post_list_info_tv'", TextView.class);
    // The follow button is both a field and a click target, so it is found as a plain View first,
    // then cast for the field and given a listener.
    view = finder.findRequiredView(source, R.id.item_post_list_guanzhu_cb, "field 'item_post_list_guanzhu_cb' and method 'click'");
    target.item_post_list_guanzhu_cb = finder.castView(view, R.id.item_post_list_guanzhu_cb, "field 'item_post_list_guanzhu_cb'", TextView.class);
    guanzhuCbView = view;
    // The debouncing listener filters rapid repeat taps. Both listeners call the same
    // target.click, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The row root is not stored in the holder, so it is only kept here for unbind.
    view = finder.findRequiredView(source, R.id.item_post_list_root, "method 'click'");
    rootView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_post_list_icon_iv = null;
    target.item_post_list_name_tv = null;
    target.item_post_list_guanzhu_tv = null;
    target.item_post_list_tiezi_tv = null;
    target.item_post_list_info_tv = null;
    target.item_post_list_guanzhu_cb = null;

    // Removing the listeners stops the views from keeping the holder alive through the anonymous
    // classes that capture target.
    guanzhuCbView.setOnClickListener(null);
    guanzhuCbView = null;
    rootView.setOnClickListener(null);
    rootView = null;

    this.target = null;
  }
}
