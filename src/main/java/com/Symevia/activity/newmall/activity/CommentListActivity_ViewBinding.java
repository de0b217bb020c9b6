/*
 * Fills CommentListActivity's radio group and frame fields and routes the back arrow's clicks to
 * the activity's onClick. It keeps the target and that view so that unbind can undo each step.
 * unbind works only once, because it sets target to null and a second call then throws.
 */
package com.Symevia.activity.newmall.activity;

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
   * Kept only so that unbind can detach the click listener.
   */
  private View view2131297456;

  public CommentListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or of another type.
    target.item_comment_list_head_rg = finder.findRequiredViewAsType(source, R.id.item_comment_list_head_rg, "field 'item_comment_list_head_rg'", RadioGroup.class);
    target.comment_list_fram = finder.findRequiredViewAsType(source, R.id.comment_list_fram, "field 'comment_list_fram'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.iv_commentlistgoback, "method 'onClick'");
    view2131297456 = view;
    // DebouncingOnClickListener filters rapid repeated taps before doClick passes them on to
    // onClick.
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

    view2131297456.setOnClickListener(null);
    view2131297456 = null;

    this.target = null;
  }
}
