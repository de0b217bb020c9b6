/*
 * Assigns CommentFragment's three radio buttons, the RadioGroup and the FrameLayout container from
 * the inflated view, and sets all of them null on unbind.
 */
package com.Symevia.activity.newmall.frag.baisuiself;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
  protected T target;

  public CommentFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding with an error
    // naming the field.
    target.shopCommentListAll = finder.findRequiredViewAsType(source, R.id.shop_comment_list_all, "field 'shopCommentListAll'", RadioButton.class);
    target.shopCommentListGood = finder.findRequiredViewAsType(source, R.id.shop_comment_list_good, "field 'shopCommentListGood'", RadioButton.class);
    target.shopCommentListBad = finder.findRequiredViewAsType(source, R.id.shop_comment_list_bad, "field 'shopCommentListBad'", RadioButton.class);
    target.shopCommentListRg = finder.findRequiredViewAsType(source, R.id.shop_comment_list_rg, "field 'shopCommentListRg'", RadioGroup.class);
    target.shopCommentListFram = finder.findRequiredViewAsType(source, R.id.shop_comment_list_fram, "field 'shopCommentListFram'", FrameLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Clearing target at the end makes this Unbinder single-use; unbinding it twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopCommentListAll = null;
    target.shopCommentListGood = null;
    target.shopCommentListBad = null;
    target.shopCommentListRg = null;
    target.shopCommentListFram = null;

    this.target = null;
  }
}
