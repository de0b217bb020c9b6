/*
 * Binds one HospitalBedRoomAdapter row holder. The constructor finds the booking TextView, stores
 * it in the holder and sends its clicks to the holder's onClick. unbind undoes both and can run
 * only once.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class HospitalBedRoomAdapter$MyHolder_ViewBinding<T extends HospitalBedRoomAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener after the holder's field has been cleared.
   */
  private View bookingTextView;

  public HospitalBedRoomAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tv_item_getbookinga = finder.castView(view = finder.findRequiredView(source, R.id.tv_item_getbookinga, "field 'tv_item_getbookinga' and method 'onClick'"), R.id.tv_item_getbookinga, "field 'tv_item_getbookinga'", TextView.class);
    bookingTextView = view;
    // The debouncing listener drops taps that arrive while an earlier one is still pending, then
    // forwards the rest to the holder.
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

    target.tv_item_getbookinga = null;

    bookingTextView.setOnClickListener(null);
    bookingTextView = null;

    this.target = null;
  }
}
