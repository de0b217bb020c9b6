/*
 * Connects FollowUpDetailActivity to its layout: it looks up the back, title, list and commit
 * views by id, stores them in the activity's fields and routes clicks on back and commit to the
 * activity's onClick. unbind reverses all of this, clearing the fields and the listeners so the
 * activity's views are no longer referenced.
 */
package com.Symevia.activity.followup.followup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

// Generated code from Butter Knife. Do not modify!
public class FollowUpDetailActivity_ViewBinding<T extends FollowUpDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The back and commit views are kept here so unbind can remove their click listeners after the
   * activity fields are cleared.
   */
  private View viewBackIv;

  private View viewCommitTv;

  public FollowUpDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the message names the
    // field and method that needed it.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onClick'");
    target.mBackIv = finder.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    viewBackIv = view;
    // DebouncingOnClickListener ignores a second click that comes straight after the first, which
    // limits double submits from the commit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mFollowUpRv = finder.findRequiredViewAsType(source, R.id.follow_up_rv, "field 'mFollowUpRv'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onClick'");
    target.mCommitTv = finder.castView(view, R.id.commit_tv, "field 'mCommitTv'", TextView.class);
    viewCommitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a second call to unbind throws instead of clearing the
    // same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mFollowUpRv = null;
    target.mCommitTv = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewCommitTv.setOnClickListener(null);
    viewCommitTv = null;

    this.target = null;
  }
}
