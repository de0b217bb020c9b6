/*
 * Wires a RelevantRecycleAdapter row holder to its views: the constructor looks up the image and
 * three text views into the holder's fields and sends clicks on the row root to the holder's
 * onClick. It keeps the target and the root view so that unbind can clear them later. Unbind may
 * run only once, because a second call finds the target already null and throws.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RelevantRecycleAdapter$MyHolder_ViewBinding<T extends RelevantRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Root view whose click listener must be removed on unbind; the holder has no field of its own
   * for it.
   */
  private View view2131297409;

  public RelevantRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.item_relevant_recycle_iv = finder.findRequiredViewAsType(source, R.id.item_relevant_recycle_iv, "field 'item_relevant_recycle_iv'", ImageView.class);
    target.item_relevant_recycle_name = finder.findRequiredViewAsType(source, R.id.item_relevant_recycle_name, "field 'item_relevant_recycle_name'", TextView.class);
    target.item_relevant_recycle_info = finder.findRequiredViewAsType(source, R.id.item_relevant_recycle_info, "field 'item_relevant_recycle_info'", TextView.class);
    target.item_relevant_recycle_price = finder.findRequiredViewAsType(source, R.id.item_relevant_recycle_price, "field 'item_relevant_recycle_price'", TextView.class);
    // A required lookup, so a layout lacking this id fails here at bind time rather than later on
    // a tap; DebouncingOnClickListener also drops rapid repeat taps before they reach onClick.
    view2131297409 = finder.findRequiredView(source, R.id.item_relevant_recycle_root, "method 'onClick'");
    ((View) view2131297409).setOnClickListener(new DebouncingOnClickListener() {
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

    target.item_relevant_recycle_iv = null;
    target.item_relevant_recycle_name = null;
    target.item_relevant_recycle_info = null;
    target.item_relevant_recycle_price = null;

    // Removing the listener drops the anonymous class's reference to the target, so the holder is
    // not kept alive by the view.
    view2131297409.setOnClickListener(null);
    view2131297409 = null;

    this.target = null;
  }
}
