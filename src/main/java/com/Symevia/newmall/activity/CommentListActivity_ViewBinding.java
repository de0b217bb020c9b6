/*
 * Fills CommentListActivity's radio group and frame fields from the view source and sends
 * back-button clicks to the activity's onClick. unbind clears those fields and the listener again.
 * The first unbind sets target to null, so a second call throws.
 */
package com.Symevia.newmall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class CommentListActivity_ViewBinding<T extends CommentListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View commentListGoBackView;

  public CommentListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted text names the field for the finder's message if the view cannot be found.
    target.item_comment_list_head_rg = finder.findRequiredViewAsType(source, R.id.item_comment_list_head_rg, "field 'item_comment_list_head_rg'", RadioGroup.class);
    target.comment_list_fram = finder.findRequiredViewAsType(source, R.id.comment_list_fram, "field 'comment_list_fram'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.iv_commentlistgoback, "method 'onClick'");
    commentListGoBackView = view;
    // A debouncing listener, so quick repeated taps reach onClick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_comment_list_head_rg = null;
    target.comment_list_fram = null;

    commentListGoBackView.setOnClickListener(null);
    commentListGoBackView = null;

    this.target = null;
  }
}
