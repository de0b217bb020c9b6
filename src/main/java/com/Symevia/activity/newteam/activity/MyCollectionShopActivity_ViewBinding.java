/*
 * Looks up the RecyclerView in the source, stores it on the activity and sends its debounced
 * clicks to the activity's onClick. unbind clears the field and the listener and then nulls
 * target, so a second unbind throws IllegalStateException.
 */
package com.Symevia.activity.newteam.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyCollectionShopActivity_ViewBinding<T extends MyCollectionShopActivity>
    implements Unbinder {
  protected T target;

  private View recyMycollectionshopsView;

  public MyCollectionShopActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, findRequiredView fails and names the field and
    // method given in this description.
    view = finder.findRequiredView(source, R.id.recy_mycollectionshops, "field 'recy_mycollectionshops' and method 'onClick'");
    target.recy_mycollectionshops = finder.castView(view, R.id.recy_mycollectionshops, "field 'recy_mycollectionshops'", RecyclerView.class);
    recyMycollectionshopsView = view;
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
    target.recy_mycollectionshops = null;

    // Removing the listener lets go of the anonymous class that captured target.
    recyMycollectionshopsView.setOnClickListener(null);
    recyMycollectionshopsView = null;

    this.target = null;
  }
}
