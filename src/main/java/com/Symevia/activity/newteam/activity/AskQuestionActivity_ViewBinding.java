/*
 * Connects AskQuestionActivity's @BindView fields and its @OnClick handler to views found in the
 * given source, and undoes that on unbind. The constructor assigns the three view fields and wires
 * the back button to onClick. unbind clears them so the activity no longer holds the views.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.widget.LoadingTip;

public class AskQuestionActivity_ViewBinding<T extends AskQuestionActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can remove its listener.
   */
  private View view2131297445;

  public AskQuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recy_askquestion = finder.findRequiredViewAsType(source, R.id.recy_askquestion, "field 'recy_askquestion'", RecyclerView.class);
    target.myaskquestion_swipe = finder.findRequiredViewAsType(source, R.id.myaskquestion_swipe, "field 'myaskquestion_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    view = finder.findRequiredView(source, R.id.iv_askquestion_goback, "method 'onClick'");
    view2131297445 = view;
    // The debouncing listener forwards clicks to target.onClick and drops clicks that arrive too
    // soon after the previous one.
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
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_askquestion = null;
    target.myaskquestion_swipe = null;
    target.frag_recycle_loadTip = null;

    view2131297445.setOnClickListener(null);
    view2131297445 = null;

    this.target = null;
  }
}
