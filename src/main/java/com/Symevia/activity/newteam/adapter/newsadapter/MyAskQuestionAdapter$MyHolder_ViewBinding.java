/*
 * Connects a question row's three text views and its clickable container to a MyHolder. Clicks on
 * the container are routed to the holder's onClick, and unbind undoes both the view fields and the
 * listener.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyAskQuestionAdapter$MyHolder_ViewBinding<T extends MyAskQuestionAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener, since the holder has no field for this view.
   */
  private View relMyaskView;

  public MyAskQuestionAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.myaskquestion_name = finder.findRequiredViewAsType(source, R.id.myaskquestion_name, "field 'myaskquestion_name'", TextView.class);
    target.myaskquestion_time = finder.findRequiredViewAsType(source, R.id.myaskquestion_time, "field 'myaskquestion_time'", TextView.class);
    target.myaskquestion_data = finder.findRequiredViewAsType(source, R.id.myaskquestion_data, "field 'myaskquestion_data'", TextView.class);
    view = finder.findRequiredView(source, R.id.rel_myask, "method 'onClick'");
    relMyaskView = view;
    // The debouncing listener forwards each click it accepts to target.onClick with the clicked
    // view, which is why target is final here.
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
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myaskquestion_name = null;
    target.myaskquestion_time = null;
    target.myaskquestion_data = null;

    // Removing the listener drops its hold on the holder before the view reference itself is
    // cleared.
    relMyaskView.setOnClickListener(null);
    relMyaskView = null;

    this.target = null;
  }
}
