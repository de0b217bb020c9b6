/*
 * Fills an order row holder's text views and row layout from its item view, and routes clicks on
 * the row to the holder's onClick. The row view is kept in a field so that unbind can detach its
 * click listener after nulling every bound holder field. As with the footer binding, a binding can
 * be unbound only once.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class TodayRecoedAdapter$MyHolder_ViewBinding<T extends TodayRecoedAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Held here so that unbind can still reach the clicked view to remove its listener after the
   * holder field has been set to null.
   */
  private View relTodayrecordView;

  public TodayRecoedAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with the quoted description if the layout lacks the id, so a renamed id in
    // item_todayrecord shows up when the holder is built.
    target.tv_todayrecord_hospitalname = finder.findRequiredViewAsType(source, R.id.tv_todayrecord_hospitalname, "field 'tv_todayrecord_hospitalname'", TextView.class);
    target.tv_todayrecord_hospitalroom = finder.findRequiredViewAsType(source, R.id.tv_todayrecord_hospitalroom, "field 'tv_todayrecord_hospitalroom'", TextView.class);
    target.tv_todayrecord_hospitalcataage = finder.findRequiredViewAsType(source, R.id.tv_todayrecord_hospitalcataage, "field 'tv_todayrecord_hospitalcataage'", TextView.class);
    target.tv_todayrecord_time = finder.findRequiredViewAsType(source, R.id.tv_todayrecord_time, "field 'tv_todayrecord_time'", TextView.class);
    target.tv_todayrecord_week = finder.findRequiredViewAsType(source, R.id.tv_todayrecord_week, "field 'tv_todayrecord_week'", TextView.class);
    target.tv_todayrecodr_up = finder.findRequiredViewAsType(source, R.id.tv_todayrecodr_up, "field 'tv_todayrecodr_up'", TextView.class);
    target.tv_content_name = finder.findRequiredViewAsType(source, R.id.tv_content_name, "field 'tv_content_name'", TextView.class);
    target.tv_content_data = finder.findRequiredViewAsType(source, R.id.tv_content_data, "field 'tv_content_data'", TextView.class);
    // The row view is looked up once without a type, so the same instance can be cast into the
    // holder field and also receive the click listener.
    View view = finder.findRequiredView(source, R.id.rel_todayrecord, "field 'rel_todayrecord' and method 'onClick'");
    target.rel_todayrecord = finder.castView(view, R.id.rel_todayrecord, "field 'rel_todayrecord'", RelativeLayout.class);
    relTodayrecordView = view;
    // The debouncing listener drops a repeat click that arrives before it has re-enabled itself,
    // which limits how often onClick runs for rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_todayrecord_hospitalname = null;
    target.tv_todayrecord_hospitalroom = null;
    target.tv_todayrecord_hospitalcataage = null;
    target.tv_todayrecord_time = null;
    target.tv_todayrecord_week = null;
    target.tv_todayrecodr_up = null;
    target.tv_content_name = null;
    target.tv_content_data = null;
    target.rel_todayrecord = null;

    // Detaching the listener drops the anonymous listener's reference to the holder, which it
    // captured as target.
    relTodayrecordView.setOnClickListener(null);
    relTodayrecordView = null;

    this.target = null;
  }
}
