/*
 * Binds the holder's text view and sends its clicks to the holder's onClick through a
 * DebouncingOnClickListener, which drops clicks that come too close together. unbind nulls the
 * field, removes the listener and clears the target.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class HotRecycleAdapter$MyHolder_ViewBinding<T extends HotRecycleAdapter.MyHolder> implements Unbinder {
  protected T target;

  private View view2131297202;

  public HotRecycleAdapter$MyHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the message names both.
    view = finder.findRequiredView(source, R.id.hot_or_recomm_tv, "field 'hot_or_recomm_tv' and method 'onClick'");
    target.hot_or_recomm_tv = finder.castView(view, R.id.hot_or_recomm_tv, "field 'hot_or_recomm_tv'", TextView.class);
    // The view is kept so unbind can detach the listener, which otherwise would keep holding the
    // target.
    view2131297202 = view;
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
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hot_or_recomm_tv = null;

    view2131297202.setOnClickListener(null);
    view2131297202 = null;

    this.target = null;
  }
}
