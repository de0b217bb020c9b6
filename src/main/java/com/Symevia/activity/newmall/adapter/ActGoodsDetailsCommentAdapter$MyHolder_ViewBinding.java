/*
 * Fills the five view fields of ActGoodsDetailsCommentAdapter.MyHolder from a comment row layout
 * and clears them on unbind. The constructor must finish before the holder's bindView can use any
 * field, and unbind may be called only once.
 */
package com.Symevia.activity.newmall.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ActGoodsDetailsCommentAdapter$MyHolder_ViewBinding<T extends ActGoodsDetailsCommentAdapter.MyHolder> implements Unbinder {
  protected T target;

  public ActGoodsDetailsCommentAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, so the
    // layout and the field types must stay in step.
    target.tv_actgoods_commentname = finder.findRequiredViewAsType(source, R.id.tv_actgoods_commentname, "field 'tv_actgoods_commentname'", TextView.class);
    target.item_comment_list_normal_date = finder.findRequiredViewAsType(source, R.id.item_comment_list_normal_date, "field 'item_comment_list_normal_date'", TextView.class);
    target.tv_actgoods_commentsubstance = finder.findRequiredViewAsType(source, R.id.tv_actgoods_commentsubstance, "field 'tv_actgoods_commentsubstance'", TextView.class);
    target.item_comment_list_normal_goodspic = finder.findRequiredViewAsType(source, R.id.item_comment_list_normal_goodspic, "field 'item_comment_list_normal_goodspic'", ImageView.class);
    target.act_actgoods_comment_rating = finder.findRequiredViewAsType(source, R.id.act_actgoods_comment_rating, "field 'act_actgoods_comment_rating'", RatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_actgoods_commentname = null;
    target.item_comment_list_normal_date = null;
    target.tv_actgoods_commentsubstance = null;
    target.item_comment_list_normal_goodspic = null;
    target.act_actgoods_comment_rating = null;

    // Dropping the holder reference marks this binding as spent.
    this.target = null;
  }
}
