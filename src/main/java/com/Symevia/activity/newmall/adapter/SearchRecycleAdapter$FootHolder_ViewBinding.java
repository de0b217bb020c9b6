/*
 * Wires a SearchRecycleAdapter footer holder: the constructor finds the clear text view once,
 * stores it in the holder's field and sends its clicks to the holder's onClick. unbind clears the
 * field, the listener and the target, and throws if it is called a second time.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class SearchRecycleAdapter$FootHolder_ViewBinding<T extends SearchRecycleAdapter.FootHolder> implements Unbinder {
  protected T target;

  private View view2131298640;

  public SearchRecycleAdapter$FootHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    view2131298640 = finder.findRequiredView(source, R.id.search_clear_item_tv, "field 'search_clear_item_tv' and method 'onClick'");
    // castView checks that the found view is a TextView, so one lookup serves both the field and
    // the click listener.
    target.search_clear_item_tv = finder.castView(view2131298640, R.id.search_clear_item_tv, "field 'search_clear_item_tv'", TextView.class);
    ((View) view2131298640).setOnClickListener(new DebouncingOnClickListener() {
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

    target.search_clear_item_tv = null;

    view2131298640.setOnClickListener(null);
    view2131298640 = null;

    this.target = null;
  }
}
