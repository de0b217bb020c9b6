/*
 * Connects AskQuestionActivity to its layout. The constructor finds three views by id, stores them
 * in the activity's fields and sends back-button clicks to its onClick. unbind clears those fields
 * and the listener, and it can succeed only once.
 */
package com.Symevia.newteam.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class AskQuestionActivity_ViewBinding<T extends AskQuestionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131624311;

  public AskQuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // These required lookups throw if a view is missing or has a different type, so the layout
    // must contain all three ids.
    target.recy_askquestion = finder.findRequiredViewAsType(source, R.id.recy_askquestion, "field 'recy_askquestion'", RecyclerView.class);
    target.myaskquestion_swipe = finder.findRequiredViewAsType(source, R.id.myaskquestion_swipe, "field 'myaskquestion_swipe'", SwipeRefreshLayout.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    View view = finder.findRequiredView(source, R.id.iv_askquestion_goback, "method 'onClick'");
    view2131624311 = view;
    // The debounced listener passes the click on to target.onClick.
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
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recy_askquestion = null;
    target.myaskquestion_swipe = null;
    target.frag_recycle_loadTip = null;

    view2131624311.setOnClickListener(null);
    view2131624311 = null;

    this.target = null;
  }
}
