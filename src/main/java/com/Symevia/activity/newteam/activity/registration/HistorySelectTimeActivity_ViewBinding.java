/*
 * Binds HistorySelectTimeActivity's text_start_time field and sends clicks on the back image to
 * its onclick method; unbind reverses both and can run only once.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class HistorySelectTimeActivity_ViewBinding<T extends HistorySelectTimeActivity> implements Unbinder {
  protected T target;

  private View historyGobackView;

  public HistorySelectTimeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.text_start_time = finder.findRequiredViewAsType(source, R.id.text_start_time, "field 'text_start_time'", TextView.class);
    // This view is held in historyGobackView and not on the activity, because unbind needs it to
    // remove the listener.
    view = finder.findRequiredView(source, R.id.iv_historyrecord_goback, "method 'onclick'");
    historyGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_start_time = null;

    historyGobackView.setOnClickListener(null);
    historyGobackView = null;

    this.target = null;
  }
}
