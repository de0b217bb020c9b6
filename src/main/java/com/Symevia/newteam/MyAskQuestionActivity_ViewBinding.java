/*
 * Connects MyAskQuestionActivity to its layout. The constructor finds three views by id, stores
 * them in the activity's fields and sends back-button clicks to its onClick. unbind undoes this by
 * clearing those fields and the click listener, and it can succeed only once.
 */
package com.Symevia.newteam;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.newmall.widget.LoadingTip;

public class MyAskQuestionActivity_ViewBinding<T extends MyAskQuestionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131624463;

  public MyAskQuestionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // These required lookups throw if a view is missing or has a different type, so the layout
    // must contain all three ids.
    target.swiperefresh_myaskquestion = finder.findRequiredViewAsType(source, R.id.swiperefresh_myaskquestion, "field 'swiperefresh_myaskquestion'", SwipeRefreshLayout.class);
    target.recy_myaskquestion = finder.findRequiredViewAsType(source, R.id.recy_myaskquestion, "field 'recy_myaskquestion'", RecyclerView.class);
    target.frag_recycle_loadTip = finder.findRequiredViewAsType(source, R.id.frag_recycle_loadTip, "field 'frag_recycle_loadTip'", LoadingTip.class);
    View view = finder.findRequiredView(source, R.id.iv_myaskquestion_goback, "method 'onClick'");
    view2131624463 = view;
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

    target.swiperefresh_myaskquestion = null;
    target.recy_myaskquestion = null;
    target.frag_recycle_loadTip = null;

    view2131624463.setOnClickListener(null);
    view2131624463 = null;

    this.target = null;
  }
}
