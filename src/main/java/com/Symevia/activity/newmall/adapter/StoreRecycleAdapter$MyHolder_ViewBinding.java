/*
 * Fills the annotated view fields of a StoreRecycleAdapter.MyHolder from its item view and routes
 * taps on rel_joinstore to the holder's click method. The constructor does all the wiring at once.
 * unbind reverses it by clearing the fields and the listener, and it may run only once: it nulls
 * target, so a second call throws IllegalStateException.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class StoreRecycleAdapter$MyHolder_ViewBinding<T extends StoreRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View view2131298480;

  public StoreRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the item view. The description names both
    // the field and the click method, so a missing view is reported against both.
    view = finder.findRequiredView(source, R.id.rel_joinstore, "field 'rel_joinstore' and method 'click'");
    target.rel_joinstore = finder.castView(view, R.id.rel_joinstore, "field 'rel_joinstore'", RelativeLayout.class);
    // The clicked view is kept here so unbind can still remove its listener after
    // target.rel_joinstore has been set to null.
    view2131298480 = view;
    // DebouncingOnClickListener ignores further taps until its reset has been posted to the main
    // thread, so rapid taps call click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.store_recycle_icon = finder.findRequiredViewAsType(source, R.id.store_recycle_icon, "field 'store_recycle_icon'", ImageView.class);
    target.store_recycle_name = finder.findRequiredViewAsType(source, R.id.store_recycle_name, "field 'store_recycle_name'", TextView.class);
    target.store_recycle_info = finder.findRequiredViewAsType(source, R.id.store_recycle_info, "field 'store_recycle_info'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_joinstore = null;
    target.store_recycle_icon = null;
    target.store_recycle_name = null;
    target.store_recycle_info = null;

    // Removes the listener through the stored view, because target.rel_joinstore was already
    // cleared above.
    view2131298480.setOnClickListener(null);
    view2131298480 = null;

    this.target = null;
  }
}
