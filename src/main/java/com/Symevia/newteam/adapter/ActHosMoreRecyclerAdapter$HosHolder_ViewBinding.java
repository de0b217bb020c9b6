/*
 * Wires a hospital row holder. It finds the icon and four text views in source and assigns them to
 * the holder, and it routes clicks on the row root to the holder's click method. The root view is
 * kept in view2131625723 so unbind can detach the listener. unbind then clears every field and the
 * target, so a second call throws.
 */
package com.Symevia.newteam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class ActHosMoreRecyclerAdapter$HosHolder_ViewBinding<T extends ActHosMoreRecyclerAdapter.HosHolder>
    implements Unbinder {
  protected T target;

  /**
   * Holds the row root only so that unbind can remove the click listener the constructor set on
   * it.
   */
  private View view2131625723;

  public ActHosMoreRecyclerAdapter$HosHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.item_homehos_icon = finder.findRequiredViewAsType(source, R.id.item_homehos_icon, "field 'item_homehos_icon'", ImageView.class);
    target.item_homehos_name = finder.findRequiredViewAsType(source, R.id.item_homehos_name, "field 'item_homehos_name'", TextView.class);
    target.item_homehos_info = finder.findRequiredViewAsType(source, R.id.item_homehos_info, "field 'item_homehos_info'", TextView.class);
    target.item_homehos_address = finder.findRequiredViewAsType(source, R.id.item_homehos_address, "field 'item_homehos_address'", TextView.class);
    target.item_homehos_distancece = finder.findRequiredViewAsType(source, R.id.item_homehos_distancece, "field 'item_homehos_distancece'", TextView.class);
    // Fails at bind time if the inflated layout lacks the root view.
    view = finder.findRequiredView(source, R.id.item_homehos_normal_root, "method 'click'");
    view2131625723 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it passes the tapped view to
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_homehos_icon = null;
    target.item_homehos_name = null;
    target.item_homehos_info = null;
    target.item_homehos_address = null;
    target.item_homehos_distancece = null;

    view2131625723.setOnClickListener(null);
    view2131625723 = null;

    this.target = null;
  }
}
