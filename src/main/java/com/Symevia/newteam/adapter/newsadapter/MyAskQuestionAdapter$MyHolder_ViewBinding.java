/*
 * Fills the reply row's name, time and question text fields from the source view and routes clicks
 * on the row container to the holder's onClick. The clicked view is kept so that unbind can detach
 * its listener as well as null the fields and the target.
 */
package com.Symevia.newteam.adapter.newsadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyAskQuestionAdapter$MyHolder_ViewBinding<T extends MyAskQuestionAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from this view.
   */
  private View view2131625758;

  public MyAskQuestionAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.myaskquestion_name = finder.findRequiredViewAsType(source, R.id.myaskquestion_name, "field 'myaskquestion_name'", TextView.class);
    target.myaskquestion_time = finder.findRequiredViewAsType(source, R.id.myaskquestion_time, "field 'myaskquestion_time'", TextView.class);
    target.myaskquestion_data = finder.findRequiredViewAsType(source, R.id.myaskquestion_data, "field 'myaskquestion_data'", TextView.class);
    view = finder.findRequiredView(source, R.id.rel_myask, "method 'onClick'");
    view2131625758 = view;
    // The debouncing listener collapses rapid repeat clicks into a single onClick call.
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

    target.myaskquestion_name = null;
    target.myaskquestion_time = null;
    target.myaskquestion_data = null;

    // The listener captures the holder, so removing it drops the view's reference to that holder.
    view2131625758.setOnClickListener(null);
    view2131625758 = null;

    this.target = null;
  }
}
