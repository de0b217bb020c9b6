/*
 * Fills the six views of a comment row in a NormalHolder: avatar, user name, date, text, nested
 * picture list and star rating. Each lookup must find a view of the stated type, or binding stops
 * with an exception. unbind nulls every field and then the target, so holder code that runs after
 * unbind sees nulls, and a second unbind throws.
 */
package com.Symevia.activity.newmall.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RefreshRecycleAdapter$NormalHolder_ViewBinding<T extends RefreshRecycleAdapter.NormalHolder> implements Unbinder {
  protected T target;

  public RefreshRecycleAdapter$NormalHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.item_comment_list_normal_icon = finder.findRequiredViewAsType(source, R.id.item_comment_list_normal_icon, "field 'item_comment_list_normal_icon'", ImageView.class);
    target.item_comment_list_normal_user = finder.findRequiredViewAsType(source, R.id.item_comment_list_normal_user, "field 'item_comment_list_normal_user'", TextView.class);
    target.item_comment_list_normal_date = finder.findRequiredViewAsType(source, R.id.item_comment_list_normal_date, "field 'item_comment_list_normal_date'", TextView.class);
    target.item_comment_list_normal_info = finder.findRequiredViewAsType(source, R.id.item_comment_list_normal_info, "field 'item_comment_list_normal_info'", TextView.class);
    // The nested RecyclerView is only stored here; NormalHolder gives it a layout manager and
    // adapter right after binding.
    target.item_comment_list_normal_recycle = finder.findRequiredViewAsType(source, R.id.item_comment_list_normal_recycle, "field 'item_comment_list_normal_recycle'", RecyclerView.class);
    target.act_evaluate_list_goods_rating = finder.findRequiredViewAsType(source, R.id.act_evaluate_list_goods_rating, "field 'act_evaluate_list_goods_rating'", RatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_comment_list_normal_icon = null;
    target.item_comment_list_normal_user = null;
    target.item_comment_list_normal_date = null;
    target.item_comment_list_normal_info = null;
    target.item_comment_list_normal_recycle = null;
    target.act_evaluate_list_goods_rating = null;

    this.target = null;
  }
}
