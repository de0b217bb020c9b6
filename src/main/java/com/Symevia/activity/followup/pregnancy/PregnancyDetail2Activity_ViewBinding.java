/*
 * Wires PregnancyDetail2Activity's views: the title, the list and the next button are assigned to
 * its fields, and clicks on next and back both go to its onClick. Required lookups fail at bind
 * time if a view is missing from the layout. unbind clears the fields and listeners so the
 * activity is no longer referenced.
 */
package com.Symevia.activity.followup.pregnancy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PregnancyDetail2Activity_ViewBinding<T extends PregnancyDetail2Activity> implements Unbinder {
  protected T target;

  private View viewNextTv;

  private View viewBackIv;

  public PregnancyDetail2Activity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mInfoRv = finder.findRequiredViewAsType(source, R.id.info_rv, "field 'mInfoRv'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.next_tv, "field 'mNextTv' and method 'onClick'");
    target.mNextTv = finder.castView(view, R.id.next_tv, "field 'mNextTv'", TextView.class);
    viewNextTv = view;
    // Debouncing listeners drop a rapid second tap, so one press gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view is not stored on the activity; it is kept here only so unbind can remove its
    // listener.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mInfoRv = null;
    target.mNextTv = null;

    viewNextTv.setOnClickListener(null);
    viewNextTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;

    this.target = null;
  }
}
