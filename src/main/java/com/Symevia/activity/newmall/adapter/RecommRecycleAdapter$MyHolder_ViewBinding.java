/*
 * Finds the suggestion TextView of a MyHolder, stores it in the holder and sends its debounced
 * clicks to the holder's onClick. unbind clears the field and the listener, and a second unbind
 * throws.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class RecommRecycleAdapter$MyHolder_ViewBinding<T extends RecommRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131297202;

  public RecommRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws at bind time if the inflated layout has no view with this id.
    view = finder.findRequiredView(source, R.id.hot_or_recomm_tv, "field 'hot_or_recomm_tv' and method 'onClick'");
    target.hot_or_recomm_tv = finder.castView(view, R.id.hot_or_recomm_tv, "field 'hot_or_recomm_tv'", TextView.class);
    view2131297202 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hot_or_recomm_tv = null;

    view2131297202.setOnClickListener(null);
    view2131297202 = null;

    this.target = null;
  }
}
